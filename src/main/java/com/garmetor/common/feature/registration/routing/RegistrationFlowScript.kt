/*
 * Runs registration as a suspending script on a combined screen-flow scope. A resumed registration
 * goes straight to the step mapped from its saved next step. Otherwise, the signup screen is
 * pushed and awaited, then the basic registration screen. Its RegistrationSession result becomes
 * an OTP scheme, which passes through verificationFlow before registrationStep runs. Every screen
 * is pushed as movable PushedContent with a horizontal animation.
 */
package com.garmetor.common.feature.registration.routing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.movableContentOf
import com.garmetor.common.feature.registration.domain.entity.RegistrationSession
import com.garmetor.common.feature.registration.domain.mapper.mapRegistrationStep
import com.garmetor.common.feature.registration.domain.mapper.toOtpScheme
import com.garmetor.common.feature.registration.routing.di.RegistrationFlowComponent
import com.garmetor.core.routing.flow.CombinedScreenFlowScope
import com.garmetor.core.ui.flow.NodeAnimation

/**
 * Script orchestrating the registration flow.
 */
internal class RegistrationFlowScript(
    private val initialState: RegistrationFlowState,
) {

    suspend fun CombinedScreenFlowScope<RegistrationFlowState, RegistrationFlowResult, RegistrationFlowComponent>.invoke() {
        // A ContinueRegistration state skips both screens, and the return keeps the fresh-signup
        // path from also running.
        if (initialState is RegistrationFlowState.ContinueRegistration) {
            registrationStep(mapRegistrationStep(initialState.nextStep).stage)
            return
        }

        pushContinueRegistration()
        val sessionResult = pushAndAwait { RegistrationSessionContent.invoke() }
        val registrationResult =
            sessionResult.result as? RegistrationSession
                ?: error("expected RegistrationSession screen result but was ${sessionResult.result}")
        val registration = registrationResult.toOtpScheme()
        registrationStep(verificationFlow(registration))
    }

    private suspend fun CombinedScreenFlowScope<*, *, *>.pushContinueRegistration() {
        val screenResult = pushAndAwait { RegistrationSignupContent.invoke() }
        // Only a Unit result is accepted, and any other value fails the flow with
        // IllegalStateException.
        screenResult.result as? Unit
            ?: error("expected Unit screen result but was ${screenResult.result}")
    }

    // Shows the content as movable content with a horizontal transition and awaits the screen result.
    private suspend fun CombinedScreenFlowScope<*, *, *>.pushAndAwait(content: @Composable () -> Unit) =
        pushAndAwait(movableContentOf { PushedContent(content).invoke() }, NodeAnimation.Horizontal)
}
