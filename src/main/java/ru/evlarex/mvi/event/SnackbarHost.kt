/*
 * Shows the current snackbar of a SnackbarHostState, animates its entry and exit, and dismisses it
 * after a timeout. The timeout comes from the snackbar's duration class and is adjusted by the
 * accessibility manager when one is present. Dismissing resumes the continuation that awaits the
 * result.
 */
package ru.evlarex.mvi.event

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AccessibilityManager
import androidx.compose.ui.platform.LocalAccessibilityManager
import kotlinx.coroutines.delay

@Composable
fun SnackbarHost(
  state: SnackbarHostState,
  modifier: Modifier = Modifier,
) {
  val currentSnackbarData = state.currentSnackbarData
  val accessibilityManager = LocalAccessibilityManager.current
  // Keyed on the data object, so a new snackbar cancels the previous timer, and null starts none.
  LaunchedEffect(currentSnackbarData) {
    if (currentSnackbarData != null) {
      val duration = currentSnackbarData.component.durationMillis(accessibilityManager)

      // For Indefinite the base value is Long.MAX_VALUE, so in effect only a key change or another
      // dismiss ends the wait.
      delay(duration)
      currentSnackbarData.dismiss()
    }
  }
  AnimatedContent(
    targetState = currentSnackbarData,
    modifier = modifier,
    // Slide from bottom with fade transition for snackbar display/dismiss animation
    transitionSpec = {
      val entrySpec = slideInVertically(
        animationSpec = tween(
          durationMillis = 300,
          delayMillis = 90,
        ),
        initialOffsetY = { it / 2 * 3 },
      ) + fadeIn(
        animationSpec = tween(
          durationMillis = 300,
          delayMillis = 90,
        ),
        initialAlpha = 0f,
      )

      val exitSpec = slideOutVertically(
        animationSpec = tween(
          durationMillis = 90,
          delayMillis = 0,
        ),
        targetOffsetY = { it / 2 * 3 },
      ) + fadeOut(
        animationSpec = tween(
          durationMillis = 300,
          delayMillis = 90,
        ),
        targetAlpha = 0f,
      )

      entrySpec togetherWith exitSpec using null
    },
    label = "snackbar animation",
    content = { snackbarContent(it) },
  )
}

private fun ViewEvent.Snackbar.durationMillis(
  accessibilityManager: AccessibilityManager?,
): Long {
  val duration = when (duration) {
    SnackbarDuration.Indefinite -> Long.MAX_VALUE
    SnackbarDuration.Long -> 10000L
    SnackbarDuration.Short -> 4000L
  }
  // With containsControls taken from hasAction, the platform may extend the timeout for snackbars
  // that carry an action.
  val accessibilityDuration = if (accessibilityManager != null) {
    accessibilityManager.calculateRecommendedTimeoutMillis(
      originalTimeoutMillis = duration,
      containsIcons = true,
      containsText = true,
      containsControls = hasAction,
    )
  } else {
    duration
  }
  return accessibilityDuration
}
