package com.garmetor.jaldalia.feature.trade

import androidx.compose.ui.text.input.TextFieldValue
import com.garmetor.core.domain.entity.SymbolOriginal
import com.garmetor.jaldalia.feature.account.ui.AccountsNavigationMediator
import com.garmetor.jaldalia.feature.trade.domain.entity.Instrument
import com.garmetor.common.app.domain.configuration.SystemConfigurationRepository
import com.garmetor.common.feature.settings.domain.SettingsModel
import com.garmetor.common.feature.settings.domain.SettingsRepository
import com.garmetor.common.ui.entity.formatter.MoneyFormatter
import com.garmetor.core.domain.entity.UserId
import com.garmetor.core.ui.events.FlowEventSink
import com.garmetor.jaldalia.feature.trade.ui.screen.trade.change.ChangeTradeViewModel
import com.garmetor.jaldalia.feature.trade.ui.screen.trade.change.ViewState as ChangeTradeState
import com.garmetor.jaldalia.feature.traders.domain.TradersModel
import com.garmetor.jaldalia.feature.traders.domain.TradersRepository
import com.garmetor.jaldalia.feature.traders.ui.screen.quatevel.ProfileResult
import com.garmetor.jaldalia.feature.traders.ui.screen.quatevel.QuateVelViewModel
import com.garmetor.jaldalia.feature.traders.ui.screen.quatevel.entity.QuateVelTab
import com.garmetor.jaldalia.feature.trade.domain.entity.Portfolio
import com.garmetor.jaldalia.feature.trade.ui.screen.details.InstrumentDetailsResult
import com.garmetor.jaldalia.feature.trade.ui.screen.details.InstrumentDetailsViewModel
import com.garmetor.jaldalia.feature.trade.ui.screen.details.ViewState as InstrumentDetailsState
import com.garmetor.jaldalia.feature.trade.ui.limits.LimitsConfigurationEngine
import com.garmetor.jaldalia.feature.trade.ui.screen.trade.open.OpenTradeViewModel
import com.garmetor.jaldalia.feature.trade.ui.screen.trade.open.ViewState as OpenTradeState
import com.garmetor.jaldalia.feature.trade.ui.screen.trade.open.mappers.toTradeParams
import com.garmetor.jaldalia.feature.trade.ui.limits.LimitsConfigurationEngineParams
import com.garmetor.jaldalia.feature.chart.domain.entity.ChartConfig
import com.garmetor.common.domain.entity.Balance
import com.garmetor.common.domain.CommonRepository
import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.common.feature.feedback.domain.FeedbackModel
import com.garmetor.common.feature.feedback.domain.FeedbackRepository
import com.garmetor.common.feature.toggle.FeatureManager
import com.garmetor.common.feature.toggle.config.FeatureConfigurationManager
import com.garmetor.core.domain.AppLauncher
import com.garmetor.core.domain.configuration.BaseUrlProvider
import com.garmetor.core.domain.configuration.BaseUrlRepository
import com.garmetor.core.domain.configuration.BuildConfiguration
import com.garmetor.jaldalia.feature.account.domain.AccountsModel
import com.garmetor.jaldalia.feature.trade.domain.entity.UpdateTradeParams
import com.garmetor.jaldalia.feature.trade.ui.screen.fullscreenchart.FullscreenChartResult
import com.garmetor.jaldalia.feature.trade.ui.screen.fullscreenchart.FullscreenChartViewModel
import com.garmetor.jaldalia.feature.trade.ui.screen.trade.close.CloseTradeViewModel
import com.garmetor.jaldalia.feature.trade.ui.screen.trade.opened.close.all.CloseAllTradesViewModel
import com.garmetor.lib.multilanguage.AppLocaleRepository
import com.garmetor.uikit.component.textfield.toTextFieldValue
import com.garmetor.core.domain.entity.AccountId
import com.garmetor.core.domain.entity.Symbol
import com.garmetor.jaldalia.feature.account.domain.AccountsRepository
import com.garmetor.jaldalia.feature.trade.domain.TradeModel
import com.garmetor.jaldalia.feature.trade.domain.TradeRepository
import com.garmetor.jaldalia.feature.trade.domain.TrailingStopHandler
import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade
import com.garmetor.jaldalia.feature.trade.domain.entity.Analytics
import com.garmetor.jaldalia.feature.trade.domain.entity.InstrumentAnalytics
import com.garmetor.jaldalia.feature.trade.domain.entity.CloseTradeParams
import com.garmetor.jaldalia.feature.trade.domain.entity.TradeOrder
import com.garmetor.jaldalia.feature.trade.domain.entity.TradingAvailability
import com.garmetor.jaldalia.feature.trade.ui.screen.analytics.InstrumentAnalyticsViewModel
import com.garmetor.jaldalia.feature.trade.ui.screen.trade.pending.cancel.all.CancelAllPendingTradesViewModel
import com.garmetor.uikit.event.Snackbar
import java.lang.reflect.Proxy
import java.math.BigDecimal
import java.time.LocalDateTime
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenEvent
import ru.evlarex.mvi.ScreenResult
import ru.evlarex.mvi.event.ViewEvent

/**
 * A repository that answers the named members (names of members taking a value class lose their
 * mangled suffix); other flows stay empty and other suspend calls never return.
 */
private inline fun <reified T> answering(vararg answers: Pair<String, (Array<Any?>) -> Any?>): T {
    val byName = answers.toMap()
    return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
        val arguments = args ?: emptyArray()
        val answer = byName[method.name.substringBefore('-')]
        when {
            answer != null -> answer(arguments)
            method.name == "toString" -> T::class.java.simpleName
            Flow::class.java.isAssignableFrom(method.returnType) -> emptyFlow<Any>()
            arguments.lastOrNull() is Continuation<*> -> COROUTINE_SUSPENDED
            else -> null
        }
    } as T
}

@OptIn(ExperimentalCoroutinesApi::class)
class TradeViewModelsTest {
    private val dispatcher = UnconfinedTestDispatcher()

    @Before
    fun setUp() = Dispatchers.setMain(dispatcher)

    @After
    fun tearDown() = Dispatchers.resetMain()

    private fun pending(order: Long, symbol: String) = ActiveTrade.Instrument.Pending(
        accountId = AccountId(server = "1", login = "100"),
        order = TradeOrder(order),
        icon = null,
        symbol = Symbol(symbol),
        symbolOriginal = null,
        direction = ActiveTrade.Instrument.Direction.Buying,
        volume = BigDecimal.ONE,
        openTime = LocalDateTime.of(2026, 1, 1, 0, 0),
        openPrice = BigDecimal("1.1"),
        currentPrice = BigDecimal("1.1"),
        stopLoss = null,
        takeProfit = null,
        profit = Money("0", Currency.USD),
        swaps = Money("0", Currency.USD),
        commission = Money("0", Currency.USD),
        digits = 5,
        type = ActiveTrade.Instrument.Pending.Type.Limit,
    )

    private fun opened(order: Long, symbol: String, commission: String, swaps: String) = ActiveTrade.Instrument.Opened(
        accountId = AccountId(server = "1", login = "100"),
        profit = Money("2", Currency.USD),
        order = TradeOrder(order),
        icon = null,
        symbol = Symbol(symbol),
        symbolOriginal = null,
        direction = ActiveTrade.Instrument.Direction.Selling,
        volume = BigDecimal.ONE,
        openTime = LocalDateTime.of(2026, 1, 1, 0, 0),
        openPrice = BigDecimal("1.1"),
        currentPrice = BigDecimal("1.09"),
        stopLoss = null,
        takeProfit = null,
        swaps = Money(swaps, Currency.USD),
        commission = Money(commission, Currency.USD),
        digits = 5,
        profitPercent = null,
        trailingStop = null,
    )

    private fun tradeModel(tradeRepository: TradeRepository): TradeModel {
        val scope = CoroutineScope(dispatcher)
        val commonRepository = answering<CommonRepository>()
        return TradeModel(
            tradeRepository = tradeRepository,
            accountsRepository = answering<AccountsRepository>(),
            commonRepository = commonRepository,
            trailingStopHandler = answering<TrailingStopHandler>(),
            feedbackModel = FeedbackModel(
                answering<FeedbackRepository>(),
                commonRepository,
                FeatureManager(FeatureConfigurationManager(emptyList())),
                scope,
            ),
            coroutineScope = scope,
        )
    }

    @Test
    fun `cancel all splits the orders by availability and cancels only the available ones`() {
        val eur = pending(1, "EURUSD")
        val gbp = pending(2, "GBPUSD")
        val cancelled = mutableListOf<CloseTradeParams>()
        val repository = answering<TradeRepository>(
            "trades" to { _ -> flowOf(listOf(eur, gbp)) },
            "tradingAvailability" to { args ->
                flowOf(
                    if (args[0] == "EURUSD") TradingAvailability.Available.Full()
                    else TradingAvailability.Unavailable()
                )
            },
            "closeTrade" to { args -> cancelled += args[0] as CloseTradeParams; Unit },
        )
        val model = CancelAllPendingTradesViewModel(listOf(eur, gbp), tradeModel(repository))
        val viewEvents = mutableListOf<ViewEvent>()
        val screenEvents = mutableListOf<ScreenEvent>()
        model.viewEventsFlow.onEach { viewEvents += it }.launchIn(model.viewModelScope)
        model.screenEvents.onEach { screenEvents += it }.launchIn(model.viewModelScope)
        model.attach()

        assertEquals(listOf(eur), model.state.availableTrades)
        assertEquals(listOf(gbp), model.state.unavailableTrades)

        model.intents.closeAll()

        assertEquals(
            listOf(CloseTradeParams(eur.accountId, "1", ActiveTrade.Instrument.Mode.Order)),
            cancelled,
        )
        assertTrue(viewEvents.single() is Snackbar)
        assertEquals(listOf<ScreenEvent>(ScreenResult(Unit)), screenEvents)
    }

    @Test
    fun `analytics load on entry, load again on refresh and open in their own window`() {
        val analytics = Analytics(
            id = 1,
            symbol = Symbol("EURUSD"),
            title = "EURUSD holds",
            short = "Short",
            text = "Text",
            tradingTips = "Tips",
            type = Analytics.Type.Technical,
            iconUrl = null,
            direction = 1,
            recommendation = 1,
            publicationDate = LocalDateTime.of(2026, 1, 1, 0, 0),
            icon = null,
        )
        val reads = mutableListOf<Any?>()
        val repository = answering<TradeRepository>(
            "readInstrumentAnalytics" to { args -> reads += args[0]; InstrumentAnalytics(listOf(analytics)) },
        )
        val model = InstrumentAnalyticsViewModel(Symbol("EURUSD"), tradeModel(repository))
        val viewEvents = mutableListOf<ViewEvent>()
        val screenEvents = mutableListOf<ScreenEvent>()
        model.viewEventsFlow.onEach { viewEvents += it }.launchIn(model.viewModelScope)
        model.screenEvents.onEach { screenEvents += it }.launchIn(model.viewModelScope)
        model.attach()

        assertEquals(listOf<Any?>("EURUSD"), reads)
        model.intents.refresh()
        assertEquals(listOf<Any?>("EURUSD", "EURUSD"), reads)
        assertEquals(listOf(analytics), model.state.analytics)
        assertEquals(false, model.state.refreshingInProgress)

        model.intents.openAnalyticsDetails(analytics)
        assertTrue(viewEvents.single() is ViewEvent.Content)
        model.intents.navigateBack()
        assertEquals(listOf<ScreenEvent>(NavigateBack), screenEvents)
    }

    @Test
    fun `close all totals commission and swaps of the tradable trades only`() {
        val eur = opened(1, "EURUSD", commission = "-1.5", swaps = "-0.25")
        val gbp = opened(2, "GBPUSD", commission = "-2", swaps = "-1")
        val usd = opened(3, "USDJPY", commission = "-0.5", swaps = "0")
        val repository = answering<TradeRepository>(
            "trades" to { _ -> flowOf(listOf(eur, gbp, usd)) },
            "tradingAvailability" to { args ->
                flowOf(
                    if (args[0] == "GBPUSD") TradingAvailability.Unavailable()
                    else TradingAvailability.Available.CloseOnly()
                )
            },
        )
        val model = CloseAllTradesViewModel(listOf(eur, gbp, usd), tradeModel(repository))
        model.attach()

        assertEquals(listOf(eur, usd), model.state.availableTrades)
        assertEquals(listOf(gbp), model.state.unavailableTrades)
        assertEquals(0, BigDecimal("-2").compareTo(model.state.totalCommission!!.value.toBigDecimal()))
        assertEquals(0, BigDecimal("-0.25").compareTo(model.state.totalSwap!!.value.toBigDecimal()))
    }

    @Test
    fun `close all and cancel all empty their lists and send nothing once every trade is closed elsewhere`() {
        val eur = opened(1, "EURUSD", commission = "-1.5", swaps = "0")
        val order = pending(2, "GBPUSD")
        val watched = MutableStateFlow<List<ActiveTrade.Instrument>>(listOf(eur))
        val watchedOrders = MutableStateFlow<List<ActiveTrade.Instrument>>(listOf(order))
        val closed = mutableListOf<Any?>()
        val repository = answering<TradeRepository>(
            "trades" to { args -> if (args[0] == listOf(eur.order)) watched else watchedOrders },
            "tradingAvailability" to { _ -> flowOf(TradingAvailability.Available.Full()) },
            "closeTrade" to { args -> closed += args[0]; Unit },
        )
        val model = CloseAllTradesViewModel(listOf(eur), tradeModel(repository))
        val pendingModel = CancelAllPendingTradesViewModel(listOf(order), tradeModel(repository))
        model.attach()
        pendingModel.attach()
        watched.value = emptyList()
        watchedOrders.value = emptyList()
        model.intents.closeAll()
        pendingModel.intents.closeAll()

        assertEquals(emptyList<ActiveTrade.Instrument.Opened>(), model.state.availableTrades)
        assertEquals(emptyList<ActiveTrade.Instrument.Pending>(), pendingModel.state.availableTrades)
        assertEquals(emptyList<Any?>(), closed)
    }

    @Test
    fun `a partial close sends the entered volume of that trade and reports the change`() {
        val trade = opened(7, "EURUSD", commission = "0", swaps = "0")
        val updates = mutableListOf<UpdateTradeParams>()
        val closes = mutableListOf<Any?>()
        val repository = answering<TradeRepository>(
            "tradingAvailability" to { _ -> flowOf(TradingAvailability.Available.Full()) },
            "updateTrade" to { args -> updates += args[0] as UpdateTradeParams; Unit },
            "closeTrade" to { args -> closes += args[0]; Unit },
        )
        val scope = CoroutineScope(dispatcher)
        val accountsModel = AccountsModel(
            answering<CommonRepository>(),
            answering<AccountsRepository>(),
            answering<AppLauncher>(),
            answering<AppLocaleRepository>(),
            scope,
        )
        val model = CloseTradeViewModel(trade, tradeModel(repository), accountsModel)
        val viewEvents = mutableListOf<ViewEvent>()
        val screenEvents = mutableListOf<ScreenEvent>()
        model.viewEventsFlow.onEach { viewEvents += it }.launchIn(model.viewModelScope)
        model.screenEvents.onEach { screenEvents += it }.launchIn(model.viewModelScope)
        model.attach()

        model.intents.changeVolume(BigDecimal("0.4").toTextFieldValue())
        model.intents.closePartially()

        val update = updates.single()
        assertEquals("7", update.orderId)
        assertEquals(BigDecimal("0.4"), update.volume)
        assertEquals(ActiveTrade.Instrument.Mode.Trade, update.mode)
        assertEquals(emptyList<Any?>(), closes)
        assertTrue(viewEvents.single() is Snackbar)
        assertEquals(listOf<ScreenEvent>(ScreenResult(Unit)), screenEvents)
    }

    @Test
    fun `the chart opens its trades sheet when a trade is opened on it and hands a picked trade on`() {
        val trade = opened(9, "EURUSD", commission = "0", swaps = "0")
        val repository = answering<TradeRepository>(
            "getChartTradeOpenedEvents" to { _ -> flowOf(Unit) },
            "getChartTradeOpenedEventTrades" to { _ -> flowOf(listOf(trade)) },
        )
        val model = FullscreenChartViewModel(
            Symbol("EURUSD"),
            tradeModel(repository),
            { error("no limits are set here") },
            BaseUrlProvider(BuildConfiguration.Production("release", "1", "files"), answering<BaseUrlRepository>()),
        )
        val screenEvents = mutableListOf<ScreenEvent>()
        model.screenEvents.onEach { screenEvents += it }.launchIn(model.viewModelScope)
        model.attach()

        assertTrue(model.state.tradesBottomSheetVisible)
        assertEquals(listOf(trade), model.state.trades)
        model.intents.dismissTradesBottomSheet()
        assertEquals(false, model.state.tradesBottomSheetVisible)
        model.intents.openDetails(trade)
        assertEquals(listOf<ScreenEvent>(ScreenResult(FullscreenChartResult.TradeDetails(trade))), screenEvents)
    }

    @Test
    fun `the chart's stop-loss editor starts at the trade's stop loss`() {
        val trade = opened(9, "EURUSD", commission = "0", swaps = "0").copy(stopLoss = BigDecimal("1.15"), takeProfit = BigDecimal("1.05"))
        val model = tradeModel(answering<TradeRepository>())
        val accountsModel = AccountsModel(
            answering<CommonRepository>(), answering<AccountsRepository>(), answering<AppLauncher>(), answering<AppLocaleRepository>(), CoroutineScope(dispatcher),
        )
        val engines = mutableListOf<LimitsConfigurationEngineParams>()
        val viewModel = FullscreenChartViewModel(
            Symbol("EURUSD"),
            model,
            { engines += it; LimitsConfigurationEngine(it, model, accountsModel) },
            BaseUrlProvider(BuildConfiguration.Production("release", "1", "files"), answering<BaseUrlRepository>()),
        )
        viewModel.attach()

        viewModel.intents.configureStopLoss(trade)
        assertEquals("1.15", engines.single().initialPrice?.text)
    }

    @Test
    fun `a market trade is sent at the ask when buying and at the bid when selling`() {
        val instrument = Instrument(
            Symbol("EURUSD"), SymbolOriginal("EURUSD"), null, BigDecimal("1.1"), BigDecimal("1.2"), BigDecimal.ONE,
            BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal("0.0001"), false,
            BigDecimal("0.01"), BigDecimal("100"), BigDecimal("0.01"), Instrument.Category.Currency, null, null, null,
            TradingAvailability.Available.Full(), BigDecimal.ONE, 5, BigDecimal("0.00001"),
        )
        val money = Money("100", Currency.USD)
        val balance = Balance(AccountId(server = "1", login = "100"), money, money, money, BigDecimal.ZERO, BigDecimal.ZERO, money)
        fun sentPrice(direction: ActiveTrade.Instrument.Direction) = OpenTradeState(
            direction = direction, symbol = Symbol("EURUSD"), instrument = instrument, balance = balance,
            chartConfig = ChartConfig(ChartConfig.Id("symbol", "EURUSD"), ""),
        ).toTradeParams(null, null)?.openingPrice

        assertEquals(BigDecimal("1.2"), sentPrice(ActiveTrade.Instrument.Direction.Buying))
        assertEquals(BigDecimal("1.1"), sentPrice(ActiveTrade.Instrument.Direction.Selling))
    }

    @Test
    fun `a new trade starts at the instrument's minimum volume and an order takes the quote of its side`() {
        val instrument = Instrument(
            Symbol("EURUSD"), SymbolOriginal("EURUSD"), null, BigDecimal("1.1"), BigDecimal("1.2"), BigDecimal.ONE,
            BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal("0.0001"), false,
            BigDecimal("0.01"), BigDecimal("100"), BigDecimal("0.01"), Instrument.Category.Currency, null, null, null,
            TradingAvailability.Available.Full(), BigDecimal.ONE, 5, BigDecimal("0.00001"),
        )
        val model = tradeModel(answering<TradeRepository>("instrument" to { _ -> flowOf(instrument) }))
        val accountsModel = AccountsModel(
            answering<CommonRepository>(), answering<AccountsRepository>(), answering<AppLauncher>(), answering<AppLocaleRepository>(), CoroutineScope(dispatcher),
        )
        val viewModel = OpenTradeViewModel(
            Symbol("EURUSD"), ActiveTrade.Instrument.Direction.Buying, model, accountsModel, AccountsNavigationMediator(),
            BaseUrlProvider(BuildConfiguration.Production("release", "1", "files"), answering<BaseUrlRepository>()),
            { LimitsConfigurationEngine(it, model, accountsModel) },
        )
        viewModel.attach()

        assertEquals(instrument, viewModel.state.instrument)
        assertEquals("0.01", viewModel.state.volumeState.volume.text)
        viewModel.intents.switchMode(ActiveTrade.Instrument.Mode.Order)
        assertEquals("1.2", viewModel.state.openingPrice.text)
        assertTrue(viewModel.state.isValid)
        viewModel.intents.changeVolume(TextFieldValue("150"))
        assertEquals(false, viewModel.state.isValid)
    }

    @Test
    fun `instrument details opens the chart's trades sheet and sends cancel-all and buy on`() {
        val order = pending(1, "EURUSD")
        val trade = opened(9, "EURUSD", commission = "0", swaps = "0")
        val repository = answering<TradeRepository>(
            "getChartTradeOpenedEvents" to { _ -> flowOf(Unit) },
            "getChartTradeOpenedEventTrades" to { _ -> flowOf(listOf(trade)) },
            "instrumentPortfolio" to { _ -> flowOf(Portfolio(listOf(order), emptyList(), emptyList(), null, null)) },
        )
        val accountsModel = AccountsModel(
            answering<CommonRepository>(), answering<AccountsRepository>(), answering<AppLauncher>(), answering<AppLocaleRepository>(), CoroutineScope(dispatcher),
        )
        val model = InstrumentDetailsViewModel(
            Symbol("EURUSD"), tradeModel(repository), accountsModel, answering<CommonRepository>(), { error("no limits are set here") },
            BaseUrlProvider(BuildConfiguration.Production("release", "1", "files"), answering<BaseUrlRepository>()),
            FeatureManager(FeatureConfigurationManager(emptyList())),
        )
        val screenEvents = mutableListOf<ScreenEvent>()
        model.screenEvents.onEach { screenEvents += it }.launchIn(model.viewModelScope)
        model.attach()

        assertTrue(model.state.tradesBottomSheetVisible)
        assertEquals(listOf(trade), model.state.trades)
        model.intents.dismissTradesBottomSheet()
        assertEquals(false, model.state.tradesBottomSheetVisible)
        model.intents.switchTab(InstrumentDetailsState.Tab.Extra)
        assertEquals(InstrumentDetailsState.Tab.Extra, model.state.selectedTab)

        model.intents.cancelAllDeferredTrades()
        model.intents.buy()
        assertEquals(
            listOf<ScreenEvent>(
                ScreenResult(InstrumentDetailsResult.CancelAllPendingOrders(listOf(order))),
                ScreenResult(InstrumentDetailsResult.OpenTrade(ActiveTrade.Instrument.Direction.Buying)),
            ),
            screenEvents,
        )
    }

    @Test
    fun `a trade change sends the entered volume with the trailing stop off while the instrument is unknown`() {
        val trade = opened(9, "EURUSD", commission = "0", swaps = "0")
        val updated = mutableListOf<UpdateTradeParams>()
        val model = tradeModel(answering<TradeRepository>("updateTrade" to { args -> updated += args[0] as UpdateTradeParams; Unit }))
        val commonRepository = answering<CommonRepository>()
        val accountsModel = AccountsModel(
            commonRepository, answering<AccountsRepository>(), answering<AppLauncher>(), answering<AppLocaleRepository>(), CoroutineScope(dispatcher),
        )
        val viewModel = ChangeTradeViewModel(
            trade, ChangeTradeState.Tab.Change, "", model, accountsModel,
            BaseUrlProvider(BuildConfiguration.Production("release", "1", "files"), answering<BaseUrlRepository>()),
            answering<MoneyFormatter>(),
            SettingsModel(answering<SystemConfigurationRepository>(), answering<SettingsRepository>(), commonRepository, CoroutineScope(dispatcher)),
            answering<AppLauncher>(),
            { LimitsConfigurationEngine(it, model, accountsModel) },
        )
        val screenEvents = mutableListOf<ScreenEvent>()
        viewModel.screenEvents.onEach { screenEvents += it }.launchIn(viewModel.viewModelScope)
        viewModel.attach()

        viewModel.intents.changeVolume(TextFieldValue("0.5"))
        viewModel.intents.toggleTrailingStop()
        assertEquals(true, viewModel.state.trailingStopState?.isChecked)
        viewModel.intents.switchTab(ChangeTradeState.Tab.Information)
        assertEquals(ChangeTradeState.Tab.Information, viewModel.state.selectedTab)

        viewModel.intents.applyChanges()

        val params = updated.single()
        assertEquals(BigDecimal("0.5"), params.volume)
        assertEquals(null, params.trailingStopParams)
        assertEquals(listOf<ScreenEvent>(NavigateBack), screenEvents)
    }

    @Test
    fun `a volume typed before the instrument arrives is cut to the instrument's volume step`() {
        val trade = opened(9, "EURUSD", commission = "0", swaps = "0")
        val instrument = Instrument(
            Symbol("EURUSD"), SymbolOriginal("EURUSD"), null, BigDecimal("1.1"), BigDecimal("1.2"), BigDecimal.ONE,
            BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal("0.0001"), false,
            BigDecimal("0.1"), BigDecimal("100"), BigDecimal("0.1"), Instrument.Category.Currency, null, null, null,
            TradingAvailability.Available.Full(), BigDecimal.ONE, 5, BigDecimal("0.00001"),
        )
        val instruments = MutableStateFlow<Instrument?>(null)
        val model = tradeModel(answering<TradeRepository>("instrument" to { _ -> instruments }))
        val commonRepository = answering<CommonRepository>()
        val accountsModel = AccountsModel(
            commonRepository, answering<AccountsRepository>(), answering<AppLauncher>(), answering<AppLocaleRepository>(), CoroutineScope(dispatcher),
        )
        val viewModel = ChangeTradeViewModel(
            trade, ChangeTradeState.Tab.Change, "", model, accountsModel,
            BaseUrlProvider(BuildConfiguration.Production("release", "1", "files"), answering<BaseUrlRepository>()),
            answering<MoneyFormatter>(),
            SettingsModel(answering<SystemConfigurationRepository>(), answering<SettingsRepository>(), commonRepository, CoroutineScope(dispatcher)),
            answering<AppLauncher>(),
            { LimitsConfigurationEngine(it, model, accountsModel) },
        )
        viewModel.attach()

        viewModel.intents.changeVolume(TextFieldValue("0.12"))
        instruments.value = instrument

        assertEquals("0.1", viewModel.state.volumeState.volume.text)
        assertEquals(1, viewModel.state.volumeState.scale)
    }

    @Test
    fun `a trader profile keeps a tapped order open, fills the trailing stop with the minimum and loads history on its tab`() {
        val order = pending(1, "EURUSD")
        val trade = opened(9, "EURUSD", commission = "0", swaps = "0")
        val historyPages = mutableListOf<Int>()
        val commonRepository = answering<CommonRepository>()
        val accountsRepository = answering<AccountsRepository>()
        val scope = CoroutineScope(dispatcher)
        val tradersModel = TradersModel(
            answering<TradersRepository>("fetchTraderHistory" to { args -> historyPages += args[1] as Int; Unit }),
            accountsRepository,
            AccountsModel(commonRepository, accountsRepository, answering<AppLauncher>(), answering<AppLocaleRepository>(), scope),
            commonRepository,
            scope,
        )
        val model = QuateVelViewModel(
            UserId(7), tradersModel, answering<FlowEventSink>(), tradeModel(answering<TradeRepository>()),
            BaseUrlProvider(BuildConfiguration.Production("release", "1", "files"), answering<BaseUrlRepository>()),
            { error("no limits are set here") },
        )
        val screenEvents = mutableListOf<ScreenEvent>()
        model.screenEvents.onEach { screenEvents += it }.launchIn(model.viewModelScope)
        model.attach()

        model.intents.openTradeDetails(order)
        assertEquals(order.order, model.state.visiblePendingTradeDetailsId)
        model.intents.dismissDeferredTradeDetails()
        assertEquals(null, model.state.visiblePendingTradeDetailsId)

        model.intents.configureTrailingStop(trade)
        assertEquals("1", model.state.trailingStop?.text)
        model.intents.dismissTrailingStop()
        assertEquals(null, model.state.trailingStop)

        model.intents.selectTab(QuateVelTab.History)
        assertEquals(listOf(1), historyPages)
        model.intents.expandChart()
        assertEquals(listOf<ScreenEvent>(ScreenResult(ProfileResult.Chart)), screenEvents)
    }
}
