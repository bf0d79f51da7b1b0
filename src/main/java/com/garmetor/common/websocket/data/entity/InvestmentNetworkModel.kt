/*
 * Maps one serialized object, keyed by snake_case names, onto a Kotlin data class through
 * kotlinx.serialization. Decimal amounts such as factor, balance, margin, sl, tp and the three
 * profit fields are decoded by BigDecimalSerializer. The currency is decoded into a String by
 * CurrencySerializer, and user_id into a UserId by UserIdSerializer. Each entry of trades is
 * decoded as a nested TradeNetworkModel by that class's own serializer.
 */
package com.garmetor.common.websocket.data.entity

import com.garmetor.core.data.network.serialization.BigDecimalSerializer
import com.garmetor.core.data.network.serialization.CurrencySerializer
import com.garmetor.core.data.network.serialization.UserIdSerializer
import java.math.BigDecimal
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import com.garmetor.core.domain.entity.UserId

/**
 * No property has a default value, so the generated serializer treats every key as required and a
 * missing key fails decoding. This holds even for avatar_url, avatar_name and comment, which may
 * be null but must be present. Equality, hashCode and copy() of this data class cover all 25
 * properties.
 */
@Serializable
data class InvestmentNetworkModel(
    @SerialName("server")
    val server: Int,
    @SerialName("login")
    val login: Long,
    @SerialName("group")
    val group: String,
    @SerialName("factor")
    @Serializable(with = BigDecimalSerializer::class)
    val factor: BigDecimal,
    @SerialName("currency")
    @Serializable(with = CurrencySerializer::class)
    val currency: String,
    @SerialName("leverage")
    @Serializable(with = BigDecimalSerializer::class)
    val leverage: BigDecimal,
    @SerialName("floating")
    @Serializable(with = BigDecimalSerializer::class)
    val floating: BigDecimal,
    @SerialName("balance")
    @Serializable(with = BigDecimalSerializer::class)
    val balance: BigDecimal,
    @SerialName("credit")
    @Serializable(with = BigDecimalSerializer::class)
    val credit: BigDecimal,
    @SerialName("margin")
    @Serializable(with = BigDecimalSerializer::class)
    val margin: BigDecimal,
    @SerialName("user_id")
    @Serializable(with = UserIdSerializer::class)
    val userId: UserId,
    @SerialName("name")
    val name: String,
    @SerialName("avatar_url")
    val avatarUrl: String?,
    @SerialName("avatar_name")
    val avatarName: String?,
    @SerialName("date")
    val date: Long,
    @SerialName("profit_open")
    @Serializable(with = BigDecimalSerializer::class)
    val profitOpen: BigDecimal,
    @SerialName("profit_current")
    @Serializable(with = BigDecimalSerializer::class)
    val profitCurrent: BigDecimal,
    @SerialName("status")
    val status: Int,
    @SerialName("sl")
    @Serializable(with = BigDecimalSerializer::class)
    val sl: BigDecimal,
    @SerialName("tp")
    @Serializable(with = BigDecimalSerializer::class)
    val tp: BigDecimal,
    @SerialName("copy_type")
    val copyType: Int,
    @SerialName("copy_value")
    @Serializable(with = BigDecimalSerializer::class)
    val copyValue: BigDecimal,
    @SerialName("profit_closed")
    @Serializable(with = BigDecimalSerializer::class)
    val profitClosed: BigDecimal,
    @SerialName("trades")
    val trades: List<TradeNetworkModel>,
    @SerialName("comment")
    val comment: String?,
)
