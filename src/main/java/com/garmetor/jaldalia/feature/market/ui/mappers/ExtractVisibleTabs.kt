/*
 * Turns instruments grouped by category into the market tabs worth showing, in MarketTab
 * declaration order.
 */
package com.garmetor.jaldalia.feature.market.ui.mappers

import com.garmetor.jaldalia.feature.market.ui.entity.MarketTab
import com.garmetor.jaldalia.feature.trade.domain.entity.Instrument
import com.garmetor.jaldalia.feature.trade.ui.entity.InstrumentUi

fun extractVisibleTabs(instrumentsUI: Map<Instrument.Category, List<InstrumentUi>>): List<MarketTab> = instrumentsUI
    .map { (category, list) -> category.toMarketTab() to list }
    .groupBy({ it.first }) { it }
    .filterValues { pairs -> pairs.any { it.second.isNotEmpty() } }
    .toMap()
    .let { MarketTab.entries.filter { feedTab -> feedTab in it } }
