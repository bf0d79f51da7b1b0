package com.garmetor.jaldalia.feature.dashboard

import com.garmetor.common.domain.CommonRepository
import com.garmetor.common.domain.entity.UserMode
import com.garmetor.common.domain.entity.pagination.PaginationInfo
import com.garmetor.common.feature.feedback.domain.FeedbackModel
import com.garmetor.common.feature.signals.domain.entity.Signal
import com.garmetor.common.feature.toggle.FeatureManager
import com.garmetor.common.feature.toggle.config.FeatureConfigurationManager
import com.garmetor.core.domain.entity.Symbol
import com.garmetor.jaldalia.feature.account.domain.AccountsRepository
import com.garmetor.jaldalia.feature.account.fake
import com.garmetor.jaldalia.feature.dashboard.domain.DashboardModel
import com.garmetor.jaldalia.feature.dashboard.domain.DashboardRepository
import com.garmetor.jaldalia.feature.dashboard.domain.entity.CalendarEvent
import com.garmetor.jaldalia.feature.dashboard.domain.entity.CalendarPage
import com.garmetor.jaldalia.feature.dashboard.domain.entity.CalendarPeriod
import com.garmetor.jaldalia.feature.dashboard.ui.entity.CalendarEventsTab
import com.garmetor.jaldalia.feature.dashboard.ui.entity.SignalsTab
import com.garmetor.jaldalia.feature.dashboard.ui.screen.calendar.CalendarsResult
import com.garmetor.jaldalia.feature.dashboard.ui.screen.calendar.CalendarsViewModel
import com.garmetor.jaldalia.feature.dashboard.ui.screen.signals.SignalsResult
import com.garmetor.jaldalia.feature.dashboard.ui.screen.signals.SignalsViewModel
import com.garmetor.jaldalia.feature.trade.domain.TradeModel
import com.garmetor.jaldalia.feature.trade.domain.TradeRepository
import com.garmetor.jaldalia.feature.trade.domain.TrailingStopHandler
import com.garmetor.jaldalia.feature.account.domain.AccountsModel
import com.garmetor.jaldalia.feature.dashboard.ui.screen.traders.TradersViewModel
import com.garmetor.jaldalia.feature.traders.domain.TradersModel
import com.garmetor.jaldalia.feature.traders.domain.TradersRepository
import com.garmetor.jaldalia.feature.traders.domain.entity.TradersCategory
import com.garmetor.core.domain.AppLauncher
import com.garmetor.core.ui.events.FlowEventSink
import com.garmetor.lib.multilanguage.AppLocaleRepository
import com.garmetor.jaldalia.feature.dashboard.domain.DEFAULT_SIGNALS_FILTER
import com.garmetor.jaldalia.feature.dashboard.ui.entity.InstrumentsTab
import com.garmetor.jaldalia.feature.dashboard.ui.screen.instruments.InstrumentsViewModel
import com.garmetor.jaldalia.feature.dashboard.ui.screen.signals.filter.SignalsFilterViewModel
import com.garmetor.jaldalia.feature.trade.domain.entity.Instrument
import com.garmetor.jaldalia.feature.trade.domain.entity.SignalsFilter
import com.garmetor.jaldalia.feature.trade.domain.entity.TradingAvailability
import com.garmetor.core.domain.entity.SymbolOriginal
import java.math.BigDecimal
import ru.evlarex.mvi.NavigateBack
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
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
class DashboardListsViewModelTest {
    private val scope get() = CoroutineScope(Dispatchers.Main)
    private val common = fake<CommonRepository>(
        "getUserMode" to flowOf(UserMode.Registered(false, false, false, false)),
        "awaitUserModeSet" to Unit,
    )

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    private fun tradeModel(repository: TradeRepository) = TradeModel(
        repository, fake<AccountsRepository>(), common, fake<TrailingStopHandler>(),
        FeedbackModel(fake(), common, FeatureManager(FeatureConfigurationManager(emptyList())), scope), scope,
    )

    @Test
    fun calendar_pages_are_listed_by_tab_each_chosen_tab_is_fetched_and_an_event_opens_by_its_id() {
        val calls = mutableListOf<String>()
        val calendar = MutableStateFlow<Map<CalendarPeriod, CalendarPage>?>(null)
        val model = DashboardModel(fake<DashboardRepository>("getCalendar" to calendar, calls = calls), fake<TradeRepository>(), scope, common)
        val viewModel = CalendarsViewModel(model)
        val events = mutableListOf<ScreenEvent>()
        viewModel.screenEvents.onEach { events += it }.launchIn(scope)
        viewModel.attach()

        assertEquals(CalendarEventsTab.Soon, viewModel.state.currentCalendarEventsTab)
        assertEquals(1, calls.count { it == "fetchCalendarEvents" })
        val event = CalendarEvent("uuid-1", "Payrolls", "us", Date(0), 3, null, "1", "2", null, null, null)
        calendar.value = mapOf(CalendarPeriod.Today to CalendarPage(PaginationInfo(1, 1, 1), listOf(event)))
        assertEquals(listOf(event), viewModel.state.calendarEvents[CalendarEventsTab.Today])

        viewModel.intents.selectCalendarEventsTab(CalendarEventsTab.Today)
        assertEquals(CalendarEventsTab.Today, viewModel.state.currentCalendarEventsTab)
        assertEquals(2, calls.count { it == "fetchCalendarEvents" })
        viewModel.intents.openEvent(event)
        viewModel.intents.openFilter()
        assertEquals(listOf<ScreenEvent>(ScreenResult(CalendarsResult.Details("uuid-1")), ScreenResult(CalendarsResult.Filter)), events)
    }

    private fun signal(recommendation: Signal.Recommendation) = Signal(
        true, "EUR/USD", Symbol("EURUSD"), SymbolOriginal("EURUSD"),
        com.garmetor.common.domain.entity.InstrumentIcon.Single(com.garmetor.core.domain.entity.UrlPath("/icons/eur.png")), java.time.LocalDateTime.of(2026, 1, 1, 9, 0),
        recommendation, emptyMap(),
    )

    @Test
    fun signals_are_grouped_by_tab_with_the_favourites_counted_and_a_signal_opens_its_instrument() {
        val calls = mutableListOf<String>()
        val signal = signal(Signal.Recommendation.Buy)
        val tradeRepository = fake<TradeRepository>("getSignals" to flowOf(mapOf(Signal.Type.Favorite to listOf(signal))), calls = calls)
        val trade = tradeModel(tradeRepository)
        val model = DashboardModel(fake<DashboardRepository>(), tradeRepository, scope, common)
        val viewModel = SignalsViewModel(SignalsTab.Crypto, model, trade)
        val events = mutableListOf<ScreenEvent>()
        viewModel.screenEvents.onEach { events += it }.launchIn(scope)
        viewModel.attach()

        assertEquals(1, calls.count { it == "fetchSignals" })
        assertEquals(1, viewModel.state.favoriteCount)
        assertEquals(listOf(signal), viewModel.state.signals?.get(SignalsTab.Favorite))
        viewModel.intents.selectSignalsTab(SignalsTab.Favorite)
        assertEquals(SignalsTab.Favorite, viewModel.state.currentSignalsTab)
        viewModel.intents.openSignal(Symbol("EURUSD"))
        assertEquals(listOf<ScreenEvent>(ScreenResult(SignalsResult.OpenInstrument(Symbol("EURUSD")))), events)
    }

    @Test
    fun a_chosen_traders_tab_is_fetched_and_the_next_page_waits_for_a_first_one() {
        val calls = mutableListOf<String>()
        val accounts = fake<AccountsRepository>()
        val traders = TradersModel(
            fake<TradersRepository>("getFavoriteCount" to flowOf(3), calls = calls), accounts,
            AccountsModel(common, accounts, fake<AppLauncher>(), fake<AppLocaleRepository>(), scope), common, scope,
        )
        val viewModel = TradersViewModel(TradersCategory.Favorite, traders, fake<FlowEventSink>())
        viewModel.attach()

        assertEquals(3, viewModel.state.favoriteCount)
        viewModel.intents.selectTradersCategory(TradersCategory.InvestorsCount)
        assertEquals(TradersCategory.InvestorsCount, viewModel.state.currentCategory)
        assertEquals(1, calls.count { it == "fetchTraders" })
        // No page of this tab has come yet, so there is no next page to ask for.
        viewModel.intents.requestNextPage()
        assertEquals(1, calls.count { it == "fetchTraders" })
    }

    @Test
    fun an_applied_signals_filter_narrows_the_signals_stays_shown_as_changed_and_a_reset_restores_them() {
        val calls = mutableListOf<String>()
        val buy = signal(Signal.Recommendation.Buy)
        val sell = signal(Signal.Recommendation.Sell)
        val tradeRepository = fake<TradeRepository>("getSignals" to flowOf(mapOf(Signal.Type.Favorite to listOf(buy, sell))), calls = calls)
        val trade = tradeModel(tradeRepository)
        val viewModel = SignalsFilterViewModel(DashboardModel(fake<DashboardRepository>(), tradeRepository, scope, common), trade)
        val events = mutableListOf<ScreenEvent>()
        val shown = mutableListOf<Map<Signal.Type, List<Signal>>>()
        viewModel.screenEvents.onEach { events += it }.launchIn(scope)
        trade.signals.onEach { shown += it }.launchIn(scope)
        viewModel.attach()

        viewModel.intents.selectPeriod(SignalsFilter.Period.H1)
        viewModel.intents.selectRecommendation(Signal.Recommendation.Buy)
        assertEquals(SignalsFilter(listOf(Signal.Recommendation.Buy), SignalsFilter.Period.H1), viewModel.state.filter)
        viewModel.intents.applyFilter()
        assertEquals(listOf(buy), shown.last()[Signal.Type.Favorite])
        assertEquals(listOf<ScreenEvent>(NavigateBack), events)
        assertEquals(true, viewModel.state.filterChanged)

        viewModel.intents.reset()
        assertEquals(DEFAULT_SIGNALS_FILTER to false, viewModel.state.filter to viewModel.state.filterChanged)
        assertEquals(listOf(buy, sell), shown.last()[Signal.Type.Favorite])
        assertEquals(2, calls.count { it == "fetchSignals" })
    }

    @Test
    fun instruments_outside_favourites_are_capped_at_twenty_and_one_opens_by_its_symbol() {
        val instruments = (1..21).map { n ->
            Instrument(
                Symbol("S$n"), SymbolOriginal("S$n"), null, BigDecimal.ONE, BigDecimal.ONE, BigDecimal.ONE,
                BigDecimal(n), BigDecimal(n), BigDecimal(n), BigDecimal.ZERO, BigDecimal("0.0001"), n == 1,
                BigDecimal("0.01"), BigDecimal("100"), BigDecimal("0.01"), Instrument.Category.Currency, null, null, null,
                TradingAvailability.Available.Full(), BigDecimal.ONE, 5, BigDecimal("0.00001"),
            )
        }
        val trade = tradeModel(fake<TradeRepository>(
            "getServer" to flowOf(1), "getInstrumentGroup" to flowOf("real"),
            "getInstruments" to flowOf(instruments), "getFavoriteInstrumentSymbols" to flowOf(listOf("S1")),
        ))
        val viewModel = InstrumentsViewModel(InstrumentsTab.Popular, trade)
        val events = mutableListOf<ScreenEvent>()
        viewModel.screenEvents.onEach { events += it }.launchIn(scope)
        viewModel.attach()

        val popular = viewModel.state.instruments.getValue(InstrumentsTab.Popular)
        assertEquals(20, popular.size)
        assertEquals(Symbol("S21"), popular.first().symbol)
        assertEquals(listOf(Symbol("S1")), viewModel.state.instruments.getValue(InstrumentsTab.Favorites).map { it.symbol })
        viewModel.intents.selectInstrumentsTab(InstrumentsTab.GrowthLeaders)
        assertEquals(InstrumentsTab.GrowthLeaders, viewModel.state.currentInstrumentsTab)
        viewModel.intents.openInstrument(popular.first())
        assertEquals(listOf<ScreenEvent>(ScreenResult(Symbol("S21"))), events)
    }
}
