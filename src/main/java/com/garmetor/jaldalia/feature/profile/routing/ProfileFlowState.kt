/*
 * Lists the states of the profile flow. States that carry no data are singleton objects. The two
 * verification states are data classes that carry a type, so two instances with equal types
 * compare as equal.
 */
package com.garmetor.jaldalia.feature.profile.routing

import androidx.compose.runtime.Immutable
import com.garmetor.common.feature.profile.domain.entity.CredentialVerificationType
import com.garmetor.common.feature.profile.domain.entity.VerificationType

/**
 * Marked Immutable so Compose can treat instances as stable when deciding whether to skip
 * recomposition.
 */
@Immutable
sealed interface ProfileFlowState {
    data object Main : ProfileFlowState
    data object Username : ProfileFlowState
    data object Security : ProfileFlowState
    data object Devices : ProfileFlowState
    data object Sumsub : ProfileFlowState
    data object Settings : ProfileFlowState
    data object Authentication : ProfileFlowState

    data class Verification(val type: VerificationType) : ProfileFlowState
    data class CredentialVerification(val type: CredentialVerificationType) : ProfileFlowState
}
