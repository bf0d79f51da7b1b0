/*
 * Shows an error message as a centered vertical stack: the resolved title in a tertiary-colored
 * body style and, only when the message has a primary action, a full-width secondary button
 * labeled with that action's resolved name.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.profile.component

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
fun ErrorBanner(
    message: UiMessage,
    modifier: Modifier = Modifier,
    spacing: Dp = 16.dp,
    contentPadding: PaddingValues = PaddingValues(),
) {
    // Padding wraps the whole column from outside, while spacing applies only between children, so
    // with no action the title stands alone and spacing has no visible effect.
    Column(
        modifier = modifier.padding(contentPadding),
        verticalArrangement = Arrangement.spacedBy(spacing),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = message.title.resolveRef(),
            style = AppTheme.typography.body2,
            color = AppTheme.colors.contentTertiary,
        )
        // No button is emitted when primaryAction is null; the click handler comes from
        // message.rememberPrimaryAction(), while the label comes from the action's name.
        message.primaryAction?.let { action ->
            SecondaryButton(
                onClick = message.rememberPrimaryAction(),
                modifier = Modifier.fillMaxWidth(),
            ) {
                // ButtonScope.Text from the ui kit
                Text(text = action.name.resolveRef())
            }
        }
    }
}
