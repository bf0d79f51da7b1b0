/*
 * Chains actions into thread crash handlers and derives debug notification ids.
 */
@file:JvmName("DebugInstrumentsKt")

package com.garmetor.common.debug

/**
 * Extension function to make easier add code to uncaught exception handler
 */
fun Thread.doOnUncaughtException(action: (t: Thread, e: Throwable) -> Unit): Thread.UncaughtExceptionHandler? {
    // The wrapper runs action first and then the handler saved here; returning it lets the caller
    // restore it later.
    val previousExceptionHandler: Thread.UncaughtExceptionHandler? = uncaughtExceptionHandler
    uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { t, e ->
        action(t, e)
        previousExceptionHandler?.uncaughtException(t, e)
    }
    return previousExceptionHandler
}

internal fun generateNotificationId(): Int {
    // Gives minutes since the epoch: 125,000 ms becomes 125 s and then 2, so calls within the same
    // minute return the same id.
    return (System.currentTimeMillis() / 1000 / 60).toInt()
}

internal const val NOTIFICATION_CHANNEL_ID_DEBUG_INSTRUMENTS =
    "com.garmetor.common.debug.debug_notifications"
internal const val NOTIFICATION_ID_NOT_INITIALIZED = -1
