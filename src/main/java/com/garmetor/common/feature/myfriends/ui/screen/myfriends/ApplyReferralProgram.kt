package com.garmetor.common.feature.myfriends.ui.screen.myfriends

import com.garmetor.common.feature.myfriends.domain.entity.ReferralProgram

internal suspend fun applyReferralProgram(
    viewState: ViewState,
    program: ReferralProgram,
): ViewState {
    // Copies the program's fields into state; referralFilter and the bottom sheet flags keep their
    // current values.
    return viewState.copy(
        promotionalTerms = program.promotionalTerms,
        referrals = program.referrals,
        generalStatistics = program.generalStatistics,
        conditions = program.conditions,
        needPartnershipAgreement = program.needPartnershipAgreement
    )
}
