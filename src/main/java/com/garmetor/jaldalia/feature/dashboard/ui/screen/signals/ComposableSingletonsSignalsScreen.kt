/*
 * Holds the signals screen's composable lambdas, each built once by composableLambdaInstance under
 * its own integer key: one sets up screen effects and then draws Content, and two supply lazy-list
 * item content.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.screen.signals

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance

import com.garmetor.common.feature.bottombar.BottomBarStateRestoreEffect
import com.garmetor.core.ui.compose.OnBackPressedHandler

// Composable lambdas of the signals screen that capture nothing, kept as shared instances.
internal object `ComposableSingletons$SignalsScreenKt` {
  /**
   * Runs the bottom-bar effect with false, registers intents.navigateBack as the back action, then
   * draws Content, in that order on each composition.
   */
  internal val lambda_1773061467: @Composable (ViewState, ViewIntents) -> Unit =
      composableLambdaInstance(-1773061467, false) @Composable { state: ViewState, intents: ViewIntents ->
    BottomBarStateRestoreEffect(false)
    OnBackPressedHandler(intents.navigateBack)
    Content(state, intents)
  } as @Composable (ViewState, ViewIntents) -> Unit
  /**
   * Ignores its scope and differs from the next lambda only in the first argument passed to c.v.
   */
  internal val lambda1099411774: @Composable (LazyItemScope) -> Unit =
      composableLambdaInstance(1099411774, false) @Composable { scope: LazyItemScope ->
    c.v(16, null, currentComposer, 6, 2)
  } as @Composable (LazyItemScope) -> Unit
  internal val lambda1703086695: @Composable (LazyItemScope) -> Unit =
      composableLambdaInstance(1703086695, false) @Composable { scope: LazyItemScope ->
    c.v(24, null, currentComposer, 6, 2)
  } as @Composable (LazyItemScope) -> Unit
}
