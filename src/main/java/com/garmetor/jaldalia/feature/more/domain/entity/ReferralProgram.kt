/*
 * Immutable aggregate of referral program terms, referrals, conditions and requirement flags;
 * statistics and needDeposit may be null.
 */
package com.garmetor.jaldalia.feature.more.domain.entity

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
