/*
 * Draws one entry of a lazy list as a 56 dp square thumbnail that Coil loads from the entry's
 * UrlPath value, and reports taps through onSelect with that entry's index. The shape held in
 * modifier is used both to clip and to draw the border, and all colors come from LocalThemeColors.
 */
package app.instrument.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import cache.model.UrlPath
import app.ui.theme.LocalThemeColors
import coil.compose.AsyncImage

/** Lambda that renders a single selectable image item of a list. */
class ItemRowContent(
    val items: List<UrlPath>,
    val selectedIndex: Int,
    val modifier: RoundedCornerShape,
    val onSelect: (Int) -> Unit,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // index must lie within items, or the list lookup throws an IndexOutOfBoundsException.
        val label = items[index].value
        // The selected entry gets a 2 dp accent border and every other entry a 1 dp outline
        // border.
        val isSelected = index == selectedIndex
        // Order matters here: the outer clip and border form the frame, the 1 dp padding insets
        // the content inside that border, and the second clip applied before clickable keeps the
        // click indication inside the inner shape.
        Box(
            modifier =
                Modifier
                    .size(56.dp)
                    .clip(modifier)
                    .border(
                        width = if (isSelected) 2.dp else 1.dp,
                        color =
                            if (isSelected) {
                                LocalThemeColors.current.accent
                            } else {
                                LocalThemeColors.current.outline
                            },
                        shape = modifier,
                    ).background(LocalThemeColors.current.surface)
                    .padding(1.dp)
                    .clip(modifier)
                    .clickable { onSelect(index) },
        ) {
            AsyncImage(
                model = label,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit,
            )
        }
    }
}
