/*
 * Formats a throwable for logs as the optional message on its own line, followed by the full stack
 * trace.
 */
@file:JvmName("LoggingExtensionsKt")

package com.garmetor.core.domain

fun Throwable.asLog(message: String? = null): String {
    return buildString {
        message?.let {
            append(it)
            append('\n')
        }
        append(stackTraceToString())
    }
}
