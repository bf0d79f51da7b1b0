/*
 * Builds the per-index lambda for a lazy list. Each call looks up the item with lazyItems.itemAt
 * using itemKey, wraps it in a Box aligned to the top start, and hands it to LazyItemLayout along
 * with the click handler and the remaining arguments.
 */
package app.screen3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.a_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.Dimens
import app.compose.ItemKey
import app.compose.ItemList

/**
 * Lazy list item content: looks up the item for the index and lays it out in a Box.
 */
internal fun LazyItemContent(
    lazyItems: ItemList,
    itemKey: ItemKey,
    onClick: Function1<Any?, Unit>,
    dimens: Dimens,
    timestamp: Long?,
    listState: CurrentPrizeCompanion,
    selection: AccessibilityCompat,
    modifierFactory: ResponseCompanion,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = lazyItems.itemAt(itemKey, index)
    Box(
        modifier = a_2.d(this, Modifier),
        contentAlignment = Alignment.TopStart
    ) {
        // Only dimens.value is passed on, not the Dimens object itself.
        LazyItemLayout(item, onClick, dimens.value, timestamp, listState, selection, modifierFactory)
    }
}
