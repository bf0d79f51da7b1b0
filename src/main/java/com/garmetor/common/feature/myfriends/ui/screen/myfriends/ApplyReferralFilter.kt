/*
 * Replaces the state's referral filter with the given one and leaves every other field unchanged.
 */
package com.garmetor.common.feature.myfriends.ui.screen.myfriends

import com.garmetor.common.feature.myfriends.domain.entity.ReferralFilter

internal suspend fun applyReferralFilter(
    viewState: ViewState,
    filter: ReferralFilter,
): ViewState {
    return viewState.copy(referralFilter = filter)
}
