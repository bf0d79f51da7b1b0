package com.garmetor.jaldalia.feature.traders.data

import com.garmetor.common.websocket.data.entity.InvestmentNetworkModel
import com.garmetor.common.websocket.data.entity.detaching
import com.garmetor.jaldalia.feature.traders.domain.entity.Trader

/**
 * A null trader list yields an empty list, never null.
 */
internal suspend fun combineTradersWithInvestments(
  investments: List<InvestmentNetworkModel>,
  traders: List<Trader>?,
) =
  traders?.map { trader ->
    val investment = investments.firstOrNull { it.userId == trader.id }
    // Flags come from the first investment whose userId matches. detaching can only be true when
    // copying is.
    trader.copy(
      copying = investment != null,
      detaching = investment != null && investment.detaching,
    )
  } ?: emptyList()
