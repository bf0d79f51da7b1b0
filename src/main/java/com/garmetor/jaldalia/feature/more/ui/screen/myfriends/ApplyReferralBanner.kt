/*
 * Clears the banner loading flag in the view state once a referral banner arrives.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.myfriends

import com.garmetor.jaldalia.feature.more.domain.entity.ReferralBanner

internal suspend fun applyReferralBanner(state: ViewState, banner: ReferralBanner) = state.copy(
    isLoadingBanner = false,
)
