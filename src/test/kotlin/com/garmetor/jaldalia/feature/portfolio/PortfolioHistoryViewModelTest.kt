package com.garmetor.jaldalia.feature.portfolio

import com.garmetor.common.domain.CommonRepository
import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.common.domain.entity.pagination.PaginationInfo
import com.garmetor.core.domain.AppLauncher
import com.garmetor.core.domain.entity.UserId
import com.garmetor.jaldalia.feature.account.domain.AccountsModel
import com.garmetor.jaldalia.feature.account.domain.AccountsRepository
import com.garmetor.jaldalia.feature.account.fake
import com.garmetor.jaldalia.feature.portfolio.domain.PortfolioModel
import com.garmetor.jaldalia.feature.portfolio.domain.PortfolioRepository
import com.garmetor.jaldalia.feature.portfolio.ui.screen.history.HistoryResult
import com.garmetor.jaldalia.feature.portfolio.ui.screen.history.PortfolioHistoryViewModel
import com.garmetor.jaldalia.feature.trade.domain.TradeRepository
import com.garmetor.jaldalia.feature.trade.domain.entity.ClosedTrade
import com.garmetor.jaldalia.feature.trade.domain.entity.TradeHistory
import com.garmetor.lib.multilanguage.AppLocaleRepository
import java.math.BigDecimal
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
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
class PortfolioHistoryViewModelTest {
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun history_loads_pages_until_the_last_and_a_chosen_trade_opens_its_details() {
        val scope = CoroutineScope(Dispatchers.Main)
        val history = TradeHistory(Money(5.0, Currency.USD), 0, emptyMap())
        val pagination = MutableStateFlow(PaginationInfo(1, 2, 30))
        val calls = mutableListOf<String>()
        val common = fake<CommonRepository>()
        val accounts = fake<AccountsRepository>()
        val model = PortfolioModel(
            fake<PortfolioRepository>("getHistory" to flowOf(history), "getHistoryPagination" to pagination, calls = calls),
            common, accounts, AccountsModel(common, accounts, fake<AppLauncher>(), fake<AppLocaleRepository>(), scope),
            fake<TradeRepository>(), scope,
        )
        val viewModel = PortfolioHistoryViewModel("1001", "2", model)
        val events = mutableListOf<ScreenEvent>()
        viewModel.screenEvents.onEach { events += it }.launchIn(scope)
        viewModel.attach()
        assertEquals(history, viewModel.state.history)
        assertEquals(1, calls.count { it == "fetchHistory" })

        viewModel.intents.loadNextPage()
        assertEquals(2, calls.count { it == "fetchHistory" })
        pagination.value = PaginationInfo(2, 2, 30)
        viewModel.intents.loadNextPage()
        assertEquals(2, calls.count { it == "fetchHistory" })

        val now = LocalDateTime.of(2026, 1, 5, 10, 0)
        val trade = ClosedTrade.Copying(
            now.minusDays(1), now, Money(1.0, Currency.USD), Currency.USD, UserId(7), "trader", null, null,
            Money(10.0, Currency.USD), BigDecimal.ZERO, BigDecimal.ONE, null, null,
        )
        viewModel.intents.openTradeDetails(trade)
        assertEquals(trade, runBlocking { model.historyTrade.first() })
        assertEquals(listOf<ScreenEvent>(ScreenResult(HistoryResult.Details)), events)
    }
}
