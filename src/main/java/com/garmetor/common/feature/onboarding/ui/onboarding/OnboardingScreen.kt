package com.garmetor.common.feature.onboarding.ui.onboarding

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garmetor.core.translations.R
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.theme.AppTheme

/**
 * The ButtonScope receiver limits these titles to button content.
 */
@Composable
internal fun ButtonScope.LogInTitle() {
    Text(
        text = stringResource(R.string.onboarding_control_logIn_title),
        color = AppTheme.colors.contentAccent,
        style = AppTheme.typography.subhead1
    )
}

@Composable
internal fun ButtonScope.SupportServiceTitle() {
    Text(
        text = stringResource(R.string.supportService),
        color = AppTheme.colors.contentAccent,
        style = AppTheme.typography.subhead1
    )
}

/**
 * Uses contentOnAccent where the other two titles use contentAccent, so this text is meant to sit
 * on an accent-filled button.
 */
@Composable
internal fun ButtonScope.SingUpTitle() {
    Text(
        text = stringResource(R.string.onboarding_control_signUp_title),
        color = AppTheme.colors.contentOnAccent,
        style = AppTheme.typography.subhead1
    )
}
