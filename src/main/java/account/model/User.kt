/*
 * Holds a user's profile, account, region and feature flags as an immutable data class, so
 * equality, hashing and copy come from every constructor field.
 */
package account.model

import cache.model.AccountId
import cache.model.Url
import cache.model.UserId
import currency2.Money
import java.time.LocalDate
import java.time.ZoneOffset

/**
 * Nullable fields such as account, accountCurrency, regDate and verificationStatus may be absent;
 * the rest always carry a value.
 */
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
    val avatarUrl: Url?,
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
    val verificationStatus: TransactionType?,
    val isBringFriendAvailableSection: Boolean,
    val bringFriendAmount: Money,
    val zone: JurisdictionZone,
    val serverZoneOffset: ZoneOffset,
    val isCqfAvailable: Boolean
) {
    /**
     * True only when both account and accountCurrency are non-null; accountDigits is not checked,
     * so a user with digits but no account id still yields false.
     */
    val hasAccountDetails: Boolean
        get() = account != null && accountCurrency != null
}
