package com.garmetor.common.feature.profile.ui.screen.islamicaccount.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garmetor.core.translations.R
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.IconPosition
import com.garmetor.uikit.component.Text
import com.garmetor.uikit.component.TextWithIcon
import com.garmetor.uikit.theme.AppTheme

/**
 * These are ButtonScope extensions, so they can only be called inside a button's content.
 */
@Composable
fun ButtonScope.sendButton() = Text(
    text = stringResource(id = R.string.send)
)

@Composable
fun ButtonScope.sendAgainButton() = Text(
    text = stringResource(id = R.string.applicationInfo_action_sendAgain)
)

@Composable
fun ButtonScope.supportButton() = Text(
    text = stringResource(id = R.string.applicationInfo_action_support)
)

/**
 * Unlike the other labels, this one sets subhead1 explicitly and puts the arrow icon after the
 * text.
 */
@Composable
fun ButtonScope.openTermsButton() = TextWithIcon(
    text = stringResource(id = R.string.islamicAccount_button_openTerms),
    iconId = com.garmetor.uikit.R.drawable.ic_arrow_narrow_up_forward_24,
    iconPosition = IconPosition.Trailing,
    textStyle = AppTheme.typography.subhead1
)
