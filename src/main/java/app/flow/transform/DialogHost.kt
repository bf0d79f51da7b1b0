/*
 * Keeps one pending dialog request in Compose state and suspends the caller of showDialog until
 * the dialog resumes its continuation or the caller is cancelled.
 */
package app.flow.transform

import androidx.compose.runtime.mutableStateOf
import app.tasks3.ErrorReporter
import kotlinx.coroutines.suspendCancellableCoroutine

class DialogHost {

  val dialogEvent = mutableStateOf<DialogRequest?>(null)

  suspend fun showDialog(event: DialogEvent) {
    val existingEvent = dialogEvent.value
    // A second request made while one is showing is reported and dropped, not queued.
    if (existingEvent != null) {
      ErrorReporter.report("Already showing a dialog for event: ${existingEvent}. New event $event will be ignored.")
      return
    }
    try {
      // suspends until the shown dialog resumes the continuation
      suspendCancellableCoroutine<Unit> { continuation ->
        dialogEvent.value = DialogRequest(event, continuation)
      }
    } finally {
      dialogEvent.value = null
    }
  }
}
