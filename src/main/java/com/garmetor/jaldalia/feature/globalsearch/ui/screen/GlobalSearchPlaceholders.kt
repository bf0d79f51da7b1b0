package com.garmetor.jaldalia.feature.globalsearch.ui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garmetor.uikit.component.HSpacer
import com.garmetor.uikit.component.HorizontalDivider
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.compose.shimmer

// The loading placeholders of the search screen, as its compiled lambdas draw them
// (ComposableSingletonsGlobalSearchScreen: PreviewLoadingItems, PreviewLoadingContent and the
// spacer items).

/** A shimmering block title over [itemCount] rows, with an indented divider between rows. */
@Composable
internal fun PlaceholderColumn(itemCount: Int, itemContent: @Composable () -> Unit) {
    Column {
        VSpacer(height = 10.dp)
        Box(Modifier.padding(horizontal = 16.dp).height(24.dp).fillMaxWidth().shimmer(true))
        VSpacer(8.dp)
        repeat(itemCount) {
            if (it != 0) {
                Row(verticalAlignment = Alignment.Top) {
                    HSpacer(width = 16.dp)
                    HorizontalDivider()
                }
            }
            itemContent()
        }
    }
}

/** One list row: an icon and two text lines, shimmering. */
@Composable
internal fun PlaceholderListRow() {
    Row(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(Modifier.size(40.dp).shimmer(true))
        Column(verticalArrangement = Arrangement.Top) {
            Box(Modifier.height(16.dp).fillMaxWidth().shimmer(true))
            VSpacer(8.dp)
            Box(Modifier.height(10.dp).width(80.dp).shimmer(true))
        }
    }
}

/** A shimmering block title over two rows of two cards. */
@Composable
internal fun ShimmerListPlaceholder() {
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        VSpacer(height = 10.dp)
        Box(Modifier.height(24.dp).fillMaxWidth().shimmer(true))
        repeat(2) {
            VSpacer(12.dp)
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                repeat(2) {
                    Box(Modifier.height(136.dp).weight(1f).shimmer(true))
                }
            }
        }
        VSpacer(12.dp)
    }
}

/** The gap a result block leaves above its rows. */
@Composable
internal fun LazyItemLoadingIndicator() {
    VSpacer(12.dp)
}

/** The gap a result block leaves below its rows. */
@Composable
internal fun LazyItemPlaceholder() {
    VSpacer(12.dp)
}
