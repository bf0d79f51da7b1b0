/*
 * Builds a new filter that takes the chosen period and keeps the current receive status.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.myfriends

import com.garmetor.jaldalia.feature.more.domain.entity.ReferralFilter

internal fun reducePeriod(state: ViewState, period: ReferralFilter.Period) = state.copy(
    referralFilter = ReferralFilter(state.referralFilter.receiveStatus, period),
    periodErrors = if (period is ReferralFilter.Period.YourRange) state.periodErrors else emptyList()
)
