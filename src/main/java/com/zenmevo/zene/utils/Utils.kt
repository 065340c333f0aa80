package com.zenmevo.zene.utils

import android.util.Log
import java.util.concurrent.TimeUnit

object Utils {
    /** A time far enough back that any cache stamped with it counts as stale. */
    fun daysOldTimestamp(): Long = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(7)

    fun printStack(e: Throwable) {
        Log.w("Zene", e.toString(), e)
    }

    @JvmName("printStackOf")
    fun Throwable.printStack() = printStack(this)
}
