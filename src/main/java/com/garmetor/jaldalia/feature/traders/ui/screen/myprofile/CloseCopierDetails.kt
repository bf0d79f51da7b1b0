/*
 * Returns a copy of the view state with copier details hidden.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.myprofile

internal fun closeCopierDetails(state: ViewState): ViewState {
    return state.copy(showCopierDetails = false)
}
