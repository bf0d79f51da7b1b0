package com.garmetor.jaldalia.feature.portfolio

import com.garmetor.common.domain.CommonRepository
import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.common.feature.feedback.domain.FeedbackModel
import com.garmetor.common.feature.toggle.FeatureManager
import com.garmetor.common.feature.toggle.config.FeatureConfigurationManager
import com.garmetor.core.domain.AppLauncher
import com.garmetor.core.domain.entity.AccountId
import com.garmetor.core.domain.entity.UserId
import com.garmetor.core.ui.events.FlowEvent
import com.garmetor.core.ui.events.FlowEventSink
import com.garmetor.jaldalia.feature.account.domain.AccountsModel
import com.garmetor.jaldalia.feature.account.domain.AccountsRepository
import com.garmetor.jaldalia.feature.account.fake
import com.garmetor.jaldalia.feature.account.ui.AccountsNavigationMediator
import com.garmetor.jaldalia.feature.portfolio.domain.PortfolioModel
import com.garmetor.jaldalia.feature.portfolio.domain.PortfolioRepository
import com.garmetor.jaldalia.feature.portfolio.ui.screen.main.PortfolioMainViewModel
import com.garmetor.jaldalia.feature.portfolio.ui.screen.main.PortfolioResult
import com.garmetor.jaldalia.feature.portfolio.ui.screen.navigation.PortfolioFlowEvent
import com.garmetor.jaldalia.feature.trade.domain.TradeModel
import com.garmetor.jaldalia.feature.trade.domain.TradeRepository
import com.garmetor.jaldalia.feature.trade.domain.TrailingStopHandler
import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade
import com.garmetor.jaldalia.feature.trade.domain.entity.Portfolio
import com.garmetor.jaldalia.feature.traders.domain.TradersModel
import com.garmetor.jaldalia.feature.traders.domain.TradersRepository
import com.garmetor.lib.multilanguage.AppLocaleRepository
import java.math.BigDecimal
import java.time.LocalDateTime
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
class PortfolioMainViewModelTest {
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun copying_trades_are_stopped_or_configured_empty_lists_ask_nothing_and_details_go_to_the_flow() {
        val scope = CoroutineScope(Dispatchers.Main)
        val usd = Money(BigDecimal.TEN, Currency.USD)
        val copying = ActiveTrade.Copying(
            AccountId("2", "1001"), UserId(7), null, null, LocalDateTime.of(2026, 1, 5, 10, 0), "Orion", false,
            usd, usd, BigDecimal.ONE, BigDecimal.ZERO, BigDecimal.ONE, null, null, false,
        )
        val portfolio = Portfolio(emptyList(), emptyList(), listOf(copying), null, null)
        val common = fake<CommonRepository>()
        val accounts = fake<AccountsRepository>()
        val accountsModel = AccountsModel(common, accounts, fake<AppLauncher>(), fake<AppLocaleRepository>(), scope)
        val tradeRepository = fake<TradeRepository>("getPortfolio" to flowOf(portfolio))
        val features = FeatureManager(FeatureConfigurationManager(emptyList()))
        val flowEvents = mutableListOf<FlowEvent>()
        val viewModel = PortfolioMainViewModel(
            PortfolioModel(fake<PortfolioRepository>(), common, accounts, accountsModel, tradeRepository, scope),
            TradeModel(tradeRepository, accounts, common, fake<TrailingStopHandler>(), FeedbackModel(fake(), common, features, scope), scope),
            AccountsNavigationMediator(),
            object : FlowEventSink { override fun accept(event: FlowEvent) { flowEvents += event } },
            TradersModel(fake<TradersRepository>(), accounts, accountsModel, common, scope),
        )
        val events = mutableListOf<ScreenEvent>()
        viewModel.screenEvents.onEach { events += it }.launchIn(scope)
        viewModel.attach()

        assertEquals(portfolio, viewModel.state.portfolio)
        // No opened or pending trades: closing all of them asks nothing.
        viewModel.intents.closeAllActiveTrades()
        viewModel.intents.cancelAllDeferredTrades()
        viewModel.intents.stopAllCopyingTrades()
        viewModel.intents.changeTrade(copying)
        assertEquals(
            listOf<ScreenEvent>(
                ScreenResult(PortfolioResult.StopCopyingAll(listOf(UserId(7)))),
                ScreenResult(PortfolioResult.CopyingConfiguration(UserId(7))),
            ),
            events,
        )

        viewModel.intents.openTraderDetails(copying)
        viewModel.intents.openMarket()
        assertEquals(listOf(PortfolioFlowEvent.TraderDetailsRequested(UserId(7)), PortfolioFlowEvent.MarketRequested), flowEvents)
    }
}
