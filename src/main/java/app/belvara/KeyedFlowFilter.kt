/*
 * Adapts an upstream flow to one key: each value is cast according to mode, then turned into a
 * key-specific result or dropped before it reaches downstream. Modes 1 to 4, 7 and 8 emit exactly
 * once per value, while modes 5 and 6 and every other mode may emit nothing. A value of the wrong
 * type for its mode throws ClassCastException.
 */
package app.belvara

import accounts.AccountId
import app.chart.model.AccountStatus
import entries.KeyedEntry
import groups.GroupItem
import groups.ItemGroup
import kotlinx.coroutines.flow.FlowCollector
import prefs.PreferenceSnapshot
import settings.SettingsStore
import app.state6.WidgetId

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
        when (mode) {
            1 -> {
                val items = value as List<KeyedEntry>
                // Emits null downstream when no entry has this id, so collectors see absence
                // rather than silence.
                val result = items.firstOrNull { item -> item.id == key }
                downstream.emit(result)
            }
            2 -> {
                val groups = value as Map<*, *>
                // A missing key and a null value both yield an empty list.
                val result = groups[key] as List<*>? ?: emptyList<Any?>()
                downstream.emit(result)
            }
            3 -> {
                val preferences = value as PreferenceSnapshot
                // The test below is a case-sensitive substring search, so key "ab" also matches
                // stored "xaby".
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
                // Non-matching pairs are dropped, and a matching pair is forwarded unchanged.
                if ((pair.first as String?) == key) {
                    downstream.emit(value)
                }
            }
            7, 8 -> {
                val status = value as AccountStatus
                downstream.emit(Pair(AccountId(key), status))
            }
            else -> {
                val groups = value as Map<*, *>
                // Items are gathered in map iteration order, so when ids repeat, the item from the
                // earliest group wins.
                val allItems = ArrayList<GroupItem>()
                for (group in groups.values) {
                    allItems.addAll((group as ItemGroup).items)
                }
                val match = allItems.firstOrNull { item -> item.id == key }
                // Unlike mode 1, nothing is emitted when no item matches.
                if (match != null) {
                    downstream.emit(match)
                }
            }
        }
    }
}
