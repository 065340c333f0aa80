/*
 * Returns the CreationExtras the caller supplies, or the activity's defaults when it supplies
 * none.
 */
package com.zenmevo.zene.presenter

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal fun ComponentActivity.mainActivityViewModelExtras(extrasProducer: (() -> CreationExtras?)? = null): CreationExtras {
    return extrasProducer?.invoke() ?: this.defaultViewModelCreationExtras
}
