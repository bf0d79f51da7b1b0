package com.garmetor.uikit.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/**
 * An icon in a button, tinted with the button's content colour.
 */
@Composable
fun ButtonScope.Icon(
    @DrawableRes icon: Int,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
) {
    androidx.compose.material3.Icon(
        painter = painterResource(icon),
        contentDescription = contentDescription,
        modifier = modifier.size(if (buttonState.value.size == ButtonSize.Small) 16.dp else 20.dp),
        tint = LocalContentColor.current,
    )
}

/**
 * A button's label with an icon before or after it.
 */
@Composable
fun ButtonScope.TextWithIcon(
    text: String,
    @DrawableRes icon: Int,
    iconPosition: IconPosition = IconPosition.Leading,
    textStyle: TextStyle = LocalTextStyle.current,
    iconModifier: Modifier = Modifier,
) {
    if (iconPosition == IconPosition.Leading) Icon(icon, iconModifier)
    Text(text = text, style = textStyle, maxLines = 1)
    if (iconPosition == IconPosition.Trailing) Icon(icon, iconModifier)
}
