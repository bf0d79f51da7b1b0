package com.ixrevan.sns.internal.log

import android.util.Log

/**
 * The SDK's log: each message goes to Logcat under the caller's tag.
 */
object Logger {
    fun e(tag: String, message: String, throwable: Throwable? = null) {
        Log.e(tag, message, throwable)
    }

    fun w(tag: String, message: String) {
        Log.w(tag, message)
    }
}

/**
 * An info line of the SDK's log.
 */
fun Logger.log(tag: String, message: String) {
    Log.i(tag, message)
}
