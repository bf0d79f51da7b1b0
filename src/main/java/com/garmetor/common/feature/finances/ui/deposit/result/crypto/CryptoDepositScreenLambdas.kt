/*
 * Composable bodies for the crypto deposit result screen: a preview column built from fixed sample
 * text, the live screen that wraps the shared Content with back handling and a bottom-bar effect,
 * and the done button label.
 */
package com.garmetor.common.feature.finances.ui.deposit.result.crypto

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.garmetor.common.feature.bottombar.BottomBarStateRestoreEffect
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.Text

@Composable
internal fun ColumnScope.invokeColumnLambda() {
  Content(
    state = ViewState(
      title = "Tron (TRX)",
      address =  "TGdiC5XPzBqK59PE74MPfsditqwN432zmo",
      deposit = "2 000.00 TRX"
    ),
    // Intents for the preview are created reflectively and kept across recompositions
    intents = remember { ViewIntents::class.java.newInstance() }
  )
}

/**
 * Back handling and the bottom-bar effect are set up before Content, which gets the caller's state
 * and intents unchanged.
 */
@Composable
internal fun invokeScreenLambda(state: ViewState, intents: ViewIntents) {
  OnBackPressedHandler(intents.navigateBack)
  BottomBarStateRestoreEffect(false)
  Content(state, intents)
}

@Composable
internal fun ButtonScope.invokeButtonLambda() {
  Text(stringResource(R.string.done))
}
