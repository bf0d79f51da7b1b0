/*
 * Stateless screen lambda driven by ViewState and ViewIntents: back presses and the top bar's back
 * action both send navigateBack, the torch icon sends toggleTorch, and CameraManagerComponent gets
 * the scan intents plus the current state.
 */
package com.garmetor.common.feature.finances.ui.cardscanner

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.compose.modifier.systemBarPaddings
import com.garmetor.uikit.R
import com.garmetor.uikit.component.TopAppBar

// Card scanner screen: top bar with back and flashlight actions above the camera scanner.
internal val cardScanScreenContent: @Composable (ViewState, ViewIntents) -> Unit = { state, intents ->
  OnBackPressedHandler(intents.navigateBack)
  Column(modifier = Modifier.fillMaxSize()) {
    // The inner column applies system and navigation bar insets, so the top bar and camera content
    // stay clear of them.
    Column(
      modifier = Modifier
        .systemBarPaddings()
        .navigationBarPaddings()
        .fillMaxSize()
    ) {
      TopAppBar(
        navigationIcon = { TopAppBar.BackAction(intents.navigateBack) }
      ) {
        // The icon and its description both follow isTorchOn, so while the torch is on the button
        // offers to turn it off.
        TopAppBar.IconAction(
          if (state.isTorchOn) R.drawable.active_on_24 else R.drawable.active_off_24,
          if (state.isTorchOn) "Turn off flashlight" else "Turn on flashlight",
          { intents.toggleTorch() }
        )
      }
      // The label is resolved from scanState through toResId on each recomposition.
      CameraManagerComponent(
        intents.setProgress,
        intents.updateScanState,
        intents.completeScan,
        state.lockProgress,
        state.scanState,
        stringResource(state.scanState.toResId()),
        state.cardScanManager,
        Modifier.fillMaxSize()
      )
    }
  }
}
