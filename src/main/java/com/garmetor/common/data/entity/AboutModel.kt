/*
 * Holds the decoded about payload: a Data block of summary values, a list of monthly Bar entries
 * and a Trades object. The Bar list lines up with the bars chart series. BigDecimal amounts, the
 * show_name flag and currency are read through custom serializers, and every other field uses the
 * default kotlinx.serialization handling.
 */
package com.garmetor.common.data.entity

import com.garmetor.core.data.network.serialization.BigDecimalSerializer
import com.garmetor.core.data.network.serialization.CurrencySerializer
import com.garmetor.core.data.network.serialization.ExpectedBooleanSerializer
import java.math.BigDecimal
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AboutModel(
    val data: Data,
    val bars: List<Bar>,
    val trades: Trades
) {
    /**
     * The empty companion object gives extension functions a receiver, so they can be called as
     * AboutModel.something.
     */
    companion object

    @Serializable
    data class Data(
        val about: String,
        val days: Int,
        @Serializable(with = BigDecimalSerializer::class)
        val profit: BigDecimal,
        val equity: String,
        @SerialName("can_be_trader")
        val canBeTrader: Boolean,
        @SerialName("show_name")
        @Serializable(with = ExpectedBooleanSerializer::class)
        val showName: Boolean,
        @SerialName("profit_sharing")
        val profitSharing: Int?,
        @SerialName("public_link")
        val publicLink: String,
        @SerialName("investors_equity")
        @Serializable(with = BigDecimalSerializer::class)
        val investorsEquity: BigDecimal?,
        @SerialName("trader_equity")
        @Serializable(with = BigDecimalSerializer::class)
        val traderEquity: BigDecimal?,
        @SerialName("investors_count")
        val investorsCount: Int?,
        val risk: Int?,
        @SerialName("min_investment")
        val minInvestment: Int?,
        @SerialName("profit_partner_sharing")
        val profitPartnerSharing: Int?,
        @SerialName("profit_day_change")
        @Serializable(with = BigDecimalSerializer::class)
        val profitDayChange: BigDecimal?,
        @Serializable(with = CurrencySerializer::class)
        val currency: String
    ) {
        companion object
    }
}
