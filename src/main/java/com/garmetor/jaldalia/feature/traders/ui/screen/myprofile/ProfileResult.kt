/*
 * Defines the closed set of results the profile screen can produce: a statistics tab, a copiers
 * type, partner details or settings. Any exhaustive when over it must handle all four.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.myprofile

import androidx.compose.runtime.Immutable

import com.garmetor.jaldalia.feature.traders.domain.entity.Copier
import com.garmetor.jaldalia.feature.traders.domain.entity.CopiersType
import com.garmetor.jaldalia.feature.traders.domain.entity.Partner
import com.garmetor.jaldalia.feature.traders.ui.entity.StatisticTab

@Immutable
sealed interface ProfileResult {

    @Immutable
    data class Statistics(val tab: StatisticTab) : ProfileResult

    @Immutable
    data class Copying(val type: CopiersType) : ProfileResult

    /**
     * Carries the partner together with its referral list, so the receiver needs no separate
     * lookup.
     */
    @Immutable
    data class PartnerDetails(
        val partner: Partner,
        val referrals: List<Copier.Referral>
    ) : ProfileResult

    @Immutable
    data object Settings : ProfileResult
}
