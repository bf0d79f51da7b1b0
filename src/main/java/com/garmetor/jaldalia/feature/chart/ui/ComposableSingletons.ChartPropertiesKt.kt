/*
 * Provides two localized text composables styled from AppTheme: a save label usable only inside a
 * ButtonScope, and a centred bold title.
 */
package com.garmetor.jaldalia.feature.chart.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.garmetor.core.translations.R
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.theme.AppTheme

/**
 * Declared on ButtonScope so it can be called only within that receiver's content lambda.
 */
@Composable
internal fun ButtonScope.saveButtonLabel() {
    Text(
        text = stringResource(R.string.save),
        style = AppTheme.typography.subhead1,
        color = AppTheme.colors.contentOnAccent
    )
}

/**
 * fillMaxWidth with TextAlign.Center centres the text across the parent's full width rather than
 * within its own measured width.
 */
@Composable
private fun settingsTitle() {
    Text(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(R.string.settings),
        style = AppTheme.typography.subhead1,
        color = AppTheme.colors.contentPrimary,
        textAlign = TextAlign.Center,
        fontWeight = FontWeight.Bold
    )
}
