/*
 * Groups Entry items under an optional title; ViewState.details holds a list of these.
 */
package app.chart.flow

import resource2.UiText

data class TradeDetailsBlock(
    val entries: List<Entry>,
    val title: UiText?
)
