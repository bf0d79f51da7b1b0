/*
 * Clears the selected partner in a copied view state; other fields stay unchanged.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.myprofile

internal fun closePartnerDetails(state: ViewState): ViewState {
    return state.copy(selectedPartner = null)
}
