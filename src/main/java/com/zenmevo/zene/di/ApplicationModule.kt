package com.zenmevo.zene.di

import android.app.Application
import android.content.Context

class ApplicationModule : Application() {
    override fun onCreate() {
        context = this
        super.onCreate()
    }

    companion object {
        lateinit var context: Context
    }
}
