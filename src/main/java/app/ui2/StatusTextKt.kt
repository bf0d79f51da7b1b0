/*
 * Draws a centred, padded error panel from a UiError message, and converts nullable booleans to
 * TriState. The title is always shown; the description and the action button appear only when they
 * are present.
 */
package app.ui2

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

import app.common.TriState
import app.menu.UiError
import app.ui.components.AppButton
import app.ui.components.VerticalSpace
import app.ui.theme.LocalThemeColors
import app.ui.theme.LocalThemeTypography

@Composable
fun ButtonContent(error: UiError) {
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val message = error.message
        Text(
            text = resolveString(message.title),
            style = LocalThemeTypography.current.headline,
            color = LocalThemeColors.current.textDefault,
            textAlign = TextAlign.Center
        )
        // When the description is null, it is skipped together with its 8 dp gap, leaving only the
        // 24 dp gap before the button.
        if (message.description != null) {
            VerticalSpace(8.dp)
            Text(
                text = resolveString(message.description),
                style = LocalThemeTypography.current.body,
                color = LocalThemeColors.current.textDefault,
                textAlign = TextAlign.Center
            )
        }
        VerticalSpace(24.dp)
        // The button fills the width. Its label reads primaryAction again inside the content
        // lambda, and that value was already checked for null above.
        if (message.primaryAction != null) {
            AppButton(
                onClick = message.rememberPrimaryAction(),
                modifier = Modifier.fillMaxWidth(),
                content = {
                    error.message.primaryAction?.let { action ->
                        Text(text = resolveString(action))
                    }
                }
            )
        }
    }
}

/**
 * Null maps to Undefined, so a missing value stays distinct from false.
 */
fun Boolean?.toTriState(): TriState = when (this) {
    true -> TriState.Enabled
    false -> TriState.Disabled
    null -> TriState.Undefined
}
