/*
 * Decodes a trader's about response with kotlinx.serialization: the root pairs per-month Bar
 * entries with one Data block and a Trades value. @SerialName maps snake_case keys to camelCase
 * properties, and fields with unusual wire forms go through the custom serializers named on them.
 */
package com.garmetor.jaldalia.feature.traders.data.entity

import com.garmetor.core.data.network.entity.PolymorphicValue
import com.garmetor.core.data.network.serialization.BigDecimalSerializer
import com.garmetor.core.data.network.serialization.CurrencySerializer
import com.garmetor.core.data.network.serialization.PolymorphicValueSerializer
import java.math.BigDecimal
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so with default Json settings bars, data and trades must all be
 * present.
 */
@Serializable
data class AboutModel(
    val bars: List<Bar>,
    val data: Data,
    val trades: Trades,
) {

    /**
     * Nullable fields lack defaults too, so their keys stay required unless the Json instance
     * relaxes explicit nulls.
     */
    @Serializable
    data class Data(
        val about: String,
        val days: Long,
        @Serializable(with = PolymorphicValueSerializer::class)
        val profit: PolymorphicValue,
        val equity: String,
        @SerialName("can_be_trader")
        val canBeTrader: Boolean,
        @SerialName("show_name")
        val showName: Long,
        @SerialName("profit_sharing")
        val profitSharing: Long?,
        @SerialName("public_link")
        val publicLink: String?,
        @SerialName("investors_equity")
        @Serializable(with = PolymorphicValueSerializer::class)
        val investorsEquity: PolymorphicValue?,
        @SerialName("trader_equity")
        val traderEquity: Double?,
        @SerialName("investors_count")
        val investorsCount: Long?,
        @SerialName("risk")
        val risk: Long?,
        @SerialName("min_investment")
        val minInvestment: Long?,
        @SerialName("profit_partner_sharing")
        val profitPartnerSharing: Long?,
        @SerialName("profit_day_change")
        @Serializable(with = BigDecimalSerializer::class)
        val profitDayChange: BigDecimal?,
        @Serializable(with = CurrencySerializer::class)
        val currency: String,
    )
}
