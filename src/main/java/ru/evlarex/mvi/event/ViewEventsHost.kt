/*
 * Routes one stream of view events to four host states and draws their hosts stacked in a Box
 * padded for system bars, display cutout and keyboard. Snackbar events go to a normal or an error
 * snackbar state by their isError flag, Content events go to the dialog state, and BottomSheet
 * events go to the bottom sheet state.
 */
package ru.evlarex.mvi.event

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@Composable
public fun ViewEventsHost(
  events: Flow<ViewEvent>,
  modifier: Modifier = Modifier,
) {
  // Host states
  val snackbarHostState: SnackbarHostState = remember { SnackbarHostState() }
  // A separate state lets error snackbars be shown and dismissed apart from ordinary ones.
  val errorSnackbarHostState: SnackbarHostState = remember { SnackbarHostState() }
  val dialogHostState: DialogHostState = remember { DialogHostState() }
  val bottomSheetHostState: BottomSheetHostState = remember { BottomSheetHostState() }

  // Scope
  val coroutineScope: CoroutineScope = rememberCoroutineScope()

  // Keyed on Unit, this runs once while the host is in composition. The collectors are launched
  // into the remembered scope, so they are cancelled when the host leaves composition.
  LaunchedEffect(Unit) {
    // Dismiss the currently shown snackbar of the matching kind
    events.filterIsInstance<ViewEvent.Snackbar>()
      .onEach {
        // This collector runs in its own coroutine, apart from the one that shows snackbars, so
        // the code does not fix whether the dismiss or the show happens first.
        if (it.isError) errorSnackbarHostState.dismissSnackbar()
        else snackbarHostState.dismissSnackbar()
      }
      .launchIn(coroutineScope)

    // Snackbar flow
    events.filterIsInstance<ViewEvent.Snackbar>()
      .onEach {
        // Each filterIsInstance chain collects events separately.
        if (it.isError) errorSnackbarHostState.showSnackbar(it)
        else snackbarHostState.showSnackbar(it)
      }
      .launchIn(coroutineScope)

    // Content/Dialog flow
    events.filterIsInstance<ViewEvent.Content>()
      .onEach { coroutineScope.launch { dialogHostState.showDialog(it) } }
      .launchIn(coroutineScope)

    // BottomSheet flow
    events.filterIsInstance<ViewEvent.BottomSheet>()
      .onEach { bottomSheetHostState.showBottomSheet(it) }
      .launchIn(coroutineScope)
  }

  // Hosts layout
  Box(
    modifier = modifier
      .systemBarsPadding()
      .displayCutoutPadding()
      .imePadding(),
    contentAlignment = Alignment.TopStart,
  ) {
    // Bottom sheet host
    BottomSheetHost(bottomSheetHostState, Modifier.align(Alignment.TopCenter))

    // Dialog Host
    DialogHost(dialogHostState)

    // Snackbar host
    SnackbarHost(snackbarHostState, modifier = Modifier.align(Alignment.BottomCenter))
    // Both hosts share the bottom-centre slot. This one is drawn last, so it sits on top when both
    // show.
    SnackbarHost(errorSnackbarHostState, modifier = Modifier.align(Alignment.BottomCenter))
  }
}
