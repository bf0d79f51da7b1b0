/*
 * Opens the bottom sheet in Detail mode for the given referral, setting the open flag, the
 * referral and the sheet type in one copy.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.myfriends

import com.garmetor.jaldalia.feature.more.domain.entity.Referral

internal suspend fun showReferralDetail(state: ViewState, referral: Referral) = state.copy(
    bottomSheetOpen = true,
    selectedReferral = referral,
    bottomSheetType = ViewState.BottomSheetType.Detail,
)
