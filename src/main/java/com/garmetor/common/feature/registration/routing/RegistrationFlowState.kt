/*
 * Says whether registration starts fresh or resumes at a named next step; @Immutable lets Compose
 * treat these values as stable.
 */
package com.garmetor.common.feature.registration.routing

import androidx.compose.runtime.Immutable

@Immutable
sealed interface RegistrationFlowState {

    @Immutable
    data object NewRegistration : RegistrationFlowState

    @Immutable
    data class ContinueRegistration(
        val nextStep: String
    ) : RegistrationFlowState
}
