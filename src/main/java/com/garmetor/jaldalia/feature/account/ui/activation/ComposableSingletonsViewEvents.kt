/*
 * Provides small composables for the activation flow: a switch illustration that follows the
 * theme, and the labels for the done and traders-profile buttons. Drawables come from the uikit R
 * and strings from the core translations R, imported as CoreR so the two do not clash.
 */
package com.garmetor.jaldalia.feature.account.ui.activation

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.garmetor.core.translations.R as CoreR
import com.garmetor.uikit.R
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.Text
import com.garmetor.uikit.theme.AppTheme

@Composable
internal fun renderSwitchImage() {
  Image(
    painter = painterResource(
      id = when {
        // A light theme picks the light drawable; any other theme gets the dark one.
        AppTheme.colors.isLight -> R.drawable.img_switch_light_1024
        else -> R.drawable.img_switch_dark_1024
      },
    ),
    contentDescription = "switch image",
  )
}

@Composable
internal fun ButtonScope.renderDoneButtonText() {
  Text(
    text = stringResource(id = CoreR.string.done),
  )
}

/**
 * Like renderDoneButtonText, this must be called inside a ButtonScope, which is the content lambda
 * of a button.
 */
@Composable
internal fun ButtonScope.renderTradersProfileButtonText() {
  Text(
    text = stringResource(id = CoreR.string.tradersProfile),
  )
}
