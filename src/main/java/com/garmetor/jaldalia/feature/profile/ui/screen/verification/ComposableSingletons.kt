/*
 * Holds fixed button-content lambdas for the verification screen, each rendering one translated
 * label; as properties of an object, they are created once and reused across compositions.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.verification

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garmetor.core.translations.R as Strings
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.Text

object ComposableSingletons {

  internal val sendAgainTextButtonContent: @Composable ButtonScope.() -> Unit = {
    Text(stringResource(Strings.string.applicationInfo_action_sendAgain))
  }

  internal val sendAgainButtonContent: @Composable ButtonScope.() -> Unit = {
    Text(stringResource(Strings.string.applicationInfo_action_sendAgain))
  }

  internal val supportButtonContent: @Composable ButtonScope.() -> Unit = {
    Text(stringResource(Strings.string.applicationInfo_action_support))
  }
}
