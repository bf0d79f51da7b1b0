package com.garmetor.uikit.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.garmetor.uikit.theme.AppTheme

/** Height, padding and label style of a button. */
enum class ButtonSize { Small, Medium, Large }

/** Colour scheme of a button. */
enum class ButtonAppearance { Primary, Secondary, Positive, Negative, Neutral, Text }

/**
 * Colours of a button; iconColor tints the icons of its content.
 */
@Immutable
data class ButtonColors(
    val containerColor: Color,
    val contentColor: Color,
    val iconColor: Color = contentColor,
    val disabledContainerColor: Color,
    val disabledContentColor: Color,
)

/** What the content of a button may read of the button it sits in. */
@Immutable
data class ButtonState(
    val size: ButtonSize,
    val enabled: Boolean,
    val loading: Boolean,
)

/** Receiver of a button's content: a row, with the state of its button. */
@Stable
interface ButtonScope : RowScope {
    val buttonState: State<ButtonState>
}

private class ButtonScopeImpl(
    rowScope: RowScope,
    override val buttonState: State<ButtonState>,
) : ButtonScope, RowScope by rowScope

object ButtonDefaults {

    @Composable
    fun buttonColors(appearance: ButtonAppearance): ButtonColors {
        val colors = AppTheme.colors
        return when (appearance) {
            ButtonAppearance.Primary -> ButtonColors(
                containerColor = colors.contentAccent,
                contentColor = colors.contentOnAccent,
                disabledContainerColor = colors.interactiveLayerAccentDisabled,
                disabledContentColor = colors.contentOnAccent,
            )
            ButtonAppearance.Secondary -> ButtonColors(
                containerColor = colors.surfaceLayerTranslucent,
                contentColor = colors.contentPrimary,
                disabledContainerColor = colors.interactiveLayerTranslucentDisabled,
                disabledContentColor = colors.contentQuaternary,
            )
            ButtonAppearance.Positive -> ButtonColors(
                containerColor = colors.contentPositive,
                contentColor = colors.contentOnAccent,
                disabledContainerColor = colors.surfaceLayerPositivePale,
                disabledContentColor = colors.contentOnAccent,
            )
            ButtonAppearance.Negative -> ButtonColors(
                containerColor = colors.contentNegative,
                contentColor = colors.contentOnNegative,
                disabledContainerColor = colors.surfaceLayerNegativePale,
                disabledContentColor = colors.contentOnNegative,
            )
            ButtonAppearance.Neutral -> ButtonColors(
                containerColor = colors.surfaceLayer2,
                contentColor = colors.contentPrimary,
                disabledContainerColor = colors.surfaceLayer2,
                disabledContentColor = colors.contentQuaternary,
            )
            ButtonAppearance.Text -> ButtonColors(
                containerColor = Color.Transparent,
                contentColor = colors.contentAccent,
                disabledContainerColor = Color.Transparent,
                disabledContentColor = colors.contentQuaternary,
            )
        }
    }

    fun height(size: ButtonSize): Dp = when (size) {
        ButtonSize.Small -> 32.dp
        ButtonSize.Medium -> 40.dp
        ButtonSize.Large -> 52.dp
    }

    fun minHeight(size: ButtonSize): Dp = height(size)

    /** The space between a button's icon and its text. */
    val iconSpacing: Dp = 8.dp

    fun contentPadding(size: ButtonSize): PaddingValues = when (size) {
        ButtonSize.Small -> PaddingValues(horizontal = 12.dp)
        ButtonSize.Medium -> PaddingValues(horizontal = 16.dp)
        ButtonSize.Large -> PaddingValues(horizontal = 20.dp)
    }

    @Composable
    fun textStyle(size: ButtonSize): TextStyle = when (size) {
        ButtonSize.Large -> AppTheme.typography.subhead1
        ButtonSize.Medium, ButtonSize.Small -> AppTheme.typography.subhead2
    }
}

/**
 * A button of the given [appearance] and [size]. [colors] may change the appearance's colours.
 * While [loading] it shows a progress indicator in place of its content and takes no clicks.
 * Disabled, it takes the disabled colours; with [DisableClickBehavior.ChangeStyle] it still takes
 * clicks.
 */
@Composable
fun Button(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    appearance: ButtonAppearance = ButtonAppearance.Primary,
    size: ButtonSize = ButtonSize.Large,
    enabled: Boolean = true,
    loading: Boolean = false,
    shape: Shape = RoundedCornerShape(16.dp),
    colors: @Composable (ButtonColors) -> ButtonColors = { it },
    contentPadding: PaddingValues = ButtonDefaults.contentPadding(size),
    disableClickBehavior: DisableClickBehavior = DisableClickBehavior.ChangeStyleAndDisable,
    content: @Composable ButtonScope.() -> Unit,
) {
    val buttonColors = colors(ButtonDefaults.buttonColors(appearance))
    val state = rememberUpdatedState(ButtonState(size = size, enabled = enabled, loading = loading))
    val clickable = !loading &&
        (enabled || disableClickBehavior == DisableClickBehavior.ChangeStyle)
    val contentColor = if (enabled) buttonColors.contentColor else buttonColors.disabledContentColor
    Box(
        modifier = modifier
            .defaultMinSize(minHeight = ButtonDefaults.height(size))
            .clip(shape)
            .background(if (enabled) buttonColors.containerColor else buttonColors.disabledContainerColor)
            .clickable(enabled = clickable, onClick = onClick)
            .padding(contentPadding),
        contentAlignment = Alignment.Center,
    ) {
        CompositionLocalProvider(
            LocalContentColor provides contentColor,
            LocalTextStyle provides ButtonDefaults.textStyle(size),
        ) {
            if (loading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(20.dp),
                    color = contentColor,
                    strokeWidth = 2.dp,
                )
            } else {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(ButtonDefaults.iconSpacing, Alignment.CenterHorizontally),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    ButtonScopeImpl(this, state).content()
                }
            }
        }
    }
}

@Composable
fun PrimaryButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    size: ButtonSize = ButtonSize.Large,
    enabled: Boolean = true,
    loading: Boolean = false,
    colors: @Composable (ButtonColors) -> ButtonColors = { it },
    content: @Composable ButtonScope.() -> Unit,
) = Button(
    onClick = onClick, modifier = modifier, appearance = ButtonAppearance.Primary, size = size,
    enabled = enabled, loading = loading, colors = colors, content = content,
)

@Composable
fun SecondaryButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    size: ButtonSize = ButtonSize.Large,
    enabled: Boolean = true,
    loading: Boolean = false,
    colors: @Composable (ButtonColors) -> ButtonColors = { it },
    disableClickBehavior: DisableClickBehavior = DisableClickBehavior.ChangeStyleAndDisable,
    content: @Composable ButtonScope.() -> Unit,
) = Button(
    onClick = onClick, modifier = modifier, appearance = ButtonAppearance.Secondary, size = size,
    enabled = enabled, loading = loading, colors = colors,
    disableClickBehavior = disableClickBehavior, content = content,
)

@Composable
fun PositiveButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    size: ButtonSize = ButtonSize.Large,
    enabled: Boolean = true,
    loading: Boolean = false,
    content: @Composable ButtonScope.() -> Unit,
) = Button(
    onClick = onClick, modifier = modifier, appearance = ButtonAppearance.Positive, size = size,
    enabled = enabled, loading = loading, content = content,
)

@Composable
fun NegativeButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    size: ButtonSize = ButtonSize.Large,
    enabled: Boolean = true,
    loading: Boolean = false,
    content: @Composable ButtonScope.() -> Unit,
) = Button(
    onClick = onClick, modifier = modifier, appearance = ButtonAppearance.Negative, size = size,
    enabled = enabled, loading = loading, content = content,
)

@Composable
fun NeutralButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    size: ButtonSize = ButtonSize.Large,
    enabled: Boolean = true,
    content: @Composable ButtonScope.() -> Unit,
) = Button(
    onClick = onClick, modifier = modifier, appearance = ButtonAppearance.Neutral, size = size,
    enabled = enabled, content = content,
)

/** A button without a background: its content alone, in the accent colour. */
@Composable
fun TextButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    size: ButtonSize = ButtonSize.Medium,
    enabled: Boolean = true,
    contentPadding: PaddingValues = ButtonDefaults.contentPadding(size),
    content: @Composable ButtonScope.() -> Unit,
) = Button(
    onClick = onClick, modifier = modifier, appearance = ButtonAppearance.Text, size = size,
    enabled = enabled, contentPadding = contentPadding, content = content,
)

/**
 * A button that shows only [text], in the default appearance and size.
 */
@Composable
fun Button(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) =
    Button(onClick = onClick, modifier = modifier) { Text(text) }

/**
 * A button's label: one line in the style and content colour the button gives, unless set.
 */
@Composable
fun ButtonScope.Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    style: TextStyle = LocalTextStyle.current,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    maxLines: Int = 1,
) = com.garmetor.uikit.component.Text(
    text = text,
    modifier = modifier,
    color = color,
    style = style,
    overflow = overflow,
    maxLines = maxLines,
)
