/*
 * Replaces the referral filter's period and keeps its current receive status.
 */
package com.garmetor.common.feature.myfriends.ui.screen.myfriends

import com.garmetor.common.feature.myfriends.domain.entity.ReferralFilter

internal object PeriodReducer {

    fun reduce(state: ViewState, period: ReferralFilter.Period): ViewState {
        // Existing periodErrors are kept only when the new period is YourRange, and any other
        // period empties them.
        return state.copy(
            referralFilter = ReferralFilter(
                receiveStatus = state.referralFilter.receiveStatus,
                period = period,
            ),
            periodErrors = if (period is ReferralFilter.Period.YourRange) state.periodErrors else emptyList(),
        )
    }
}
