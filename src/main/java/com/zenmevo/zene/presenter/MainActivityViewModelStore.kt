/*
 * Returns the activity's own store, which holds its view models.
 */
package com.zenmevo.zene.presenter

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal fun ComponentActivity.mainActivityViewModelStore(): ViewModelStore {
    return viewModelStore
}
