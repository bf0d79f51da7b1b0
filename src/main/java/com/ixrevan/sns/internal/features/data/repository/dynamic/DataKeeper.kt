package com.ixrevan.sns.internal.features.data.repository.dynamic

import com.ixrevan.sns.core.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class DataKeeper(
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val updater: suspend (Any?, Any?) -> Any?,
    private val tag: String
) {

    private var updateJob: Job? = null
    private val mutex = Mutex()
    private val state = MutableStateFlow<DynamicState>(DynamicState.Initial())
    val stateFlow: StateFlow<DynamicState> = state

    /**
     * @param force indicates to force an update, even if it's already in a loaded state
     * @return the current state if it is ready, otherwise the state after refreshing
     */
    suspend fun getAsResult(force: Boolean, params: Any? = null): DynamicState {
        return with(state.value) {
            if (force || !isReady()) {
                Logger.d(tag, "DataKeeper $tag getAsResult, need to refresh, force=$force")

                refresh(params)

                state.first()
            } else {
                this
            }
        }
    }

    /**
     * @param force indicates to force an update, even if it's already in a loaded state
     *
     * @return cached or updated data, or throw if the refreshed state holds an error
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> getOrThrow(force: Boolean, params: Any? = null): T? {
        return with(state.value.valueOrNull<T>()) {
            // A cached null counts as missing, so a successful null result refreshes on every
            // call.
            if (this == null || force) {
                Logger.d(tag, "DataKeeper $tag getOrThrow, need to refresh, force=$force")

                refresh(params)

                // After the join, the first emitted value is whatever was written last, which may
                // come from updateData or clear rather than this update.
                val data = state.first().getOrThrow<T>()
                data
            } else {
                this
            }
        }
    }

    /**
     * (Re)creates the update job if it wasn't created or has already completed,
     * then waits until the update job is finished.
     */
    private suspend fun refresh(params: Any? = null) {
        // The lock only covers checking and creating the job, so concurrent callers share one
        // running update instead of each launching their own.
        mutex.withLock {
            with(updateJob) {
                // A finished job, whether it succeeded, failed or was cancelled, is replaced by a
                // new one.
                if (this == null || (!isActive && isCompleted)) {
                    Logger.d(tag, "DataKeeper $tag Updating ...")
                    updateJob = launchUpdate(params)
                } else {
                    Logger.d(tag, "DataKeeper $tag refresh: waiting for existing update job to finish")
                }
            }
        }
        // Joining happens outside the lock, so waiting callers never block others from reaching
        // the same job.
        updateJob?.join()
    }

    fun <T> updateData(data: T?) {
        Logger.d(tag, "DataKeeper $tag Update")
        // This does not cancel a running update, whose result replaces this value when it
        // finishes.
        state.value = DynamicState.success(data)
    }

    private fun launchUpdate(params: Any?) = scope.launch(dispatcher) {
        val oldValue = state.value.valueOrNull<Any?>()
        try {
            val data = updater.invoke(params, oldValue)
            state.value = DynamicState.success(data)
            Logger.d(tag, "DataKeeper $tag Updated")
        } catch (t: Throwable) {
            Logger.e(tag, "DataKeeper $tag Updating failed: ${t.message}")

            // A failed update keeps the previous value alongside the error.
            state.value = DynamicState.failure(oldValue, t)
        }
    }

    suspend fun refreshIfEmpty() {
        if (state.value.isReady()) {
            Logger.d(tag, "DataKeeper $tag refreshIfEmpty, no need to refresh")
        } else {
            Logger.d(tag, "DataKeeper $tag refreshIfEmpty, refreshing")

            refresh()
        }
    }

    fun clear() {
        Logger.d(tag, "DataKeeper $tag Cleared")

        state.value = DynamicState.Initial()
    }

}
