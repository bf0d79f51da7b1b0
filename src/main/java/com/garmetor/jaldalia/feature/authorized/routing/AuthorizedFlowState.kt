/*
 * Holds navigation for the authorized area as an immutable backstack of Flow entries, where most
 * entries wrap a feature's own flow state and the rest name account or search screens directly.
 * The extension functions return new instances through copy rather than mutating, and since copy
 * reruns the constructor, flow is recomputed from the new backstack each time.
 */
package com.garmetor.jaldalia.feature.authorized.routing

import androidx.compose.runtime.Immutable

import com.garmetor.common.feature.chats.routing.ChatsFlowState
import com.garmetor.common.feature.finances.routing.FinancesFlowState
import com.garmetor.jaldalia.feature.account.domain.entity.Account
import com.garmetor.jaldalia.feature.account.ui.navigation.ToActivationNavigateFrom
import com.garmetor.jaldalia.feature.dashboard.routing.DashboardFlowState
import com.garmetor.jaldalia.feature.market.routing.MarketFlowState
import com.garmetor.jaldalia.feature.more.routing.MoreFlowState
import com.garmetor.jaldalia.feature.portfolio.routing.PortfolioFlowState
import com.garmetor.jaldalia.feature.profile.routing.ProfileFlowState
import com.garmetor.jaldalia.feature.traders.routing.TradersFlowState

@Immutable
data class AuthorizedFlowState(
  val initialFlow: Flow,
  val backstack: List<Flow> = listOf(initialFlow)
) {

  // Top of the backstack, taken once when the state is built
  val flow: Flow? = backstack.lastOrNull()

  @Immutable
  sealed interface Flow {

    @Immutable data class Profile(val state: ProfileFlowState) : Flow
    @Immutable data class Finances(val state: FinancesFlowState) : Flow
    @Immutable data class Dashboard(val state: DashboardFlowState) : Flow
    @Immutable data class Portfolio(val state: PortfolioFlowState) : Flow
    @Immutable data class Traders(val state: TradersFlowState) : Flow

    @Immutable
    sealed interface Accounts : Flow {
      @Immutable data object List : Accounts
      @Immutable data class Details(val account: Account) : Accounts
      @Immutable data class TradingActivation(
        val account: Account,
        val navigateFrom: ToActivationNavigateFrom
      ) : Accounts
    }

    @Immutable data class Chats(val state: ChatsFlowState) : Flow
    @Immutable data class Market(val state: MarketFlowState) : Flow
    @Immutable data class More(val state: MoreFlowState) : Flow

    @Immutable
    data object GlobalSearch : Flow
  }
}

/**
 * Popping a one-entry stack leaves it empty, so flow becomes null; popping an empty stack stays
 * empty.
 */
fun AuthorizedFlowState.pop(): AuthorizedFlowState =
  copy(backstack = backstack.dropLast(1))

fun AuthorizedFlowState.push(flow: AuthorizedFlowState.Flow): AuthorizedFlowState =
  copy(backstack = backstack + flow)

/**
 * Drops the whole history, so a stack of [Dashboard, Market] becomes just [flow].
 */
fun AuthorizedFlowState.pushToRoot(flow: AuthorizedFlowState.Flow): AuthorizedFlowState =
  copy(backstack = listOf(flow))
