/*
 * Renders one section of a token screen from a ViewState snapshot and forwards edits and button
 * presses to a TokenIntents holder. The section number picks what is drawn: 0 is the PIN field, 1
 * shows the current token with a secondary action, and every other value shows the label field
 * with a save action. The content keeps no state of its own, so typed text only appears once the
 * owner supplies a new ViewState.
 */
package debug.tokens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.common.util.LabeledInputFieldWithHint
import app.ui.compose2.FixedSpacer
import app.ui.compose2.PrimaryButton
import app.ui.compose2.SecondaryButton
import app.ui.content.ComposableContent
import app.ui.scope.ContentScope
import app.ui.theme.FontFamilies
import app.ui.theme.ThemeTextStyles

/**
 * state, actions and section are fixed vals, so showing a changed ViewState requires building a
 * new instance.
 */
class TokenScreenContent(
    val state: ViewState,
    val actions: TokenIntents,
    val section: Int,
) : ComposableContent {
    // Each instance renders one section of the screen, selected by [section].
    @Composable
    override fun invoke(scope: ContentScope) {
        // Sections are not range-checked, so negative values and values above 1 all render the
        // save-label form.
        when (section) {
            0 -> {
                FixedSpacer(4.dp)

                TokenText("Default PIN code")

                // Requests a numeric password keyboard, shows state.inputPin, and passes each edit
                // to onPinChanged without filtering it here.
                LabeledInputFieldWithHint(
                    value                  = state.inputPin,
                    onValueChange          = actions.onPinChanged,
                    modifier               = Modifier.fillMaxWidth(),
                    keyboardOptions        = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                )
            }

            1 -> {
                TokenText("Current token")

                // A null token shows placeholder text instead, and the button below stays disabled
                // in that case.
                val token = state.currentToken ?: "No active session"
                Text(
                    text     = token,
                    color    = ThemeTextStyles.current.textSecondary,
                    style    = FontFamilies.current.bodySmall,
                )

                FixedSpacer(8.dp)

                SecondaryButton(
                    onClick = actions.onSecondaryAction,
                    enabled = state.currentToken != null,
                    content = TokenHeaderLambda,
                )
            }

            else -> {
                FixedSpacer(4.dp)

                TokenText("Save current token")

                Row(
                    modifier              = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment     = Alignment.Companion.CenterVertically,
                ) {
                    // weight(1f) lets the field fill the width left over after the button and the
                    // 8dp gap.
                    LabeledInputFieldWithHint(
                        value         = state.inputLabel,
                        onValueChange = actions.onLabelChanged,
                        modifier      = Modifier.weight(1f),
                        hint          = "Label",
                    )

                    // Passes the whole ViewState of this composition to onPrimaryAction. The
                    // button is enabled only when the label has non-whitespace text and a token
                    // exists, so a label of two spaces keeps it disabled.
                    PrimaryButton(
                        onClick = { actions.onPrimaryAction(state) },
                        enabled = state.inputLabel.isNotBlank() && state.currentToken != null,
                        content = TokenActionsLambda,
                    )
                }
            }
        }
    }
}
