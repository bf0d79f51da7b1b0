package com.garmetor.uikit.component.toolbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

/**
 * How far a collapsing toolbar is pushed up: [heightOffset] runs from 0 (expanded) down to
 * [heightOffsetLimit] (collapsed, minus the expanded height, set by the toolbar when it measures);
 * [contentOffset] is how far the content below has scrolled.
 */
@Stable
class CollapsingToolbarScrollState(
    initialHeightOffsetLimit: Float,
    initialHeightOffset: Float,
    initialContentOffset: Float,
) {
    var heightOffsetLimit by mutableFloatStateOf(initialHeightOffsetLimit)

    private var offset by mutableFloatStateOf(initialHeightOffset)

    /** Kept between [heightOffsetLimit] and 0. */
    var heightOffset: Float
        get() = offset
        set(value) {
            offset = value.coerceIn(minOf(heightOffsetLimit, 0f), 0f)
        }

    var contentOffset by mutableFloatStateOf(initialContentOffset)

    /** 0 when expanded, 1 when collapsed; 0 while the limit is not known yet. */
    val collapsedFraction: Float
        get() = if (heightOffsetLimit != 0f && heightOffsetLimit != -Float.MAX_VALUE) {
            heightOffset / heightOffsetLimit
        } else {
            0f
        }

    companion object {
        val Saver: Saver<CollapsingToolbarScrollState, *> = listSaver(
            save = { listOf(it.heightOffsetLimit, it.heightOffset, it.contentOffset) },
            restore = { CollapsingToolbarScrollState(it[0], it[1], it[2]) },
        )
    }
}

/**
 * Ties a collapsing toolbar to the scrolling content below it: scrolling the content up first
 * collapses the toolbar, and scrolling down expands it again once the content is back at its top.
 */
@Stable
class CollapsingToolbarScrollBehavior(val state: CollapsingToolbarScrollState) {

    val nestedScrollConnection: NestedScrollConnection = object : NestedScrollConnection {
        override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
            if (available.y >= 0f) return Offset.Zero
            val before = state.heightOffset
            state.heightOffset = before + available.y
            return Offset(0f, state.heightOffset - before)
        }

        override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
            state.contentOffset += consumed.y
            if (available.y <= 0f) return Offset.Zero
            val before = state.heightOffset
            state.heightOffset = before + available.y
            return Offset(0f, state.heightOffset - before)
        }
    }
}

/** A [CollapsingToolbarScrollBehavior] over a remembered, saved [CollapsingToolbarScrollState]. */
@Composable
fun rememberToolbarScrollBehavior(
    state: CollapsingToolbarScrollState = rememberToolbarScrollState(),
): CollapsingToolbarScrollBehavior = remember(state) { CollapsingToolbarScrollBehavior(state) }
