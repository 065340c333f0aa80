/*
 * Receives the JavaScript evaluator's decipher result and wakes the extractor thread waiting on
 * jsExecuting. Each callback holds extractor.lock while signalling, as Condition.signal requires.
 */
package com.zenmevo.zene.service.youtubedownloader

import android.util.Log
import com.evgenii.jsevaluator.interfaces.JsCallback

internal class DecipherJsCallback(private val extractor: YTExtractor) : JsCallback {
    override fun onResult(result: String) {
        extractor.lock.lock()
        try {
            extractor.decipheredSignature = result
            extractor.jsExecuting.signal()
        } finally {
            extractor.lock.unlock()
        }
    }

    /**
     * decipheredSignature is left unchanged here, so the woken thread sees whatever value it held
     * before.
     */
    override fun onError(errorMessage: String) {
        extractor.lock.lock()
        try {
            if (extractor.LOGGING) {
                Log.e(extractor.LOG_TAG, errorMessage)
            }
            extractor.jsExecuting.signal()
        } finally {
            extractor.lock.unlock()
        }
    }
}
