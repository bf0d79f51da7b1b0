/*
 * Keeps one process-wide set of log sinks and runs every sink's processDir on a single-threaded IO
 * scope. processSinks launches one job that walks the sinks and logs each failure without stopping
 * the rest. cancelScope cancels the scope, so later processSinks jobs never start.
 */
package com.ixrevan.sns.internal.log.cacher

import com.ixrevan.sns.internal.log.Logger
import com.ixrevan.sns.internal.log.log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArraySet

internal object LogSinkCacher {

    /**
     * A duplicate sink is rejected, and addSink returns false. Iteration walks a snapshot, so
     * sinks added mid-run wait for the next run.
     */
    private val sinks = CopyOnWriteArraySet<LogSink>()

    /**
     * Parallelism 1 keeps overlapping processSinks jobs from ever running in parallel.
     */
    private val scope = CoroutineScope(Dispatchers.IO.limitedParallelism(1))

    internal fun processSinks(): Job {
        return scope.launch {
            sinks.map {
                val result = runCatching { it.processDir() }
                result.onFailure { throwable ->
                    Logger.log("SinkWrapper", "Failed to processDir using $it")
                }
                result
            }
        }
    }

    fun cancelScope() {
        scope.cancel(null)
    }

    fun addSink(logSink: LogSink): Boolean {
        return sinks.add(logSink)
    }

}
