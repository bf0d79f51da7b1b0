/*
 * Supplies the label-and-icon content for the social sign-in buttons, each drawn inside a
 * ButtonScope with TextWithIcon, pairing a translated provider name with its drawable; the Google
 * one uses a coloured icon.
 */
package com.garmetor.common.feature.auth.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garmetor.core.translations.R
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.TextWithIcon

@Composable
internal fun ButtonScope.facebookButtonContent() {
    return TextWithIcon(
        text = stringResource(R.string.social_facebook),
        icon = com.garmetor.uikit.R.drawable.ic_facebook_24,
    )
}

@Composable
internal fun ButtonScope.googleButtonContent() {
    return TextWithIcon(
        text = stringResource(R.string.social_google),
        icon = com.garmetor.uikit.R.drawable.ic_google_colored_24,
    )
}
