/*
 * App-scoped channel through which the network layer publishes blocking errors to collectors of
 * errors.
 */
package com.garmetor.core.data.network.interceptor

import com.garmetor.core.domain.di.AppScope
import com.garmetor.core.domain.entity.BlockingError
import com.garmetor.lib.annotation.SingleIn
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import me.tatarka.inject.annotations.Inject

@SingleIn(AppScope::class)
class BlockingErrorSink @Inject constructor() {

    /**
     * With no replay, errors sent while nobody collects are lost. With collectors, up to three can
     * wait in the buffer, and past that tryEmit returns false and the error is dropped.
     */
    private val _errors = MutableSharedFlow<BlockingError>(extraBufferCapacity = 3)
    val errors: SharedFlow<BlockingError> = _errors.asSharedFlow()

    fun accept(error: BlockingError) = _errors.tryEmit(error)
}
