package com.garmetor.common.feature.auth.ui.screen.credentials

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.core.translations.R
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.Text
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme

/**
 * Puts 16 dp of space above the localized login title.
 */
@Composable
private fun invokeLoginTitle(form:Form) {
    VSpacer(16.dp)
    Text(
        text = stringResource(R.string.login),
        color = AppTheme.colors.contentPrimary,
        style = AppTheme.typography.headline5
    )
}

/**
 * The ButtonScope receiver means this can only be called from a button's content lambda.
 */
@Composable
private fun ButtonScope.invokeForgetPasswordButton() {
    Text(stringResource(R.string.loginForm_forgetPasswordButton_title))
}
