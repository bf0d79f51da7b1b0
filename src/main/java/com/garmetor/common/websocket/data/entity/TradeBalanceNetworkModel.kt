/*
 * Carries one order's profit amount, keyed by server, login and order number.
 */
package com.garmetor.common.websocket.data.entity

import com.garmetor.core.data.network.serialization.BigDecimalSerializer
import kotlinx.serialization.Serializable
import java.math.BigDecimal

/**
 * type may be null but has no default, so under default Json settings its key must still appear.
 */
@Serializable
data class TradeBalanceNetworkModel(
    val server: Int,
    val login: Long,
    val order: Long,
    @Serializable(with = BigDecimalSerializer::class)
    val profit: BigDecimal,
    val type: String?,
)
