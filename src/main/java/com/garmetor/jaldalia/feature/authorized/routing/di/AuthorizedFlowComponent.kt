/*
 * Declares the dependency-injection entry point for the authorized part of the app: a subcomponent
 * merged for AuthorizedScope that is also a FlowComponent typed by AuthorizedFlowState and
 * AuthorizedFlowResult. Callers get the account and chart models, the feedback engine and two
 * mediators from it. They reach each child feature flow through that flow's own component
 * accessor, so sections built under the authorized flow draw on the same scoped graph.
 */
package com.garmetor.jaldalia.feature.authorized.routing.di

import androidx.compose.runtime.Stable
import com.garmetor.common.feature.chats.routing.di.ChatsFlowComponent
import com.garmetor.common.feature.feedback.ui.FeedbackEngine
import com.garmetor.common.feature.finances.routing.di.FinancesFlowComponent
import com.garmetor.common.feature.googleauthenticator.ui.googleauthreminder.entity.GoogleAuthenticationNotificationBottomSheetMediator
import com.garmetor.core.domain.di.AuthorizedFlowResult
import com.garmetor.core.domain.di.AuthorizedScope
import com.garmetor.core.routing.di.FlowComponent
import com.garmetor.lib.annotation.MergeSubcomponent
import com.garmetor.jaldalia.feature.account.domain.AccountsModel
import com.garmetor.jaldalia.feature.account.ui.AccountsNavigationMediator
import com.garmetor.jaldalia.feature.authorized.routing.AuthorizedFlowState
import com.garmetor.jaldalia.feature.chart.domain.ChartModel
import com.garmetor.jaldalia.feature.dashboard.routing.di.DashboardFlowComponent
import com.garmetor.jaldalia.feature.globalsearch.routing.di.GlobalSearchFlowComponent
import com.garmetor.jaldalia.feature.market.routing.di.MarketFlowComponent
import com.garmetor.jaldalia.feature.more.routing.di.MoreFlowComponent
import com.garmetor.jaldalia.feature.portfolio.routing.di.PortfolioFlowComponent
import com.garmetor.jaldalia.feature.profile.routing.di.ProfileFlowComponent
import com.garmetor.jaldalia.feature.traders.routing.di.TradersFlowComponent

/**
 * Marked stable so Compose can treat the component as unchanging when it is passed into
 * composables and skip recomposition on its account.
 */
@Stable
@MergeSubcomponent(
    scope = AuthorizedScope::class,
)
interface AuthorizedFlowComponent :
    FlowComponent<AuthorizedFlowState, AuthorizedFlowResult> {
    // models
    fun accountInfoModel(): AccountsModel
    fun chartModel(): ChartModel

    // engines
    fun feedbackEngine(): FeedbackEngine

    // mediator
    fun accountsMediator(): AccountsNavigationMediator
    fun googleAuthNotificationMediator(): GoogleAuthenticationNotificationBottomSheetMediator

    // flow components
    fun dashboardFlowComponent(): DashboardFlowComponent
    /**
     * ChatsFlowComponent comes from the common chats module; in this graph it is bound through
     * ChatsInAuthorized.Factory, which builds a new chats child component.
     */
    fun chatsFlowComponent(): ChatsFlowComponent
    fun marketFlowComponent(): MarketFlowComponent
    fun tradersFlowComponent(): TradersFlowComponent
    fun portfolioFlowComponent(): PortfolioFlowComponent
    fun globalSearchFlowComponent(): GlobalSearchFlowComponent
    fun profileFlowComponent(): ProfileFlowComponent
    fun moreFlowComponent(): MoreFlowComponent
    fun financesFlowComponent(): FinancesFlowComponent
}
