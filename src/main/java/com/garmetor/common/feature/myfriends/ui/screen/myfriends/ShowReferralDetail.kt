/*
 * Reducer that stores the chosen referral and opens the bottom sheet as Detail in one copy, so the
 * sheet's type and content change together.
 */
package com.garmetor.common.feature.myfriends.ui.screen.myfriends

import com.garmetor.common.feature.myfriends.domain.entity.Referral

internal val ShowReferralDetail: suspend (ViewState, Referral) -> ViewState = { state, value ->
    state.copy(
        referralDetail = value,
        bottomSheetType = ViewState.BottomSheetType.Detail,
        displayBottomSheet = true,
    )
}
