package com.garmetor.jaldalia.feature.portfolio

import com.garmetor.common.domain.CommonRepository
import com.garmetor.common.domain.entity.QuateVelAccount
import com.garmetor.core.domain.AppLauncher
import com.garmetor.core.domain.configuration.BaseUrlProvider
import com.garmetor.core.domain.configuration.BuildConfiguration
import com.garmetor.core.domain.entity.AccountId
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.core.ui.content.UiMessage
import com.garmetor.core.ui.events.FlowEvent
import com.garmetor.core.ui.events.FlowEventSink
import com.garmetor.jaldalia.feature.account.account
import com.garmetor.jaldalia.feature.account.domain.AccountsModel
import com.garmetor.jaldalia.feature.account.domain.AccountsRepository
import com.garmetor.jaldalia.feature.account.domain.entity.Account
import com.garmetor.jaldalia.feature.account.fake
import com.garmetor.jaldalia.feature.portfolio.domain.PortfolioModel
import com.garmetor.jaldalia.feature.portfolio.domain.PortfolioRepository
import com.garmetor.jaldalia.feature.portfolio.ui.screen.navigation.PortfolioFlowEvent
import com.garmetor.jaldalia.feature.portfolio.ui.screen.profitability.PortfolioProfitabilityViewModel
import com.garmetor.jaldalia.feature.trade.domain.TradeRepository
import com.garmetor.lib.multilanguage.AppLocaleRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evlarex.mvi.ScreenEvent
import ru.evlarex.mvi.ScreenResult

@RunWith(RobolectricTestRunner::class)
@OptIn(ExperimentalCoroutinesApi::class)
class PortfolioProfitabilityViewModelTest {
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun an_inactive_copy_account_shows_an_error_leading_to_profile_settings_and_expand_opens_the_chart() {
        val scope = CoroutineScope(Dispatchers.Main)
        val id = AccountId("2", "77")
        val calls = mutableListOf<String>()
        val common = fake<CommonRepository>(calls = calls)
        val accounts = fake<AccountsRepository>("account" to flowOf(account("77", Account.Kind.Trade).copy(wasTrader = true)))
        val model = PortfolioModel(
            fake<PortfolioRepository>(), common, accounts,
            AccountsModel(common, accounts, fake<AppLauncher>(), fake<AppLocaleRepository>(), scope), fake<TradeRepository>(), scope,
        )
        val flowEvents = mutableListOf<FlowEvent>()
        val sink = object : FlowEventSink { override fun accept(event: FlowEvent) { flowEvents += event } }
        val viewModel = PortfolioProfitabilityViewModel(
            model, sink, BaseUrlProvider(BuildConfiguration.Production("release", "1.0", "files"), fake()), QuateVelAccount.Account(id),
        )
        val events = mutableListOf<ScreenEvent>()
        viewModel.screenEvents.onEach { events += it }.launchIn(scope)
        viewModel.attach()

        val error = viewModel.state.loadState as ContentLoadState.Error
        assertEquals(1, calls.count { it == "fetchUserAbout" })
        (error.error.message.primaryAction as UiMessage.Action.Generic).listener()
        assertEquals(listOf<FlowEvent>(PortfolioFlowEvent.ProfileSettings), flowEvents)

        viewModel.intents.expandChart()
        assertEquals(listOf<ScreenEvent>(ScreenResult(Unit)), events)
    }
}
