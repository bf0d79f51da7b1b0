/*
 * Composes the overlay layer: OverlayHost remembers a sheet host, a dialog host and two snackbar
 * hosts, hands them with the event flow to collectForOverlayHost once, and stacks their content in
 * a Box padded clear of the system bars and keyboard. Each content composable reads its host's
 * state, so setting or clearing a request recomposes it.
 */
package app.flow.transform

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalAccessibilityManager
import kotlinx.coroutines.flow.Flow

@Composable
fun SheetHostContent(
  host: SheetHost,
  modifier: Modifier = Modifier
) {
  val sheetState by host.sheetEvent
  // Visible only while a sheet request is pending.
  AnimatedVisibility(sheetState != null, modifier = modifier) {
  }
}

@Composable
fun DialogHostContent(
  host: DialogHost,
  modifier: Modifier = Modifier,
) {
  val dialogState by host.dialogEvent
  // Keyed by the current request, so replacing it or clearing it to null fades the old content out
  // and the new in.
  AnimatedContent(
    targetState = dialogState,
    modifier = modifier.fillMaxSize(),
    transitionSpec = { fadeIn() togetherWith fadeOut() },
    label = "dialog host animation",
  ) {
  }
}

@Composable
fun SnackbarHostContent(
  snackbarHost: SnackbarHost,
  modifier: Modifier = Modifier,
) {
  val snackbarState = snackbarHost.snackbarEvent.value
  val accessibilityManager = LocalAccessibilityManager.current
  // Restarts whenever the request changes; a null request does nothing, and each new request gets
  // its own dismissAfterTimeout call.
  LaunchedEffect(snackbarState) {
    snackbarState?.dismissAfterTimeout(accessibilityManager)
  }
  AnimatedContent(
    targetState = snackbarState,
    modifier = modifier,
    transitionSpec = { fadeIn() togetherWith fadeOut() },
    label = "snackbar animation",
  ) {
  }
}

// entry point for the sheet, dialog and snackbar overlays.
@Composable
fun OverlayHost(events: Flow<Any>, modifier: Modifier = Modifier) {
  // Two hosts, each with its own mutex, so a content snackbar and a navigation snackbar can be
  // showing at the same time.
  val contentSnackbarHostState = remember { SnackbarHost() }
  val navigationSnackbarHostState = remember { SnackbarHost() }
  val dialogHost = remember { DialogHost() }
  val sheetHost = remember { SheetHost() }

  // global event collector, launched once.
  val coroutineScope = rememberCoroutineScope()
  // Keyed on Unit, so collection starts once and is not restarted on recomposition, even if events
  // changes.
  LaunchedEffect(Unit) {
    collectForOverlayHost(
      events = events,
      coroutineScope = coroutineScope,
      contentSnackbarHostState = contentSnackbarHostState,
      navigationSnackbarHostState = navigationSnackbarHostState,
      dialogHost = dialogHost,
      sheetHost = sheetHost
    )
  }

  Box(modifier = modifier.statusBarsPadding().navigationBarsPadding().imePadding()) {
    SheetHostContent(sheetHost, Modifier.align(Alignment.TopCenter))
    DialogHostContent(dialogHost)
    SnackbarHostContent(contentSnackbarHostState, Modifier.align(Alignment.BottomCenter))
    SnackbarHostContent(navigationSnackbarHostState, Modifier.align(Alignment.BottomCenter))
  }
}
