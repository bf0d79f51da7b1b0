/*
 * Builds a new referral filter that holds the given receive status and carries the current period
 * over unchanged.
 */
package com.garmetor.common.feature.myfriends.ui.screen.myfriends

import com.garmetor.common.feature.myfriends.domain.entity.ReferralFilter

internal object ReceiveStatusReducer {

    fun reduce(state: ViewState, receiveStatus: ReferralFilter.ReceiveStatus): ViewState {
        return state.copy(
            referralFilter = ReferralFilter(receiveStatus, state.referralFilter.period),
        )
    }
}
