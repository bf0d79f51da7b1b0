/*
 * Immutable screen state holding the current tab, three statistics lists, and the profit and
 * copying maxima.
 */
package app.viewstate2

import app.copy.config.MainTab

data class ViewState(
    val currentTab: MainTab,
    val profitStatistics: List<Any>,
    val riskStatistics: List<Any>,
    val investorsStatistics: List<Any>,
    val maxProfit: Float,
    val maxCopying: Int?,
)
