/*
 * Renders a UiMessage as centered, tertiary-colored body text, followed by a full-width secondary
 * button only when the message carries a primary action.
 */
package com.garmetor.common.feature.profile.ui.screen.profile.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.garmetor.core.ui.compose.resolveRef
import com.garmetor.core.ui.content.UiMessage
import com.garmetor.uikit.component.SecondaryButton
import com.garmetor.uikit.component.Text
import com.garmetor.uikit.theme.AppTheme

@Composable
internal fun ErrorBanner(
    message: UiMessage,
    modifier: Modifier = Modifier,
    spacing: Dp = 16.dp,
    padding: PaddingValues = PaddingValues()
) {
    // The padding argument is applied after the caller's modifier, so it sits inside any size or
    // background the caller set. Spacing only separates the title from the button, so with no
    // action it adds nothing.
    Column(
        modifier = modifier.padding(padding),
        verticalArrangement = Arrangement.spacedBy(spacing),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = message.title.resolveRef(),
            style = AppTheme.typography.body2,
            color = AppTheme.colors.contentTertiary,
        )
        // The button's click handler comes from message.rememberPrimaryAction(), while the action
        // itself supplies only the label.
        message.primaryAction?.let { action ->
            SecondaryButton(
                onClick = message.rememberPrimaryAction(),
                modifier = Modifier.fillMaxWidth(),
            ) {
                // Button-scoped text from the UI kit
                Text(text = action.name.resolveRef())
            }
        }
    }
}
