package com.ixrevan.sns.internal.fingerprint.tools.threading.safe

import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

const val DEFAULT_SAFE_TIMEOUT_MS = 1_000L

private val executor = Executors.newCachedThreadPool { runnable ->
    Thread(runnable, "sns-safe").apply { isDaemon = true }
}

/**
 * Runs block on a worker thread and waits at most timeoutMs for it. A throw or a timeout gives a
 * failure; a block that times out is interrupted.
 */
fun <T> safeWithTimeout(timeoutMs: Long = DEFAULT_SAFE_TIMEOUT_MS, block: () -> T): Result<T> {
    val future = executor.submit(Callable { block() })
    return runCatching { future.get(timeoutMs, TimeUnit.MILLISECONDS) }
        .onFailure { future.cancel(true) }
}
