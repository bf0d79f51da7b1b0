/*
 * Draws the trailing part of an input row at a given height: an optional clear button, an optional
 * caller-supplied trailing icon and an optional status indicator, spaced 4dp apart. kind decides
 * whether content is read as a TextFieldValue or as a String.
 */
package app.common.util

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class TabSlot(
    private val hasIcon: Boolean,
    private val hasLabel: Boolean,
    private val content: Any,
    private val disabled: Boolean,
    private val onClick: () -> Unit,
    private val trailingIcon: (@Composable RowScope.(Dp) -> Unit)?,
    private val showBadge: Boolean,
    private val kind: Int
) : @Composable (Dp) -> Unit {

    @Composable
    override fun invoke(height: Dp) {
        // kind 0 requires content to be a TextFieldValue; any other kind requires a String, and a
        // mismatch throws ClassCastException at the cast.
        when (kind) {
            0 -> {
                val value = content as TextFieldValue
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The clear button needs an icon, a label, non-empty text and an enabled slot;
                    // it gets half the height and the onClick callback.
                    if (hasIcon && hasLabel && value.text.isNotEmpty() && !disabled) {
                        ClearTextButton(height / 2, onClick)
                    }
                    // The trailing icon is called with the RowScope receiver and the full height.
                    trailingIcon?.invoke(this, height)
                    // The indicator appears only with a label and showBadge, at half height.
                    if (hasLabel && showBadge) {
                        StatusIndicator(height / 2, null)
                    }
                }
            }
            else -> {
                val text = content as String
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Same layout and conditions as kind 0; only the emptiness check reads the
                    // String directly.
                    if (hasIcon && hasLabel && text.isNotEmpty() && !disabled) {
                        ClearTextButton(height / 2, onClick)
                    }
                    trailingIcon?.invoke(this, height)
                    if (hasLabel && showBadge) {
                        StatusIndicator(height / 2, null)
                    }
                }
            }
        }
    }
}
