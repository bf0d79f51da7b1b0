/*
 * Shows snackbars one at a time: showSnackbar waits for the mutex, publishes a SnackbarRequest,
 * then suspends until the snackbar resumes it and returns that result.
 */
package app.flow.transform

import androidx.compose.runtime.mutableStateOf
import app.feedback2.SnackbarContent
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SnackbarHost {

  /**
   * Later callers wait here instead of being dropped.
   */
  val mutex = Mutex()
  val snackbarEvent = mutableStateOf<SnackbarRequest?>(null)

  suspend fun showSnackbar(content: SnackbarContent): Any? {
    // snackbars are shown one at a time
    return mutex.withLock {
      try {
        suspendCancellableCoroutine<Any?> { continuation ->
          snackbarEvent.value = SnackbarRequest(content, continuation)
        }
      } finally {
        snackbarEvent.value = null
      }
    }
  }
}
