/*
 * Renders the change-locale flow inside the profile flow and returns the result that flow yields.
 * The child component comes from the scope's rememberComponent, given
 * ChangeLocaleComponentProvider.
 */
package com.garmetor.jaldalia.feature.profile.routing

import androidx.compose.runtime.Composable
import com.garmetor.common.feature.locale.change.routing.ChangeLocaleFlow
import com.garmetor.common.feature.locale.change.routing.ChangeLocaleFlowResult
import com.garmetor.core.routing.flow.CombinedScreenFlowScope
import com.garmetor.jaldalia.feature.profile.routing.di.ProfileFlowComponent

internal class ChangeLocaleContent(
    private val scope: CombinedScreenFlowScope<ProfileFlowState, ProfileFlowResult, ProfileFlowComponent>,
) : @Composable () -> ChangeLocaleFlowResult {
    @Composable
    override fun invoke(): ChangeLocaleFlowResult {
        // The ChangeLocaleFlowResult goes straight back to the caller of invoke without being
        // mapped to a profile result.
        return ChangeLocaleFlow(
            component = scope.rememberComponent(ChangeLocaleComponentProvider),
        )
    }
}
