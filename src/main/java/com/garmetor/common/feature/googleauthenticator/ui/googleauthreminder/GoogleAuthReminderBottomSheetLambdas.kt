package com.garmetor.common.feature.googleauthenticator.ui.googleauthreminder

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.garmetor.core.translations.R
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.Text

/**
 * Composes the reminder sheet content directly, passing two empty lambdas in place of its two
 * callbacks.
 */
@Composable
internal fun renderBottomSheetContent() {
    // Both callbacks are no-ops
    GoogleAuthenticationNotificationBottomSheetContent(
        {},
        {},
    )
}

/**
 * Being a ButtonScope extension, this can only be called inside a button's content; it fills that
 * button with the translated continue label.
 */
@Composable
internal fun ButtonScope.renderContinueButton() {
    Text(
        stringResource(R.string.continue_action),
    )
}
