/*
 * Renders one screen from a ZenteTroViewState and a BarCompanion, where each subtype is called
 * like a composable function through the abstract invoke operator. ViewMode draws the save button,
 * driven by state.hasChanges() and state.saving, while EditMode draws the hint, the text field and
 * the counter. Neither subtype keeps its own copy of the text: edits go out through
 * viewModel.onTextChange, and the shown text changes only when a new state is passed in.
 */
package app.zentetro

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp
import app.insets.currentInsets
import app.insets.insetsPadding
import app.resources.localizedString
import app.ui.compose2.FixedSpacer
import app.ui.compose2.styledButton
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import com.litefinance.cabinet.R
import app.feature.screen.z0_2

/**
 * UI for the edit-author-about screen: the action button that is enabled while the text has
 * unsaved changes ([ViewMode]), and the text field with a hint and a live character counter
 * ([EditMode]).
 */
sealed class ZenteTroContent {
    @Composable
    abstract operator fun invoke()

    class ViewMode(
        val viewModel: BarCompanion,
        val state: ZenteTroViewState,
    ) : ZenteTroContent() {
        @Composable
        override fun invoke() {
            // Enablement follows the trimmed comparison, so with originalText "abc" a text of "abc
            // " leaves the button disabled; loading mirrors state.saving, and onSaveClick is
            // passed through unchanged.
            styledButton(
                onClick = viewModel.onSaveClick,
                modifier = Modifier.padding(end = 16.dp),
                enabled = state.hasChanges(),
                loading = state.saving,
                content = actionButtonContent
            )
        }
    }

    class EditMode(
        val state: ZenteTroViewState,
        val viewModel: BarCompanion,
    ) : ZenteTroContent() {
        @Composable
        override fun invoke() {
            Column(
                modifier = insetsPadding(d_2.c, currentInsets())
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Box overlaps its children, so the hint drawn first lies underneath the text
                // field and shows through while the field is empty.
                Box(modifier = d_2.c(Modifier, 1f)) {
                    // A text made only of spaces hides the hint, even though hasChanges trims such
                    // text away.
                    val showHint = state.text.text.isEmpty()
                    if (showHint) {
                        Text(
                            text = localizedString(R.string.instrumentDetails_authorAboutScreen_hint_description),
                            color = LocalAppColors.current.textSecondary,
                            style = LocalAppTypography.current.body
                        )
                    }
                    // The field is controlled: value always comes from state.text, so typed input
                    // appears only after onTextChange leads to a new state being passed in.
                    BasicTextField(
                        value = state.text,
                        onValueChange = viewModel.onTextChange,
                        modifier = d_2.c(Modifier, 1f),
                        textStyle = LocalAppTypography.current.body.copy(
                            color = LocalAppColors.current.textPrimary
                        ),
                        keyboardOptions = z0_2(0, 0, 126),
                        cursorBrush = SolidColor(LocalAppColors.current.accent)
                    )
                }
                FixedSpacer(8f)
                // Counts raw characters, whitespace included: a 3-character text yields
                // formatCount(3) + " / " + formatCount(65_000), and the right-hand side is always
                // the fixed 65_000.
                Text(
                    text = formatCount(state.text.text.length) + " / " + formatCount(65_000),
                    modifier = Modifier.align(Alignment.End),
                    color = LocalAppColors.current.textTertiary,
                    style = LocalAppTypography.current.caption,
                )
            }
        }
    }
}
