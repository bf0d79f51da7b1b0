/*
 * Supplies shared composable lambdas for the previous-rankings list. One draws a divider between
 * lazy list items, and the other draws a shimmer placeholder for the loading state.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary.previous.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.garmetor.uikit.component.RoundedHorizontalDivider
import com.garmetor.uikit.component.ShimmerSpacer

/**
 * The LazyItemScope receiver means this can only be passed as item content inside a lazy list.
 */
internal val dividerItemContent: @Composable LazyItemScope.() -> Unit = { RoundedHorizontalDivider() }

// Placeholder list shown while the previous rankings are loading
internal val shimmerLoadingContent: @Composable () -> Unit = {
    Column(modifier = Modifier.wrapContentHeight(Alignment.Top, unbounded = true).fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp), horizontalAlignment = Alignment.Start) {
        // Six placeholder cards are always drawn, however many rankings later arrive. Unbounded
        // wrapContentHeight lets the column exceed its height limit: 6×164 + 5×16 spacing + 32
        // padding = 1096dp, which overflows from the top instead of shrinking.
        repeat(6) {
            // The fill-width modifier sets the width, and 164.dp is the only fixed size given.
            ShimmerSpacer(Dp.Unspecified, 164.dp, Modifier.fillMaxWidth())
        }
    }
}
