/*
 * Drives registration as a suspending script over a screen stack: the composable entry hosts a
 * screen flow and runs a script built from the initial state. Each stage is resolved by pushing a
 * screen or nested flow and awaiting the stage it returns. The stage handler recurses on each
 * returned stage until it gets Registered, then finishes with success. OTP verification maps each
 * outcome to the next stage, loops back through credential-change screens, or ends the flow as
 * dismissed after showing a dialog or handing over to the support chat.
 */
package com.garmetor.common.feature.registration.routing

import androidx.compose.runtime.Composable
import com.garmetor.common.feature.bottombar.BottomBarStateRestoreEffect
import com.garmetor.common.feature.chats.routing.ChatsFlow
import com.garmetor.common.feature.chats.routing.ChatsFlowState
import com.garmetor.common.feature.otp.domain.entity.OtpResult
import com.garmetor.common.feature.otp.domain.entity.OtpScheme
import com.garmetor.common.feature.otp.routing.OtpFlow
import com.garmetor.common.feature.otp.routing.OtpFlowResult
import com.garmetor.common.feature.registration.domain.entity.RegistrationStep
import com.garmetor.common.feature.registration.domain.mapper.mapRegistrationStep
import com.garmetor.common.feature.registration.routing.di.RegistrationFlowComponent
import com.garmetor.common.feature.registration.ui.screen.email.ChangeEmailScreen
import com.garmetor.common.feature.registration.ui.screen.form.RegistrationFormScreen
import com.garmetor.common.feature.registration.ui.screen.phone.ChangePhoneScreen
import com.garmetor.common.feature.registration.ui.screen.skip.SkipRegistrationScreen
import com.garmetor.common.feature.registration.ui.screen.submit.SubmitRegistrationScreen
import com.garmetor.common.feature.registration.ui.screen.sumsub.SumSubScreen
import com.garmetor.core.routing.flow.CombinedScreenFlowScope
import com.garmetor.core.routing.flow.Flow
import com.garmetor.core.routing.flow.ScreenFlow
import com.garmetor.core.routing.flow.push
import com.garmetor.core.routing.flow.replaceTop
import com.garmetor.core.translations.R
import com.garmetor.core.ui.flow.NodeAnimation
import com.garmetor.uikit.event.Dialog
import kotlinx.coroutines.suspendCancellableCoroutine
import ru.evlarex.resources.resRef
import kotlin.coroutines.resume

/**
 * The return type is nullable, and false is passed to the bottom bar restore effect for as long as
 * this flow is composed.
 */
@Composable
public fun RegistrationFlow(
    component: RegistrationFlowComponent,
    initialState: RegistrationFlowState,
): RegistrationFlowResult? = Flow(component, initialState) { _, _ ->
    BottomBarStateRestoreEffect(false)
    ScreenFlow {
        // The script runs with RegistrationFlowScript as receiver, so its invoke sees both the
        // script and this flow scope.
        with(RegistrationFlowScript(initialState)) { invoke() }
    }
}

// Shows the screen for the given stage and moves on until registration is complete.
internal suspend fun CombinedScreenFlowScope<RegistrationFlowState, RegistrationFlowResult, RegistrationFlowComponent>.registrationStep(
    step: RegistrationStep.Stage,
) {
    // Each branch suspends until the pushed screen or flow yields the next stage. Registered
    // passes through without showing anything, and any other stage, including ones not listed,
    // shows the form.
    val stage = when (step) {
        RegistrationStep.Stage.SumSub -> push(NodeAnimation.Horizontal) { SumSubScreen() }
        RegistrationStep.Stage.Submit -> push(NodeAnimation.Horizontal) { SubmitRegistrationScreen() }
        // Phone verification runs the SMS variant of the OTP flow, whose outcome is mapped back to
        // a stage.
        RegistrationStep.Stage.PhoneVerification -> verificationFlow(OtpScheme.Registration.Sms)
        RegistrationStep.Stage.Registered -> RegistrationStep.Stage.Registered
        else -> push(NodeAnimation.Horizontal) { RegistrationFormScreen() }
    }
    if (stage != RegistrationStep.Stage.Registered) {
        // Recursion continues the journey: e.g. if the form returns Submit and Submit returns
        // PhoneVerification, OTP runs next, and a Registered result ends the chain.
        registrationStep(stage)
    } else {
        finish(RegistrationFlowResult.Success)
    }
}

/**
 * Returns Nothing, so the call never yields a stage and can stand in a when branch that must
 * produce one.
 */
private suspend fun CombinedScreenFlowScope<RegistrationFlowState, RegistrationFlowResult, RegistrationFlowComponent>.showUserExistsMessage(): Nothing {
    // Suspends until the dialog's action is tapped. The callback resumes the continuation, and
    // only then does the flow finish as dismissed.
    suspendCancellableCoroutine { continuation ->
        sendViewEvent(
            Dialog.Action(
                resRef(R.string.registration_userAlreadyRegistered_title),
                resRef(R.string.registration_userAlreadyRegistered_description),
                resRef(R.string.registration_userAlreadyRegistered_actionTitle),
                { continuation.resume(Unit) },
            ),
        )
    }
    finish(RegistrationFlowResult.Dismissed)
}

/**
 * Calls itself again after ChangeCredentials, so the user can edit the email or phone and retry
 * with the same scheme.
 */
internal suspend fun CombinedScreenFlowScope<RegistrationFlowState, RegistrationFlowResult, RegistrationFlowComponent>.verificationFlow(
    scheme: OtpScheme.Registration,
): RegistrationStep.Stage {
    val result = push(NodeAnimation.Horizontal) {
        OtpFlow(scheme, rememberComponent { otpFlowComponent() })
    }
    // Skip and Success outcomes are handled the same way. Registration success goes through the
    // skip check, an existing user ends the flow, phone verification maps its next step, and
    // anything else counts as registered.
    return when (result) {
        is OtpFlowResult.OtpInputDismissed -> finish(RegistrationFlowResult.Dismissed)
        is OtpFlowResult.OtpInputSkip -> when (val otpResult = result.result) {
            is OtpResult.Registration.Success -> onVerificationSuccess(otpResult)
            is OtpResult.Registration.UserExists -> showUserExistsMessage()
            is OtpResult.PhoneVerification -> mapRegistrationStep(otpResult.nextStep).stage
            else -> RegistrationStep.Stage.Registered
        }
        is OtpFlowResult.OtpInputSuccess -> when (val otpResult = result.result) {
            is OtpResult.Registration.Success -> onVerificationSuccess(otpResult)
            is OtpResult.Registration.UserExists -> showUserExistsMessage()
            is OtpResult.PhoneVerification -> mapRegistrationStep(otpResult.nextStep).stage
            else -> RegistrationStep.Stage.Registered
        }
        is OtpFlowResult.ChangeCredentials -> {
            // The change screen's Unit result is ignored; once it returns, verification restarts
            // with the same scheme.
            when (scheme) {
                is OtpScheme.Registration.Email -> push<Unit>(NodeAnimation.Horizontal) { ChangeEmailScreen() }
                is OtpScheme.Registration.Sms -> push<Unit>(NodeAnimation.Horizontal) { ChangePhoneScreen() }
            }
            verificationFlow(scheme)
        }
        is OtpFlowResult.OtpDismissedFromWithdrawalError, is OtpFlowResult.SupportRequested -> {
            // Support requests and withdrawal-error dismissals swap the top screen for the support
            // chat before ending this flow as dismissed.
            replaceTop(NodeAnimation.Horizontal) {
                ChatsFlow(rememberComponent { chatsFlowComponent() }, ChatsFlowState.Support)
            }
            finish(RegistrationFlowResult.Dismissed)
        }
    }
}

private suspend fun CombinedScreenFlowScope<RegistrationFlowState, RegistrationFlowResult, RegistrationFlowComponent>.onVerificationSuccess(
    result: OtpResult.Registration.Success,
): RegistrationStep.Stage {
    val step = mapRegistrationStep(result.nextStep)
    // The skip screen is offered only when phone verification is still required and the
    // registration is long. For example, phoneVerificationRequired true with isLongRegistration
    // false returns the mapped stage directly.
    if (!step.phoneVerificationRequired || !result.isLongRegistration) {
        return step.stage
    }
    // The stage returned by the skip screen replaces the mapped one.
    return push(NodeAnimation.Horizontal) { SkipRegistrationScreen() }
}
