/*
 * Describes the trader payload decoded with kotlinx.serialization: a top-level object holding
 * profile data, trades and bars, where the nested Data class maps snake_case JSON keys onto Kotlin
 * properties. Decoding runs through the generated serializers, with the custom serializers
 * handling the user id, currency and profit values.
 */
package com.garmetor.jaldalia.feature.traders.data.entity

import com.garmetor.core.data.network.serialization.BigDecimalSerializer
import com.garmetor.core.data.network.serialization.CurrencySerializer
import com.garmetor.core.data.network.serialization.UserIdSerializer
import java.math.BigDecimal
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import com.garmetor.core.domain.entity.UserId

/**
 * No property has a default, so under the default Json configuration a payload missing any of the
 * three keys fails to decode.
 */
@Serializable
data class TraderInfo(
    val data: Data,
    val trades: Trades,
    val bars: List<Bar>,
) {
    /**
     * Keys without SerialName must match the property names exactly. Profit decodes through
     * BigDecimalSerializer, while both equity fields are plain Doubles. The three nullable avatar
     * and name fields accept null but still need their keys unless the Json instance sets
     * explicitNulls to false.
     */
    @Serializable
    data class Data(
        @SerialName("user_id")
        @Serializable(with = UserIdSerializer::class)
        val userId: UserId,
        val username: String,
        @SerialName("full_name")
        val fullName: String?,
        @SerialName("avatar_url")
        val avatarUrl: String?,
        @SerialName("avatar_name")
        val avatarName: String?,
        val country: String,
        @SerialName("country_name")
        val countryName: String,
        val about: String,
        val favorite: Boolean,
        @Serializable(with = BigDecimalSerializer::class)
        val profit: BigDecimal,
        @SerialName("profit_sharing")
        val profitSharing: Int,
        @SerialName("partner_percent")
        val partnerPercent: Int,
        val risk: Int,
        val days: Int,
        @SerialName("investors_count")
        val investorsCount: Int,
        @SerialName("investors_equity")
        val investorsEquity: Double,
        @SerialName("trader_equity")
        val traderEquity: Double,
        @Serializable(with = CurrencySerializer::class)
        val currency: String,
        @SerialName("is_copying")
        val isCopying: Boolean,
        @SerialName("min_investment")
        val minInvestment: Int,
        @SerialName("profit_day_change")
        val profitDayChange: Int,
    )
}
