/*
 * Hosts the time zone settings screen. The view model comes from the current flow's store and the
 * content is drawn through MviScreen. Screen events are forwarded to the flow engine, either to go
 * back or to hand over a result. A composable helper also builds a fixed closed trade with sample
 * values for display.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.timezonesettings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import com.garmetor.common.domain.entity.InstrumentIcon
import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.core.translations.R
import com.garmetor.core.ui.flow.getFlowKey
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.jaldalia.feature.trade.domain.entity.ClosedTrade
import com.garmetor.jaldalia.feature.trade.domain.entity.TradeOrder

import java.math.BigDecimal
import java.time.LocalDateTime

import kotlinx.coroutines.flow.collectLatest

import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

@Composable
internal fun TimeZoneSettingsScreen(
  model: TimeZoneSettingsViewModel = run {
    // View model is taken from the store of the current flow and kept while the store stays the same
    val store = LocalViewModelStore.current
    // The flow key is read on each composition, but remember is keyed only on the store. A changed
    // flow key alone does not fetch a different model.
    val flowKey = LocalFlowProvider.current.getFlowKey()
    remember(store) {
      store.get(flowKey, TimeZoneSettingsViewModel::class, false) as TimeZoneSettingsViewModel
    }
  },
) {
  // The engine is read here in composition because composition locals cannot be read inside the
  // suspend block of LaunchedEffect.
  val flowEngine = LocalFlowEngine.current

  MviScreen(model) { state, intents ->
    TimeZoneSettingsContent(state, intents)
  }
  // Keying on model restarts the event collection when a different model instance is supplied.
  // Events that are neither NavigateBack nor ScreenResult fall through the when and are ignored.
  LaunchedEffect(model) {
    // collectLatest cancels a handler that is still running when a newer event arrives.
    model.screenEvents.collectLatest { event ->
      when (event) {
        is NavigateBack -> flowEngine.navigateBack()
        is ScreenResult -> flowEngine.accept(event)
      }
    }
  }
}

/**
 * The function only reads composition state (stringResource), so it can be ReadOnlyComposable.
 * Each call builds a new trade: a USD sale of 0.08 EURUSD with a loss of -11.24. Prices, swaps and
 * commission are zero, and there is no stop loss or take profit. LocalDateTime.now() is called
 * twice, so the open time lands about 1300 minutes (21 h 40 min) before the close time. Both times
 * move forward with every recomposition.
 */
@Composable
@ReadOnlyComposable
internal fun createExampleTrade() = ClosedTrade.Instrument(openTime = LocalDateTime.now().minusMinutes(1300),
                                                          closeTime = LocalDateTime.now(),
                                                          profit = Money(BigDecimal("-11.24"), Currency.USD),
                                                          currency = Currency.USD,
                                                          order = TradeOrder(0L),
                                                          symbol = "EURUSD",
                                                          symbolOriginal = "EURUSD",
                                                          icon = InstrumentIcon.Pair(first = UrlPath("https://api.broker.example/images/currency/EUR.svg"),
                                                                                     second = UrlPath("https://api.broker.example/images/currency/USD.svg")),
                                                          tradeType = stringResource(R.string.sale),
                                                          tradeColor = ClosedTrade.Color.Red,
                                                          volume = BigDecimal("0.08"),
                                                          openPrice = BigDecimal.ZERO,
                                                          closePrice = BigDecimal.ZERO,
                                                          swaps = Money(Money.ZERO_VALUE, Currency.USD),
                                                          commission = Money(Money.ZERO_VALUE, Currency.USD),
                                                          stopLoss = null,
                                                          takeProfit = null,
                                                          digits = null)
