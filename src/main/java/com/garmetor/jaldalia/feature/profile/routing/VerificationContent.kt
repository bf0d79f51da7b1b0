/*
 * Shows the verification screen with both the type and the status carried by a verification
 * profile result.
 */
package com.garmetor.jaldalia.feature.profile.routing

import androidx.compose.runtime.Composable
import com.garmetor.common.feature.profile.ui.screen.verification.VerificationScreen
import com.garmetor.jaldalia.feature.profile.ui.screen.profile.ProfileResult

internal class VerificationContent(
    private val profileResult: ProfileResult,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The cast throws ClassCastException unless profileResult is ProfileResult.Verification;
        // after it, a smart cast lets status be read without a second cast.
        VerificationScreen(
            type = (profileResult as ProfileResult.Verification).type,
            status = profileResult.status,
        )
    }
}
