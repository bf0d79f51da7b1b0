package com.garmetor.common.feature.myfriends.ui.screen.myfriends

internal object ConditionsReducer {

    /**
     * Always switches to the Conditions sheet. A null accessParameters forces the flag false, and
     * a null needPartnershipAgreement counts as not needed.
     */
    fun reduce(state: ViewState, unit: Unit): ViewState {
        val accessParameters = state.accessParameters
        return state.copy(
            bottomSheetType = ViewState.BottomSheetType.Conditions,
            // Required only when the share link is not accessible and no partnership agreement is needed
            isConditionsRequired = if (
                accessParameters != null &&
                !checkAccessShareLink(accessParameters) &&
                state.needPartnershipAgreement != true
            ) {
                true
            } else {
                false
            },
        )
    }
}
