/*
 * Opens copier details in a copied view state.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.myprofile

import com.garmetor.jaldalia.feature.traders.domain.entity.Copier

/**
 * Clearing selectedPartner drops any partner left by openReferralDetails.
 */
internal fun openCopierDetails(state: ViewState, copier: Copier): ViewState {
    return state.copy(showCopierDetails = true, selectedPartner = null)
}
