/*
 * Converts the referral program response into domain objects for the my-friends screen. The
 * top-level mapper builds the promotional terms, referrals, statistics and conditions. The
 * selected ReferralFilter shapes the result twice: it drops referrals that do not match the
 * receive status, and it zeroes statistics that do not belong to that status. Whether the
 * promotional terms are unmet is worked out once and passed into the statistics mapper. Every
 * money amount built here is tagged as USD.
 */
package com.garmetor.common.feature.myfriends.data.mapper

import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.common.feature.myfriends.data.entity.BringFriend
import com.garmetor.common.feature.myfriends.data.entity.BringFriendResponse
import com.garmetor.common.feature.myfriends.data.entity.CompetitionTableModel
import com.garmetor.common.feature.myfriends.data.entity.ConditionModel
import com.garmetor.common.feature.myfriends.data.entity.Statistics
import com.garmetor.common.feature.myfriends.domain.entity.CompetitionTable
import com.garmetor.common.feature.myfriends.domain.entity.Condition
import com.garmetor.common.feature.myfriends.domain.entity.GeneralStatistics
import com.garmetor.common.feature.myfriends.domain.entity.PromotionalTerms
import com.garmetor.common.feature.myfriends.domain.entity.Referral
import com.garmetor.common.feature.myfriends.domain.entity.ReferralFilter
import com.garmetor.common.feature.myfriends.domain.entity.ReferralProgram
import java.math.BigDecimal

/**
 * Referrals whose registration date is missing are dropped, and generalStatistics stays null when
 * the response carries no statistics.
 */
internal fun BringFriendResponse.toDomainModel(referralFilter: ReferralFilter): ReferralProgram {
    // A null needDeposit counts as met; only an explicit true, or a required partnership
    // agreement, marks the terms as unmet.
    val promotionalTermsNotMet = (result.needDeposit == true) || result.needPartnershipAgreement

    return ReferralProgram(
        promotionalTerms = PromotionalTerms(
            deposit = Money(result.bonus.deposit, Currency.USD),
            receive = Money(result.bonus.receive, Currency.USD),
            friendBonus = result.bonus.friendBonus
        ),
        referrals = result.bringFriends.orEmpty()
            .mapNotNull { it.toDomainModel() }
            .filter {
                // Received keeps referrals with a non-zero amount, Expected keeps those at zero,
                // and any other status keeps them all; for example, amounts 0 and 5 under Received
                // leave only the 5.
                when (referralFilter.receiveStatus) {
                    ReferralFilter.ReceiveStatus.Received -> it.amount.isZero().not()
                    ReferralFilter.ReceiveStatus.Expected -> it.amount.isZero()
                    else -> true
                }
            },
        generalStatistics = result.statistics
            ?.toDomainModel(referralFilter.receiveStatus, promotionalTermsNotMet),
        conditions = result.conditions.map { it.toDomainModel() },
        needPartnershipAgreement = result.needPartnershipAgreement,
        needDeposit = result.needDeposit
    )
}

/**
 * The when has no else branch and covers each ConditionModel case one to one, so a new variant
 * must be handled here.
 */
internal fun ConditionModel.toDomainModel(): Condition {
    return when (this) {
        is ConditionModel.Title -> {
            Condition.Title(content)
        }

        is ConditionModel.ListContent -> {
            Condition.ListContent(content)
        }

        is ConditionModel.Table -> {
            Condition.Table(content.toDomainModel())
        }
    }
}

private fun CompetitionTableModel.toDomainModel(): CompetitionTable {
    return CompetitionTable(
        head = head,
        body = body
    )
}

/**
 * Activations and amountReceived are kept only outside Expected, and amountHold only outside
 * Received. All three fall back to zero when the terms are unmet or the source value is null. For
 * example, Received with the terms met keeps activations and amountReceived but reports amountHold
 * as 0 USD.
 */
private fun Statistics.toDomainModel(
    receiveStatus: ReferralFilter.ReceiveStatus,
    promotionalTermsNotMet: Boolean,
): GeneralStatistics {
    return GeneralStatistics(
        activations = activations
            ?.takeIf { receiveStatus != ReferralFilter.ReceiveStatus.Expected && !promotionalTermsNotMet }
            ?: 0,
        amountHold = Money(
            amount = amountHold
                ?.takeIf { receiveStatus != ReferralFilter.ReceiveStatus.Received && !promotionalTermsNotMet }
                ?: BigDecimal.ZERO,
            currency = Currency.USD
        ),
        amountReceived = Money(
            amount = amountReceived
                ?.takeIf { receiveStatus != ReferralFilter.ReceiveStatus.Expected && !promotionalTermsNotMet }
                ?: BigDecimal.ZERO,
            currency = Currency.USD
        ),
        copyLink = copyLink,
        conditionsLink = conditionsLink
    )
}

/**
 * Returns null when regDate is missing, so the caller's mapNotNull skips the entry; an empty
 * avatar name becomes null.
 */
private fun BringFriend.toDomainModel(): Referral? {
    return Referral(
        regDate = regDate ?: return null,
        avatarUrl = avatar.url,
        avatarName = avatar.name.ifEmpty { null },
        userName = userName,
        isDeposited = isDeposited,
        isTrading = isTrading,
        amount = Money(
            amount = amount,
            currency = Currency.USD
        )
    )
}
