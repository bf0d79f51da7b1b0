package com.garmetor.jaldalia.feature.traders.data

import com.garmetor.common.websocket.data.entity.InvestmentNetworkModel
import com.garmetor.common.websocket.data.entity.detaching
import com.garmetor.jaldalia.feature.traders.domain.entity.Trader

/**
 * A null trader list yields an empty list, never null.
 */
private suspend fun combineTradersWithInvestments(
  investments: List<InvestmentNetworkModel>,
  traders: List<Trader>?,
) =
  traders?.map { trader ->
    val investment = investments.firstOrNull { it.userId == trader.id }
    // Flags come from the first investment whose userId matches. isDetaching can only be true when
    // isCopied is.
    trader.copy(
      isCopied = investment != null,
      isDetaching = investment != null && investment.detaching,
    )
  } ?: emptyList()
