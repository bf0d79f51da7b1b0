/*
 * Keeps at most one dialog as Compose state and suspends the caller of showDialog until that
 * dialog's continuation resumes or is cancelled.
 */
package ru.evlarex.mvi.event

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber

@Stable
class DialogHostState {

  internal var currentDialogData by mutableStateOf<DialogData?>(null)

  suspend fun showDialog(configuration: ViewEvent.Content) {
    val data = currentDialogData
    if (data != null) {
      Timber.e("Already showing a dialog for event: $data. New event $configuration will be ignored.")
      return
    }
    try {
      suspendCancellableCoroutine<Unit> { continuation ->
        currentDialogData = DialogData(configuration, continuation)
      }
    } finally {
      // This runs on resume and on cancellation, so the slot is always freed for the next dialog.
      currentDialogData = null
    }
  }
}
