package com.garmetor.common.feature.otp.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.garmetor.core.translations.R
import com.garmetor.uikit.R as UiKitR
import com.garmetor.uikit.component.AlertDialog
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.Text
import com.garmetor.uikit.theme.AppTheme

/**
 * The AlertDialog receiver means this can only be called inside a dialog's content, where
 * Description is available.
 */
@Composable
internal fun AlertDialog.SignUpAlertDescription() =
    Description(stringResource(R.string.interruptFlow_signUp_alert_message))

@Composable
internal fun ButtonScope.SupportButtonText() =
    Text(stringResource(R.string.support))

/**
 * The artwork follows AppTheme.colors.isLight, so a theme change swaps between the light and dark
 * error images.
 */
@Composable
internal fun ErrorImageContent() =
    Image(
        painter = painterResource(
            if (AppTheme.colors.isLight) UiKitR.drawable.img_error_light_1024 else UiKitR.drawable.img_error_dark_1024
        ),
        contentDescription = "error image",
    )

@Composable
internal fun AlertDialog.AttentionAlertTitle() = Title(stringResource(R.string.attention))
