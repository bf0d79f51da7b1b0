/*
 * Builds a new filter that takes the chosen receive status and keeps the current period, leaving
 * every other state field as it was.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.myfriends

import com.garmetor.jaldalia.feature.more.domain.entity.ReferralFilter

internal fun reduceReceiveStatus(state: ViewState, status: ReferralFilter.ReceiveStatus) = state.copy(
    referralFilter = ReferralFilter(status, state.referralFilter.period)
)
