/*
 * Bundles the load marker, tabs, four String-keyed list maps, favorites count, sort choices,
 * selector kind and two display flags into one immutable value.
 */
package analytics5

import markets.AnalyticsTab
import markets.SortPeriod
import markets.SortType
import app.menu.MenuMarker

/**
 * Map values are nullable, so a key mapped to null is distinct from a key that is absent.
 */
data class ViewState(
    val analyticsLoadState: MenuMarker,
    val currentTab: AnalyticsTab,
    val visibleTabs: List<Any?>,
    val analytics: Map<String, List<Any>?>,
    val instruments: Map<String, List<Any>?>,
    val stockInstruments: Map<String, List<Any>?>,
    val leaders: Map<String, List<Any>?>,
    val favoritesCount: Int?,
    val selectedSortPeriod: SortPeriod,
    val selectedSortType: SortType,
    val showBottomSheet: Boolean,
    val selectorType: SortKind,
    val showEmptyListMessage: Boolean
)
