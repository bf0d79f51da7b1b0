/*
 * Drives the portfolio screen through a state machine whose state holds the latest portfolio and a
 * per-symbol trading availability map, both rebuilt from model flows. User intents either emit a
 * PortfolioResult, send a PortfolioFlowEvent through the flow event sink, or pass to transition
 * helpers. Bulk actions read the portfolio already in state, so they depend on the portfolio flow
 * having emitted first. While attached, it also listens to account navigation events and turns
 * history and profitability taps into results. Each result of closing a trade is reported as a
 * snackbar.
 */
package com.garmetor.jaldalia.feature.portfolio.ui.screen.main

import androidx.compose.runtime.Stable
import com.garmetor.common.domain.entity.QuateVelAccount
import com.garmetor.core.domain.entity.Symbol
import com.garmetor.core.translations.R
import com.garmetor.core.ui.content.configureContentAction
import com.garmetor.core.ui.events.FlowEventSink
import com.garmetor.core.ui.mapper.snackBarDescription
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.jaldalia.feature.account.domain.entity.Account
import com.garmetor.jaldalia.feature.account.ui.AccountsNavigationEvent
import com.garmetor.jaldalia.feature.account.ui.AccountsNavigationEventHandler
import com.garmetor.jaldalia.feature.account.ui.AccountsNavigationMediator
import com.garmetor.jaldalia.feature.portfolio.domain.PortfolioModel
import com.garmetor.jaldalia.feature.portfolio.domain.di.PortfolioScope
import com.garmetor.jaldalia.feature.portfolio.ui.screen.navigation.PortfolioFlowEvent
import com.garmetor.jaldalia.feature.trade.domain.TradeModel
import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade
import com.garmetor.jaldalia.feature.trade.domain.entity.TradingAvailability
import com.garmetor.jaldalia.feature.traders.domain.TradersModel
import com.garmetor.uikit.event.Snackbar
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.transformLatest
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.MachineDsl
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel
import ru.evlarex.resources.resRef

@ViewModel(scope = PortfolioScope::class)
@Stable
class PortfolioMainViewModel @Inject constructor(
    private val model: PortfolioModel,
    internal val tradeModel: TradeModel,
    private val accountsMediator: AccountsNavigationMediator,
    private val flowEvents: FlowEventSink,
    internal val tradersModel: TradersModel,
) : BaseViewModel<ViewState, ViewIntents, PortfolioResult>() {

    /**
     * Returns true only for History or Profitability interactions, after emitting the matching
     * result; every other event, including other interaction kinds, yields false.
     */
    private val accountsNavigationEventHandler = AccountsNavigationEventHandler { e ->
        when {
            e is AccountsNavigationEvent.Interaction && e.interaction is Account.Interaction.History -> {
                emitResult(
                    PortfolioResult.TradingHistory(
                        e.account.id,
                    )
                )
                true
            }

            e is AccountsNavigationEvent.Interaction && e.interaction is Account.Interaction.Profitability -> {
                // Profitability is requested for the account wrapped as a QuateVelAccount.Account,
                // while history gets the bare account id.
                emitResult(
                    PortfolioResult.Profitability(
                        QuateVelAccount.Account(e.account.id),
                    )
                )
                true
            }

            else -> false
        }
    }

    override val intents: ViewIntents = ViewIntents()

    override fun buildMachine(): Machine<ViewState> =
        machine<ViewState> {
            // Starts from a default ViewState, so portfolio is null until model.portfolio emits.
            initial = ViewState() to null

            onEach(intent(ViewIntents::navigateBack)) {
                action { _, _, _ -> navigateBack() }
            }

            // Each emission replaces the whole portfolio in state; the bulk actions below only
            // ever see the latest one.
            onEach(model.portfolio) {
                transitionTo { state, portfolio -> state.copy(portfolio = portfolio) }
            }

            onEach(intent(ViewIntents::cancelAllDeferredTrades)) {
                // If there is no portfolio yet or no pending trades, nothing is emitted, so the
                // intent is silently ignored.
                action { state, _, _ ->
                    state.portfolio?.pendingTrades?.takeIf { it.isNotEmpty() }?.let {
                        emitResult(PortfolioResult.CloseAllPendingTrades(it))
                    }
                }
            }

            onEach(intent(ViewIntents::closeAllActiveTrades)) {
                // Same guard as for pending trades: an absent portfolio or an empty opened list
                // emits no result.
                action { state, _, _ ->
                    state.portfolio?.openedTrades?.takeIf { it.isNotEmpty() }?.let {
                        emitResult(PortfolioResult.CloseAllTrades(it))
                    }
                }
            }

            onEach(intent(ViewIntents::stopAllCopyingTrades)) {
                action { state, _, _ ->
                    state.portfolio?.copyingTrades?.takeIf { it.isNotEmpty() }?.let {
                        // The result carries only the user ids of the copied accounts, one per
                        // copying entry and in list order.
                        emitResult(PortfolioResult.StopCopyingAll(it.map { account -> account.userId }))
                    }
                }
            }

            onEach(intent(ViewIntents::openMarket)) {
                action { _, _, _ -> flowEvents.accept(PortfolioFlowEvent.MarketRequested) }
            }

            onEach(intent(ViewIntents::openTraders)) {
                action { _, _, _ -> flowEvents.accept(PortfolioFlowEvent.TradersRequested) }
            }

            configureTradingTransitions()
        }

    private fun MachineDsl<ViewState>.configureTradingTransitions() {
        // The pair list becomes a map keyed by symbol; if a symbol appears twice, toMap keeps the
        // later pair's availability.
        onEach(tradingAvailabilityChanges()) {
            transitionTo { state, availability -> state.copy(tradingAvailability = availability.toMap()) }
        }

        // changeTrade is split by subtype: Copying trades open their copy configuration by user
        // id, while Instrument trades go to the next subscription; any other subtype reaches
        // neither.
        onEach(intent(ViewIntents::changeTrade).filterIsInstance<ActiveTrade.Copying>()) {
            action { _, _, copying -> emitResult(PortfolioResult.CopyingConfiguration(copying.userId)) }
        }

        onEach(intent(ViewIntents::changeTrade).filterIsInstance<ActiveTrade.Instrument>()) {
            action { _, _, instrument -> emitResult(PortfolioResult.ChangeTrade(instrument)) }
        }

        onEach(intent(ViewIntents::openInstrumentDetails).filterIsInstance<ActiveTrade.Instrument>()) {
            action { _, _, _ ->
            }
        }

        onEach(intent(ViewIntents::openInstrumentDetails)) {
            action { _, _, instrument ->
                flowEvents.accept(PortfolioFlowEvent.InstrumentDetailsRequested(instrument.symbol))
            }
        }

        onEach(intent(ViewIntents::openTraderDetails)) {
            action { _, _, copying ->
                flowEvents.accept(PortfolioFlowEvent.TraderDetailsRequested(copying.userId))
            }
        }

        // Every destructive action reaches this handler, Copying ones included, so a Copying trade
        // is also fed to the mapped flow below.
        onEach(intent(ViewIntents::invokeDestructiveAction)) {
            action { prev, current, trade -> CloseTradeTransition(this@PortfolioMainViewModel)(prev, current, trade) }
        }

        // A copy's stop asks first: the sheet shows the copy's investment.
        onEach(TradingTransitionsMapFlow(intent(ViewIntents::invokeDestructiveAction).filterIsInstance<ActiveTrade.Copying>(), this@PortfolioMainViewModel)) {
            action { prev, current, portfolio -> StopCopyingTransition(this@PortfolioMainViewModel)(prev, current, portfolio) }
        }

        // Reacts to each outcome of tradeModel.closeTrade. A failure shows an error snackbar built
        // from the throwable, and a success shows the closed-order message. The loading write
        // returns the state unchanged, so closing shows no loading marker in ViewState.
        configureContentAction(
            tradeModel.closeTrade,
            { _, throwable ->
                sendViewEvent(
                    Snackbar(
                        throwable.snackBarDescription(),
                        isError = true,
                    )
                )
            },
            loadingStateWrite = { state, _ -> state },
            onSuccess = { _, _, _ ->
                sendViewEvent(
                    Snackbar(
                        resRef(R.string.order_closed_success_snack_message),
                    )
                )
            },
        )
    }

    // Re-subscribes to the trading availability of the portfolio's symbols whenever the portfolio changes
    private fun tradingAvailabilityChanges(): Flow<List<Pair<Symbol, TradingAvailability>>> =
        model.portfolio
            .transformLatest { portfolio -> TradingAvailabilityChangesTransform(this@PortfolioMainViewModel)(this, portfolio) }

    /**
     * Registering on attach and removing on detach must stay paired; otherwise the mediator keeps
     * a handler that emits into a detached view model.
     */
    override fun postAttach() {
        accountsMediator.addHandler(accountsNavigationEventHandler)
    }

    override fun preDetach() {
        accountsMediator.removeHandler(accountsNavigationEventHandler)
    }
}
