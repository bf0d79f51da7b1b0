package app.belvara

import accounts.AccountId
import app.chart.model.AccountStatus
import com.garmetor.jaldalia.feature.widget.domain.belvara.entity.BelvaRaSnapshot
import com.garmetor.jaldalia.feature.widget.domain.onepair.entity.OnePairQuote
import entries.KeyedEntry
import groups.GroupItem
import groups.ItemGroup
import kotlinx.coroutines.flow.FlowCollector
import prefs.PreferenceSnapshot
import quotes.QuoteItem
import settings.SettingsStore
import app.state6.WidgetId
import widget.WidgetStatus

/**
 * Collector that maps or filters upstream values by [key] before passing them to [downstream].
 * The kind of mapping is chosen by [mode].
 */
class KeyedFlowFilter(
    @JvmField val downstream: FlowCollector<Any?>,
    @JvmField val key: String,
    @JvmField val mode: Int,
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Each mode casts value to a fixed type, so a value of another type throws
        // ClassCastException.
        when (mode) {
            0 -> {
                val items = value as List<QuoteItem>
                var snapshot: BelvaRaSnapshot? = null
                if (!items.isEmpty()) {
                    val matchedItem = items.firstOrNull { item -> item.matches(key) }
                    if (matchedItem == null) {
                        // No matching quote yet
                        snapshot = BelvaRaSnapshot(
                            symbolOriginal = key,
                            createdAtMs = System.currentTimeMillis()
                        )
                    } else {
                        val bid = matchedItem.bid
                        val series = matchedItem.chartPoints
                        // A chart needs a bid, at least two points and only finite values
                        if (bid != null && series.size >= 2 &&
                            series.all { point -> Math.abs(point.toFloat()) <= Float.MAX_VALUE }
                        ) {
                            // A missing ask falls back to bid, giving a zero spread.
                            snapshot = BelvaRaSnapshot(
                                WidgetStatus.Content,
                                key,
                                OnePairQuote(
                                    matchedItem.symbol,
                                    matchedItem.symbolSource,
                                    matchedItem.digits,
                                    bid,
                                    matchedItem.ask ?: bid,
                                    matchedItem.change,
                                    matchedItem.chartPoints
                                ),
                                System.currentTimeMillis()
                            )
                        }
                    }
                }

                // An empty list, or a matched quote that fails the chart checks, leaves snapshot
                // null, so nothing is emitted and downstream keeps its last value.
                if (snapshot != null) {
                    downstream.emit(snapshot)
                }
            }
            1 -> {
                val items = value as List<KeyedEntry>
                // Emits null when no entry has this id.
                val result = items.firstOrNull { item -> item.id == key }
                downstream.emit(result)
            }
            2 -> {
                val groups = value as Map<*, *>
                // A missing key emits an empty list rather than null.
                val result = groups[key] as List<*>? ?: emptyList<Any?>()
                downstream.emit(result)
            }
            3 -> {
                val preferences = value as PreferenceSnapshot
                val stored = preferences.values[SettingsStore.storedIdsKey] as String?
                val containsKey = (stored ?: "").contains(key, ignoreCase = false)
                downstream.emit(containsKey)
            }
            4 -> {
                val widgetIds = value as Set<*>
                val hasWidgetId = widgetIds.contains(WidgetId(key))
                downstream.emit(hasWidgetId)
            }
            5, 6 -> {
                val pair = value as Pair<*, *>
                // A null first element never matches the non-null key; matching pairs pass through
                // unchanged.
                if ((pair.first as String?) == key) {
                    downstream.emit(value)
                }
            }
            7, 8 -> {
                val status = value as AccountStatus
                // Every status is emitted, paired with the account built from key.
                downstream.emit(Pair(AccountId(key), status))
            }
            else -> {
                // Items from all groups are flattened in map iteration order, so the first group
                // holding the id wins; no match emits nothing.
                val groups = value as Map<*, *>
                val allItems = ArrayList<GroupItem>()
                for (group in groups.values) {
                    allItems.addAll((group as ItemGroup).items)
                }
                val match = allItems.firstOrNull { item -> item.id == key }
                if (match != null) {
                    downstream.emit(match)
                }
            }
        }
    }
}
