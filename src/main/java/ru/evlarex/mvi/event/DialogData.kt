/*
 * Links dialog content to its suspended caller; dismiss resumes it only while active, so repeat
 * calls are ignored.
 */
package ru.evlarex.mvi.event

import androidx.compose.runtime.Stable
import kotlinx.coroutines.CancellableContinuation

@Stable
public class DialogData(
  public val component: ViewEvent.Content,
  private val continuation: CancellableContinuation<Unit>
) {
  public fun dismiss() {
    if (continuation.isActive) {
      continuation.resume(Unit, null)
    }
  }
}
