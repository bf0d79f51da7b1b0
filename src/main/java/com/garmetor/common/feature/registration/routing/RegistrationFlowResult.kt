/*
 * Defines the two ways a registration flow can end: dismissed, or completed successfully.
 */
package com.garmetor.common.feature.registration.routing

sealed class RegistrationFlowResult {
    data object Dismissed : RegistrationFlowResult()

    data object Success : RegistrationFlowResult()
}
