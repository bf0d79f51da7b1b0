/*
 * Deserializes one page of closed trades, listed under "history", alongside the pagination data
 * returned with it.
 */
package com.garmetor.jaldalia.feature.traders.data.entity

import com.garmetor.common.data.entity.PaginationResponse
import kotlinx.serialization.Serializable
import com.garmetor.jaldalia.feature.trade.data.entity.ClosedTradeResponse

@Serializable
data class HistoryResponse(
    val history: List<ClosedTradeResponse>,
    val pagination: PaginationResponse
)
