/*
 * Same one-slot pattern for bottom sheets: showSheet publishes a SheetRequest in Compose state and
 * suspends until the sheet resumes its continuation or the caller is cancelled.
 */
package app.flow.transform

import androidx.compose.runtime.mutableStateOf
import app.feedback2.BottomSheetContent
import app.tasks3.ErrorReporter
import kotlinx.coroutines.suspendCancellableCoroutine

class SheetHost {

  val sheetEvent = mutableStateOf<SheetRequest?>(null)

  suspend fun showSheet(content: BottomSheetContent) {
    val existingEvent = sheetEvent.value
    if (existingEvent != null) {
      ErrorReporter.report("Already showing a modal sheet for event: ${existingEvent}. New event $content will be ignored.")
      return
    }
    try {
      // suspends until the shown sheet resumes the continuation
      suspendCancellableCoroutine<Unit> { continuation ->
        sheetEvent.value = SheetRequest(content, continuation)
      }
    } finally {
      // Runs on resume and on cancellation, so a later showSheet call is not rejected as a
      // duplicate.
      sheetEvent.value = null
    }
  }
}
