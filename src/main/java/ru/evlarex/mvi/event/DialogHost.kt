package ru.evlarex.mvi.event

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/**
 * Shows the dialog content that [state] currently holds, with the content's own transitions.
 */
@Composable
internal fun DialogHost(state: DialogHostState) {
  val dialogData = state.currentDialogData
  val lastDialogData = remember { mutableStateOf(dialogData) }
  if (dialogData != null) lastDialogData.value = dialogData
  val shownDialogData = dialogData ?: lastDialogData.value
  AnimatedVisibility(
    visible = dialogData != null,
    enter = shownDialogData?.component?.enter ?: fadeIn(),
    exit = shownDialogData?.component?.exit ?: fadeOut(),
  ) {
    // Rebuilt only when the shown dialog changes, so dismiss reaches the current continuation.
    val scope = remember(shownDialogData) { ViewEventHostScope { shownDialogData?.dismiss() } }
    shownDialogData?.component?.Content(scope)
  }
}

/**
 * Default transitions of foreground content: it fades in and out.
 */
internal object ForegroundComponentDefaults {
  fun enterTransition(content: ViewEvent.Content) = fadeIn()
  fun exitTransition(content: ViewEvent.Content) = fadeOut()
}
