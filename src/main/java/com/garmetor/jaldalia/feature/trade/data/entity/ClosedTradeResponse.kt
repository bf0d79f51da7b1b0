/*
 * Models one closed trade read from a network response as a sealed type with two data-bearing
 * shapes and a field-less Unknown case. The interface names ClosedTradeSerializer as its
 * serializer, so that serializer chooses among the subtypes, while each subtype decodes its own
 * fields through its generated serializer. JSON keys are snake_case and mapped with SerialName.
 * BigDecimal, LocalDateTime, currency and user id fields go through dedicated core serializers
 * instead of built-in handling.
 */
package com.garmetor.jaldalia.feature.trade.data.entity

import com.garmetor.core.data.network.serialization.BigDecimalSerializer
import com.garmetor.core.data.network.serialization.CurrencySerializer
import com.garmetor.core.data.network.serialization.ExpectedLongSerializer
import com.garmetor.core.data.network.serialization.LocalDateTimeSerializer
import com.garmetor.core.data.network.serialization.UserIdSerializer
import com.garmetor.core.domain.entity.UserId
import com.garmetor.jaldalia.feature.trade.data.serializer.ClosedTradeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.math.BigDecimal
import java.time.LocalDateTime

/**
 * Because this annotation names a custom serializer, kotlinx.serialization does not build its
 * default sealed-class polymorphic serializer for this interface, so whatever
 * ClosedTradeSerializer returns decides the subtype.
 */
@Serializable(with = ClosedTradeSerializer::class)
sealed interface ClosedTradeResponse {
    /**
     * None of these properties has a default, so under default Json settings a missing key fails
     * decoding. Only the two times, sl and tp accept null. The order field goes through
     * ExpectedLongSerializer, while category is decoded as a plain Int.
     */
    @Serializable
    data class Instrument(
        @Serializable(with = ExpectedLongSerializer::class)
        val order: Long,
        @Serializable(with = LocalDateTimeSerializer::class)
        @SerialName("open_time")
        val openTime: LocalDateTime?,
        @Serializable(with = LocalDateTimeSerializer::class)
        @SerialName("close_time")
        val closeTime: LocalDateTime?,
        val symbol: String,
        @SerialName("symbol_original")
        val symbolOriginal: String,
        val type: String,
        @SerialName("type_label")
        val typeLabel: String,
        @Serializable(with = BigDecimalSerializer::class)
        val volume: BigDecimal,
        @Serializable(with = BigDecimalSerializer::class)
        @SerialName("open_price")
        val openPrice: BigDecimal,
        @Serializable(with = BigDecimalSerializer::class)
        @SerialName("close_price")
        val closePrice: BigDecimal,
        @Serializable(with = BigDecimalSerializer::class)
        val profit: BigDecimal,
        @Serializable(with = BigDecimalSerializer::class)
        val swaps: BigDecimal,
        @Serializable(with = BigDecimalSerializer::class)
        val commission: BigDecimal,
        @Serializable(with = CurrencySerializer::class)
        val currency: String,
        @Serializable(with = BigDecimalSerializer::class)
        val sl: BigDecimal?,
        @Serializable(with = BigDecimalSerializer::class)
        val tp: BigDecimal?,
        val category: Int,
    ) : ClosedTradeResponse

    /**
     * Identifies the copied user by userId, name and optional avatar fields. It reports
     * openProfit, closeProfit and profit in place of the open and close prices, swaps and
     * commission that Instrument carries, and it has no order or symbol field.
     */
    @Serializable
    data class Copying(
        @Serializable(with = LocalDateTimeSerializer::class)
        @SerialName("open_time")
        val openTime: LocalDateTime?,
        @Serializable(with = LocalDateTimeSerializer::class)
        @SerialName("close_time")
        val closeTime: LocalDateTime?,
        @Serializable(with = UserIdSerializer::class)
        @SerialName("user_id")
        val userId: UserId,
        val name: String,
        @SerialName("avatar_url")
        val avatarUrl: String?,
        @SerialName("avatar_name")
        val avatarName: String?,
        @Serializable(with = BigDecimalSerializer::class)
        val volume: BigDecimal,
        @Serializable(with = BigDecimalSerializer::class)
        @SerialName("open_profit")
        val openProfit: BigDecimal,
        @Serializable(with = BigDecimalSerializer::class)
        @SerialName("close_profit")
        val closeProfit: BigDecimal,
        @Serializable(with = BigDecimalSerializer::class)
        val profit: BigDecimal,
        @Serializable(with = CurrencySerializer::class)
        val currency: String,
        @Serializable(with = BigDecimalSerializer::class)
        val sl: BigDecimal?,
        @Serializable(with = BigDecimalSerializer::class)
        val tp: BigDecimal?,
        val category: Int,
    ) : ClosedTradeResponse

    /**
     * Holds no data, so equality and hashing treat every Unknown as the same single value.
     */
    @Serializable
    data object Unknown : ClosedTradeResponse {
        override fun toString(): String = "Unknown"
    }

}
