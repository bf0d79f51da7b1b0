/*
 * Looks up the investment in a trading-init snapshot that belongs to the given user.
 */
package com.garmetor.jaldalia.feature.traders.data

import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel
import com.garmetor.core.domain.entity.UserId

/**
 * Поиск инвестиции по идентификатору пользователя
 */
internal class InvestmentPortfolio(private val userId: UserId) {

    /**
     * Returns null when the user has no investment, and only the first match if there are several.
     */
    suspend operator fun invoke(data: TradingInitNetworkModel) =
        data.investments.find { it.userId == userId }
}
