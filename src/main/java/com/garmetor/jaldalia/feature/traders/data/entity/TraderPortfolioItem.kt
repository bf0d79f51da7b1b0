/*
 * Models the items of a trader's portfolio as a sealed hierarchy that kotlinx.serialization reads
 * and writes, mapping snake_case keys through @SerialName. Decimal amounts use
 * BigDecimalSerializer, times use LocalDateTimeSerializer and the copied trader's id uses
 * UserIdSerializer. The interface itself is handled by TraderPortfolioItemSerializer, while each
 * variant keeps its own generated serializer.
 */
package com.garmetor.jaldalia.feature.traders.data.entity

import com.garmetor.core.data.network.serialization.BigDecimalSerializer
import com.garmetor.core.data.network.serialization.LocalDateTimeSerializer
import com.garmetor.core.data.network.serialization.UserIdSerializer
import com.garmetor.core.domain.entity.UserId
import com.garmetor.jaldalia.feature.traders.data.serializer.TraderPortfolioItemSerializer
import java.math.BigDecimal
import java.time.LocalDateTime
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The with argument replaces the default polymorphic serializer, so choosing a variant is up to
 * TraderPortfolioItemSerializer rather than a class discriminator written by the library.
 */
@Serializable(with = TraderPortfolioItemSerializer::class)
sealed interface TraderPortfolioItem {
    /**
     * Money and price fields are BigDecimal so decimal values keep their exact digits instead of
     * being rounded as Double. No property has a default, so under kotlinx.serialization every key
     * must be present in the input. Only openTime, sl and tp may hold null.
     */
    @Serializable
    data class OpenedTrade(
        val server: Int,
        val login: Long,
        val order: Long,
        val symbol: String,
        @SerialName("symbol_original")
        val symbolOriginal: String,
        val cmd: Int,
        @Serializable(with = BigDecimalSerializer::class)
        val amount: BigDecimal,
        @Serializable(with = LocalDateTimeSerializer::class)
        @SerialName("open_time")
        val openTime: LocalDateTime?,
        @Serializable(with = BigDecimalSerializer::class)
        @SerialName("open_price")
        val openPrice: BigDecimal,
        @Serializable(with = BigDecimalSerializer::class)
        @SerialName("current_price")
        val currentPrice: BigDecimal,
        @Serializable(with = BigDecimalSerializer::class)
        val sl: BigDecimal?,
        @Serializable(with = BigDecimalSerializer::class)
        val tp: BigDecimal?,
        @Serializable(with = BigDecimalSerializer::class)
        val profit: BigDecimal,
        @Serializable(with = BigDecimalSerializer::class)
        val commission: BigDecimal,
        @Serializable(with = BigDecimalSerializer::class)
        val swaps: BigDecimal,
        val currency: String,
        val category: Int,
    ): TraderPortfolioItem

    /**
     * The properties, key names and serializers match OpenedTrade one for one, so the shape of the
     * data alone cannot tell the two apart. The variant is fixed by whichever serializer decodes
     * it.
     */
    @Serializable
    data class PendingTrade(
        val server: Int,
        val login: Long,
        val order: Long,
        val symbol: String,
        @SerialName("symbol_original")
        val symbolOriginal: String,
        val cmd: Int,
        @Serializable(with = BigDecimalSerializer::class)
        val amount: BigDecimal,
        @Serializable(with = LocalDateTimeSerializer::class)
        @SerialName("open_time")
        val openTime: LocalDateTime?,
        @Serializable(with = BigDecimalSerializer::class)
        @SerialName("open_price")
        val openPrice: BigDecimal,
        @Serializable(with = BigDecimalSerializer::class)
        @SerialName("current_price")
        val currentPrice: BigDecimal,
        @Serializable(with = BigDecimalSerializer::class)
        val sl: BigDecimal?,
        @Serializable(with = BigDecimalSerializer::class)
        val tp: BigDecimal?,
        @Serializable(with = BigDecimalSerializer::class)
        val profit: BigDecimal,
        @Serializable(with = BigDecimalSerializer::class)
        val commission: BigDecimal,
        @Serializable(with = BigDecimalSerializer::class)
        val swaps: BigDecimal,
        val currency: String,
        val category: Int,
    ): TraderPortfolioItem

    /**
     * Unlike the other trade variants, amount here is a plain String, not a BigDecimal, and the
     * item carries the copied user's id, name and nullable avatar fields. The profit fields keep
     * BigDecimal precision and detaching is a required flag.
     */
    @Serializable
    data class CopyingTrade(
        val server: Int,
        val login: Long,
        @Serializable(with = UserIdSerializer::class)
        @SerialName("user_id")
        val userId: UserId,
        val name: String,
        @SerialName("avatar_url")
        val avatarUrl: String?,
        @SerialName("avatar_name")
        val avatarName: String?,
        val cmd: Int,
        val amount: String,
        @Serializable(with = LocalDateTimeSerializer::class)
        @SerialName("open_time")
        val openTime: LocalDateTime?,
        @Serializable(with = BigDecimalSerializer::class)
        @SerialName("open_profit")
        val openProfit: BigDecimal,
        @Serializable(with = BigDecimalSerializer::class)
        @SerialName("current_profit")
        val currentProfit: BigDecimal,
        @Serializable(with = BigDecimalSerializer::class)
        val sl: BigDecimal?,
        @Serializable(with = BigDecimalSerializer::class)
        val tp: BigDecimal?,
        @Serializable(with = BigDecimalSerializer::class)
        val profit: BigDecimal,
        val currency: String,
        val detaching: Boolean,
    ): TraderPortfolioItem

    /**
     * As a data object, it has no properties, and equals, hashCode and toString are generated for
     * its single instance.
     */
    @Serializable
    data object Unknown : TraderPortfolioItem
}
