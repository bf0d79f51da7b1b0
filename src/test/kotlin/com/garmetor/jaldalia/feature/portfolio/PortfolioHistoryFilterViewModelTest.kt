package com.garmetor.jaldalia.feature.portfolio

import com.garmetor.common.domain.CommonRepository
import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.core.domain.AppLauncher
import com.garmetor.jaldalia.feature.account.domain.AccountsModel
import com.garmetor.jaldalia.feature.account.domain.AccountsRepository
import com.garmetor.jaldalia.feature.account.fake
import com.garmetor.jaldalia.feature.portfolio.domain.PortfolioModel
import com.garmetor.jaldalia.feature.portfolio.domain.PortfolioRepository
import com.garmetor.jaldalia.feature.portfolio.ui.screen.history.filter.PortfolioHistoryFilterViewModel
import com.garmetor.jaldalia.feature.trade.domain.TradeRepository
import com.garmetor.lib.multilanguage.AppLocaleRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.TestCoroutineScheduler
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenEvent

@RunWith(RobolectricTestRunner::class)
@OptIn(ExperimentalCoroutinesApi::class)
class PortfolioHistoryFilterViewModelTest {
    private val scheduler = TestCoroutineScheduler()

    @Before
    fun setUp() = Dispatchers.setMain(StandardTestDispatcher(scheduler))

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun the_filter_form_and_count_load_a_reset_recounts_and_apply_leaves() {
        val scope = CoroutineScope(Dispatchers.Main)
        val form = Form(title = "Filter")
        val calls = mutableListOf<String>()
        val common = fake<CommonRepository>()
        val accounts = fake<AccountsRepository>()
        val model = PortfolioModel(
            fake<PortfolioRepository>("readHistoryFilterForm" to form, "getHistoryCount" to MutableStateFlow(12), calls = calls),
            common, accounts, AccountsModel(common, accounts, fake<AppLauncher>(), fake<AppLocaleRepository>(), scope),
            fake<TradeRepository>(), scope,
        )
        val viewModel = PortfolioHistoryFilterViewModel("1001", "2", model)
        val events = mutableListOf<ScreenEvent>()
        viewModel.screenEvents.onEach { events += it }.launchIn(scope)
        viewModel.attach()
        scheduler.advanceUntilIdle()
        assertEquals(form, viewModel.state.form)
        assertEquals(12, viewModel.state.count)
        assertEquals(1, calls.count { it == "fetchHistoryCount" })

        viewModel.intents.resetFilters()
        scheduler.advanceUntilIdle()
        assertEquals(2, calls.count { it == "fetchHistoryCount" })
        viewModel.intents.applyFilters()
        scheduler.advanceUntilIdle()
        assertEquals(listOf<ScreenEvent>(NavigateBack), events)
    }
}
