/*
 * Drives an instrument details screen for a single symbol through a state machine built in
 * buildMachine. Flows from the trade and account models (balance, trading availability, portfolio,
 * signals, details, analytics, history) are folded into ViewState. User intents turn into state
 * transitions, model job starts, view events such as snackbars and dialogs, or results emitted to
 * the caller. Three private extensions add history, quick-limit and trailing-stop handlers to the
 * same machine. Those last two flows share the tradeWithActiveLimits field, which holds the trade
 * whose limits are being edited and is cleared when editing ends.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.details

import androidx.compose.runtime.Stable
import com.garmetor.common.domain.CommonRepository
import com.garmetor.common.feature.toggle.FeatureManager
import com.garmetor.jaldalia.feature.market.ui.mappers.instrumentCategoriesAvailability
import com.garmetor.core.domain.configuration.BaseUrlProvider
import com.garmetor.core.domain.di.AuthorizedScope
import com.garmetor.core.domain.entity.CacheStrategy
import com.garmetor.core.domain.entity.Symbol
import com.garmetor.core.domain.mapDistinctChanges
import com.garmetor.core.ui.content.ErrorActions
import com.garmetor.core.ui.content.configureContentAction
import com.garmetor.core.ui.content.configureContentLoadTransitions
import com.garmetor.core.ui.mapper.snackBarDescription
import com.garmetor.core.ui.mapper.title
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.jaldalia.feature.account.domain.AccountsModel
import com.garmetor.jaldalia.feature.chart.domain.entity.CHART_SCALE_MEDIUM
import com.garmetor.jaldalia.feature.chart.domain.entity.ChartConfig
import com.garmetor.jaldalia.feature.chart.domain.entity.ChartType
import com.garmetor.jaldalia.feature.trade.domain.TradeModel
import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade
import com.garmetor.jaldalia.feature.trade.domain.entity.InstrumentDetails
import com.garmetor.jaldalia.feature.trade.domain.entity.SignalsFilter
import com.garmetor.jaldalia.feature.trade.domain.entity.TradeLimit
import com.garmetor.jaldalia.feature.trade.ui.component.readOnlyAccountError
import com.garmetor.jaldalia.feature.trade.ui.limits.LimitsConfigurationEngine
import com.garmetor.jaldalia.feature.trade.ui.limits.LimitsConfigurationEngineParams
import com.garmetor.jaldalia.feature.trade.ui.mapper.toUpdateQuickLimitsParams
import com.garmetor.jaldalia.feature.trade.ui.mapper.toUpdateTrailingStopParams
import com.garmetor.jaldalia.feature.trade.ui.screen.trade.close.cancelPendingOrderDialog
import com.garmetor.jaldalia.feature.trade.ui.screen.trade.close.mappers.toCloseTradeParams
import com.garmetor.uikit.component.NextPageLoadingState
import com.garmetor.uikit.component.textfield.toBigDecimal
import com.garmetor.uikit.component.textfield.toTextFieldValue
import com.garmetor.uikit.event.Snackbar
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import me.tatarka.inject.annotations.Assisted
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.MachineDsl
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel
import ru.evlarex.remo.successResults
import ru.evlarex.resources.resRef

/**
 * The assisted symbol fixes the instrument for the view model's whole lifetime. Every flow
 * subscription, job start and retry action below is keyed by it.
 */
@Suppress("TooManyFunctions")
@ViewModel(scope = AuthorizedScope::class)
@Stable
class InstrumentDetailsViewModel @Inject constructor(
    @Assisted internal val symbol: Symbol,
    private val tradeModel: TradeModel,
    private val accountsModel: AccountsModel,
    private val commonRepository: CommonRepository,
    private val limitEngineFactory: (LimitsConfigurationEngineParams) -> LimitsConfigurationEngine,
    private val baseUrlProvider: BaseUrlProvider,
    private val featureManager: FeatureManager
) : BaseViewModel<ViewState, ViewIntents, InstrumentDetailsResult>() {

    override val intents: ViewIntents = ViewIntents()

    /**
     * The initial state is paired with a block that starts the first loads. Every onEach below
     * adds one handler, and the three configure calls at the end add further handlers to the same
     * machine.
     */
    override fun buildMachine(): Machine<ViewState> = machine {
        // The chart id pairs the "symbol" key with the symbol's raw value, and the base URL is
        // read once, when the machine is built.
        initial = ViewState(
            chartConfig = ChartConfig(
                ChartConfig.Id("symbol", symbol.value),
                baseUrlProvider.get(),
                ChartType.Instrument,
                CHART_SCALE_MEDIUM
            )
        ) to {
            // These starts feed the flows subscribed below. The details and analytics jobs are the
            // ones whose progress configureContentLoadTransitions maps into loadState and
            // instrumentAnalyticsState, and the error retries restart them with the same
            // arguments.
            accountsModel.fetchAccounts.start()
            tradeModel.fetchSignalsPage()
            tradeModel.fetchInstrumentDetails.start(symbol, null)
            tradeModel.fetchInstrumentAnalytics.start(symbol)
        }
        onEach(intent0(ViewIntents::navigateBack)) {
            action { _, _, _ -> navigateBack() }
        }
        onEach(intent0(ViewIntents::cancelAllDeferredTrades)) {
            action { state, _, _ ->
                val pending = state.portfolio?.pendingTrades.orEmpty()

                // With no portfolio, or a portfolio without pending trades, nothing is emitted, so
                // the result never carries an empty list.
                if (pending.isNotEmpty()) {
                    emitResult(InstrumentDetailsResult.CancelAllPendingOrders(pending))
                }
            }
        }
        // The stored balance is read by the buy and sell handlers to decide whether a read-only
        // account may still trade.
        onEach(accountsModel.balance) {
            transitionTo { state, balance ->
                state.copy(balance = balance)
            }
        }
        onEach(intent0(ViewIntents::closeAllActiveTrades)) {
            action { state, _, _ ->
                val opened = state.portfolio?.openedTrades.orEmpty()

                if (opened.isNotEmpty()) {
                    emitResult(InstrumentDetailsResult.CLoseAllTrades(opened))
                }
            }
        }
        onEach(intent0(ViewIntents::openFullScreenChart)) {
            action { _, _, _ -> emitResult(InstrumentDetailsResult.Chart) }
        }
        onEach(intent0(ViewIntents::sell)) {
            // compareTo ignores scale, so an available value of "0.00" counts as zero, where
            // equals would not match. If the balance or any part of the chain is null, null == 0
            // gives false, so a read-only account whose balance is not yet known gets the error.
            action { _, state, _ ->
                val balanceZero = state.balance?.available?.value?.toBigDecimal()?.compareTo(BigDecimal.ZERO) == 0

                // a read-only account may only open a trade while its available balance is zero
                if (state.tradingAvailability.accountIsReadonly && !balanceZero) {
                    sendViewEvent(readOnlyAccountError)
                } else {
                    emitResult(InstrumentDetailsResult.OpenTrade(ActiveTrade.Instrument.Direction.Selling))
                }
            }
        }
        onEach(intent0(ViewIntents::buy)) {
            action { _, state, _ ->
                val balanceZero = state.balance?.available?.value?.toBigDecimal()?.compareTo(BigDecimal.ZERO) == 0

                // This is the same check as sell; only the direction in the result differs.
                if (state.tradingAvailability.accountIsReadonly && !balanceZero) {
                    sendViewEvent(readOnlyAccountError)
                } else {
                    emitResult(InstrumentDetailsResult.OpenTrade(ActiveTrade.Instrument.Direction.Buying))
                }
            }
        }
        // Only accountIsReadonly from this value is read here, by the buy and sell handlers.
        onEach(tradeModel.tradingAvailability(symbol)) {
            transitionTo { state, availability ->
                state.copy(tradingAvailability = availability)
            }
        }
        onEach(tradeModel.selectedSortPeriod) {
            transitionTo(applySortPeriod)
        }
        // flatMapLatest restarts the search for this instrument's signal for every new signals
        // value.
        onEach(tradeModel.signals.flatMapLatest { signals -> signalFlowFor(signals) }) {
            transitionTo(applySignal)
        }
        // The period is written to state first. The action then replaces the filter with an empty
        // list plus that period and fetches a fresh page, and the resulting signals emission
        // reaches the flatMapLatest subscription above.
        onEach(intent1(ViewIntents::changeSignalPeriod)) {
            transitionTo(applySignalsPeriod)
            action { _, _, period ->
                tradeModel.applySignalsFilter(SignalsFilter(emptyList(), period))
                tradeModel.fetchSignalsPage()
            }
        }
        // The Boolean is the second value produced by withCategoryAvailability.
        onEach(tradeModel.instrumentDetails(symbol).withCategoryAvailability()) {
            transitionTo(applyInstrumentDetails)
        }
        // The retry passes null as the second argument, just as the initial block does.
        configureContentLoadTransitions(
            tradeModel.fetchInstrumentDetails,
            { state -> state.loadState },
            { state, loadState -> state.copy(loadState = loadState) },
            ErrorActions({ tradeModel.fetchInstrumentDetails.start(symbol, null) })
        )
        onEach(intent1(ViewIntents::switchTab)) {
            transitionTo(applyTab)
            // Each switch to History refetches while skipping the cache, even if history is
            // already loaded. Other tabs only change state.
            action { _, _, tab ->
                if (tab == ViewState.Tab.History) {
                    tradeModel.fetchPrimaryAccountHistory.start(symbol, CacheStrategy.SkipCache)
                }
            }
        }
        configureContentLoadTransitions(
            tradeModel.fetchInstrumentAnalytics,
            { state -> state.instrumentAnalyticsState },
            { state, loadState -> state.copy(instrumentAnalyticsState = loadState) },
            ErrorActions({ tradeModel.fetchInstrumentAnalytics.start(symbol) })
        )
        // Only successful results of the analytics job pass successResults. A failure therefore
        // leaves the analytics fields as they were and shows only through
        // instrumentAnalyticsState.
        onEach(tradeModel.fetchInstrumentAnalytics.jobFlow.successResults()) {
            transitionTo { state, analytics -> state.takeThreeAnalytics(analytics) }
        }
        // The flag set by a chart trade-opened event stays set until dismissTradesBottomSheet
        // clears it, while the trades themselves arrive through the separate flow below.
        onEach(tradeModel.chartTradeOpenedEvents) {
            transitionTo { state, e -> state.setActionFlag(e) }
        }
        onEach(intent0(ViewIntents::dismissTradesBottomSheet)) {
            transitionTo { state, e -> state.clearActionFlag(e) }
        }
        onEach(tradeModel.chartTradeOpenedEventsTrades) {
            transitionTo { state, trades -> state.withOpenedTrades(trades) }
        }
        configureHistoryTransitions()
        configureTradingTransitions()
        configureTrailingStopTransitions()
    }

    private fun MachineDsl<ViewState>.configureTradingTransitions() {
        // The portfolio stored here is what cancelAllDeferredTrades and closeAllActiveTrades read
        // their pending and opened lists from.
        onEach(tradeModel.instrumentPortfolio(symbol)) {
            transitionTo { state, portfolio ->
                state.copy(portfolio = portfolio)
            }
        }
        onEach(intent1(ViewIntents::changeTrade)) {
            action { _, _, instrument ->
                emitResult(InstrumentDetailsResult.ChangeTrade(instrument))
            }
        }
        onEach(intent1(ViewIntents::openActiveTradeDetails)) {
            action { _, _, instrument ->
                emitResult(InstrumentDetailsResult.TradeDetails(instrument))
            }
        }
        // The negated favorite flag is sent for symbolOriginal, not for the screen's symbol. With
        // no instrument loaded, original is null and nothing starts; a missing isFavorite reads as
        // false, so the request would set it to true.
        onEach(intent0(ViewIntents::toggleFavorite)) {
            action { _, state, _ ->
                val favorite = state.instrument?.isFavorite ?: false
                val original = state.instrument?.symbolOriginal

                if (original != null) {
                    tradeModel.setFavorite.start(original, !favorite)
                }
            }
        }
        onEach(intent1(ViewIntents::configureTakeProfit)) {
            // A new engine is built on every open, seeded with the trade's current take profit, or
            // null when it has none. The view model's scope is handed to it, and the engine's
            // price is what confirmQuickLimitSet later sends.
            transitionTo { state, instrument ->
                state.copy(
                    tradeWithActiveLimits = instrument,
                    quickLimitsEngine = limitEngineFactory(
                        LimitsConfigurationEngineParams(
                            TradeLimit.Type.TakeProfit,
                            instrument.takeProfit?.toTextFieldValue(),
                            instrument.symbol,
                            true,
                            instrument.direction,
                            instrument.mode,
                            instrument.volume.toTextFieldValue(),
                            instrument.accountId,
                            null,
                            instrument.order,
                            instrument.openPrice.toTextFieldValue(),
                            viewModelScope
                        )
                    )
                )
            }
        }
        // This matches configureTakeProfit, except that it uses the stop-loss type and initial value.
        onEach(intent1(ViewIntents::configureStopLoss)) {
            transitionTo { state, instrument ->
                state.copy(
                    tradeWithActiveLimits = instrument,
                    quickLimitsEngine = limitEngineFactory(
                        LimitsConfigurationEngineParams(
                            TradeLimit.Type.StopLoss,
                            instrument.stopLoss?.toTextFieldValue(),
                            instrument.symbol,
                            true,
                            instrument.direction,
                            instrument.mode,
                            instrument.volume.toTextFieldValue(),
                            instrument.accountId,
                            null,
                            instrument.order,
                            instrument.openPrice.toTextFieldValue(),
                            viewModelScope
                        )
                    )
                )
            }
        }
        // Clearing both fields drops the engine, so nothing typed into it is sent.
        onEach(intent0(ViewIntents::dismissQuickLimitSet)) {
            transitionTo { state, _ ->
                state.copy(tradeWithActiveLimits = null, quickLimitsEngine = null)
            }
        }
        onEach(intent1(ViewIntents::confirmQuickLimitSet)) {
            transitionTo { state, _ ->
                state.copy(tradeWithActiveLimits = null, quickLimitsEngine = null)
            }
            // The transition above has already nulled both fields, so this check only passes
            // because it reads the action's first state argument, as with the trailing stop. The
            // price comes from the engine at confirm time, and limitType from the intent picks
            // which limit is updated.
            action { state, _, limitType ->
                if (state.tradeWithActiveLimits != null && state.quickLimitsEngine != null) {
                    tradeModel.updateTrade.start(
                        state.tradeWithActiveLimits.toUpdateQuickLimitsParams(
                            state.quickLimitsEngine.price,
                            limitType
                        )
                    )
                }
            }
        }
        onEach(intent1(ViewIntents::clearQuickLimit)) {
            transitionTo { state, _ ->
                state.copy(tradeWithActiveLimits = null, quickLimitsEngine = null)
            }
            // A null price removes the chosen limit. Only the trade is required here, so clearing
            // works even when no engine was ever created.
            action { state, _, limitType ->
                if (state.tradeWithActiveLimits != null) {
                    tradeModel.updateTrade.start(
                        state.tradeWithActiveLimits.toUpdateQuickLimitsParams(
                            null,
                            limitType
                        )
                    )
                }
            }
        }
        // A pending order is closed only from the confirmation dialog's callback. Every other
        // trade is handed to the caller as a CloseTrade result instead.
        onEach(intent1(ViewIntents::invokeDestructiveAction)) {
            action { _, _, instrument ->
                if (instrument is ActiveTrade.Instrument.Pending) {
                    sendViewEvent(
                        cancelPendingOrderDialog {
                            tradeModel.closeTrade.start(instrument.toCloseTradeParams())
                        }
                    )
                } else {
                    emitResult(InstrumentDetailsResult.CloseTrade(instrument))
                }
            }
        }

        // The loading writer returns state unchanged, so close progress never appears in
        // ViewState. Failure and success each surface only as a snackbar.
        configureContentAction(
            tradeModel.closeTrade,
            { _, e -> sendViewEvent(Snackbar(e.snackBarDescription(), isError = true)) },
            loadingStateWrite = { state, _ -> state },
            onSuccess = { _, _, _ ->
                sendViewEvent(
                    Snackbar(resRef(com.garmetor.core.translations.R.string.order_closed_success_snack_message))
                )
            }
        )
    }

    /**
     * The trailing stop is edited in steps: configure stores the trade, change stores the typed
     * value, and confirm or clear sends the request; dismiss drops both.
     */
    private fun MachineDsl<ViewState>.configureTrailingStopTransitions() {
        onEach(intent1(ViewIntents::configureTrailingStop)) {
            // Only the trade is stored here; trailingStop stays null until changeTrailingStop
            // supplies a value, so confirming before any change starts nothing.
            transitionTo { state, instrument ->
                state.copy(tradeWithActiveLimits = instrument)
            }
        }
        onEach(intent0(ViewIntents::dismissTrailingStop)) {
            transitionTo { state, _ ->
                state.copy(tradeWithActiveLimits = null, trailingStop = null)
            }
        }
        onEach(intent1(ViewIntents::changeTrailingStop)) {
            transitionTo { state, value ->
                state.copy(trailingStop = value)
            }
        }
        onEach(intent0(ViewIntents::confirmTrailingStop)) {
            transitionTo { state, _ ->
                state.copy(tradeWithActiveLimits = null, trailingStop = null)
            }
            // Trailing stops apply only to opened trades, so a pending order reaching here starts
            // nothing. This reads the pre-transition state, like confirmQuickLimitSet.
            action { state, _, _ ->
                if (
                    state.tradeWithActiveLimits != null &&
                    state.tradeWithActiveLimits is ActiveTrade.Instrument.Opened &&
                    state.trailingStop != null &&
                    state.instrument != null
                ) {
                    // toBigDecimal().toInt() drops any fraction, so a typed "15.9" is sent as 15.
                    tradeModel.updateTrailingStop.start(
                        state.tradeWithActiveLimits.toUpdateTrailingStopParams(
                            state.instrument,
                            state.trailingStop.toBigDecimal().toInt()
                        )
                    )
                }
            }
        }
        onEach(intent0(ViewIntents::clearTrailingStop)) {
            transitionTo { state, _ ->
                state.copy(tradeWithActiveLimits = null, trailingStop = null)
            }
            // Like confirm, this reads the state from before the transition. It needs only the
            // trade and passes its order, with no check for an opened trade.
            action { state, _, _ ->
                if (state.tradeWithActiveLimits != null) {
                    tradeModel.clearTrailingStop.start(state.tradeWithActiveLimits.order)
                }
            }
        }
    }

    private fun MachineDsl<ViewState>.configureHistoryTransitions() {
        // The next-page job takes only the symbol; its progress is reported through
        // nextPageHistoryState below.
        onEach(intent0(ViewIntents::loadHistoryNextPage)) {
            action { _, _, _ ->
                tradeModel.fetchPrimaryAccountHistoryNextPage.start(symbol)
            }
        }
        onEach(intent0(ViewIntents::refreshHistory)) {
            action { _, _, _ ->
                tradeModel.fetchPrimaryAccountHistory.start(symbol, CacheStrategy.SkipCache)
            }
        }
        // Closed-trade details and single analytics open as view events on this screen, while
        // openAllAnalytics leaves it through a result.
        onEach(intent1(ViewIntents::openClosedTradeDetails)) {
            action { _, _, trade ->
                sendViewEvent(tradeHistoryDetailsBottomSheet(trade))
            }
        }
        onEach(intent1(ViewIntents::openAnalytics)) {
            action { _, _, analytics ->
                sendViewEvent(showAnalytics(analytics))
            }
        }
        onEach(intent0(ViewIntents::openAllAnalytics)) {
            action { _, _, _ -> emitResult(InstrumentDetailsResult.Analytics) }
        }
        // The history list arrives from the model independently of the load jobs, which only write
        // the progress and error fields.
        onEach(tradeModel.history) {
            transitionTo { state, history ->
                state.copy(history = history)
            }
        }
        // historyState tracks the full history fetch, the same job that the History tab and
        // refreshHistory start, and its retry also skips the cache.
        configureContentLoadTransitions(
            tradeModel.fetchPrimaryAccountHistory,
            { state -> state.historyState },
            { state, historyState -> state.copy(historyState = historyState) },
            ErrorActions({ tradeModel.fetchPrimaryAccountHistory.start(symbol, CacheStrategy.SkipCache) }),
            false
        )
        // First-page progress goes to historyRefreshing and errors go to a snackbar, so this job
        // never writes historyState.
        configureContentAction(
            tradeModel.fetchHistoryFirstPage,
            { _, e -> sendViewEvent(Snackbar(e.snackBarDescription(), isError = true)) },
            contentStateRead = { state -> state.historyState },
            loadingStateWrite = { state, inProgress -> state.copy(historyRefreshing = inProgress) }
        )
        // The loading writer sets Loading only when a load starts. When progress ends it returns
        // state unchanged, so it does not reset the Error or Loaded value written by the error and
        // success writers.
        configureContentAction(
            tradeModel.fetchHistoryNextPage,
            errorStateWrite = { state, e ->
                state.copy(nextPageHistoryState = NextPageLoadingState.Error(e.title()))
            },
            contentStateRead = { state -> state.historyState },
            loadingStateWrite = { state, inProgress ->
                if (inProgress) state.copy(nextPageHistoryState = NextPageLoadingState.Loading) else state
            },
            successStateWrite = { state, _ -> state.copy(nextPageHistoryState = NextPageLoadingState.Loaded) }
        )
    }

    /**
     * flatMapLatest drops the availability subscription of the previous details' category whenever
     * new details arrive. Each pair holds the details with the availability of their category's
     * trading feature.
     */
    private fun Flow<InstrumentDetails>.withCategoryAvailability(): Flow<Pair<InstrumentDetails, Boolean>> {
        // The category is matched by name. For example, if details have category "Crypto" and the
        // availability map holds a key named "Crypto" with false, the pair is (details, false);
        // with no key of that name the pair carries true.
        return flatMapLatest { details ->
            // A category without a trading feature of its own (favorites, unknown) stays available.
            featureManager.instrumentCategoriesAvailability.map { availability ->
                details to (availability.entries.firstOrNull { it.key.name == details.category.name }?.value ?: true)
            }
        }
    }
}
