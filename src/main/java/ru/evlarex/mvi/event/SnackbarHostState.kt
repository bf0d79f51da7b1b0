/*
 * Queues snackbar requests: showSnackbar holds a mutex, publishes SnackbarData as Compose state,
 * and suspends until its continuation is resumed or cancelled.
 */
package ru.evlarex.mvi.event

import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.Stable
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex

@Stable
class SnackbarHostState {
    private val mutex = Mutex()
    internal var currentSnackbarData: SnackbarData? by mutableStateOf(null)
        private set

    fun dismissSnackbar() {
        currentSnackbarData?.dismiss()
    }

    suspend fun showSnackbar(configuration: ViewEvent.Snackbar): SnackbarResult {
        // Later callers suspend here until the current snackbar's call returns.
        mutex.lock()
        try {
            return suspendCancellableCoroutine { continuation ->
                currentSnackbarData = SnackbarData(configuration, continuation)
            }
        } finally {
            // Clears on result or cancellation, before the next waiter gets the lock.
            currentSnackbarData = null
            mutex.unlock()
        }
    }
}
