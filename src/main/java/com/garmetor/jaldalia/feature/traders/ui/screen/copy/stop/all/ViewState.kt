package com.garmetor.jaldalia.feature.traders.ui.screen.copy.stop.all

import androidx.compose.runtime.Immutable

import com.garmetor.jaldalia.feature.trade.domain.entity.TradesSummary
import com.garmetor.jaldalia.feature.traders.domain.entity.InvestmentPortfolio

/**
 * Состояние экрана остановки всех активных копирований.
 *
 * Содержит списки доступных ([availableTraders]) и недоступных ([unavailableTraders]) инвестиционных портфелей,
 * сводку по торговым операциям ([summary]) и текущее состояние процесса загрузки ([isLoading]).
 *
 * @property availableTraders список доступных инвестиционных портфелей.
 * @property unavailableTraders список недоступных инвестиционных портфелей.
 * @property summary сводка по торговым операциям.
 * @property isLoading признак процесса загрузки данных.
 */
@Immutable
data class ViewState(
    val availableTraders: List<InvestmentPortfolio> = emptyList(),
    val unavailableTraders: List<InvestmentPortfolio> = emptyList(),
    val summary: TradesSummary? = null,
    val isLoading: Boolean = false,
)
