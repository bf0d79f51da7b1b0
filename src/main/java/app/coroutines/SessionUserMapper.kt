/*
 * Builds a User from string values looked up by key through a KeyResolver, or returns null when
 * the numeric ids are absent. Every value is read as text and converted locally. Booleans count as
 * true only for the exact text "true", and numbers that fail to parse become null or fall back to
 * a default. A shared instance in the companion is what UserRepository.userFlow passes to
 * sessionStore.observeSession, so every session update is mapped here.
 */
package app.coroutines

import app.config4.KeyResolver
import account.model.JurisdictionZone
import account.model.User
import domain.VerificationStatus
import currency2.CurrencyUSD
import currency2.Money
import util.isDemoAccount
import cache.model.AccountId
import kotlin.text.toBooleanStrictOrNull
import app.time2.KaliningradTime
import java.math.BigDecimal
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.time.format.DecimalStyle
import java.util.Locale

class SessionUserMapper : Function1<KeyResolver, User?> {
    /**
     * Lookups are independent, so their order does not matter; the two early returns below decide
     * whether any User is produced.
     */
    override fun invoke(keyResolver: KeyResolver): User? {
        val username = keyResolver.resolve("username")
        val uidString = keyResolver.resolve("uid")
        val email = keyResolver.resolve("email")
        val accountServer = keyResolver.resolve("account_server")
        val accountLogin = keyResolver.resolve("account_login")

        // Username and email are non-null in User, so a missing value becomes an empty string
        // here, while the raw username is still used for accountName.
        val nonNullUsername = username.orEmpty()
        val nonNullEmail = email.orEmpty()
        // An empty avatar URL is treated like a missing one, so User never holds "".
        val avatarUrl = keyResolver.resolve("avatar_url")?.takeIf { it.isNotEmpty() }
        val avatarName = keyResolver.resolve("avatar_name")

        // Without a numeric uid there is no User. For example, "abc" or a missing key returns null
        // here before any other field matters.
        val uid = keyResolver.resolve("uid")?.toLongOrNull() ?: return null
        // toBooleanStrictOrNull accepts only "true" or "false", so "TRUE", "1" or a missing key
        // all end up as false through the == true check.
        val isVerified = keyResolver.resolve("is_verified")?.toBooleanStrictOrNull() == true
        val isEu = keyResolver.resolve("is_eu")?.toBooleanStrictOrNull() == true
        // The id must also parse as a Long. If it fails, the mapper returns null even when uid
        // parsed.
        val id = keyResolver.resolve("id")?.toLongOrNull() ?: return null
        val fullName = keyResolver.resolve("full_name")
        // A username that just repeats the raw uid text is not shown as the account name. For
        // example, username "1234" with uid "1234" makes the email the account name.
        val accountName = if (username != null && username != uidString) {
            username
        } else {
            email
        }
        val accountDigits = keyResolver.resolve("account_digits")?.toLongOrNull()
        val accountCurrency = keyResolver.resolve("account_currency")
        // accountId exists only when both server and login are present; either one alone gives
        // null.
        val accountId = if (accountServer != null && accountLogin != null) {
            AccountId(accountServer, accountLogin)
        } else {
            null
        }
        val phone = keyResolver.resolve("phone")
        val country = keyResolver.resolve("country")
        val countryName = keyResolver.resolve("country_name")
        // The demo flag comes from isDemoAccount over the same resolver and is stored as a Long, 1
        // or 0.
        val isDemo = if (isDemoAccount(keyResolver)) 1L else 0L
        val isGuest = keyResolver.resolve("is_guest")?.toBooleanStrictOrNull() == true
        val isDemoTour = keyResolver.resolve("is_demo_tour")?.toBooleanStrictOrNull() == true
        val isVip = keyResolver.resolve("is_vip")?.toBooleanStrictOrNull() == true
        val isConfirmed = keyResolver.resolve("is_confirmed")?.toBooleanStrictOrNull() == true
        val isOnboarding = keyResolver.resolve("is_onboarding")?.toBooleanStrictOrNull() == true
        val isAffiliateAgreement = keyResolver.resolve("is_affiliate_agreement")?.toBooleanStrictOrNull() == true
        val isPartnerUi = keyResolver.resolve("is_partner_ui")?.toBooleanStrictOrNull() == true
        val hasLinkedAccounts = keyResolver.resolve("has_linked_accounts")?.toBooleanStrictOrNull() == true
        // Picks the first status whose value equals the stored text. Unknown text gives null, the
        // same as a missing key.
        val verificationStatus = keyResolver.resolve("verification_status")?.let { value ->
            VerificationStatus.all.find { status -> status.value == value }
        }
        val isAvailableSection = keyResolver.resolve("is_bring_friend_available_section")?.toBooleanStrictOrNull() == true
        val amount = keyResolver.resolve("bring_friend_amount")
        // A missing bring-friend amount becomes zero, and the amount is always tagged as USD.
        val money = Money(amount = amount?.let { BigDecimal(it) } ?: BigDecimal.ZERO, currency = CurrencyUSD)
        val regDate = keyResolver.resolve("reg_date")
        // The seconds are optional in the pattern, so both "HH:mm" and "HH:mm:ss" forms parse.
        // Digits follow the default locale's DecimalStyle, and only the date part is kept.
        val parsedRegDate = if (regDate != null) {
            val date = try {
                LocalDateTime.parse(
                    regDate,
                    DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm[:ss]").withDecimalStyle(
                        DecimalStyle.of(Locale.getDefault()),
                    ),
                )
            } catch (_: DateTimeParseException) {
                // A malformed registration date yields a null regDate instead of failing the whole
                // mapping.
                null
            }
            date?.toLocalDate()
        } else {
            null
        }
        val isAffiliateTransfer = keyResolver.resolve("is_affiliate_transfer")?.toBooleanStrictOrNull() == true
        // Only codes 1, 2 and 3 map to a named zone. A missing, non-numeric or other code gives
        // Unknown.
        val jurisdictionZone = when (keyResolver.resolve("zone")?.toIntOrNull()) {
            1 -> JurisdictionZone.VC
            2 -> JurisdictionZone.EU
            3 -> JurisdictionZone.MU
            else -> JurisdictionZone.Unknown
        }
        // The stored value is a total number of seconds, so "10800" gives +03:00. If the key is
        // missing or not an integer, the offset falls back to KaliningradTime's.
        val timeOffset = keyResolver.resolve("time_offset")
            ?.toIntOrNull()
            ?.let { ZoneOffset.ofTotalSeconds(it) }
            ?: KaliningradTime.kaliningradOffset
        val isCqfAvailable = keyResolver.resolve("is_cqf_available")?.toBooleanStrictOrNull() == true

        return User(
            id = id,
            fullName = fullName,
            username = nonNullUsername,
            account = accountName,
            uid = uid,
            digits = accountDigits,
            accountCurrency = accountCurrency,
            accountId = accountId,
            email = nonNullEmail,
            phone = phone,
            avatarUrl = avatarUrl,
            avatarName = avatarName,
            countryCode = country,
            countryName = countryName,
            isDemo = isDemo,
            isGuest = isGuest,
            isDemoTour = isDemoTour,
            isVip = isVip,
            isVerified = isVerified,
            isConfirmed = isConfirmed,
            isEU = isEu,
            needShowOnboarding = isOnboarding,
            isAffiliateAgreementRequired = isAffiliateAgreement,
            isPartnerMode = isPartnerUi,
            hasLinkedAccounts = hasLinkedAccounts,
            isAffiliateTransfer = isAffiliateTransfer,
            regDate = parsedRegDate,
            verificationStatus = verificationStatus,
            isBringFriendAvailableSection = isAvailableSection,
            bringFriendAmount = money,
            jurisdictionZone = jurisdictionZone,
            timeOffset = timeOffset,
            isCqfAvailable = isCqfAvailable,
        )
    }

    companion object {
        /**
         * The single shared mapper passed to observeSession by UserRepository.userFlow.
         */
        val userMapper = SessionUserMapper()
    }
}
