/*
 * Lays out two small composables: a picker sheet's content wrapped in a top-inset container, and
 * an icon beside a caption in a padded row. Neither keeps state, and colours and text styles come
 * from the theme locals.
 */
package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import app.ui.theme.LocalThemeColors
import app.ui.theme.LocalThemeTextStyles

import sheets.TopInsetText

@Composable
fun ActionRow(
    onFirst: () -> Unit,
    onSecond: () -> Unit,
    onThird: () -> Unit,
    onFourth: () -> Unit,
) {
    // onFirst is the dismiss callback, while the other three callbacks go to PickerSheetContent by
    // position, so their order must match its parameters.
    TopInsetText(
        onDismiss = onFirst,
        content = {
            PickerSheetContent(
                onSecond,
                onThird,
                onFourth,
            )
        }
    )
}

@Composable
fun TitledCaption(
    icon: Int,
    title: String,
    caption: String,
    modifier: Modifier
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier.padding(horizontal = 16.dp, vertical = 12.dp),
    ) {
        // The title is used only as the icon's content description, so the caption is the row's
        // only visible text.
        Icon(
            painter = painterResource(icon),
            contentDescription = title,
            modifier = Modifier.size(24.dp),
            tint = LocalThemeColors.current.tertiary
        )
        Text(
            caption,
            style = LocalThemeTextStyles.current.tertiaryStyle,
            color = LocalThemeColors.current.primary
        )
    }
}
