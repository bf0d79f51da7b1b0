/*
 * Wraps the remo reactive model so that errors from uncaughtExceptions are logged, by default
 * through Timber.e, with the concrete subclass name in the message.
 */
package com.garmetor.core.domain.model

import com.garmetor.core.domain.asLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber
import ru.evlarex.remo.ReactiveModel as RemoReactiveModel

open class ReactiveModel(
    val coroutineScope: CoroutineScope,
    errorMapper: ((Throwable) -> Throwable)? = null,
    private val log: ((() -> String) -> Unit) = { Timber.e(it()) },
) : RemoReactiveModel(coroutineScope, errorMapper) {

    @Deprecated("replace with init block", ReplaceWith("init { }"))
    override fun onPostStart() {
        // Runs as a coroutine in the base scope, so this logging stops once that scope is
        // cancelled.
        uncaughtExceptions
            .onEach { log { it.asLog("uncaught error in ${this::class.simpleName.orEmpty()}") } }
            .launchIn(scope)
    }
}
