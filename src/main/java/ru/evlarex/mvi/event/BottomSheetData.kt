/*
 * Links a shown bottom sheet to its suspended caller; dismiss resumes it only while still active.
 */
package ru.evlarex.mvi.event

import androidx.compose.runtime.Stable
import kotlinx.coroutines.CancellableContinuation

@Stable
internal class BottomSheetData(
  val component: ViewEvent.BottomSheet,
  private val continuation: CancellableContinuation<Unit>
) {
  fun dismiss() {
    if (continuation.isActive) {
      continuation.resume(Unit, null)
    }
  }
}
