/*
 * Composable button contents for the verification screen. Each one resolves a translation string
 * and draws it through the `ButtonScope` `Text`. The send-again renderer and its preview variant
 * produce the same label.
 */
package com.garmetor.common.feature.profile.ui.screen.verification

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garmetor.core.translations.R
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.Text

@Composable
fun renderSendAgainButton(scope: ButtonScope) {
    scope.Text(text = stringResource(R.string.applicationInfo_action_sendAgain))
}

@Composable
fun renderSendAgainButtonPreview(scope: ButtonScope) {
    scope.Text(text = stringResource(R.string.applicationInfo_action_sendAgain))
}

@Composable
fun renderSupportButton(scope: ButtonScope) {
    val supportLabel = stringResource(id = com.garmetor.core.translations.R.string.applicationInfo_action_support)
    scope.Text(text = supportLabel)
}
