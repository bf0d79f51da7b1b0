/*
 * Shows a full-screen, centered error state built from a UiError: a title, an optional description
 * and an optional action button. All text is tertiary-colored, center-aligned, and resolved at
 * composition time through resolveRef.
 */
package com.garmetor.jaldalia.feature.globalsearch.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.garmetor.core.ui.compose.resolveRef
import com.garmetor.core.ui.content.UiError
import com.garmetor.uikit.component.SecondaryButton
import com.garmetor.uikit.component.Text
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme

@Composable
internal fun ContentError(
    error: UiError,
) {
    // Fills the available space with 16dp padding and centers on both axes, so even a lone title
    // sits in the middle of the screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = error.message.title.resolveRef(),
            color = AppTheme.colors.contentTertiary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.headline5,
        )
        // The 8dp gap is inside the check, so nothing is added when there is no description.
        if (error.message.description != null) {
            VSpacer(8.dp)
            Text(
                text = error.message.description.resolveRef(),
                color = AppTheme.colors.contentTertiary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body2,
            )
        }

        // This 24dp spacer is always added, even when no button follows.
        VSpacer(24.dp)

        // The button appears only when the message has a primary action. Its click handler comes
        // from rememberPrimaryAction and its label from the action's name.
        if (error.message.primaryAction != null) {
            SecondaryButton(
                error.message.rememberPrimaryAction(),
                modifier = Modifier.fillMaxWidth(),
                // Button label uses the ButtonScope text extension
                content = { Text(error.message.primaryAction.name.resolveRef()) },
            )
        }
    }
}
