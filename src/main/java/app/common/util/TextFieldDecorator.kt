/*
 * Draws the frame around a text field's content as a Row. The Row's background colour depends on
 * focus, and BorderMath.applyBorder adds a border whose colour colors.borderColor picks from
 * focus, enabled, error and interaction state. Inside it, a weighted Box stacks an optional
 * placeholder under the caller's content. An optional supporting slot trails at the end. Every
 * colour is read from the AccountMode passed in at construction.
 */
package app.common.util

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.ui2.BorderMath
import supporting.SupportingContent

class TextFieldDecorator(
    val colors: AccountMode,
    val focused: Boolean,
    val enabled: Boolean,
    val isError: Boolean,
    val interactionSource: g1.l,
    val supportingPadding: Dp,
    val spacing: Dp,
    val supportingText: SupportingContent?,
    val placeholder: String?,
    val maxLines: Int,
    val textStyle: TextStyle,
    val content: @Composable () -> Unit
) {

    @Composable
    operator fun invoke() {
        // The background is chosen again on every recomposition from the current focused flag:
        // focusedBackground while focused, otherwise unfocusedBackground.
        val styledColor =
            rememberUpdatedState(
                if (focused) {
                    colors.focusedBackground
                } else {
                    colors.unfocusedBackground
                }
            ).value
        val radius = CornerShape

        val padding = HorizontalPadding

        val margin = 1

        // The background is drawn first with the corner shape, and the border wraps it using the
        // same shape. The horizontal padding is applied after that, so it lies inside both the
        // background and the border.
        Row(
            modifier = BorderMath.applyBorder(
                Modifier.background(styledColor, radius),
                margin,
                colors.borderColor(focused, enabled, isError, interactionSource).value,
                radius
            )
                .padding(start = padding, end = padding),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Row measures unweighted children first, so weight(1f) lets the supporting slot keep
            // its own width while this Box takes the rest. The Box pads both sides by
            // HorizontalPadding again, which puts content twice that distance in from the Row's
            // edges.
            Box(
                modifier = Modifier.weight(1f)
                    .padding(start = padding, end = padding, top = spacing, bottom = spacing)

            ) {

                // The placeholder is emitted before the content, so the content is layered on top
                // of it in the Box's stacking order.
                if (placeholder != null) {

                    val placeholderColor = colors.placeholderColor(focused).value

                    Text(
                        text = placeholder,
                        color = placeholderColor,
                        maxLines = maxLines,
                        style = textStyle
                    )


                }

                content.invoke()

            }

            if (supportingText != null) {
                PaddedSlot(
                    padding = supportingPadding,
                    inner = supportingText
                )
            }

        }
    }

}
