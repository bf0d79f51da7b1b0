/*
 * Renders the accent-colored label from R.string.all in body1 style. As a ButtonScope extension,
 * it can be called only where a ButtonScope receiver is in scope.
 */
package com.garmetor.jaldalia.feature.traders.ui.component

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.garmetor.core.translations.R
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.theme.AppTheme

@Composable
internal fun ButtonScope.AllButton() {
    Text(
        text = stringResource(R.string.all),
        style = AppTheme.typography.body1,
        color = AppTheme.colors.contentAccent,
    )
}
