/*
 * Holds one bid and ask pair as BigDecimal values, each read and written through
 * BigDecimalSerializer.
 */
package com.garmetor.common.websocket.data.entity

import com.garmetor.core.data.network.serialization.BigDecimalSerializer
import java.math.BigDecimal
import kotlinx.serialization.Serializable

@Serializable
data class QuoteNetworkModel(
    @Serializable(BigDecimalSerializer::class)
    val bid: BigDecimal,
    @Serializable(BigDecimalSerializer::class)
    val ask: BigDecimal
)
