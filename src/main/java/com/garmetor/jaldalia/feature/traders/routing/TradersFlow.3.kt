package com.garmetor.jaldalia.feature.traders.routing

import androidx.compose.runtime.Composable
import com.garmetor.common.feature.finances.routing.FinancesFlow
import com.garmetor.common.feature.finances.routing.FinancesFlowResult
import com.garmetor.common.feature.finances.routing.FinancesFlowState
import com.garmetor.common.feature.finances.routing.di.FinancesFlowComponent
import com.garmetor.core.routing.flow.CombinedScreenFlowScope
import com.garmetor.jaldalia.feature.traders.routing.di.TradersFlowComponent
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.MyQuateVelScreen
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.ProfileResult
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.profilesettings.ProfileSettingsScreen
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.profilesettings.SettingsResult

// Screens of the settings flow: profile settings, my trader profile and finances.

// settings -> profile settings
@Composable
private fun settingsProfileSettingsResult(showBanner: Boolean): SettingsResult =
    ProfileSettingsScreen(
        showBanner = showBanner,
    )

// settings -> my trader profile
@Composable
private fun settingsMyQuateVelResult(): ProfileResult =
    MyQuateVelScreen()

// settings -> finances
@Composable
private fun settingsFinancesResult(scope: CombinedScreenFlowScope): FinancesFlowResult {
    // The finances component is built from the traders flow component, so the finances screens
    // take their dependencies from this flow.
    val component = scope.rememberComponent(::financesFlowComponentOf)

    // This entry point always opens the finances flow on the top-up state, built with its default
    // arguments.
    return FinancesFlow(
        component = component,
        requestInitialState = FinancesFlowState.TopUp(),
    )
}

/**
 * Kept as a named function so it can be passed by reference to rememberComponent.
 */
private fun financesFlowComponentOf(tradersComponent: TradersFlowComponent): FinancesFlowComponent {
    return tradersComponent.financesFlowComponent()
}
