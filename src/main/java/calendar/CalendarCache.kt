/*
 * Cache entry pairing an insertion-ordered map of accessibility state holders with a filter and
 * pagination info, keyed through KeyBuilder.
 */
package calendar

import app.config4.KeyValue
import app.dashboard.model.AccessibilityStateHolder
import app.dashboard.model.CalendarFilter
import app.pagination.PaginationInfo
import app.util3.KeyBuilder

data class CalendarCache(
    override val value: LinkedHashMap<Int, AccessibilityStateHolder>,
    val filter: CalendarFilter,
    val pagination: PaginationInfo,
) : KeyValue {
    /**
     * The key is recomputed on every access from each entry's maxRetries plus the filter, so
     * pagination never changes it.
     */
    override val key: String
        get() = KeyBuilder.buildKey(value.mapValues { it.value.accessibilityState.maxRetries }, filter)
}
