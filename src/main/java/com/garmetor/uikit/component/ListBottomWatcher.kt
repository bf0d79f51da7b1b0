/*
 * Calls onBottomReach when a lazy list has scrolled to within threshold items of its end, or when
 * the list reports items but the caller's count is zero. A derived state reads the list layout,
 * and a launched effect calls the callback on first composition and each time that result or the
 * item count changes, but only while the result is true.
 */
package com.garmetor.uikit.component

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

@Suppress("LongParameterList")
@Composable
fun ListBottomWatcher(
    state: LazyListState,
    itemsCount: Int,
    onBottomReach: () -> Unit,
    threshold: Int = 6,
) {
    val itemsSize = remember { mutableStateOf(0) }
    itemsSize.value = itemsCount

    val nextPageNeeded by remember(itemsSize.value, threshold) {
        derivedStateOf {
            state.isNextPageNeeded(threshold, itemsSize)
        }
    }

    LaunchedEffect(nextPageNeeded, itemsSize.value) {
        if (nextPageNeeded) onBottomReach()
    }
}

private fun LazyListState.isNextPageNeeded(
    threshold: Int,
    itemsSize: MutableState<Int>
) = shouldLoadNextPage(itemsSize.value, this, threshold)

private fun shouldLoadNextPage(
    itemsSize: Int,
    listState: LazyListState,
    threshold: Int
): Boolean {
    val layoutInfo = listState.layoutInfo
    if (layoutInfo.totalItemsCount == 0) return false

    val lastVisibleItem = layoutInfo.visibleItemsInfo.lastOrNull() ?: return itemsSize == 0
    // Example: with 20 items, threshold 6 and last visible index 13, the sum is 13 + 1 + 6 - 20 =
    // 0, so the next page is requested.
    return (lastVisibleItem.index + 1 + threshold - layoutInfo.totalItemsCount) >= 0 || itemsSize == 0
}
