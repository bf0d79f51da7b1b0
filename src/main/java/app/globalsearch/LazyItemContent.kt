/*
 * Builds the per-index content lambdas that a lazy list calls for items drawn as one card. Each
 * call looks up items[index], picks a shape from its position within cornerItems, and paints the
 * card background with a divider above every item but the first. cardItemContent adds a header on
 * the first item and an optional footer. entryItemContent draws an EntryRow whose one click
 * handler either toggles selection or opens the entry.
 */
package app.globalsearch

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import app.entries.model.Entry
import app.entries.ui.EntryRow
import app.entries.ui.EntryRowOptions
import app.footer.FooterSource
import app.ui.common.cardBackground
import app.ui.common.collectFooterState
import app.ui.divider.topDivider
import app.ui.theme.LocalThemeColors

/**
 * Content of an item in a list whose items share one rounded outline; the first item also shows
 * [header] and the last one the footer when [showFooter] is set.
 */
fun <T> cardItemContent(
    items: List<T>,
    cornerItems: List<*>,
    shape: CornerBasedShape,
    header: @Composable () -> Unit,
    itemContent: @Composable (T) -> Unit,
    showFooter: Boolean,
    footerItems: List<*>,
    footerSource: FooterSource
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = items[index]
    // Only the outer corners of the whole group are rounded.
    val itemShape: Shape = remember(index, cornerItems.size) {
        // With three corner items, index 0 keeps only the top corners, index 2 keeps only the
        // bottom ones and index 1 is square, while a single item keeps the whole shape.
        if (cornerItems.size == 1) {
            shape
        } else if (index == 0) {
            shape.copy(bottomEnd = CornerSize(0), bottomStart = CornerSize(0))
        } else if (index == cornerItems.size - 1) {
            shape.copy(topStart = CornerSize(0), topEnd = CornerSize(0))
        } else {
            // Middle items, and any nonzero index past the last one in cornerItems, get square
            // corners.
            RectangleShape
        }
    }
    Column(
        modifier = Modifier.animateItem()
            .cardBackground(LocalThemeColors.current.background, itemShape)
            .topDivider(LocalThemeColors.current.divider, remember(index) { index != 0 })
    ) {
        // The header sits inside the first item's card, above its content.
        if (index == 0) {
            header()
        }
        // itemContent runs for every index, between the header and the footer.
        itemContent(item)
        // The check uses footerItems rather than items, and an empty footerItems has a lastIndex
        // of -1, so no footer is drawn.
        if (showFooter && index == footerItems.lastIndex) {
            ListFooter(collectFooterState(footerSource))
        }
    }
}

/** Content of an entry in a list whose entries share one rounded outline. */
fun entryItemContent(
    items: List<Entry>,
    cornerItems: List<*>,
    shape: CornerBasedShape,
    selectionMode: Boolean,
    onToggle: (Entry) -> Unit,
    onOpen: (Entry) -> Unit,
    selectedId: String?,
    options: EntryRowOptions
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = items[index]
    // Only the outer corners of the whole group are rounded.
    val itemShape: Shape = remember(index, cornerItems.size) {
        // Same shape choice as cardItemContent, keyed on the index and the size of cornerItems,
        // not of items.
        if (cornerItems.size == 1) {
            shape
        } else if (index == 0) {
            shape.copy(bottomEnd = CornerSize(0), bottomStart = CornerSize(0))
        } else if (index == cornerItems.size - 1) {
            shape.copy(topStart = CornerSize(0), topEnd = CornerSize(0))
        } else {
            RectangleShape
        }
    }
    val entry = item
    val onClick = remember(selectionMode, onToggle, entry, onOpen) {
        { if (selectionMode) onToggle(entry) else onOpen(entry) }
    }
    EntryRow(
        entry,
        Modifier.cardBackground(LocalThemeColors.current.background, itemShape, onClick = onClick)
            .topDivider(LocalThemeColors.current.divider, index > 0),
        selectionMode,
        selectedId == entry.id,
        options,
        onClick
    )
}
