/*
 * Decodes a JSON author profile with kotlinx.serialization: identity, bio, avatar, follower count,
 * equity and trade statistics, plus subscription and notification flags. Its numeric fields are
 * read through the custom serializers imported from the core network serialization package rather
 * than the built-in number decoding.
 */
package com.garmetor.jaldalia.feature.trade.data.entity

import com.garmetor.core.data.network.serialization.ExpectedDoubleSerializer
import com.garmetor.core.data.network.serialization.ExpectedIntSerializer
import com.garmetor.core.data.network.serialization.ExpectedLongSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PulseAuthorInfoResponse(
    val status: String? = null,
    @SerialName("author_id")
    @Serializable(with = ExpectedLongSerializer::class)
    val authorId: Long,
    val about: String = "",
    val name: String,
    @SerialName("avatar_url")
    val avatarUrl: String? = null,
    @SerialName("avatar_name")
    val avatarName: String? = null,
    @SerialName("followers_count")
    @Serializable(with = ExpectedIntSerializer::class)
    val followersCount: Int = 0,
    @SerialName("total_equity")
    @Serializable(with = ExpectedDoubleSerializer::class)
    val totalEquity: Double? = null,
    @SerialName("total_trades")
    @Serializable(with = ExpectedIntSerializer::class)
    val totalTrades: Int? = null,
    @SerialName("profit_trades")
    @Serializable(with = ExpectedDoubleSerializer::class)
    val profitTrades: Double? = null,
    @SerialName("is_subscribed")
    val isSubscribed: Boolean = false,
    @SerialName("notifications_enabled")
    val notificationsEnabled: Boolean = false,
)
