/*
 * Renders a UiMessage as a rounded card with a title, a description line and, only when the
 * message carries a primary action, a full-width button. The three tab screens below use it in
 * place of analytics when their ContentLoadState is Error.
 */
package com.garmetor.jaldalia.feature.market.ui.component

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
import androidx.compose.ui.unit.dp

import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.compose.resolveRef
import com.garmetor.core.ui.content.UiMessage
import com.garmetor.uikit.component.ButtonSize
import com.garmetor.uikit.component.SecondaryButton
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme

@Composable
internal fun ErrorCard(
    message: UiMessage,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first, so surface paints the layer-1 background and 16.dp
    // corners on whatever size the caller gave.
    Column(
        modifier = modifier.surface(
            color = AppTheme.colors.surfaceLayer1,
            shape = RoundedCornerShape(16.dp)
        ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = message.title.resolveRef(),
            color = AppTheme.colors.contentTertiary,
            style = AppTheme.typography.subhead1
        )
        VSpacer(4.dp)
        // A null description falls back to the error_loadData_message resource, so this line is
        // never left without text.
        Text(
            text = message.description?.resolveRef() ?: stringResource(R.string.error_loadData_message),
            color = AppTheme.colors.contentTertiary,
            style = AppTheme.typography.caption1
        )
        VSpacer(16.dp)
        // The button appears only when primaryAction is non-null. Its label comes from that
        // action, while its click handler comes from rememberPrimaryAction on the message.
        message.primaryAction?.let { action ->
            SecondaryButton(
                onClick = message.rememberPrimaryAction(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                size = ButtonSize.Medium
            ) {
                Text(
                    text = action.name.resolveRef(),
                    color = AppTheme.colors.contentAccent,
                    style = AppTheme.typography.subhead1
                )
            }
        }
    }
}
