/*
 * Renders the market instruments list screen as one composable lambda that takes a ViewState to
 * draw and a ViewIntents bundle of callbacks for every user action. It picks a title from the tab,
 * and from the exchange when the tab is Stocks. It then lists instruments either as full cards or
 * as compact rows, depending on state.instrumentDisplay. Sort and period buttons float over the
 * list and open a modal selector, and a fast-trade sheet appears on top when the state carries
 * everything it needs. What is visible comes from state flags, and the lambda keeps no remembered
 * state of its own.
 */
package com.garmetor.jaldalia.feature.market.ui.screen.instrumentslist

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.garmetor.common.feature.bottombar.BottomBarStateRestoreEffect
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.jaldalia.feature.market.ui.component.PeriodSelector
import com.garmetor.jaldalia.feature.market.ui.component.SortTypeSelector
import com.garmetor.jaldalia.feature.market.ui.entity.MarketTab
import com.garmetor.jaldalia.feature.market.ui.entity.StockType
import com.garmetor.jaldalia.feature.market.ui.screen.instrumentslist.component.FastTradeBottomSheet
import com.garmetor.jaldalia.feature.market.ui.screen.instrumentslist.component.FullInstrumentCard
import com.garmetor.jaldalia.feature.market.ui.screen.main.SelectorType
import com.garmetor.jaldalia.feature.trade.domain.entity.TradingAvailability
import com.garmetor.jaldalia.feature.trade.ui.component.InstrumentCard
import com.garmetor.jaldalia.feature.trade.ui.entity.CardView
import com.garmetor.uikit.component.ButtonSize
import com.garmetor.uikit.component.HSpacer
import com.garmetor.uikit.component.ModalBottomSheet
import com.garmetor.uikit.component.NeutralButton
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.dividerTop
import com.garmetor.uikit.theme.AppTheme

object ComposableSingletonsInstrumentsListScreenKt {

    internal val instrumentsListContent: @Composable (ViewState, ViewIntents) -> Unit = { state, intents ->
        BottomBarStateRestoreEffect(false)
        OnBackPressedHandler(intents.navigateBack)
        Column(modifier = Modifier.fillMaxSize().navigationBarPaddings()) {
            // The Stocks tab needs a concrete exchange. If the state pairs Stocks with
            // StockType.Default, error() throws an IllegalStateException during composition.
            val titleRes = when (state.tab) {
                MarketTab.Favorite -> R.string.analyticsTitle_favorite
                MarketTab.AllMarket -> R.string.allMarket
                MarketTab.Crypto -> R.string.market_widget_title_crypto
                MarketTab.Currency -> R.string.market_widget_title_currency
                MarketTab.Stocks -> when (state.stock) {
                    StockType.NYSE -> R.string.market_widget_title_cfdNyse
                    StockType.NASDAQ -> R.string.market_widget_title_cfdNasdaq
                    StockType.EU -> R.string.market_widget_title_cfdEpa
                    StockType.HKEX -> R.string.market_widget_title_hkex
                    StockType.Default -> error("stocks tab and default stock type incompatible")
                }
                MarketTab.Commodities -> R.string.market_widget_title_commodities
                MarketTab.Index -> R.string.market_widget_title_index
            }
            TopAppBar(
                title = stringResource(titleRes),
                navigationIcon = {
                    TopAppBar.BackAction(intents.navigateBack)
                },
            )
            // The Box lets the button row and the sheets overlay the list instead of stacking
            // below it.
            Box(modifier = Modifier.fillMaxSize()) {
                // A null display mode draws no list, but the sort and period buttons and any open
                // sheets below are still drawn.
                when (state.instrumentDisplay) {
                    is CardView.Full -> {
                        LazyColumn(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                            items(state.instruments) { instrument ->
                                // Unavailable instruments are shown dimmed
                                val contentAlpha =
                                    if (instrument.available is TradingAvailability.Unavailable) 0.4f else 1f
                                // Each full card gets its own rounded surface. Alpha is passed to
                                // FullInstrumentCard as a value rather than added to this
                                // modifier, unlike the minified rows.
                                val cardModifier = Modifier
                                    .fillMaxWidth()
                                    .surface(AppTheme.colors.surfaceLayer1, RoundedCornerShape(16.dp))
                                // Chart, indicator and control settings come from the Full variant
                                // matched above, so every card shares them.
                                val chart = (state.instrumentDisplay as CardView.Full).chart
                                val indicators = (state.instrumentDisplay as CardView.Full).indicators
                                val controls = (state.instrumentDisplay as CardView.Full).controls
                                // Signals are looked up by symbol. A symbol with no entry passes a
                                // null recommendation to the card.
                                val signal = state.signals[instrument.symbol]
                                FullInstrumentCard(
                                    instrument,
                                    { intents.openDetails(instrument.symbol) },
                                    { intents.buy(instrument) },
                                    { intents.sell(instrument) },
                                    chart,
                                    contentAlpha,
                                    indicators,
                                    controls,
                                    signal?.recommendation,
                                    cardModifier,
                                )
                                // The 16dp spacer follows every card, including the last, so the
                                // list ends with a gap under its final card.
                                VSpacer(16.dp)
                            }
                        }
                    }
                    CardView.Minified -> {
                        // In minified mode the rounded surface wraps the whole LazyColumn, so all
                        // rows sit on one panel instead of on separate cards.
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(16.dp)
                                .surface(AppTheme.colors.surfaceLayer1, RoundedCornerShape(16.dp)),
                        ) {
                            itemsIndexed(state.instruments) { index, instrument ->
                                val contentAlpha =
                                    if (instrument.available is TradingAvailability.Unavailable) 0.4f else 1f
                                // Rows are dimmed through the modifier's alpha. The top divider is
                                // skipped for index 0, so with three instruments only the second
                                // and third rows draw a line above them.
                                InstrumentCard(
                                    instrument,
                                    { intents.openDetails(instrument.symbol) },
                                    Modifier
                                        .fillMaxWidth()
                                        .alpha(contentAlpha)
                                        .dividerTop(AppTheme.colors.borderRegular, index != 0),
                                )
                            }
                        }
                    }
                    null -> Unit
                }
                // The 12dp spacer is fixed, and the weights split the remaining width 0.6 to 0.4.
                // If 300dp remain, the sort button gets 180dp and the period button 120dp.
                Row(modifier = Modifier.align(Alignment.BottomCenter).padding(horizontal = 16.dp)) {
                    NeutralButton(
                        { intents.showSelector(SelectorType.Sort) },
                        Modifier.weight(0.6f),
                        size = ButtonSize.Small,
                    ) {
                        // The label resolves the selected sort type's string resource, so it
                        // always shows the current choice.
                        Text(
                            stringResource(state.selectedSortType.value),
                            color = AppTheme.colors.contentAccent,
                            style = AppTheme.typography.subhead2,
                        )
                    }
                    HSpacer(12.dp)
                    // The period button works like the sort button, but it requests the Period
                    // selector and shows the selected period's label.
                    NeutralButton(
                        { intents.showSelector(SelectorType.Period) },
                        Modifier.weight(0.4f),
                        size = ButtonSize.Small,
                    ) {
                        Text(
                            stringResource(state.selectedSortPeriod.value),
                            color = AppTheme.colors.contentAccent,
                            style = AppTheme.typography.subhead2,
                        )
                    }
                }
                // One bottom sheet serves both buttons. selectorType decides its content, and
                // hideSelector is called when it is dismissed.
                if (state.showSelector) {
                    ModalBottomSheet(intents.hideSelector) {
                        when (state.selectorType) {
                            // Each selector gets the current value and the matching change intent.
                            // A pick is reported back through intents, not applied here.
                            SelectorType.Period -> PeriodSelector(state.selectedSortPeriod, intents.changeSortPeriod)
                            SelectorType.Sort -> SortTypeSelector(state.selectedSortType, intents.changeSortType)
                        }
                    }
                }
                // The fast-trade sheet needs both profit and loss engines and a traded instrument.
                // If any is null, nothing is shown even when showSheet is true.
                if (state.showSheet && state.takeProfitEngine != null && state.stopLossEngine != null &&
                    state.tradedInstrument.instrument != null
                ) {
                    // The quote passed to the sheet is the traded instrument's bid and ask. The
                    // last four arguments are the intents for closing, opening a trade, changing
                    // volume and topping up.
                    FastTradeBottomSheet(
                        state.tradedInstrument.direction,
                        state.tradedInstrument.percentageOfAmount,
                        state.tradeVolumeState,
                        state.tradedInstrument.tradeCost,
                        state.tradedInstrument.instrument.bid,
                        state.tradedInstrument.instrument.ask,
                        state.tradeInProgress,
                        state.tradeCostExceedsBalance,
                        state.takeProfitEngine,
                        state.stopLossEngine,
                        intents.closeTradeSheet,
                        intents.openTrade,
                        intents.changeVolume,
                        intents.topUp,
                    )
                }
            }
        }
    }
}
