package com.garmetor.common.domain.entity

import androidx.compose.runtime.Immutable
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.core.domain.entity.AccountId
import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.core.domain.entity.UserId
import java.time.LocalDate
import java.time.ZoneOffset

@Immutable
data class User(
    val id: UserId,
    val fullName: String?,
    val username: String,
    val nickname: String?,
    val uid: Uid,
    val accountDigits: Long?,
    val accountCurrency: String?,
    val account: AccountId?,
    val email: String,
    val phone: String?,
    val avatarUrl: UrlPath?,
    val avatarName: String?,
    val countryCode: String?,
    val countryName: String?,
    val mode: Long,
    val isGuest: Boolean,
    val isDemoTour: Boolean,
    val isVerified: Boolean,
    val isEu: Boolean,
    val isVip: Boolean,
    val isConfirmed: Boolean,
    val isOnboarding: Boolean,
    val isPartner: Boolean,
    val isPartnerMode: Boolean,
    val hasLinkedAccounts: Boolean,
    val isAffiliateTransferAvailable: Boolean,
    val regDate: LocalDate?,
    val verificationStatus: VerificationStatus?,
    val isBringFriendAvailableSection: Boolean,
    val bringFriendAmount: Money,
    val zone: Zone,
    val serverZoneOffset: ZoneOffset,
    val isCqfAvailable: Boolean,
) {
    val hasValidAccount = account != null && accountCurrency != null

    enum class Zone { VC, EU, MU, Unknown }

    @JvmInline
    value class Uid(val value: Long)

    enum class VerificationStatus(val status: String) {
        Verified("verified"), Process("process"), No("no");

        companion object {
            fun fromStatus(status: String) = entries.find { it.status == status }
        }
    }
}
