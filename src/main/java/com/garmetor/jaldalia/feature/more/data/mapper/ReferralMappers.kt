/*
 * Converts the referral API response into a domain ReferralProgram, with every amount in USD.
 * Friends without a registration date are dropped, and the rest are filtered by the requested
 * receive status. Statistics are mapped using a terms-not-met flag that is computed once and
 * shared with that mapper.
 */
package com.garmetor.jaldalia.feature.more.data.mapper

import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.jaldalia.feature.more.data.entity.BringFriend
import com.garmetor.jaldalia.feature.more.data.entity.BringFriendResponse
import com.garmetor.jaldalia.feature.more.data.entity.Statistics
import com.garmetor.jaldalia.feature.more.domain.entity.GeneralStatistics
import com.garmetor.jaldalia.feature.more.domain.entity.PromotionalTerms
import com.garmetor.jaldalia.feature.more.domain.entity.Referral
import com.garmetor.jaldalia.feature.more.domain.entity.ReferralFilter
import com.garmetor.jaldalia.feature.more.domain.entity.ReferralProgram
import java.math.BigDecimal

fun BringFriendResponse.toDomainModel(referralFilter: ReferralFilter): ReferralProgram {
    // needDeposit is nullable, so only an explicit true counts; null or false leaves the outcome
    // to the partnership-agreement flag.
    val termsNotMet = result.needDeposit == true || result.needPartnershipAgreement
    val promotionalTerms = PromotionalTerms(
        Money(amount = result.bonus.deposit, currency = Currency.USD),
        Money(amount = result.bonus.receive, currency = Currency.USD),
        result.bonus.friendBonus
    )
    return ReferralProgram(
        promotionalTerms,
        result.bringFriends.orEmpty().mapNotNull { it.toDomainModel() }
            .filter {
                // Received keeps friends with a non-zero amount and Expected keeps those with
                // zero; any other status keeps all of them.
                when (referralFilter.receiveStatus) {
                    ReferralFilter.ReceiveStatus.Received -> !it.amount.isZero()
                    ReferralFilter.ReceiveStatus.Expected -> it.amount.isZero()
                    else -> true
                }
            },
        result.statistics?.toDomainModel(
            referralFilter.receiveStatus,
            termsNotMet
        ),
        result.conditions.map {
            it.toDomainModel()
        },
        result.needPartnershipAgreement,
        result.needDeposit
    )
}

// Values are zeroed when the filter excludes them or the program terms are not met yet.
private fun Statistics.toDomainModel(
    receiveStatus: ReferralFilter.ReceiveStatus,
    termsNotMet: Boolean,
): GeneralStatistics {
    val zero = BigDecimal.ZERO

    val status = if (receiveStatus == ReferralFilter.ReceiveStatus.Expected || termsNotMet) {
        0L
    } else {
        activations ?: 0L
    }
    // The held amount is blanked for Received, while activations and the received amount are
    // blanked for Expected, so each view shows only its side. With any other status and terms met,
    // values pass through and nulls become zero.
    return GeneralStatistics(
        status,
        Money(
            if (receiveStatus == ReferralFilter.ReceiveStatus.Received || termsNotMet) {
                zero
            } else {
                amountHold ?: zero
            },
            Currency.USD
        ),
        Money(
            if (receiveStatus == ReferralFilter.ReceiveStatus.Expected || termsNotMet) {
                zero
            } else {
                amountReceived ?: zero
            },
            Currency.USD
        ),
        copyLink,
        conditionsLink
    )
}

private fun BringFriend.toDomainModel(): Referral? {
    // A friend with no registration date yields null, which the caller's mapNotNull relies on to
    // drop it.
    val safeRegDate = regDate ?: return null
    return Referral(
        safeRegDate,
        avatar.url,
        avatar.name.ifEmpty { null },
        userName,
        isDeposited,
        isTrading,
        Money(amount, Currency.USD)
    )
}
