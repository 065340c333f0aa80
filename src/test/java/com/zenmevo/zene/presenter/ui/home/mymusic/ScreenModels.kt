package com.zenmevo.zene.presenter.ui.home.mymusic

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.zenmevo.zene.presenter.theme.ZeneTheme

/**
 * The view models a screen asks hiltViewModel() for, built as the Dagger component builds them
 * and kept in the store the screen reads, until the component compiles.
 */
internal class ScreenModels(vararg models: ViewModel) : ViewModelStoreOwner {
    override val viewModelStore = ViewModelStore()

    init {
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>) = models.first { it.javaClass == modelClass } as T
        }
        models.forEach { ViewModelProvider(this, factory)[it.javaClass] }
    }

    @Composable
    fun Host(content: @Composable () -> Unit) =
        CompositionLocalProvider(LocalViewModelStoreOwner provides this) { ZeneTheme(content) }
}
