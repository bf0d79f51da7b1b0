/*
 * Holds one decoded page of closed-trade history, alongside its pagination and statistics.
 */
package com.garmetor.jaldalia.feature.trade.data.entity

import com.garmetor.common.data.entity.PaginationResponse
import com.garmetor.jaldalia.feature.trade.data.serializer.ClosedTradeSerializer
import kotlinx.serialization.Serializable

/**
 * Each history entry goes through ClosedTradeSerializer, which picks its concrete subtype from the
 * keys it contains.
 */
@Serializable
data class UserHistoryResponse(
    val pagination: PaginationResponse,
    val statistics: Statistics,
    val history: List<@Serializable(with = ClosedTradeSerializer::class) ClosedTradeResponse>,
)
