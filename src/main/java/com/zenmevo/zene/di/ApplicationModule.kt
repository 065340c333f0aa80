package com.zenmevo.zene.di

import android.app.Application
import android.content.Context
import coil.ImageLoader
import coil.ImageLoaderFactory

class ApplicationModule : Application(), ImageLoaderFactory {
    override fun onCreate() {
        context = this
        super.onCreate()
    }

    // Images load through the app's one HTTP client, so the server setting reaches them too.
    override fun newImageLoader() =
        ImageLoader.Builder(this).okHttpClient { RetrofitAPIModule.okHttpClient }.build()

    companion object {
        lateinit var context: Context
    }
}
