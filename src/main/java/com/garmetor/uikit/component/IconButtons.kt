package com.garmetor.uikit.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.garmetor.uikit.theme.AppTheme

/**
 * A button of the given [appearance] that holds one icon, tinted with the button's content colour.
 */
@Composable
private fun IconContentButton(
    @DrawableRes icon: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    appearance: ButtonAppearance = ButtonAppearance.Secondary,
    size: ButtonSize = ButtonSize.Large,
    enabled: Boolean = true,
    colors: @Composable (ButtonColors) -> ButtonColors = { it },
    contentPadding: PaddingValues = ButtonDefaults.contentPadding(size),
) = Button(
    onClick = onClick,
    modifier = modifier,
    appearance = appearance,
    size = size,
    enabled = enabled,
    colors = colors,
    contentPadding = contentPadding,
) {
    Icon(
        painter = painterResource(icon),
        contentDescription = null,
        tint = LocalContentColor.current,
    )
}

/**
 * An icon button on the translucent layer. With [disableWithStroke], a disabled button is drawn
 * with an outline as well.
 */
@Composable
fun SecondaryIconButton(
    @DrawableRes icon: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    size: ButtonSize = ButtonSize.Large,
    enabled: Boolean = true,
    disableWithStroke: Boolean = false,
    colors: @Composable (ButtonColors) -> ButtonColors = { it },
    contentPadding: PaddingValues = ButtonDefaults.contentPadding(size),
) = IconContentButton(
    icon = icon,
    onClick = onClick,
    modifier = if (disableWithStroke && !enabled) {
        modifier.border(1.dp, AppTheme.colors.borderRegular, RoundedCornerShape(16.dp))
    } else {
        modifier
    },
    appearance = ButtonAppearance.Secondary,
    size = size,
    enabled = enabled,
    colors = colors,
    contentPadding = contentPadding,
)

/** An icon button on the second surface layer. */
@Composable
fun NeutralIconButton(
    @DrawableRes icon: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    size: ButtonSize = ButtonSize.Large,
    enabled: Boolean = true,
    colors: @Composable (ButtonColors) -> ButtonColors = { it },
) = IconContentButton(
    icon = icon, onClick = onClick, modifier = modifier, appearance = ButtonAppearance.Neutral,
    size = size, enabled = enabled, colors = colors,
)

/** An icon button without a background, in the accent colour. */
@Composable
fun TextIconButton(
    @DrawableRes icon: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    size: ButtonSize = ButtonSize.Medium,
    enabled: Boolean = true,
    colors: @Composable (ButtonColors) -> ButtonColors = { it },
) = IconContentButton(
    icon = icon, onClick = onClick, modifier = modifier, appearance = ButtonAppearance.Text,
    size = size, enabled = enabled, colors = colors,
)
