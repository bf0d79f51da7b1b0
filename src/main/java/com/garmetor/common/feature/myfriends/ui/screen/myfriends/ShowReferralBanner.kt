/*
 * Reducer that marks the referral banner as not closed and ignores the banner's own content.
 */
package com.garmetor.common.feature.myfriends.ui.screen.myfriends

import com.garmetor.common.feature.myfriends.domain.entity.ReferralBanner

internal val ShowReferralBanner: suspend (ViewState, ReferralBanner) -> ViewState = { state, _ ->
    state.copy(
        bannerClosed = false,
    )
}
