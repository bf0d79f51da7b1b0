package com.garmetor.jaldalia.feature.market

import com.garmetor.common.domain.CommonRepository
import com.garmetor.common.domain.entity.UserMode
import com.garmetor.common.feature.feedback.domain.FeedbackModel
import com.garmetor.common.feature.toggle.FeatureManager
import com.garmetor.common.feature.toggle.config.DefaultFeatureConfiguration
import com.garmetor.common.feature.toggle.config.FeatureConfigurationManager
import com.garmetor.jaldalia.feature.account.domain.AccountsRepository
import com.garmetor.jaldalia.feature.account.fake
import com.garmetor.jaldalia.feature.market.domain.MarketModel
import com.garmetor.jaldalia.feature.market.domain.MarketRepository
import com.garmetor.jaldalia.feature.market.ui.entity.MarketTab
import com.garmetor.jaldalia.feature.market.ui.entity.SortTypeUI
import com.garmetor.jaldalia.feature.market.ui.entity.StockType
import com.garmetor.jaldalia.feature.market.ui.screen.main.MarketMainViewModel
import com.garmetor.jaldalia.feature.market.ui.screen.main.MarketResult
import com.garmetor.jaldalia.feature.market.ui.screen.main.SelectorType
import com.garmetor.jaldalia.feature.trade.domain.TradeModel
import com.garmetor.jaldalia.feature.trade.domain.TradeRepository
import com.garmetor.jaldalia.feature.trade.domain.TrailingStopHandler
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
class MarketMainViewModelTest {
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun a_chosen_tab_loads_its_analytics_the_sort_selector_closes_on_a_choice_and_lists_open_on_the_tab() {
        val scope = CoroutineScope(Dispatchers.Main)
        val calls = mutableListOf<String>()
        val common = fake<CommonRepository>("getUserMode" to flowOf(UserMode.Registered(false, false, false, false)))
        val features = FeatureManager(FeatureConfigurationManager(listOf(DefaultFeatureConfiguration)))
        val trade = TradeModel(
            fake<TradeRepository>(calls = calls), fake<AccountsRepository>(), common, fake<TrailingStopHandler>(),
            FeedbackModel(fake(), common, features, scope), scope,
        )
        val market = MarketModel(fake<MarketRepository>(calls = calls), common, fake<TradeRepository>(calls = calls), scope)
        val viewModel = MarketMainViewModel(market, trade, features, hasFavorite = false)
        val events = mutableListOf<ScreenEvent>()
        viewModel.screenEvents.onEach { events += it }.launchIn(scope)
        viewModel.attach()

        assertEquals(MarketTab.AllMarket, viewModel.state.currentTab)
        assertEquals(1, calls.count { it == "fetchAnalytics" })
        viewModel.intents.changeTab(MarketTab.Crypto)
        assertEquals(MarketTab.Crypto, viewModel.state.currentTab)
        assertEquals(2, calls.count { it == "fetchAnalytics" })

        viewModel.intents.showSelector(SelectorType.Sort)
        assertEquals(true to SelectorType.Sort, viewModel.state.showBottomSheet to viewModel.state.selectorType)
        viewModel.intents.changeSortType(SortTypeUI.Growth)
        assertEquals(false, viewModel.state.showBottomSheet)

        viewModel.intents.openAllAnalytics()
        viewModel.intents.openAllInstruments(StockType.NYSE)
        assertEquals(
            listOf<ScreenEvent>(
                ScreenResult(MarketResult.AnalyticsList(MarketTab.Crypto)),
                ScreenResult(MarketResult.InstrumentsList(MarketTab.Crypto, StockType.NYSE)),
            ),
            events,
        )
    }
}
