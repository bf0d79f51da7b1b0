/*
 * Always sets the bottom sheet to Conditions. Visibility needs non-null access parameters that
 * fail checkAccessShareLink, and needPartnershipAgreement must not be true.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.myfriends

import kotlin.Unit

internal fun showConditions(state: ViewState, unit: Unit) = state.copy(
    isConditionsVisible = state.accessParameters != null
            && !checkAccessShareLink(state.accessParameters)
            && state.needPartnershipAgreement != true,
    bottomSheetType = ViewState.BottomSheetType.Conditions,
)
