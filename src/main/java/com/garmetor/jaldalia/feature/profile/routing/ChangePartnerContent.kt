/*
 * Shows the partner-change screen and passes on the status carried by the profile result.
 */
package com.garmetor.jaldalia.feature.profile.routing

import androidx.compose.runtime.Composable
import com.garmetor.common.feature.profile.ui.screen.changepartner.ChangePartnerScreen
import com.garmetor.jaldalia.feature.profile.ui.screen.profile.ProfileResult

internal class ChangePartnerContent(
    private val profileResult: ProfileResult,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The cast throws ClassCastException unless profileResult is ProfileResult.PartnerChange,
        // so this must only be built for that variant.
        ChangePartnerScreen(status = (profileResult as ProfileResult.PartnerChange).status)
    }
}
