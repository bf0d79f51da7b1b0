/*
 * Bundles terms, referrals, optional statistics and conditions with two flags; needDeposit is
 * nullable, so it has a third, null state.
 */
package com.garmetor.common.feature.myfriends.domain.entity

import androidx.compose.runtime.Immutable

@Immutable
data class ReferralProgram(
    val promotionalTerms: PromotionalTerms,
    val referrals: List<Referral>,
    val generalStatistics: GeneralStatistics?,
    val conditions: List<Condition>,
    val needPartnershipAgreement: Boolean,
    val needDeposit: Boolean?
)
