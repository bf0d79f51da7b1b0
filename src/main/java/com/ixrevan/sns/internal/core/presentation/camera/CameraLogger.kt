package com.ixrevan.sns.internal.core.presentation.camera

import android.util.Log

/**
 * The log of the SDK's camera code.
 */
object CameraLogger {
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun error(tag: String, message: String, throwable: Throwable? = null) {
        Log.e(tag, message, throwable)
    }
}
