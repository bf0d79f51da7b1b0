package com.garmetor.jaldalia.feature.traders.routing

import androidx.compose.foundation.layout.n
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.movableContentOf
import com.garmetor.common.feature.chats.routing.RoomIdContent
import com.garmetor.common.feature.finances.routing.FinancesFlow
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
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.MyQuateVelScreen
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.ProfileResult
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.copyingme.copyinglist.CopyingListResult
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.copyingme.copyinglist.CopyingListScreen
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.profilesettings.SettingsResult
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.profilesettings.SettingsScreen
import com.garmetor.jaldalia.feature.traders.ui.screen.partnerdetails.PartnerDetailsScreen
import com.garmetor.jaldalia.feature.traders.ui.screen.quatevel.ProfileResult
import com.garmetor.uikit.component.SupportActionContentLambda

// Shows the copying list; picking a partner opens the partner details screen.
private suspend fun ScreenFlowScope.copyingListScreenFlow(type: CopiersType): Unit =
    when (val copyingListResult = push<CopyingListResult>({ CopyingListScreen(type) }, NodeAnimation.Horizontal)) {
        is CopyingListResult.PartnerDetails -> push<Unit>(
            { PartnerDetailsScreen(copyingListResult.partner, copyingListResult.referrals) },
            NodeAnimation.Horizontal
        )
    }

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
        SettingsResult.Dashboard -> navigateToRoot()
        is SettingsResult.Profile -> replaceTop<ProfileResult> { MyQuateVelScreen() }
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

// Shows the trader profile, then the screen(s) its result asks for.
private suspend fun ScreenFlowScope.quateVelScreenFlow(
    id: Long,
    chatButtonEnabled: Boolean,
) {
    val profileContent = RoomIdContent(id, chatButtonEnabled, 1)
    // movableContentOf keeps the screen's composition state if its host moves it to another place
    // in the tree.
    val profileScreen = pushAndAwait(
        movableContentOf { n.q(currentComposer, 0, profileContent) },
        NodeAnimation.Horizontal,
    )
    // Any result other than a ProfileResult, null included, throws IllegalStateException and ends
    // this flow, so no follow-up screen opens.
    val result = profileScreen.result as? ProfileResult
        ?: throw IllegalStateException("expected ProfileResult screen result but was ${profileScreen.result}")
    when (result) {
        is ProfileResult.SetCopyLimits -> {
            val content = ProfileResultContent(result, 0)
            val screen = pushAndAwait(
                movableContentOf { n.q(currentComposer, 0, content) },
                NodeAnimation.Horizontal,
            )
            // Every follow-up screen must finish with Unit; anything else fails this check and
            // throws IllegalStateException.
            check(screen.result is Unit) { "expected Unit screen result but was ${screen.result}" }
        }

        is ProfileResult.Chart -> {
            // Chart opens the chart from the profile's own id rather than from data carried in the
            // result.
            val content = TraderIdContent(id, 0)
            val screen = pushAndAwait(
                movableContentOf { n.q(currentComposer, 0, content) },
                NodeAnimation.Horizontal,
            )
            check(screen.result is Unit) { "expected Unit screen result but was ${screen.result}" }
        }

        is ProfileResult.Copy -> {
            val content = ProfileResultContent(result, 1)
            val screen = pushAndAwait(
                movableContentOf { n.q(currentComposer, 0, content) },
                NodeAnimation.Horizontal,
            )
            check(screen.result is Unit) { "expected Unit screen result but was ${screen.result}" }
        }

        is ProfileResult.ConfigureCopying -> {
            val content = ProfileResultContent(result, 2)
            val screen = pushAndAwait(
                movableContentOf { n.q(currentComposer, 0, content) },
                NodeAnimation.Horizontal,
            )
            check(screen.result is Unit) { "expected Unit screen result but was ${screen.result}" }
        }

        is ProfileResult.OpenTradeDetails -> {
            val detailsContent = ProfileResultContent(result, 3)
            val detailsScreen = pushAndAwait(
                movableContentOf { n.q(currentComposer, 0, detailsContent) },
                NodeAnimation.Horizontal,
            )
            // The second screen opens only after the details screen's result has passed this
            // check, so the two always appear in this order.
            check(detailsScreen.result is Unit) { "expected Unit screen result but was ${detailsScreen.result}" }
            // This reuses the same result as the details screen, with a different trailing number.
            val nextContent = ProfileResultContent(result, 4)
            val nextScreen = pushAndAwait(
                movableContentOf { n.q(currentComposer, 0, nextContent) },
                NodeAnimation.Horizontal,
            )
            check(nextScreen.result is Unit) { "expected Unit screen result but was ${nextScreen.result}" }
        }

        is ProfileResult.Statistics -> {
            // Statistics needs both the result and the trader id from this flow's argument.
            val content = SupportActionContentLambda(result, id, 2)
            val screen = pushAndAwait(
                movableContentOf { n.q(currentComposer, 0, content) },
                NodeAnimation.Horizontal,
            )
            check(screen.result is Unit) { "expected Unit screen result but was ${screen.result}" }
        }

        is ProfileResult.ChangeTrade -> {
            val changeContent = ProfileResultContent(result, 5)
            val changeScreen = pushAndAwait(
                movableContentOf { n.q(currentComposer, 0, changeContent) },
                NodeAnimation.Horizontal,
            )
            check(changeScreen.result is Unit) { "expected Unit screen result but was ${changeScreen.result}" }
            // Same two-step pattern as OpenTradeDetails: this runs only once the change screen has
            // returned Unit.
            val nextContent = ProfileResultContent(result, 6)
            val nextScreen = pushAndAwait(
                movableContentOf { n.q(currentComposer, 0, nextContent) },
                NodeAnimation.Horizontal,
            )
            check(nextScreen.result is Unit) { "expected Unit screen result but was ${nextScreen.result}" }
        }

        is ProfileResult.CloseTrade -> {
            val content = ProfileResultContent(result, 7)
            val screen = pushAndAwait(
                movableContentOf { n.q(currentComposer, 0, content) },
                NodeAnimation.Horizontal,
            )
            check(screen.result is Unit) { "expected Unit screen result but was ${screen.result}" }
        }
    }
}
