/*
 * Serializable trade record identified by server, login and order, carrying three money amounts.
 */
package com.garmetor.common.websocket.data.entity

import com.garmetor.core.data.network.serialization.BigDecimalSerializer
import java.math.BigDecimal
import kotlinx.serialization.Serializable

@Serializable
data class DeletedTradeNetworkModel(
    val server: Int,
    val login: Long,
    val order: Long,

    @Serializable(with = BigDecimalSerializer::class)
    val profit: BigDecimal,

    @Serializable(with = BigDecimalSerializer::class)
    val swaps: BigDecimal,

    @Serializable(with = BigDecimalSerializer::class)
    val commission: BigDecimal,
)
