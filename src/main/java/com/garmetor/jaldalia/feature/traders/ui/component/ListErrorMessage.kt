/*
 * Renders a message as a centered column: a title, an optional description and up to two
 * full-width buttons. Every text is resolved through resolveRef. Spacers are added only where they
 * separate parts that are actually present. Click handlers come from the message's remember
 * functions, while button labels come from each action's name.
 */
package com.garmetor.jaldalia.feature.traders.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.garmetor.core.ui.compose.resolveRef
import com.garmetor.core.ui.content.UiMessage
import com.garmetor.uikit.component.PrimaryButton
import com.garmetor.uikit.component.SecondaryButton
import com.garmetor.uikit.component.Text
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme

@Composable
fun ListErrorMessage(message: UiMessage, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = message.title.resolveRef(),
            color = AppTheme.colors.contentTertiary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.headline5,
        )

        // A null description skips both the text and its 12dp spacer, so the title stands alone.
        message.description?.let { description ->
            VSpacer(12.dp)

            Text(
                text = description.resolveRef(),
                color = AppTheme.colors.contentTertiary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body2,
            )
        }

        // The 32dp gap between the text and the buttons is added only when at least one button
        // follows. With no actions, the column ends right after the text.
        if (message.primaryAction != null || message.secondaryAction != null) {
            VSpacer(32.dp)
        }

        // The button is shown only when a primary action exists. Its label comes from the action,
        // but its onClick comes from message.rememberPrimaryAction().
        message.primaryAction?.let { action ->
            PrimaryButton(
                onClick = message.rememberPrimaryAction(),
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(text = action.name.resolveRef())
            }
        }

        // The 8dp gap is added only between two buttons, so a single button never gets an extra
        // spacer.
        if (message.primaryAction != null && message.secondaryAction != null) {
            VSpacer(8.dp)
        }

        message.secondaryAction?.let { action ->
            SecondaryButton(
                onClick = message.rememberSecondaryAction(),
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(text = action.name.resolveRef())
            }
        }
    }
}
