package com.garmetor.common.feature.chats.ui.screen.checksession

import androidx.compose.runtime.Composable
import com.garmetor.common.feature.bottombar.BottomBarStateRestoreEffect
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.uikit.component.LceContent
import com.garmetor.uikit.component.ScreenScaffold

@Composable
internal fun renderScreen(
  state: ViewState,
  intents: ViewIntents
) {
  // Passes false to the bottom-bar restore effect while this screen is shown.
  BottomBarStateRestoreEffect(false)

  OnBackPressedHandler(intents.navigateBack)

  // Only the loading slot is supplied, so this screen renders just the loading placeholder.
  LceContent(
    loadState = state.loadState,
    onLoading = {
      ScreenScaffold.ContentLoading()
    }
  )
}
