package com.zenmevo.zene.utils

import java.util.concurrent.TimeUnit

object Utils {
    /** A time far enough back that any cache stamped with it counts as stale. */
    fun daysOldTimestamp(): Long = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(7)
}
