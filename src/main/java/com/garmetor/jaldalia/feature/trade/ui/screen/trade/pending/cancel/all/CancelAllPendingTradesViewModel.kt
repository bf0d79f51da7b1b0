/*
 * A view model for a screen that closes a given list of pending trades in one step. It builds a
 * state machine that watches those trades through tradeModel and pairs each one with its symbol's
 * trading availability. That stream sorts the trades in state into tradable and untradable lists.
 * A closeAll intent starts tradeModel.closeTrades with the tradable ones only. The content-action
 * wiring then sets isLoading, shows a snackbar, and either emits Unit as the result or navigates
 * back.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.trade.pending.cancel.all

import androidx.compose.runtime.Stable
import com.garmetor.core.domain.di.AuthorizedScope
import com.garmetor.core.translations.R
import com.garmetor.core.ui.content.configureContentAction
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.jaldalia.feature.trade.domain.TradeModel
import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade
import com.garmetor.jaldalia.feature.trade.domain.entity.TradingAvailability
import com.garmetor.jaldalia.feature.trade.ui.screen.trade.close.mappers.toCloseTradeParams
import com.garmetor.uikit.event.Snackbar
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.MachineDsl
import ru.lorrovo.unicorn2.TransitionDsl
import ru.lorrovo.unicorn2.createMachineConfig
import ru.evlarex.mvi.BaseViewModel
import ru.evlarex.resources.resRef
import me.tatarka.inject.annotations.Assisted
import me.tatarka.inject.annotations.Inject

@ViewModel(scope = AuthorizedScope::class)
@Stable
class CancelAllPendingTradesViewModel @Inject constructor(
    @Assisted private val trades: List<ActiveTrade.Instrument.Pending>,
    private val tradeModel: TradeModel,
) : BaseViewModel<ViewState, ViewIntents, Unit>() {

    override val intents = ViewIntents()

    override fun buildMachine(): Machine<ViewState> {
        val dsl = MachineDsl(ViewState::class)
        dsl.initial = ViewState() to null

        val navigateBackTransition = TransitionDsl<ViewState, ViewState, Unit>(intent(ViewIntents::navigateBack))
        navigateBackTransition.action { _, _, _ -> navigateBack() }
        // getOrPut creates the transition list for the ViewState class once, and later
        // registrations append to that same list; since ViewState is the only state class,
        // navigateBack works in any state.
        dsl.transitions.getOrPut(dsl.klass) { mutableListOf() }.add(navigateBackTransition)

        // Each emission of the watched trades cancels the previous per-symbol subscriptions.
        // combine emits only after every trade's symbol has reported a status, so the lists stay
        // unfilled until then; an empty list emits an empty result at once, as combine over no
        // flows would emit nothing.
        val tradesAvailability = tradeModel.trades<ActiveTrade.Instrument.Pending>(trades.map { trade -> trade.order })
            .transformLatest { trades ->
                if (trades.isEmpty()) return@transformLatest emit(emptyList())
                // Each trade becomes its own flow of (trade, status) pairs, and
                // distinctUntilChanged stops a repeated equal status from re-emitting the whole
                // combined list.
                trades
                    .map { trade ->
                        tradeModel
                            .tradingAvailability(trade.symbol)
                            .map { status -> trade to status }
                            .distinctUntilChanged()
                    }
                    .toTypedArray()
                    .let { combine(*it) { it.toList() } }
                    .distinctUntilChanged()
                    .let { emitAll(it) }
            }
        // This transition is driven by the availability flow rather than an intent, so the lists
        // in state refresh whenever any status or the watched trades change.
        val availabilityTransition =
            TransitionDsl<ViewState, ViewState, List<Pair<ActiveTrade.Instrument.Pending, TradingAvailability>>>(tradesAvailability)
        // Splits the pending trades by whether their instrument can currently be traded
        availabilityTransition.transitionTo { state, trades ->
            state.copy(
                availableTrades = trades
                    .filter { (_, status) -> status is TradingAvailability.Available }
                    .map { (trade) -> trade },
                unavailableTrades = trades
                    .filter { (_, status) -> status is TradingAvailability.Unavailable }
                    .map { (trade) -> trade }
            )
        }
        dsl.transitions.getOrPut(dsl.klass) { mutableListOf() }.add(availabilityTransition)

        val closeAllTransition = TransitionDsl<ViewState, ViewState, Unit>(intent(ViewIntents::closeAll))
        closeAllTransition.action { state, _, _ ->
            if (state.availableTrades.isNotEmpty()) {
                // Only the trades currently in availableTrades are converted to close parameters,
                // so a later closeAll uses whatever split the latest availability emission
                // produced.
                tradeModel
                    .closeTrades
                    .start(state.availableTrades.map { trade -> trade.toCloseTradeParams() })
            }
        }
        dsl.transitions.getOrPut(dsl.klass) { mutableListOf() }.add(closeAllTransition)

        // The loading flag in state is written through loadingStateWrite while closeTrades runs.
        dsl.configureContentAction(
            tradeModel.closeTrades,
            { _, _ ->
                sendViewEvent(Snackbar(resRef(R.string.order_group_partily_closed_snack_message)))
                // This handler reports a partial close and leaves the screen without emitting a
                // result.
                navigateBack()
            },
            loadingStateWrite = { state, isLoading -> state.copy(isLoading = isLoading) },
            onSuccess = { _, _, _ ->
                sendViewEvent(Snackbar(resRef(R.string.order_group_closed_success_snack_message)))
                emitResult(Unit)
            }
        )

        // The DSL has to be fully populated before this call, because the config is created from
        // it here.
        return ru.lorrovo.unicorn2.buildMachine(createMachineConfig(dsl))
    }
}
