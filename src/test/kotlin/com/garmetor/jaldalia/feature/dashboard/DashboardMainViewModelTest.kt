package com.garmetor.jaldalia.feature.dashboard

import com.garmetor.common.app.domain.deeplink.DeeplinkModel
import com.garmetor.common.domain.CommonRepository
import com.garmetor.common.domain.entity.UserMode
import com.garmetor.common.feature.feedback.domain.FeedbackModel
import com.garmetor.common.feature.settings.domain.SettingsModel
import com.garmetor.common.feature.toggle.FeatureManager
import com.garmetor.common.feature.toggle.config.FeatureConfigurationManager
import com.garmetor.common.feature.tutorial.TutorialEngine
import com.garmetor.core.domain.AppLauncher
import com.garmetor.core.ui.events.FlowEventSink
import com.garmetor.jaldalia.feature.account.domain.AccountsModel
import com.garmetor.jaldalia.feature.account.domain.AccountsRepository
import com.garmetor.jaldalia.feature.account.fake
import com.garmetor.jaldalia.feature.dashboard.domain.DashboardModel
import com.garmetor.jaldalia.feature.dashboard.domain.DashboardRepository
import com.garmetor.jaldalia.feature.dashboard.domain.entity.Banner
import com.garmetor.jaldalia.feature.dashboard.domain.entity.BannersAndHints
import com.garmetor.jaldalia.feature.dashboard.ui.screen.main.DashboardMainViewModel
import com.garmetor.jaldalia.feature.dashboard.ui.screen.main.DashboardResult
import com.garmetor.jaldalia.feature.trade.domain.TradeModel
import com.garmetor.jaldalia.feature.trade.domain.TradeRepository
import com.garmetor.jaldalia.feature.trade.domain.TrailingStopHandler
import com.garmetor.jaldalia.feature.traders.domain.TradersModel
import com.garmetor.jaldalia.feature.traders.domain.TradersRepository
import com.garmetor.jaldalia.feature.traders.domain.entity.TradersCategory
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
class DashboardMainViewModelTest {
    private val scope get() = CoroutineScope(Dispatchers.Main)

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun hints_are_capped_at_five_a_hint_opens_and_a_chosen_traders_tab_is_fetched() {
        val calls = mutableListOf<String>()
        val common = fake<CommonRepository>(
            "getUserMode" to flowOf(UserMode.Registered(false, false, false, false)),
            "awaitUserModeSet" to Unit,
        )
        val hints = (1..6).map { Banner("Hint $it", "About $it", Banner.Icon.Arrow, null, null) }
        val dashboard = DashboardModel(
            fake<DashboardRepository>("getBanners" to flowOf(BannersAndHints(emptyList(), hints)), calls = calls),
            fake<TradeRepository>(), scope, common,
        )
        val trade = TradeModel(
            fake<TradeRepository>(), fake<AccountsRepository>(), common, fake<TrailingStopHandler>(),
            FeedbackModel(fake(), common, FeatureManager(FeatureConfigurationManager(emptyList())), scope), scope,
        )
        val accounts = fake<AccountsRepository>()
        val traders = TradersModel(
            fake<TradersRepository>(calls = calls), accounts,
            AccountsModel(common, accounts, fake<AppLauncher>(), fake(), scope), common, scope,
        )
        val viewModel = DashboardMainViewModel(
            dashboard, trade, fake(), traders, fake<FlowEventSink>(), DeeplinkModel(), TutorialEngine(emptyList()),
            SettingsModel(fake(), fake(), common, scope), fake(),
        )
        val events = mutableListOf<ScreenEvent>()
        viewModel.screenEvents.onEach { events += it }.launchIn(scope)
        viewModel.attach()

        assertEquals(hints.take(5), viewModel.state.bannersAndHints?.hints)
        assertEquals(1, calls.count { it == "fetchBanners" })
        viewModel.intents.openHint(hints[0])
        assertEquals(listOf<ScreenEvent>(ScreenResult(DashboardResult.Hint("Hint 1", "About 1"))), events)

        val fetched = calls.count { it == "fetchTraders" }
        viewModel.intents.selectTradersTab(TradersCategory.InvestorsCount)
        assertEquals(TradersCategory.InvestorsCount, viewModel.state.currentTradersTab)
        assertEquals(fetched + 1, calls.count { it == "fetchTraders" })
    }
}
