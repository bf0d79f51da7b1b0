/*
 * Holds one partner's profile, registration and commission data as a read-only value; raw fields
 * like regDate and commission sit beside String forms that nothing here derives.
 */
package com.garmetor.jaldalia.feature.traders.domain.entity

import androidx.compose.runtime.Immutable
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.core.domain.entity.UserId
import java.time.LocalDateTime

@Immutable
data class Partner(
    val fullName: String,
    val userName: String,
    val email: String,
    val avatarUrl: UrlPath?,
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
    val investors: List<UserId>,
) {
    /**
     * Inline wrapper keeps client ids apart from plain Strings and from UserId.
     */
    @JvmInline value class ClientId(val value: String)
}
