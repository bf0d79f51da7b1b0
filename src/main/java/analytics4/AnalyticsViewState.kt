/*
 * Analytics list view snapshot of the items, refresh flag, next-page loading state and current
 * tab.
 */
package analytics4

import app.ui.compose2.SearchScreen
import markets.AnalyticsTab

data class AnalyticsViewState(
    val analyticsList: List<Any?>,
    val refreshingInProgress: Boolean,
    val nextPageLoadingState: SearchScreen,
    val tab: AnalyticsTab,
)
