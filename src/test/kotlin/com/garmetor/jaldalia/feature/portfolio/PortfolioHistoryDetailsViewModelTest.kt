package com.garmetor.jaldalia.feature.portfolio

import com.garmetor.common.domain.CommonRepository
import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.core.domain.AppLauncher
import com.garmetor.core.domain.entity.UserId
import com.garmetor.jaldalia.feature.account.domain.AccountsModel
import com.garmetor.jaldalia.feature.account.domain.AccountsRepository
import com.garmetor.jaldalia.feature.account.fake
import com.garmetor.jaldalia.feature.portfolio.domain.PortfolioModel
import com.garmetor.jaldalia.feature.portfolio.domain.PortfolioRepository
import com.garmetor.jaldalia.feature.portfolio.ui.screen.history.details.PortfolioHistoryDetailsViewModel
import com.garmetor.jaldalia.feature.trade.domain.TradeRepository
import com.garmetor.jaldalia.feature.trade.domain.entity.ClosedTrade
import com.garmetor.lib.multilanguage.AppLocaleRepository
import java.math.BigDecimal
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenEvent

@RunWith(RobolectricTestRunner::class)
@OptIn(ExperimentalCoroutinesApi::class)
class PortfolioHistoryDetailsViewModelTest {
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun the_chosen_trade_is_shown_and_cleared_when_the_screen_leaves() {
        val scope = CoroutineScope(Dispatchers.Main)
        val common = fake<CommonRepository>()
        val accounts = fake<AccountsRepository>()
        val model = PortfolioModel(
            fake<PortfolioRepository>(), common, accounts,
            AccountsModel(common, accounts, fake<AppLauncher>(), fake<AppLocaleRepository>(), scope),
            fake<TradeRepository>(), scope,
        )
        val now = LocalDateTime.of(2026, 1, 5, 10, 0)
        val trade = ClosedTrade.Copying(
            now.minusDays(1), now, Money(12.5, Currency.USD), Currency.USD, UserId(42), "trader", null, null,
            Money(100.0, Currency.USD), BigDecimal.ZERO, BigDecimal("12.5"), null, null,
        )
        model.setHistoryTrade(trade)
        val viewModel = PortfolioHistoryDetailsViewModel(model)
        val events = mutableListOf<ScreenEvent>()
        viewModel.screenEvents.onEach { events += it }.launchIn(scope)
        viewModel.attach()
        assertEquals(trade, viewModel.state.trade)

        viewModel.intents.navigateBack()
        assertEquals(listOf<ScreenEvent>(NavigateBack), events)
        viewModel.detach()
        assertNull(runBlocking { model.historyTrade.first() })
    }
}
