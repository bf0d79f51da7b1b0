/*
 * Builds a modifier that fixes the element's height and attaches a nested-scroll connection. The
 * connection feeds negative vertical pre-scroll deltas into the given ScrollableState before the
 * rest of the scroll chain receives them.
 */
package com.garmetor.jaldalia.feature.traders.ui.component

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.Dp

@Composable
@Stable
fun Modifier.innerListNestedScrollConnection(
    height: Dp,
    scrollableState: ScrollableState
): Modifier {
    // remember has no keys, so the connection keeps the scrollableState passed on the first
    // composition.
    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            // Upward scrolls are consumed by the inner list before the parent sees them
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                return if (available.y > 0) {
                    Offset.Zero
                } else {
                    // The sign is flipped for the state. For example, available.y = -30 with only
                    // 20 px of room gives 20, which is reported as Offset(0, -20) consumed,
                    // leaving -10 unconsumed.
                    val delta = scrollableState.dispatchRawDelta(-available.y)
                    Offset(0f, -delta)
                }
            }
        }
    }

    return this
        .height(height)
        .nestedScroll(nestedScrollConnection)
}
