package com.garmetor.jaldalia.feature.market

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.input.TextFieldValue
import com.garmetor.common.domain.CommonRepository
import com.garmetor.common.domain.entity.UserMode
import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.common.app.ui.formatter.AppMoneyFormatter
import com.garmetor.common.ui.entity.formatter.LocalMoneyFormatter
import com.garmetor.jaldalia.app.CabinetApplicationDelegate
import com.garmetor.common.feature.feedback.domain.FeedbackModel
import com.garmetor.common.feature.settings.domain.SettingsModel
import com.garmetor.common.feature.toggle.FeatureManager
import com.garmetor.common.feature.toggle.config.DefaultFeatureConfiguration
import com.garmetor.common.feature.toggle.config.FeatureConfigurationManager
import com.garmetor.core.domain.AppLauncher
import com.garmetor.core.domain.entity.Symbol
import com.garmetor.core.ui.events.FlowEventSink
import com.garmetor.jaldalia.feature.account.domain.AccountsModel
import com.garmetor.jaldalia.feature.account.domain.AccountsRepository
import com.garmetor.jaldalia.feature.account.fake
import com.garmetor.jaldalia.feature.market.domain.MarketModel
import com.garmetor.jaldalia.feature.market.domain.MarketRepository
import com.garmetor.jaldalia.feature.market.ui.entity.MarketTab
import com.garmetor.jaldalia.feature.market.ui.entity.SortPeriodUI
import com.garmetor.jaldalia.feature.market.ui.entity.StockType
import com.garmetor.jaldalia.feature.market.ui.screen.instrumentslist.InstrumentsListViewModel
import com.garmetor.jaldalia.feature.market.ui.screen.instrumentslist.component.FastTradeBottomSheet
import com.garmetor.jaldalia.feature.market.ui.screen.main.SelectorType
import com.garmetor.jaldalia.feature.trade.domain.TradeModel
import com.garmetor.jaldalia.feature.trade.domain.TradeRepository
import com.garmetor.jaldalia.feature.trade.domain.TrailingStopHandler
import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade
import com.garmetor.jaldalia.feature.trade.domain.entity.TradeLimit
import com.garmetor.jaldalia.feature.trade.ui.component.TradeVolumeState
import com.garmetor.jaldalia.feature.trade.ui.limits.LimitsConfigurationEngine
import com.garmetor.jaldalia.feature.trade.ui.limits.LimitsConfigurationEngineParams
import com.garmetor.uikit.theme.AppTheme
import java.math.BigDecimal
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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.evlarex.mvi.ScreenEvent
import ru.evlarex.mvi.ScreenResult
import ru.evlarex.mvi.event.LocalViewEventsHostMediator
import ru.evlarex.mvi.event.ViewEventsHostMediator

@RunWith(RobolectricTestRunner::class)
@OptIn(ExperimentalCoroutinesApi::class)
class InstrumentsListViewModelTest {
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun the_period_selector_closes_on_a_choice_that_is_saved_and_an_instrument_opens_by_its_symbol() {
        val scope = CoroutineScope(Dispatchers.Main)
        val calls = mutableListOf<String>()
        val common = fake<CommonRepository>("getUserMode" to flowOf(UserMode.Registered(false, false, false, false)))
        val features = FeatureManager(FeatureConfigurationManager(listOf(DefaultFeatureConfiguration)))
        val tradeRepository = fake<TradeRepository>(calls = calls)
        val trade = TradeModel(
            tradeRepository, fake<AccountsRepository>(), common, fake<TrailingStopHandler>(),
            FeedbackModel(fake(), common, features, scope), scope,
        )
        val market = MarketModel(fake<MarketRepository>(calls = calls), common, tradeRepository, scope)
        val accounts = fake<AccountsRepository>()
        val viewModel = InstrumentsListViewModel(
            market, trade, SettingsModel(fake(), fake(), common, scope),
            AccountsModel(common, accounts, fake<AppLauncher>(), fake(), CoroutineScope(Dispatchers.Main)), fake<FlowEventSink>(),
            { error("no trade sheet is opened here") }, features, MarketTab.AllMarket, StockType.NYSE,
        )
        val events = mutableListOf<ScreenEvent>()
        viewModel.screenEvents.onEach { events += it }.launchIn(scope)
        viewModel.attach()

        viewModel.intents.showSelector(SelectorType.Period)
        assertEquals(true to SelectorType.Period, viewModel.state.showSelector to viewModel.state.selectorType)
        viewModel.intents.changeSortPeriod(SortPeriodUI.Week)
        assertEquals(false, viewModel.state.showSelector)
        assertEquals(1, calls.count { it == "changePeriod" })

        viewModel.intents.openDetails(Symbol("EURUSD"))
        assertEquals(listOf<ScreenEvent>(ScreenResult(Symbol("EURUSD"))), events)
    }

    @Test
    fun the_fast_trade_sheet_names_its_top_up_button_when_the_trade_costs_more_than_the_balance() {
        val scope = CoroutineScope(Dispatchers.Main)
        val common = fake<CommonRepository>("getUserMode" to flowOf(UserMode.Registered(false, false, false, false)))
        val features = FeatureManager(FeatureConfigurationManager(listOf(DefaultFeatureConfiguration)))
        val trade = TradeModel(
            fake<TradeRepository>(), fake<AccountsRepository>(), common, fake<TrailingStopHandler>(),
            FeedbackModel(fake(), common, features, scope), scope,
        )
        val accounts = AccountsModel(common, fake<AccountsRepository>(), fake<AppLauncher>(), fake(), scope)
        val engine = { type: TradeLimit.Type ->
            LimitsConfigurationEngine(
                LimitsConfigurationEngineParams(
                    type, null, Symbol("EURUSD"), false, ActiveTrade.Instrument.Direction.Buying, ActiveTrade.Instrument.Mode.Trade,
                    TextFieldValue("0.01"), null, null, null, null, scope,
                ),
                trade, accounts,
            )
        }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            AppTheme {
                CompositionLocalProvider(
                    LocalViewEventsHostMediator provides ViewEventsHostMediator(),
                    LocalMoneyFormatter provides AppMoneyFormatter((RuntimeEnvironment.getApplication() as CabinetApplicationDelegate).appComponent.appLocaleModel()),
                ) {
                    FastTradeBottomSheet(
                        ActiveTrade.Instrument.Direction.Buying, "EURUSD", TradeVolumeState(), Money(BigDecimal("500"), Currency.USD),
                        "1.1000", "1.1002", isLoading = false, isPrimaryMode = true,
                        primaryLimits = engine(TradeLimit.Type.TakeProfit), secondaryLimits = engine(TradeLimit.Type.StopLoss),
                        onDismiss = {}, onButtonClick = {}, onVolumeChange = {}, onPrimaryClick = {},
                    )
                }
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        val view = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        view.render().close()
        val texts = view.semanticsOwners.flatMap { it.getAllSemanticsNodes(true) }
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        assertTrue(texts.toString(), "Deposit" in texts)
    }
}
