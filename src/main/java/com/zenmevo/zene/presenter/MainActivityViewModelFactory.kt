/*
 * Returns the activity's default factory for creating view models.
 */
package com.zenmevo.zene.presenter

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal fun ComponentActivity.mainActivityViewModelFactory(): ViewModelProvider.Factory {
    return defaultViewModelProviderFactory
}
