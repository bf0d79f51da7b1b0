/*
 * Narrows and orders pending-order items. filterItems keeps every item when there are no queries;
 * otherwise it keeps the items that matchesSearch accepts. A match is an exact symbol hit, then a
 * query containing a symbol, then the first matcher that fits the item's symbol. sortedInRange
 * keeps items whose cmd lies in 2..7 and puts the highest ticket first.
 */
package app.pendingfilter

import app.market3.TextMatcher
import com.garmetor.jaldalia.feature.widget.domain.pendingorders.entity.PendingOrderItem
import com.garmetor.jaldalia.feature.widget.domain.pendingorders.entity.PendingOrdersSnapshot

internal object PendingOrderFilters {
    val allowedCodes = setOf(2, 4, 6)
    val digitRange = 2..7

    fun filterItems(
        items: List<PendingOrderItem>,
        queries: List<String>,
        matchers: List<TextMatcher>,
    ): List<PendingOrderItem> {
        // An empty query list means no search, so the list comes back unfiltered.
        if (queries.isEmpty()) return items
        return items.filter { matchesSearch(it, queries, matchers) }
    }

    fun sortedInRange(snapshot: PendingOrdersSnapshot): List<PendingOrderItem> =
        snapshot.items
            .filter { it.cmd in digitRange }
            .sortedByDescending { it.ticket }

    fun matchesSearch(item: PendingOrderItem, queries: List<String>, matchers: List<TextMatcher>): Boolean {
        if (queries.any { query -> query == item.symbol || query == item.symbolOriginal }) return true
        // The containment runs from the query side, so the query "EURUSD.m" matches the symbol
        // "EURUSD". Empty symbols are skipped because every string contains the empty string.
        if (queries.any { query ->
                (item.symbol.isNotEmpty() && query.contains(item.symbol)) ||
                    (item.symbolOriginal.isNotEmpty() && query.contains(item.symbolOriginal))
            }) return true
        // Only the first matcher that fits the item is tried against the queries, even if later
        // matchers would also fit.
        val matcher = findMatchingMatcher(matchers, item)
        return matcher != null && queries.any { matcher.matches(it) }
    }

    fun findMatchingMatcher(matchers: List<TextMatcher>, item: PendingOrderItem): TextMatcher? =
        matchers.find { matcher -> matchesItem(matcher, item) }

    fun matchesItem(matcher: TextMatcher, item: PendingOrderItem): Boolean =
        matcher.matches(item.symbol) || matcher.matches(item.symbolOriginal)
}
