/*
 * Shows a rounded error card with a centered title, a message below it and a full-width retry
 * button. Each null text falls back to a translated default string, and a tap on the button goes
 * straight to onClick, so the caller decides what retrying means.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.garmetor.core.translations.R
import com.garmetor.uikit.component.SecondaryButton
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme

@Composable
internal fun ErrorState(
    title: String?,
    message: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Modifier order matters here. The first 16dp horizontal padding insets the card from the
    // screen edges before the background is drawn, and the second 16dp padding comes after the
    // background, so the content stays inside the rounded surface.
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .background(color = AppTheme.colors.surfaceLayer1, shape = RoundedCornerShape(16.dp))
            .padding(all = 16.dp)
    ) {
        Text(
            text = title ?: stringResource(id = R.string.error),
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.contentTertiary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.headline5
        )
        VSpacer(12.dp)
        Text(
            text = message ?: stringResource(id = R.string.error_uploadFile_message),
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.contentTertiary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body2
        )
        VSpacer(16.dp)
        SecondaryButton(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(text = stringResource(id = R.string.retry))
        }
    }
}
