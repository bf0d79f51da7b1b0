/*
 * Drives a screen that closes a given set of opened trades together. It watches those trades
 * through TradeModel, splits them by live trading availability and sums commission and swaps over
 * the available ones into ViewState, while a separate flow fills in a close summary. The closeAll
 * intent starts the shared closeTrades task with the available trades only. configureContentAction
 * maps that task's loading, success and failure onto the state, snackbars, the Unit result and
 * navigation.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.trade.opened.close.all

import androidx.compose.runtime.Stable
import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.core.domain.di.AuthorizedScope
import com.garmetor.core.translations.R as I18nR
import com.garmetor.core.ui.content.configureContentAction
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.jaldalia.feature.trade.domain.TradeModel
import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade
import com.garmetor.jaldalia.feature.trade.domain.entity.TradingAvailability
import com.garmetor.jaldalia.feature.trade.ui.screen.trade.close.mappers.toCloseTradeParams
import com.garmetor.uikit.event.Snackbar
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import me.tatarka.inject.annotations.Assisted
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel
import ru.evlarex.resources.resRef

@ViewModel(AuthorizedScope::class)
@Stable
class CloseAllTradesViewModel @Inject constructor(
    @Assisted private val trades: List<ActiveTrade.Instrument.Opened>,
    private val tradeModel: TradeModel
) : BaseViewModel<ViewState, ViewIntents, Unit>() {

    override val intents = ViewIntents()

    @Suppress("LongMethod")
    override fun buildMachine(): Machine<ViewState> = machine<ViewState> {
        initial = ViewState() to null

        // Back navigation here emits no result, unlike a successful close.
        onEach(intent0(ViewIntents::navigateBack)) {
            action { _, _, _ -> navigateBack() }
        }

        // flatMapLatest drops the previous combine whenever the trade list changes. combine emits
        // only after every trade's availability flow has emitted at least once; an empty list
        // emits an empty result at once, as combine over no flows would emit nothing.
        onEach(
            tradeModel
                .trades<ActiveTrade.Instrument.Opened>(trades.map { it.order })
                // Pairs every trade with its live trading availability
                .flatMapLatest { trades ->
                    if (trades.isEmpty()) return@flatMapLatest flowOf(emptyList())
                    combine(
                        trades
                            .map { trade ->
                                tradeModel.tradingAvailability(trade.symbol)
                                    .map { trade to it }
                                    .distinctUntilChanged()
                            }
                    ) { it.toList() }
                        .distinctUntilChanged()
                }
        ) {
            // Each emission is the full list of trade-to-availability pairs, so both lists and
            // both totals are rebuilt from scratch rather than patched.
            transitionTo { state, trades ->
                val availableTrades = trades
                    .filter { it.second is TradingAvailability.Available }
                    .map { it.first }
                // A trade whose availability is neither Available nor Unavailable lands in neither
                // list.
                val unavailableTrades = trades
                    .filter { it.second is TradingAvailability.Unavailable }
                    .map { it.first }
                // The totals take their currency from the first available trade; with none
                // available they stay at zero in USD.
                val firstAvailableTrade = availableTrades.firstOrNull()
                // Starts from zero in that currency and adds each commission, e.g. two trades
                // charging 1.5 and 2 EUR give 3.5 EUR.
                val commission = availableTrades
                    .fold(Money(Money.ZERO_VALUE, firstAvailableTrade?.commission?.currency ?: Currency.USD)) { accumulator, trade ->
                        trade.commission + accumulator
                    }
                val swaps = availableTrades
                    .fold(Money(Money.ZERO_VALUE, firstAvailableTrade?.swaps?.currency ?: Currency.USD)) { accumulator, trade ->
                        trade.swaps + accumulator
                    }

                state.copy(
                    availableTrades = availableTrades,
                    unavailableTrades = unavailableTrades,
                    totalCommission = commission,
                    totalSwap = swaps
                )
            }
        }

        // The summary is requested for every trade passed in, including unavailable ones, and
        // updates independently of the availability split above.
        onEach(tradeModel.closeTradesSummary(trades.map { it.order })) {
            transitionTo { state, summary -> state.copy(summary = summary) }
        }

        onEach(intent0(ViewIntents::closeAll)) {
            // State is read when the intent fires, so trades that turned unavailable since the
            // last emission are not sent; with no available trades nothing is started.
            action { state, _, _ ->
                if (state.availableTrades.isNotEmpty()) {
                    tradeModel
                        .closeTrades
                        .start(state.availableTrades.map { it.toCloseTradeParams() })
                }
            }
        }

        // While closeTrades runs, isLoading is written into the state. On success a snackbar is
        // shown and Unit is emitted as the screen result. On failure a partial-close snackbar is
        // shown and the screen navigates back without a result.
        configureContentAction(
            task = tradeModel.closeTrades,
            onSuccess = { _, _, _ ->
                sendViewEvent(
                    Snackbar(resRef(I18nR.string.close_all_trades_success_snack))
                )
                emitResult(Unit)
            },
            loadingStateWrite = { state, isLoading -> state.copy(isLoading = isLoading) },
            onError = { _, _ ->
                sendViewEvent(
                    Snackbar(resRef(I18nR.string.trade_group_partily_closed_snack_message))
                )
                navigateBack()
            }
        )
    }

}
