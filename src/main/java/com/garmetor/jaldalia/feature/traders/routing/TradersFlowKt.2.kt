package com.garmetor.jaldalia.feature.traders.routing

import com.garmetor.common.feature.finances.routing.FinancesFlow
import com.garmetor.common.feature.finances.routing.FinancesFlowResult
import com.garmetor.core.routing.flow.CombinedScreenFlowScope
import com.garmetor.core.routing.flow.push
import com.garmetor.core.routing.flow.replaceTop
import com.garmetor.core.ui.flow.popToRoot
import com.garmetor.jaldalia.feature.profile.routing.ProfileFlow
import com.garmetor.jaldalia.feature.profile.routing.ProfileFlowResult
import com.garmetor.jaldalia.feature.profile.routing.ProfileFlowState
import com.garmetor.jaldalia.feature.traders.routing.di.TradersFlowComponent
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.ProfileResult
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.ProfileScreen
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.profilesettings.SettingsResult
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.profilesettings.SettingsScreen

private suspend fun CombinedScreenFlowScope<TradersFlowState, TradersFlowResult, TradersFlowComponent>.settingsScreenFlow(
    navigateFromProfile: Boolean
) {
    // Suspends until the settings screen yields a result, which picks the next step.
    val result = push<SettingsResult> {
        SettingsScreen(navigateFromProfile = navigateFromProfile)
    }
    // The when covers every SettingsResult case; the Profile case uses replaceTop rather than
    // push, and its ProfileResult is dropped.
    when (result) {
        // Verification and SetUsername open the same profile flow, differing only in the starting
        // ProfileFlowState.
        SettingsResult.Verification -> profileFlow(state = ProfileFlowState.Main)
        SettingsResult.SetUsername -> profileFlow(state = ProfileFlowState.Username)
        // The finances result is not inspected; this branch just waits for that flow to finish.
        SettingsResult.TopUpBalance -> push<FinancesFlowResult> {
            FinancesFlow(component = rememberComponent { it.financesFlowComponent() })
        }
        // Leaves the flow and never returns
        SettingsResult.Dashboard -> popToRoot()
        is SettingsResult.Profile -> replaceTop<ProfileResult> { ProfileScreen() }
    }
}

private suspend fun CombinedScreenFlowScope<TradersFlowState, TradersFlowResult, TradersFlowComponent>.profileFlow(
    state: ProfileFlowState
) {
    // The ProfileFlowResult is discarded, so callers only learn that the flow ended.
    push<ProfileFlowResult> {
        ProfileFlow(
            component = rememberComponent { it.profileFlowComponent() },
            state = state,
        )
    }
}
