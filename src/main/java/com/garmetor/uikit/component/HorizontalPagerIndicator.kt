/*
 * Draws a row of page dots: one inactive dot per page, with a single active dot layered on top
 * inside the same Box. The active dot's x offset comes from PagerState and is interpolated between
 * the current page's slot and its neighbour's slot, so the dot glides during a swipe. pageOffset
 * maps a page index to a dot slot.
 */
package com.garmetor.uikit.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

import com.garmetor.uikit.theme.AppTheme

import kotlin.math.abs
import kotlin.math.sign

@Composable
fun HorizontalPagerIndicator(
    state: PagerState,
    modifier: Modifier = Modifier,
    pageCount: Int = state.pageCount,
    pageOffset: (Int) -> Int = { it },
    activeColor: Color = AppTheme.colors.contentAccent,
    inactiveColor: Color = AppTheme.colors.contentQuaternary,
    indicatorWidth: Dp = 6.dp,
    indicatorHeight: Dp = indicatorWidth,
    spacing: Dp = indicatorWidth,
    shape: Shape = CircleShape,
) {
    val density = LocalDensity.current
    // Sizes are rounded to pixels once, so each slot step equals width plus spacing.
    val indicatorWidthPx = with(density) { indicatorWidth.roundToPx() }
    val spacingSpacingPx = with(density) { spacing.roundToPx() }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.CenterStart
    ) {

        Row(
            horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Both layers start at CenterStart, so slot i begins i steps from the left edge.
            repeat(pageCount) {
                Box(
                    modifier = Modifier
                        .size(indicatorWidth, indicatorHeight)
                        .background(inactiveColor, shape)
                )
            }
        }

        // Active indicator slides between positions following the pager's scroll fraction.
        Box(
            modifier = Modifier
                .offset {
                    // State is read inside the offset lambda, so scrolling moves the dot without
                    // recomposing.
                    val offset = pageOffset(state.currentPage)
                    val offsetFraction = state.currentPageOffsetFraction
                    // Positive fraction targets the next page and negative the previous; zero
                    // gives the same page, so the dot stays put.
                    val nextPageOffset = pageOffset(
                        state.currentPage + offsetFraction.sign.toInt()
                    )
                    // Example: page 2, fraction 0.25, identity mapping, 12px dot and 12px spacing:
                    // 2 + 1 × 0.25 = 2.25, times 24 gives x = 54.
                    IntOffset(
                        x = ((offset + (nextPageOffset - offset) * abs(offsetFraction))
                            .coerceIn(0f, (pageCount - 1).coerceAtLeast(0).toFloat()) *
                                (indicatorWidthPx + spacingSpacingPx)
                            ).toInt(),
                        y = 0
                    )
                }
                .size(indicatorWidth, indicatorHeight)
                .background(activeColor, shape)
        )
    }
}
