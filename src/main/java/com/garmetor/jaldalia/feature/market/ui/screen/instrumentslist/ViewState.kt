/*
 * Immutable UI state for a market screen that lists instruments. It holds load states for the list
 * content and for opening a trade, the chosen tab, stock type, sort period and sort type, the
 * instruments with signals keyed by symbol, account and balance, sheet and selector visibility,
 * and the trade being prepared. Updates come from copying the data class into a new instance,
 * which @Immutable marks as unchanging for Compose.
 */
package com.garmetor.jaldalia.feature.market.ui.screen.instrumentslist

import androidx.compose.runtime.Immutable
import com.garmetor.common.domain.entity.Balance
import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.common.feature.signals.domain.entity.Signal
import com.garmetor.core.domain.entity.Symbol
import com.garmetor.core.domain.formatter.formatPercent
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.jaldalia.feature.account.domain.entity.Account
import com.garmetor.jaldalia.feature.market.ui.entity.MarketTab
import com.garmetor.jaldalia.feature.market.ui.entity.SortPeriodUI
import com.garmetor.jaldalia.feature.market.ui.entity.SortTypeUI
import com.garmetor.jaldalia.feature.market.ui.entity.StockType
import com.garmetor.jaldalia.feature.market.ui.screen.main.SelectorType
import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade
import com.garmetor.jaldalia.feature.trade.ui.component.TradeVolumeState
import com.garmetor.jaldalia.feature.trade.ui.entity.CardView
import com.garmetor.jaldalia.feature.trade.ui.entity.InstrumentUi
import com.garmetor.jaldalia.feature.trade.ui.limits.LimitsConfigurationEngine

import java.math.BigDecimal

/**
 * Only tab and stock lack defaults, so each construction must supply them. Every other field
 * starts empty, null, false or NotStarted. tradeCostExceedsBalance is a stored flag and is not
 * derived here from tradeCost and balance.
 */
@Immutable
data class ViewState(
    val contentLoadState: ContentLoadState = ContentLoadState.NotStarted,
    val openTradeLoadState: ContentLoadState = ContentLoadState.NotStarted,
    val tab: MarketTab,
    val stock: StockType,
    val instrumentDisplay: CardView? = null,
    val signals: Map<Symbol, Signal> = emptyMap(),
    val instruments: List<InstrumentUi> = emptyList(),
    val account: Account? = null,
    val showSheet: Boolean = false,
    val showSelector: Boolean = false,
    val selectorType: SelectorType = SelectorType.Period,
    val selectedSortPeriod: SortPeriodUI = SortPeriodUI.Today,
    val selectedSortType: SortTypeUI = SortTypeUI.Popular,
    val balance: Balance? = null,
    val tradeInProgress: Boolean = false,
    val tradedInstrument: TradedInstrument = TradedInstrument(),
    val tradeCostExceedsBalance: Boolean = false,
    val tradeVolumeState: TradeVolumeState = TradeVolumeState(),
    val takeProfitEngine: LimitsConfigurationEngine? = null,
    val stopLossEngine: LimitsConfigurationEngine? = null,
) {

    /**
     * The defaults describe no trade: a null instrument, no lot hints, a zero opening price,
     * Buying, and a zero cost in USD. percentageOfAmount is kept as text; its default is zero at
     * one decimal place, passed through formatPercent.
     */
    @Immutable
    data class TradedInstrument(
        val instrument: InstrumentUi? = null,
        val lotHints: List<Double> = emptyList(),
        val percentageOfAmount: String = BigDecimal.ZERO.setScale(1).formatPercent(),
        val openingPrice: BigDecimal = BigDecimal.ZERO,
        val direction: ActiveTrade.Instrument.Direction = ActiveTrade.Instrument.Direction.Buying,
        val tradeCost: Money = Money(Money.ZERO_VALUE, Currency.USD),
    )
}
