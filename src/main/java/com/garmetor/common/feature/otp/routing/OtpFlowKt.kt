/*
 * Hosts an OTP screen inside a routing flow and turns each screen result into an OtpFlowResult.
 * OtpFlow opens one ScreenFlow keyed by the scheme, and its body pushes the screen, suspends until
 * the screen returns, then either finishes or repeats with the scheme the screen supplied.
 */
package com.garmetor.common.feature.otp.routing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.movableContentOf
import com.garmetor.common.feature.otp.domain.entity.OtpScheme
import com.garmetor.common.feature.otp.routing.di.OtpFlowComponent
import com.garmetor.common.feature.otp.ui.OtpScreen
import com.garmetor.common.feature.otp.ui.OtpScreenResult
import com.garmetor.core.routing.flow.CombinedScreenFlowScope
import com.garmetor.core.routing.flow.Flow
import com.garmetor.core.routing.flow.ScreenFlow
import com.garmetor.core.ui.flow.NodeAnimation

@Composable
public fun OtpFlow(otpScheme: OtpScheme, component: OtpFlowComponent): OtpFlowResult? =
    // The flow's outcome leaves through the FlowDismiss event that finish emits, so this returns
    // null.
    Flow(component, otpScheme) { _, _ ->
        ScreenFlow(key = otpScheme) { otpScreenFlow(otpScheme) }
    }

private suspend fun CombinedScreenFlowScope<OtpScheme, OtpFlowResult, OtpFlowComponent>.otpScreenFlow(
    scheme: OtpScheme,
) {
    val content: @Composable () -> OtpScreenResult? = { OtpScreen(scheme) }
    // Suspends until the pushed screen produces a result; movableContentOf keeps the screen's
    // composition state if its node moves.
    val screenResult = pushAndAwait(movableContentOf { content() }, NodeAnimation.Horizontal)
    // Any other result type means a broken contract, so error throws IllegalStateException instead
    // of guessing an outcome.
    val result = screenResult.result as? OtpScreenResult
        ?: error("expected OtpScreenResult screen result but was ${screenResult.result}")

    // NextStep recurses and pushes a fresh screen, so chained steps stay in one flow until a
    // branch calls finish.
    when (result) {
        is OtpScreenResult.Success -> finish(
            OtpFlowResult.OtpInputSuccess(
                scheme,
                result.result
            )
        )

        is OtpScreenResult.Skip -> finish(OtpFlowResult.OtpInputSkip(scheme, result.result))
        is OtpScreenResult.NextStep -> otpScreenFlow(result.scheme)
        is OtpScreenResult.ChangeCredentials -> {
            // Uses the scheme the screen returned, not the one this step started with.
            finish(OtpFlowResult.ChangeCredentials(result.scheme))
        }

        is OtpScreenResult.Dismissed -> finish(OtpFlowResult.OtpInputDismissed(scheme))
        is OtpScreenResult.SupportRequested -> finish(OtpFlowResult.SupportRequested(scheme))
        is OtpScreenResult.DismissedFromError -> finish(OtpFlowResult.OtpDismissedFromWithdrawalError(scheme))
    }
}
