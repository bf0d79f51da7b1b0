package com.ixrevan.sns.internal.log

import android.util.Log

/**
 * The SDK's debug log.
 */
object AppLogger {
    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }
}
