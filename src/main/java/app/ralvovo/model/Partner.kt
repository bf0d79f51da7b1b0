/*
 * Describes one partner: identity, contact, avatar, country, registration date, commission and
 * investor trades.
 */
package app.ralvovo.model

import cache.model.AvatarUrl
import currency2.Money
import java.time.LocalDateTime

/**
 * Preformatted strings sit beside regDate and commission; nothing here keeps them consistent.
 */
data class Partner(
    val fullName: String,
    val userName: String,
    val email: String,
    val avatarUrl: AvatarUrl?,
    val avatarName: String?,
    val regDate: LocalDateTime,
    val regDateFormat: String,
    val clientUid: ClientId,
    val country: String,
    val countryName: String,
    val commissionPercent: Int,
    val commission: Money,
    val commissionFormat: String,
    val investorsCount: Int,
    val investors: ArrayList<Trade>
)
