/*
 * Composable snippets for the OTP screen: two fill a ButtonScope with localized button text, and
 * one draws an edit icon tinted with the theme's accent color.
 */
package com.garmetor.common.feature.otp.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.garmetor.core.translations.R
import com.garmetor.uikit.R as UiKitR
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.Text
import com.garmetor.uikit.theme.AppTheme

@Composable
internal fun ButtonScope.SkipButtonText() =
    Text(stringResource(R.string.skip))

/**
 * contentDescription is null, so accessibility services treat the icon as decorative and any
 * spoken label must come from the surrounding content.
 */
@Composable
internal fun EditLabelIconContent() =
    Icon(
        painter = painterResource(UiKitR.drawable.ic_edit_24),
        contentDescription = null,
        tint = AppTheme.colors.contentAccent
    )

@Composable
internal fun ButtonScope.SendAgainButtonText() =
    Text(stringResource(R.string.otp_sendAgain_title))
