package com.ixrevan.sns.internal.log.cacher

/**
 * A sink of the SDK's log that works through the log files cached in its folder.
 */
interface LogSink {
    fun processDir()
}
