/*
 * Draws whichever child flow the authorized state currently selects, packaged as a composable
 * function object. Each time it composes, it reads state.flow and picks one branch. Most branches
 * get a feature component from the scope's rememberComponent. That component comes from a factory
 * method called inside the builder lambda. The branch then passes the component and the branch's
 * nested state to the matching feature flow. Accounts, GlobalSearch and a null flow depart from
 * this pattern, as noted at their branches.
 */
package com.garmetor.jaldalia.feature.authorized.routing

import androidx.compose.runtime.Composable

import com.garmetor.common.feature.chats.routing.ChatsFlow
import com.garmetor.common.feature.chats.routing.di.ChatsFlowComponent
import com.garmetor.common.feature.finances.routing.FinancesFlow
import com.garmetor.common.feature.finances.routing.di.FinancesFlowComponent
import com.garmetor.core.domain.di.AuthorizedFlowResult
import com.garmetor.core.routing.flow.FlowScope
import com.garmetor.jaldalia.feature.authorized.routing.AuthorizedFlowState.Flow.Accounts
import com.garmetor.jaldalia.feature.authorized.routing.AuthorizedFlowState.Flow.Chats
import com.garmetor.jaldalia.feature.authorized.routing.AuthorizedFlowState.Flow.Dashboard
import com.garmetor.jaldalia.feature.authorized.routing.AuthorizedFlowState.Flow.Finances
import com.garmetor.jaldalia.feature.authorized.routing.AuthorizedFlowState.Flow.GlobalSearch
import com.garmetor.jaldalia.feature.authorized.routing.AuthorizedFlowState.Flow.Market
import com.garmetor.jaldalia.feature.authorized.routing.AuthorizedFlowState.Flow.More
import com.garmetor.jaldalia.feature.authorized.routing.AuthorizedFlowState.Flow.Portfolio
import com.garmetor.jaldalia.feature.authorized.routing.AuthorizedFlowState.Flow.Profile
import com.garmetor.jaldalia.feature.authorized.routing.AuthorizedFlowState.Flow.Traders
import com.garmetor.jaldalia.feature.authorized.routing.di.AuthorizedFlowComponent
import com.garmetor.jaldalia.feature.dashboard.routing.DashboardFlow
import com.garmetor.jaldalia.feature.dashboard.routing.di.DashboardFlowComponent
import com.garmetor.jaldalia.feature.globalsearch.routing.GlobalSearchFlow
import com.garmetor.jaldalia.feature.globalsearch.routing.di.GlobalSearchFlowComponent
import com.garmetor.jaldalia.feature.market.routing.MarketFlow
import com.garmetor.jaldalia.feature.market.routing.di.MarketFlowComponent
import com.garmetor.jaldalia.feature.more.routing.MoreFlow
import com.garmetor.jaldalia.feature.more.routing.di.MoreFlowComponent
import com.garmetor.jaldalia.feature.portfolio.routing.PortfolioFlow
import com.garmetor.jaldalia.feature.portfolio.routing.di.PortfolioFlowComponent
import com.garmetor.jaldalia.feature.profile.routing.ProfileFlow
import com.garmetor.jaldalia.feature.profile.routing.di.ProfileFlowComponent
import com.garmetor.jaldalia.feature.traders.routing.TradersFlow
import com.garmetor.jaldalia.feature.traders.routing.di.TradersFlowComponent

/**
 * Because it implements a composable () -> Unit, an instance can be handed anywhere composable
 * content is expected. The state and scope it draws from are fixed when the object is built, so
 * showing a different flow means building a new instance.
 */
internal class AuthorizedFlowContent(
    private val state: AuthorizedFlowState,
    private val scope: FlowScope<AuthorizedFlowState, AuthorizedFlowResult, AuthorizedFlowComponent>,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Binding state.flow to a local lets each branch smart-cast it to that subtype and read
        // its nested state. The when also has a null branch, so the selection may be unset.
        when (val flow = state.flow) {
            is Dashboard -> {
                // The feature component is obtained through the scope on every branch except
                // Accounts. The factory name inside the lambda must match the feature being drawn.
                // Pairing a component with the wrong flow composable would hand that flow the
                // wrong dependencies.
                val component: DashboardFlowComponent = scope.rememberComponent { dashboardFlowComponent() }
                DashboardFlow(
                    component = component,
                    state = flow.state,
                )
            }
            is Portfolio -> {
                val component: PortfolioFlowComponent = scope.rememberComponent { portfolioFlowComponent() }
                PortfolioFlow(
                    component = component,
                    state = flow.state,
                )
            }
            is Market -> {
                val component: MarketFlowComponent = scope.rememberComponent { marketFlowComponent() }
                MarketFlow(
                    component = component,
                    state = flow.state,
                )
            }
            is Traders -> {
                val component: TradersFlowComponent = scope.rememberComponent { tradersFlowComponent() }
                TradersFlow(
                    component = component,
                    state = flow.state,
                )
            }
            is Chats -> {
                val component: ChatsFlowComponent = scope.rememberComponent { chatsFlowComponent() }
                ChatsFlow(
                    component = component,
                    state = flow.state,
                )
            }
            is More -> {
                val component: MoreFlowComponent = scope.rememberComponent { moreFlowComponent() }
                MoreFlow(
                    component = component,
                    state = flow.state,
                )
            }
            is Profile -> {
                val component: ProfileFlowComponent = scope.rememberComponent { profileFlowComponent() }
                ProfileFlow(
                    component = component,
                    state = flow.state,
                )
            }
            is GlobalSearch -> {
                val component: GlobalSearchFlowComponent = scope.rememberComponent { globalSearchFlowComponent() }
                // Unlike the other feature branches, no nested state is passed here;
                // GlobalSearchFlow receives only its component.
                GlobalSearchFlow(component = component)
            }
            // With no flow selected, nothing is composed, so this content draws nothing.
            null -> Unit
            is Accounts -> {
                // No component is fetched for this branch. AccountsFlow receives the whole scope
                // and the Accounts value itself, rather than a prepared component and a nested
                // state.
                AccountsFlow(
                    flowScope = scope,
                    accounts = flow,
                )
            }
            is Finances -> {
                // Finances follows the same component-plus-state pattern as the feature branches
                // above.
                val component: FinancesFlowComponent = scope.rememberComponent { financesFlowComponent() }
                FinancesFlow(
                    component = component,
                    state = flow.state,
                )
            }
        }
    }
}
