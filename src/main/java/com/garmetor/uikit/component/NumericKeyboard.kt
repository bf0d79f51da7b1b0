package com.garmetor.uikit.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.garmetor.uikit.R
import com.garmetor.uikit.component.preview.PreviewColumn
import com.garmetor.uikit.component.preview.ThemePreviews
import com.garmetor.uikit.theme.AppTheme

/**
 * A numeric keyboard composable with digits 0-9, an optional left action
 * and a right action button.
 *
 * @param showFingerprint When true, displays the fingerprint icon at the left position;
 *                        left button is disabled when false.
 * @param onDigit Called when a digit (0-9) is pressed, passing the digit string.
 * @param onClear Called when the right action button is pressed.
 * @param modifier Optional [Modifier] for the root container.
 * @param onFingerprint Called when the left position is pressed and enabled.
 */
@Composable
fun NumericKeyboard(
    showFingerprint: Boolean,
    onDigit: (String) -> Unit,
    onClear: () -> Unit,
    modifier: Modifier = Modifier,
    onFingerprint: (() -> Unit)? = null,
) {
    // Null rather than an empty lambda, so the low-level overload disables the left button when
    // the fingerprint is hidden.
    val fingerprintIcon = if (showFingerprint) {
        @Composable {
            Icon(
                painter = painterResource(R.drawable.ic_finger),
                tint = AppTheme.colors.primaryDefault,
                contentDescription = null,
            )
        }
    } else {
        null
    }

    // Only this mapping ties positions to digit strings. The text shown on each key comes from the
    // enum name instead, so both must stay consistent.
    NumericKeyboard(
        modifier = modifier,
        fingerprintIcon = fingerprintIcon,
        onPress = { position ->
            when (position) {
                ButtonPosition.Digit0 -> onDigit("0")
                ButtonPosition.Digit1 -> onDigit("1")
                ButtonPosition.Digit2 -> onDigit("2")
                ButtonPosition.Digit3 -> onDigit("3")
                ButtonPosition.Digit4 -> onDigit("4")
                ButtonPosition.Digit5 -> onDigit("5")
                ButtonPosition.Digit6 -> onDigit("6")
                ButtonPosition.Digit7 -> onDigit("7")
                ButtonPosition.Digit8 -> onDigit("8")
                ButtonPosition.Digit9 -> onDigit("9")
                // If showFingerprint is true but no callback is given, the left button still looks
                // enabled and shows a ripple, but a press does nothing.
                ButtonPosition.LeftAction -> onFingerprint?.invoke()
                ButtonPosition.RightAction -> onClear()
            }
        },
        clearIcon = {
            Icon(
                painter = painterResource(R.drawable.ic_arrow_left),
                contentDescription = null,
            )
        },
    )
}

/**
 * Low-level layout for the numeric keyboard. Renders 12 buttons in a 3-column grid
 * (4 rows). The left position shows [fingerprintIcon] or is disabled when null.
 * The right position always shows [clearIcon].
 *
 * @param onPress Called when any button is pressed, with its [ButtonPosition].
 *                The caller maps position to the appropriate action.
 * @param modifier Optional [Modifier] for the root container.
 * @param style Text style for digit labels.
 * @param buttonHeight Height of each button. Width is flexible (equal per column).
 * @param verticalArrangement Vertical arrangement of the four rows.
 * @param fingerprintIcon Slot for the icon at [ButtonPosition.LeftAction];
 *                        pass null to show a disabled left button.
 * @param clearIcon Slot for the icon at [ButtonPosition.RightAction].
 */
@Composable
fun NumericKeyboard(
    onPress: (ButtonPosition) -> Unit,
    modifier: Modifier = Modifier,
    style: TextStyle = AppTheme.typography.headline2,
    buttonHeight: Dp = 72.dp,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    fingerprintIcon: (@Composable () -> Unit)? = {
        Icon(
            painter = painterResource(R.drawable.ic_finger),
            tint = AppTheme.colors.primaryDefault,
            contentDescription = null,
        )
    },
    clearIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_arrow_left),
            contentDescription = null,
        )
    },
) {
    LtrContent(modifier = modifier) {
        // Buttons fill rows three at a time in the declaration order of ButtonPosition. Reordering
        // the enum moves keys on screen.
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = verticalArrangement,
            modifier = Modifier.fillMaxWidth(),
        ) {
            // Keyboard layout: 4 rows of 3 columns
            ButtonPosition.entries.chunked(3).forEach { row ->
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Each key remembers its own interaction source by its slot in the
                    // composition. The entry list is fixed, so slots never shift between
                    // recompositions.
                    row.forEach { position ->
                        val interactionSource = remember { MutableInteractionSource() }

                        // Left button is disabled when no left content is given
                        val isEnabled = position != ButtonPosition.LeftAction || fingerprintIcon != null

                        // The weight splits the row width equally among the three keys. Clipping
                        // comes before clickable, so the press ripple stays inside the circle. The
                        // 36.dp radius is half the default 72.dp height and does not follow a
                        // custom buttonHeight.
                        Box(
                            contentAlignment = Alignment.Center,
                            modifier = Modifier
                                .weight(1f)
                                .height(buttonHeight)
                                .clip(CircleShape)
                                .clickable(
                                    interactionSource = interactionSource,
                                    indication = ripple(
                                        bounded = true,
                                        radius = 36.dp,
                                    ),
                                    enabled = isEnabled,
                                ) { onPress(position) },
                        ) {
                            // Digit labels use the last character of the entry name, so 'Digit7'
                            // shows "7". This only works while digit entries end in a single
                            // digit.
                            when (position) {
                                // A null icon leaves the disabled left key as an empty cell that
                                // still takes up its column width.
                                ButtonPosition.LeftAction -> fingerprintIcon?.invoke()
                                ButtonPosition.RightAction -> clearIcon()
                                else -> Text(
                                    text = position.name.last().toString(),
                                    style = style,
                                    color = AppTheme.colors.contentPrimary,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

@ThemePreviews
@Composable
fun NumericKeyboardPreview() {
    // The preview shows the fingerprint enabled, with no-op callbacks.
    PreviewColumn {
        NumericKeyboard(
            showFingerprint = true,
            onDigit = {},
            onFingerprint = {},
            onClear = {},
        )
    }
}
