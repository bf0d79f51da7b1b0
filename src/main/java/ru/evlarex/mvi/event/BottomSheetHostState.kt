package ru.evlarex.mvi.event

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber

/**
 * Holds the bottom sheet currently shown by [BottomSheetHost].
 */
@Stable
public class BottomSheetHostState internal constructor() {

  internal var currentBottomSheetData by mutableStateOf<BottomSheetData?>(null)

  /**
   * Shows [configuration] and suspends until it is dismissed.
   * Ignored if a bottom sheet is already shown.
   */
  public suspend fun showBottomSheet(configuration: ViewEvent.BottomSheet) {
    // Only one sheet at a time; a second caller returns at once without suspending.
    currentBottomSheetData?.let { data ->
      Timber.e("Already showing a modal sheet for event: $data. New event $configuration will be ignored.")

      return
    }

    try {
      suspendCancellableCoroutine { continuation ->
        currentBottomSheetData = BottomSheetData(configuration, continuation)
      }
    } finally {
      // Runs on dismiss and when the caller is cancelled, so the host hides the sheet either way.
      currentBottomSheetData = null
    }
  }
}
