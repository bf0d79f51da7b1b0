/*
 * Draws a loading placeholder laid out like a dashboard row. It has a leading 40dp shimmer block,
 * a middle column of two bars that fills the remaining width, and a trailing column of two bars
 * aligned to the end.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.garmetor.uikit.component.ShimmerSpacer
import com.garmetor.uikit.component.preview.PreviewColumn
import com.garmetor.uikit.component.preview.ThemePreviews

@Composable
internal fun ShimmerCard(
    modifier: Modifier = Modifier
) {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(space = 12.dp),
        modifier = modifier
    ) {
        ShimmerSpacer(40.dp)
        // weight(1F) gives this column all the width left after the leading block, the 12dp gaps
        // and the trailing column, which pushes the trailing column to the end of the row.
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(space = 8.dp),
            modifier = Modifier.weight(1F)
        ) {
            // Dp.Unspecified is paired with fillMaxWidth, so this bar follows the column's width
            // rather than a fixed size.
            ShimmerSpacer(
                Dp.Unspecified,
                16.dp,
                Modifier.fillMaxWidth()
            )
            ShimmerSpacer(
                80.dp,
                10.dp
            )
        }
        // End alignment lines up the right edges of the two bars, which have different sizes.
        Column(
            horizontalAlignment = Alignment.End,
            verticalArrangement = Arrangement.spacedBy(space = 8.dp)
        ) {
            ShimmerSpacer(
                40.dp,
                16.dp
            )
            ShimmerSpacer(
                64.dp,
                10.dp
            )
        }
    }
}

@ThemePreviews
@Composable
private fun ShimmerCardPreview() {
    PreviewColumn {
        ShimmerCard()
    }
}
