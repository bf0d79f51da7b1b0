/*
 * Pairs a snackbar event with the continuation awaiting its result.
 */
package ru.evlarex.mvi.event

import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Stable
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

@Stable
class SnackbarData(
  val component: ViewEvent.Snackbar,
  private val continuation: CancellableContinuation<SnackbarResult>,
) {

  fun dismiss() {
    // Repeated dismiss calls, or calls after cancellation, do nothing here.
    if (continuation.isActive) continuation.resume(SnackbarResult.Dismissed)
  }
}
