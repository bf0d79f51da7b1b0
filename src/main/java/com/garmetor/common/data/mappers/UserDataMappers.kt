/*
 * Converts the affiliate-user network response and the flat key-value session store into domain
 * user models. The affiliate mapper mostly copies response fields, deriving the currency's unit
 * count from the account digits and a two-way status from the active flag. userMapper reads string
 * entries from SessionStore.Data and parses each one leniently. A User is produced only when both
 * the uid and the id parse as numbers. Most other missing or malformed entries fall back to a
 * default instead of failing the whole mapping.
 */
package com.garmetor.common.data.mappers

import com.garmetor.common.data.entity.GetUserAffiliateResponse
import com.garmetor.common.domain.entity.AffiliateUser
import com.garmetor.common.domain.entity.User
import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.core.data.network.serialization.NETWORK_DATE_TIME_FORMATTER
import com.garmetor.core.data.storage.SessionStore
import com.garmetor.core.domain.date.SERVER_ZONE
import com.garmetor.core.domain.entity.AccountId
import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.core.domain.entity.UserId

import java.math.BigDecimal
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeParseException

import kotlin.math.pow
import kotlin.math.roundToInt

/**
 * The unit count is ten to the power of accountDigits: 2 digits gives 100, 3 gives 1000, and a
 * missing value is treated as 2, giving 100.
 */
fun GetUserAffiliateResponse.toDomainModel(): AffiliateUser =
    AffiliateUser(
        id = UserId(user.id),
        username = user.username,
        uid = user.uid,
        accountCurrency = Currency.fromCode(
            code = user.accountCurrency,
            unknownCurrencyUnitsPerValue = 10.0.pow(user.accountDigits ?: 2).toFloat().roundToInt(),
        ),
        email = user.email,
        avatarUrl = user.avatarUrl?.let { UrlPath(it) },
        avatarName = user.avatarName,
        status = if (user.isActive == true) {
            // Only an explicit true counts as active, so both null and false map to Inactive.
            AffiliateUser.Status.Active
        } else {
            AffiliateUser.Status.Inactive
        },
        isVerified = user.isVerified,
        isConfirmed = user.isConfirmed,
        isQuestionnaireFilled = user.isQuestionnaireFilled,
    )

/**
 * A string that does not match NETWORK_DATE_TIME_FORMATTER yields null rather than throwing, so a
 * malformed reg_date leaves regDate null.
 */
private fun String.toLocalDateOrNull(): LocalDateTime? =
    try {
        LocalDateTime.parse(this, NETWORK_DATE_TIME_FORMATTER)
    } catch (e: DateTimeParseException) {
        null
    }

/**
 * Returns null only when uid or id is absent or not a valid Long, because the full_name step
 * always produces a non-null Pair and so never ends the chain.
 */
internal fun userMapper(data: SessionStore.Data): User? {
    // The username and uid stay as raw strings because the nickname choice compares them as text,
    // e.g. username "12345" with uid "12345" counts as a match.
    val rawName = data.read("username")
    val rawUid = data.read("uid")
    val email = data.read("email")
    val accountServer = data.read("account_server")
    val accountLogin = data.read("account_login")
    return rawUid?.toLongOrNull()
        ?.run(User::Uid)
        ?.let { uid ->
            val isVerified = data.read("is_verified")?.toBooleanStrictOrNull() ?: false
            val isEu = data.read("is_eu")?.toBooleanStrictOrNull() ?: false
            data.read("id")
                ?.toLongOrNull()
                ?.run(::UserId)
                ?.let { id ->
                    id to data.read("full_name")
                }?.let { (id, name) ->
                    // Falls back to the email when the username is missing or equals the uid
                    val login = if (rawName == null || rawName == rawUid) {
                        // If the email is also absent, login is null, so the nickname can be null
                        // even though the email field below becomes an empty string.
                        email
                    } else {
                        rawName
                    }
                    // toBooleanStrictOrNull accepts only the exact lowercase "true" or "false", so
                    // "TRUE", "1" or a missing entry all become false. account is built only when
                    // both account_server and account_login are present. bring_friend_amount
                    // defaults to zero USD when absent.
                    User(
                        id = id,
                        fullName = name,
                        nickname = login,
                        email = email ?: "",
                        phone = data.read("phone"),
                        avatarUrl = data.read("avatar_url")
                            ?.takeIf { it.isNotEmpty() }
                            ?.let(::UrlPath),
                        avatarName = data.read("avatar_name"),
                        username = rawName ?: "",
                        countryCode = data.read("country"),
                        countryName = data.read("country_name"),
                        uid = uid,
                        mode = if (data.isRealTradingMode()) 1 else 0,
                        isGuest = data.read("is_guest")?.toBooleanStrictOrNull() ?: false,
                        isDemoTour = data.read("is_demo_tour")?.toBooleanStrictOrNull() ?: false,
                        accountDigits = data.read("account_digits")?.toLongOrNull(),
                        accountCurrency = data.read("account_currency"),
                        isVerified = isVerified,
                        isEu = isEu,
                        isVip = data.read("is_vip")?.toBooleanStrictOrNull() ?: false,
                        isConfirmed = data.read("is_confirmed")?.toBooleanStrictOrNull() ?: false,
                        isOnboarding = data.read("is_onboarding")?.toBooleanStrictOrNull() ?: false,
                        isPartner = data.read("is_affiliate_agreement")?.toBooleanStrictOrNull()
                            ?: false,
                        isPartnerMode = data.read("is_partner_ui")?.toBooleanStrictOrNull() ?: false,
                        account = accountServer?.let { AccountId(it, accountLogin ?: return@let null) },
                        hasLinkedAccounts = data.read("has_linked_accounts")?.toBooleanStrictOrNull() ?: false,
                        isAffiliateTransferAvailable = data.read("is_affiliate_transfer")?.toBooleanStrictOrNull() ?: false,
                        regDate = data.read("reg_date")
                            ?.toLocalDateOrNull()
                            ?.toLocalDate(),
                        verificationStatus = data.read("verification_status")?.let(User.VerificationStatus::fromStatus),
                        isBringFriendAvailableSection = data.read("is_bring_friend_available_section")?.toBooleanStrictOrNull()
                            ?: false,
                        bringFriendAmount = Money(
                            data.read("bring_friend_amount")?.let { BigDecimal(it) } ?: BigDecimal.ZERO,
                            Currency.USD,
                        ),
                        zone = when (data.read("zone")?.toIntOrNull()) {
                            // Only the numeric codes 1, 2 and 3 are recognised, and anything else,
                            // including a non-numeric or missing zone, maps to Unknown.
                            // time_offset is read as seconds, so "10800" gives +03:00; a missing
                            // or non-numeric value falls back to SERVER_ZONE.
                            1 -> User.Zone.VC
                            2 -> User.Zone.EU
                            3 -> User.Zone.MU
                            else -> User.Zone.Unknown
                        },
                        serverZoneOffset = data.read("time_offset")?.toIntOrNull()?.let(ZoneOffset::ofTotalSeconds) ?: SERVER_ZONE,
                        isCqfAvailable = data.read("is_cqf_available")?.toBooleanStrictOrNull() ?: false,
                    )
                }
        }
}
