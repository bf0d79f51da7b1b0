/*
 * Returns a copy of ViewState whose verification field is replaced by the given Verification
 * mapped through toUiModel.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.profile

import com.garmetor.common.feature.profile.domain.entity.Verification
import com.garmetor.common.feature.profile.ui.screen.profile.mapper.toUiModel

internal class VerificationStateTransition {

    suspend operator fun invoke(
        state: ViewState,
        verification: Verification,
    ): ViewState {
        return state.copy(verification = verification.toUiModel())
    }
}
