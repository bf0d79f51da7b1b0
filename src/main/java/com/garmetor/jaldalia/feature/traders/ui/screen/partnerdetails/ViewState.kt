/*
 * Holds the immutable state of the partner details screen; every transition replaces it with a
 * copy.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.partnerdetails

import androidx.compose.runtime.Immutable
import com.garmetor.jaldalia.feature.traders.domain.entity.Copier
import com.garmetor.jaldalia.feature.traders.domain.entity.Partner

/**
 * Closing the details only clears showCopierDetails, so selectedReferral keeps the last opened
 * referral.
 */
@Immutable
data class ViewState(
    val showCopierDetails: Boolean = false,
    val selectedReferral: Copier.Referral? = null,
    val changeCopyingLoadingStatus: Boolean = false,
    val partner: Partner,
    val partnerReferrals: List<Copier.Referral>,
)
