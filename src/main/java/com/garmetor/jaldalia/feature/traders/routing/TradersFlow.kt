/*
 * Runs the traders feature as suspending sequences of screens. TradersFlow picks one ScreenFlow
 * for each TradersFlowState case, runs a sub-flow, then finishes with TradersFlowResult. Each
 * sub-flow pushes a screen, suspends until that screen yields a result, and then branches on the
 * result type. A branch either pushes further screens or hands off to another sub-flow, so a
 * choice made on one screen decides what is pushed next. The finances flow gets its component from
 * the traders component through the flow scope.
 */
package com.garmetor.jaldalia.feature.traders.routing

import androidx.compose.runtime.Composable
import com.garmetor.common.domain.entity.QuateVelAccount
import com.garmetor.common.feature.finances.routing.FinancesFlow
import com.garmetor.common.feature.finances.routing.FinancesFlowResult
import com.garmetor.common.feature.finances.routing.FinancesFlowState
import com.garmetor.common.feature.finances.routing.di.FinancesFlowComponent
import com.garmetor.core.domain.entity.UserId
import com.garmetor.core.routing.flow.CombinedScreenFlowScope
import com.garmetor.core.routing.flow.Flow
import com.garmetor.core.routing.flow.ScreenFlow
import com.garmetor.core.routing.flow.push
import com.garmetor.core.ui.flow.NodeAnimation
import com.garmetor.core.ui.flow.ScreenFlowScope
import com.garmetor.jaldalia.feature.trade.ui.screen.trade.change.ChangeTradeScreen
import com.garmetor.jaldalia.feature.trade.ui.screen.trade.change.ViewState
import com.garmetor.jaldalia.feature.trade.ui.screen.trade.close.CloseTradeScreen
import com.garmetor.jaldalia.feature.traders.routing.di.TradersFlowComponent
import com.garmetor.jaldalia.feature.traders.ui.navigation.ToAllStatisticsNavigateFrom
import com.garmetor.jaldalia.feature.traders.ui.screen.allstatistics.AllStatisticsScreen
import com.garmetor.jaldalia.feature.traders.ui.screen.copy.configuration.CopyingConfigurationScreen
import com.garmetor.jaldalia.feature.traders.ui.screen.copy.limits.CopyingLimitsScreen
import com.garmetor.jaldalia.feature.traders.ui.screen.copy.quick.QuickCopyingScreen
import com.garmetor.jaldalia.feature.traders.ui.screen.copy.start.StartCopyingScreen
import com.garmetor.jaldalia.feature.traders.ui.screen.fullscreenchart.FullscreenChartScreen
import com.garmetor.jaldalia.feature.traders.ui.screen.list.TraderListScreen
import com.garmetor.jaldalia.feature.traders.ui.screen.list.TradersResult
import com.garmetor.jaldalia.feature.traders.ui.screen.list.filter.TradersFilterScreen
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.MyQuateVelScreen
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.ProfileResult
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.profilesettings.ProfileSettingsScreen
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.profilesettings.SettingsResult
import com.garmetor.jaldalia.feature.traders.ui.screen.partnerdetails.PartnerDetailsScreen
import com.garmetor.jaldalia.feature.traders.ui.screen.quatevel.ProfileResult as QuateVelResult
import com.garmetor.jaldalia.feature.traders.ui.screen.quatevel.QuateVelScreen

/**
 * When no state is passed, the flow starts in Default, which shows the trader list.
 */
@Composable
fun TradersFlow(
    component: TradersFlowComponent,
    state: TradersFlowState = TradersFlowState.Default,
): TradersFlowResult? = Flow(component, state) { flowState, _ ->
    // Each branch is its own call site, so switching state drops the previous branch's
    // remembered engine, collector and scope; the flow finishes with the result of its screens.
    when (val currentState = flowState) {
        is TradersFlowState.Default -> ScreenFlow {
            tradersScreenFlow()
            // This line is reached only after tradersScreenFlow returns, which happens once the
            // last screen it pushed has yielded a result.
            finish(TradersFlowResult)
        }

        is TradersFlowState.QuateVel -> ScreenFlow {
            quateVelFlow(currentState)
            finish(TradersFlowResult)
        }

        is TradersFlowState.MyQuateVel -> ScreenFlow {
            myQuateVelFlow(currentState)
            finish(TradersFlowResult)
        }

        is TradersFlowState.Settings -> ScreenFlow {
            settingsFlow()
            finish(TradersFlowResult)
        }
    }
}

/**
 * Uses the primary account unless another is given. After MyQuateVelScreen yields its result, the
 * one matching branch runs, and this function returns when that branch completes.
 */
public suspend fun CombinedScreenFlowScope<TradersFlowState, TradersFlowResult, TradersFlowComponent>.myQuateVelScreenFlow(
  account: QuateVelAccount = QuateVelAccount.Primary,
): Unit {
  // The explicit ProfileResult type argument selects the my-profile result type rather than the
  // QuateVelResult alias used further down. The horizontal animation applies to this push only.
  val profileResult = push<ProfileResult>(NodeAnimation.Horizontal) { MyQuateVelScreen(account) }

  when (profileResult) {
    is ProfileResult.Copying -> copyingListScreenFlow(profileResult.type)
    is ProfileResult.Settings -> settingsScreenFlow(navigateFromProfile = true)
    is ProfileResult.PartnerDetails -> push(NodeAnimation.Horizontal) {
        // The partner screen is built only from the partner and referrals carried in the profile
        // result.
        PartnerDetailsScreen(profileResult.partner, profileResult.referrals)
        }
    is ProfileResult.Statistics -> push(NodeAnimation.Horizontal) {
        // MyProfile tells the statistics screen it was opened from the user's own profile. A
        // trader's profile passes QuateVel(id) instead.
        AllStatisticsScreen(profileResult.tab, ToAllStatisticsNavigateFrom.MyProfile)
        }
  }
}

// Screens of the settings flow: profile settings, my trader profile and finances.

// settings -> profile settings
@Composable
private fun settingsProfileSettingsResult(navigateFromProfile: Boolean): SettingsResult? =
    ProfileSettingsScreen(
        navigateFromProfile = navigateFromProfile,
    )

// settings -> my trader profile
@Composable
private fun settingsMyQuateVelResult(): ProfileResult? =
    MyQuateVelScreen()

// settings -> finances
@Composable
internal fun settingsFinancesResult(
    scope: CombinedScreenFlowScope<TradersFlowState, TradersFlowResult, TradersFlowComponent>,
): FinancesFlowResult? {
    // financesFlowComponentOf is passed as a reference that takes the traders component, so the
    // finances component is derived from it through the scope.
    val component = scope.rememberComponent(::financesFlowComponentOf)

    // The finances flow always starts in its top-up state, and its nullable result is returned
    // unchanged.
    return FinancesFlow(
        component = component,
        state = FinancesFlowState.TopUp(),
    )
}

private fun financesFlowComponentOf(tradersComponent: TradersFlowComponent): FinancesFlowComponent {
    // Delegates to the traders component, so the finances component comes from the traders
    // dependency graph.
    return tradersComponent.financesFlowComponent()
}

// Shows the trader profile, then the screen(s) its result asks for.
internal suspend fun ScreenFlowScope.quateVelScreenFlow(id: UserId, chatButtonEnabled: Boolean) {
    // Unlike the own-profile push, this one passes no animation argument. QuateVelResult is the
    // aliased profile result of the trader screen.
    val result = push<QuateVelResult> {
        QuateVelScreen(id, chatButtonEnabled)
    }

    // Each profile result opens the screen that matches it
    when (result) {
        is QuateVelResult.Chart -> push {
            // The chart uses the same id that opened the profile, not a value taken from the
            // result.
            FullscreenChartScreen(id)
        }

        is QuateVelResult.Statistics -> push {
            // The QuateVel(id) source carries which trader's statistics are shown.
            AllStatisticsScreen(
                result.tab,
                ToAllStatisticsNavigateFrom.QuateVel(id)
            )
        }

        is QuateVelResult.Copy -> push {
            StartCopyingScreen(result.trader)
        }

        is QuateVelResult.ConfigureCopying -> push {
            CopyingConfigurationScreen(result.traderId)
        }

        is QuateVelResult.OpenTradeDetails -> {
            push {
                // The change screen opens on its Information tab with the result's group. Once it
                // yields, a close screen for the same trade is pushed, so two screens always
                // follow in sequence.
                ChangeTradeScreen(result.trade, ViewState.Tab.Information, result.group)
            }
            push {
                CloseTradeScreen(result.trade)
            }
        }

        is QuateVelResult.ChangeTrade -> {
            push {
                // This follows the same two-step sequence as trade details, but it leaves the tab
                // at its default and passes the group as key.
                ChangeTradeScreen(result.trade, key = result.group)
            }
            push {
                CloseTradeScreen(result.trade)
            }
        }

        is QuateVelResult.CloseTrade -> push {
            // Closing skips the change screen and pushes only the close screen.
            CloseTradeScreen(result.trade)
        }

        is QuateVelResult.SetCopyLimits -> push {
            // clearButtonEnabled comes from the profile result and is passed through unchanged.
            CopyingLimitsScreen(result.trader, result.type, result.clearButtonEnabled)
        }
    }
}

// Shows the trader list and routes to the screen or flow chosen there.
internal suspend fun CombinedScreenFlowScope<TradersFlowState, TradersFlowResult, TradersFlowComponent>.tradersScreenFlow() {
    // The result type is inferred from TraderListScreen.
    val result = push {
        TraderListScreen()
    }

    // MyProfile starts the own-profile flow on the primary account. Profile opens the trader with
    // the chat button enabled. ProfileSettings enters settings with navigateFromProfile set to
    // false.
    when (result) {
        is TradersResult.MyProfile -> myQuateVelScreenFlow()

        is TradersResult.Profile -> quateVelScreenFlow(
            id = result.id,
            chatButtonEnabled = true
        )

        is TradersResult.ProfileSettings -> settingsScreenFlow(navigateFromProfile = false)

        is TradersResult.Filter -> {
            push {
                // The filter screen's result is not read, so the flow returns once the screen
                // yields.
                TradersFilterScreen(result.category)
            }
        }

        is TradersResult.ConfigureCopying -> {
            push {
                CopyingConfigurationScreen(result.traderId)
            }
        }

        is TradersResult.Copy -> {
            push {
                // Copying from the list uses QuickCopyingScreen, whereas Copy on a trader profile
                // pushes StartCopyingScreen.
                QuickCopyingScreen(result.trader)
            }
        }
    }
}
