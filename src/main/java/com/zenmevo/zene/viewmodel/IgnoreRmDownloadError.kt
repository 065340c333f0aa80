package com.zenmevo.zene.viewmodel

import kotlinx.coroutines.flow.FlowCollector

// Errors while removing a downloaded song are ignored.
fun ignoreRmDownloadError(
    p1: FlowCollector<Int>,
    it: Throwable,
) {
}
