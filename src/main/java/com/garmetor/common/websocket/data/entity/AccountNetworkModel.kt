/*
 * Describes a trading account and its trades as they arrive over the network. Money-like fields
 * are decoded through BigDecimalSerializer and the currency through CurrencySerializer.
 */
package com.garmetor.common.websocket.data.entity

import com.garmetor.core.data.network.serialization.BigDecimalSerializer
import com.garmetor.core.data.network.serialization.CurrencySerializer
import java.math.BigDecimal
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * readOnly is an integer read from the key read_only. isCent is false when the key is absent, and
 * it can also be decoded as null.
 */
@Serializable
data class AccountNetworkModel(
    val server: Int,
    val login: Long,
    @SerialName("read_only") val readOnly: Int,
    val group: String,
    @Serializable(BigDecimalSerializer::class) val factor: BigDecimal,
    @Serializable(CurrencySerializer::class) val currency: String,
    @Serializable(BigDecimalSerializer::class) val leverage: BigDecimal,
    @Serializable(BigDecimalSerializer::class) val floating: BigDecimal,
    @Serializable(BigDecimalSerializer::class) val balance: BigDecimal,
    @Serializable(BigDecimalSerializer::class) val credit: BigDecimal,
    @Serializable(BigDecimalSerializer::class) val margin: BigDecimal,
    val isBet: Boolean,
    val trades: List<TradeNetworkModel>,
    val isCent: Boolean? = false
)
