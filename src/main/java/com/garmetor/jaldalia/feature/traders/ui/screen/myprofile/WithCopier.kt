/*
 * Stores the given copier as the selected one in a copied view state.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.myprofile

import com.garmetor.jaldalia.feature.traders.domain.entity.Copier

internal fun selectCopier(state: ViewState, copier: Copier): ViewState {
    return state.copy(selectedCopier = copier)
}
