/*
 * Decodes one trader record with kotlinx.serialization, mapping snake_case keys such as
 * "investors_count" to camelCase properties through SerialName; the monetary amounts, user id,
 * currency and graph each go through their own serializer.
 */
package com.garmetor.jaldalia.feature.traders.data.entity

import com.garmetor.core.data.network.serialization.BigDecimalSerializer
import com.garmetor.core.data.network.serialization.CurrencySerializer
import com.garmetor.core.data.network.serialization.UserIdSerializer
import com.garmetor.jaldalia.feature.traders.data.serializer.GraphSerializer
import java.math.BigDecimal
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import com.garmetor.core.domain.entity.UserId

/**
 * No property has a default, so under default Json settings every key must be present; the
 * nullable full_name, avatar_url and avatar_name may carry null but cannot be omitted.
 */
@Serializable
data class Trader(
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
    val favorite: Boolean,
    @Serializable(with = BigDecimalSerializer::class)
    val profit: BigDecimal,
    @SerialName("profit_sharing")
    val profitSharing: Int,
    val risk: Int,
    val days: Int,
    @SerialName("investors_count")
    val investorsCount: Int,
    @SerialName("investors_equity")
    @Serializable(with = BigDecimalSerializer::class)
    val investorsEquity: BigDecimal,
    @SerialName("trader_equity")
    @Serializable(with = BigDecimalSerializer::class)
    val traderEquity: BigDecimal,
    @Serializable(with = CurrencySerializer::class)
    val currency: String,
    @Serializable(with = GraphSerializer::class)
    val graph: List<Any>
)
