/*
 * Draws a loading placeholder for a list item from ShimmerSpacer blocks arranged in a row 16 dp
 * apart. The row holds a 40 dp square, a flexible middle column of two 16 dp bars, and an
 * end-aligned column of two short bars. The preview renders it inside PreviewColumn.
 */
package com.garmetor.uikit.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.garmetor.uikit.component.preview.PreviewColumn
import com.garmetor.uikit.component.preview.ThemePreviews

@Composable
fun DefaultLayoutItemLoading(
    modifier: Modifier = Modifier
) {
    Row(modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically) {
        ShimmerSpacer(width = 40.dp,
            height = 40.dp)

        // weight(1f) gives this column all the width left after the square and the end column,
        // which pushes the end column to the trailing edge.
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            // With width unspecified the modifier decides the size: widthIn caps it at 240 dp and
            // fillMaxWidth fills up to that cap, so a 300 dp column gives a 240 dp bar and a 180
            // dp column gives a 180 dp bar.
            ShimmerSpacer(width = Dp.Unspecified,
                height = 16.dp,
                modifier =
                    Modifier
                        .widthIn(max = 240.dp)
                        .fillMaxWidth())

            ShimmerSpacer(width = 80.dp,
                height = 16.dp,
                modifier =
                    Modifier
                        .widthIn(max = 240.dp)
                        .fillMaxWidth())
        }

        // This column has no weight, and Alignment.End lines its 40 dp and 64 dp bars up on their
        // end edges.
        Column(verticalArrangement = Arrangement.spacedBy(4.dp), horizontalAlignment = Alignment.End) {
            ShimmerSpacer(width = 40.dp,
                height = 16.dp)

            ShimmerSpacer(width = 64.dp,
                height = 16.dp)
        }
    }
}

@ThemePreviews
@Composable
private fun SignalLayoutPreview() {
    PreviewColumn {
        DefaultLayoutItemLoading()
    }
}
