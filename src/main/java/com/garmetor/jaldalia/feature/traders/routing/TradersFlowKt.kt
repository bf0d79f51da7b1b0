package com.garmetor.jaldalia.feature.traders.routing

import com.garmetor.common.feature.finances.routing.FinancesFlowResult
import com.garmetor.core.routing.flow.CombinedScreenFlowScope
import com.garmetor.core.routing.flow.push
import com.garmetor.core.routing.flow.replaceTop
import com.garmetor.core.ui.flow.NodeAnimation
import com.garmetor.core.ui.flow.ScreenFlowScope
import com.garmetor.jaldalia.feature.profile.routing.ProfileFlow
import com.garmetor.jaldalia.feature.profile.routing.ProfileFlowResult
import com.garmetor.jaldalia.feature.profile.routing.ProfileFlowState
import com.garmetor.jaldalia.feature.traders.domain.entity.CopiersType
import com.garmetor.jaldalia.feature.traders.routing.di.TradersFlowComponent
import com.garmetor.jaldalia.feature.traders.ui.navigation.ToAllStatisticsNavigateFrom
import com.garmetor.jaldalia.feature.traders.ui.screen.allstatistics.AllStatisticsScreen
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.MyQuateVelScreen
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.ProfileResult
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.copyingme.copyinglist.CopyingListResult
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.copyingme.copyinglist.CopyingListScreen
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.profilesettings.SettingsResult
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.profilesettings.ProfileSettingsScreen
import com.garmetor.jaldalia.feature.traders.ui.screen.partnerdetails.PartnerDetailsScreen

// Shows the copying list; picking a partner opens the partner details screen.
internal suspend fun ScreenFlowScope.copyingListScreenFlow(type: CopiersType): Unit =
    when (val copyingListResult = push<CopyingListResult>(NodeAnimation.Horizontal) { CopyingListScreen(type) }) {
        is CopyingListResult.PartnerDetails -> push<Unit>(NodeAnimation.Horizontal) {
            PartnerDetailsScreen(copyingListResult.partner, copyingListResult.referrals)
        }
    }

internal suspend fun CombinedScreenFlowScope<TradersFlowState, TradersFlowResult, TradersFlowComponent>.settingsScreenFlow(
    navigateFromProfile: Boolean
) {
    // Suspends until the settings screen yields a result, which picks the next step.
    val result = push<SettingsResult> {
        ProfileSettingsScreen(navigateFromProfile = navigateFromProfile)
    }
    // The when covers every SettingsResult case; the Profile case uses replaceTop rather than
    // push, and its ProfileResult opens the picked screen as in myQuateVelScreenFlow.
    when (result) {
        // Verification and SetUsername open the same profile flow, differing only in the starting
        // ProfileFlowState.
        SettingsResult.Verification -> profileFlow(state = ProfileFlowState.Main)
        SettingsResult.SetUsername -> profileFlow(state = ProfileFlowState.Username)
        // The finances result is not inspected; this branch just waits for that flow, opened on
        // the top-up state, to finish.
        SettingsResult.TopUpBalance -> push<FinancesFlowResult> { settingsFinancesResult(this) }
        // Leaves the flow and never returns
        SettingsResult.Dashboard -> navigateToRoot()
        is SettingsResult.Profile -> when (val profileResult = replaceTop<ProfileResult> { MyQuateVelScreen() }) {
            is ProfileResult.Copying -> copyingListScreenFlow(profileResult.type)
            is ProfileResult.Settings -> settingsScreenFlow(navigateFromProfile = true)
            is ProfileResult.PartnerDetails -> push(NodeAnimation.Horizontal) {
                PartnerDetailsScreen(profileResult.partner, profileResult.referrals)
            }
            is ProfileResult.Statistics -> push(NodeAnimation.Horizontal) {
                AllStatisticsScreen(profileResult.tab, ToAllStatisticsNavigateFrom.MyProfile)
            }
        }
    }
}

private suspend fun CombinedScreenFlowScope<TradersFlowState, TradersFlowResult, TradersFlowComponent>.profileFlow(
    state: ProfileFlowState
) {
    // The ProfileFlowResult is discarded, so callers only learn that the flow ended.
    push<ProfileFlowResult> {
        ProfileFlow(
            component = rememberComponent { profileFlowComponent() },
            state = state,
        )
    }
}
