/*
 * Maps a market flow state to the list of ScreenResult entries that state implies.
 */
package com.garmetor.jaldalia.feature.market.routing.mappers

import com.garmetor.jaldalia.feature.market.routing.MarketFlowState
import com.garmetor.jaldalia.feature.market.ui.entity.MarketTab
import com.garmetor.jaldalia.feature.market.ui.screen.main.MarketResult
import ru.evlarex.mvi.ScreenResult

/**
 * Main maps to an empty list. Analytics maps to one ScreenResult that wraps AnalyticsList for the
 * AllMarket tab. The when has no else branch, so it must cover every state.
 */
public fun MarketFlowState.toScreenFlowState(): List<ScreenResult> = when (this) {
    is MarketFlowState.Main -> listOf<Any>()
    is MarketFlowState.Analytics -> listOf(MarketResult.AnalyticsList(MarketTab.AllMarket))
}.map { ScreenResult(it) }
