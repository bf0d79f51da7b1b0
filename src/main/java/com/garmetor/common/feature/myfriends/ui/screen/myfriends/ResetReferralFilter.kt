/*
 * Replaces the referral filter with a fresh default filter. The Unit intent carries no data, so
 * every call yields the same filter.
 */
package com.garmetor.common.feature.myfriends.ui.screen.myfriends

import com.garmetor.common.feature.myfriends.domain.entity.ReferralFilter

internal suspend fun resetReferralFilter(
    viewState: ViewState,
    intent: Unit,
): ViewState {
    // Defaults are All status and AllTime period.
    return viewState.copy(
        referralFilter = ReferralFilter(
            receiveStatus = ReferralFilter.ReceiveStatus.All,
            period = ReferralFilter.Period.AllTime
        ),
    )
}
