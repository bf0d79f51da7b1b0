/*
 * Sealed result type with a single variant that pairs a partner with its referrals; both are
 * marked immutable so Compose treats them as stable.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.copyingme.copyinglist

import androidx.compose.runtime.Immutable
import com.garmetor.jaldalia.feature.traders.domain.entity.Copier
import com.garmetor.jaldalia.feature.traders.domain.entity.Partner

@Immutable
sealed interface CopyingListResult {
    @Immutable
    data class PartnerDetails(val partner: Partner, val referrals: List<Copier.Referral>) : CopyingListResult
}
