/*
 * Drives a trader's profile screen as a state machine. It loads the trader's details and
 * statistics, the history pages, the trader's portfolio and the user's own investment portfolio,
 * and turns each user intent into a state change, a side action or a navigation result. All
 * handlers share `_keepStateOnDetach`. It is set to true before every navigation result so the
 * state survives while another screen is on top, and set to false only on back navigation. Trade
 * limit editing is two steps: a configure intent stores the trade, and an editing engine or
 * trailing stop value, in state. A later confirm or clear intent reads them back, clears them and
 * starts the update.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.quatevel

import androidx.compose.runtime.Stable
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.garmetor.core.domain.configuration.BaseUrlProvider
import com.garmetor.core.domain.entity.CacheStrategy
import com.garmetor.core.domain.entity.RoomId
import com.garmetor.core.domain.entity.UserId
import com.garmetor.core.domain.mapDistinctChanges
import com.garmetor.core.translations.R
import com.garmetor.core.ui.content.ErrorActions
import com.garmetor.core.ui.content.configureContentAction
import com.garmetor.core.ui.content.configureContentLoadTransitions
import com.garmetor.core.ui.events.FlowEventSink
import com.garmetor.core.ui.mapper.snackBarDescription
import com.garmetor.core.ui.mapper.title
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.jaldalia.feature.chart.domain.entity.CHART_SCALE_SMALL
import com.garmetor.jaldalia.feature.chart.domain.entity.ChartConfig
import com.garmetor.jaldalia.feature.chart.domain.entity.ChartType
import com.garmetor.jaldalia.feature.trade.domain.TradeModel
import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade
import com.garmetor.jaldalia.feature.trade.domain.entity.TradeLimit
import com.garmetor.jaldalia.feature.trade.ui.limits.LimitsConfigurationEngine
import com.garmetor.jaldalia.feature.trade.ui.limits.LimitsConfigurationEngineParams
import com.garmetor.jaldalia.feature.trade.ui.mapper.toUpdateQuickLimitsParams
import com.garmetor.jaldalia.feature.trade.ui.mapper.toUpdateTrailingStopParams
import com.garmetor.jaldalia.feature.traders.domain.TradersModel
import com.garmetor.jaldalia.feature.traders.domain.di.TradersScope
import com.garmetor.jaldalia.feature.traders.domain.entity.CopyLimit
import com.garmetor.jaldalia.feature.traders.domain.mappers.asTrader
import com.garmetor.jaldalia.feature.traders.ui.mappers.instrumentKey
import com.garmetor.jaldalia.feature.traders.ui.navigation.TradersFlowEvent
import com.garmetor.jaldalia.feature.traders.ui.screen.copy.component.stopCopyingSuccessMessage
import com.garmetor.jaldalia.feature.traders.ui.screen.quatevel.entity.QuateVelTab
import com.garmetor.jaldalia.feature.traders.ui.viewevent.historyDealBottomSheet
import com.garmetor.uikit.component.NextPageLoadingState
import com.garmetor.uikit.component.textfield.toBigDecimal
import com.garmetor.uikit.component.textfield.toTextFieldValue
import com.garmetor.uikit.event.Snackbar
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import me.tatarka.inject.annotations.Assisted
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.MachineDsl
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel
import ru.evlarex.resources.resRef
import ru.evlarex.resources.strRef
import kotlin.math.abs

/**
 * The assisted `id` is the trader this screen shows, and every fetch and flow below is keyed by
 * it. `limitEngineFactory` builds a new limit engine for each take-profit or stop-loss editing
 * session.
 */
@ViewModel(scope = TradersScope::class)
@Stable
class QuateVelViewModel @Inject constructor(
    @Assisted private val id: UserId,
    private val tradersModel: TradersModel,
    private val flowEvents: FlowEventSink,
    private val tradeModel: TradeModel,
    private val baseUrlProvider: BaseUrlProvider,
    private val limitEngineFactory: (LimitsConfigurationEngineParams) -> LimitsConfigurationEngine,
) : BaseViewModel<ViewState, ViewIntents, ProfileResult>() {

    // Reset to false only when the screen is closed
    private val _keepStateOnDetach = MutableStateFlow(true)

    /**
     * A single intents object; every `intent(ViewIntents::...)` source below is taken from it.
     */
    override val intents = ViewIntents()

    /**
     * Read on each access, so it returns whatever the last handler wrote to `_keepStateOnDetach`.
     */
    override val keepStateOnDetach: Boolean
        get() = _keepStateOnDetach.value

    /**
     * Registers every handler of the screen in one machine. The three `configure*` helpers at the
     * end only add more handlers to the same builder.
     */
    override fun buildMachine(): Machine<ViewState> = machine {
        // The first details fetch starts once, when the machine is built. After an error it is
        // started again only through the retry in the `ErrorActions` below.
        initial = ViewState() to {
            tradersModel.fetchTraderDetails.start(id)
        }

        // The flag is cleared before navigating, so the state is not kept once the screen is
        // closed. The trader portfolio is then dropped from the model, because `traderPortfolio`
        // is one flow not keyed by trader id.
        onEach(intent(ViewIntents::navigateBack)) {
            action { _, _, _ ->
                _keepStateOnDetach.value = false

                navigateBack()

                tradersModel.dropTraderPortfolio()
            }
        }

        // Each new details emission rebuilds every derived field. For profits [-12, 5, 8],
        // `maxByOrNull` on the absolute value picks -12, so `maxProfit` keeps its sign. With no
        // statistics it falls back to 0f.
        onEach(tradersModel.traderDetails(id)) {
            transitionTo { state, details ->
                val riskStatistics = details.statistics.filter { it.risk != null }
                val investorsStatistics = details.statistics.filter { it.investors != null }
                // profit of the period with the largest absolute value
                val maxProfit = details.statistics.maxByOrNull { abs(it.profit) }?.profit ?: 0f
                // The `!!` cannot throw, because `investorsStatistics` keeps only entries whose
                // `investors` is non-null. When no period has investors, `maxCopying` becomes
                // null.
                val maxInvestors = investorsStatistics.maxByOrNull { it.investors!! }?.investors

                // The chart id is built from the trader's numeric id as a string. Each statistics
                // list keeps only its last five entries, and a shorter list passes through whole.
                state.copy(
                    trader = details,
                    chartConfig = ChartConfig(
                        ChartConfig.Id("id", details.id.value.toString()),
                        baseUrlProvider.get(),
                        ChartType.Trader,
                        CHART_SCALE_SMALL,
                    ),
                    maxCopying = maxInvestors,
                    maxProfit = maxProfit,
                    investorsStatistics = investorsStatistics.takeLast(5),
                    riskStatistics = riskStatistics.takeLast(5),
                    profitStatistics = details.statistics.takeLast(5),
                )
            }
        }

        // Maps the details fetch job to `traderLoadState`. The retry action restarts the same
        // fetch for this trader.
        configureContentLoadTransitions(
            tradersModel.fetchTraderDetails,
            { it.traderLoadState },
            { state, loadState -> state.copy(traderLoadState = loadState) },
            ErrorActions({ tradersModel.fetchTraderDetails.start(id) }),
            false,
        )

        // Ignored until the investment portfolio has loaded, because the result needs the
        // portfolio's group. Tapping earlier does nothing.
        onEach(intent(ViewIntents::openTrade)) {
            action { state, _, trade ->
                val portfolio = state.investmentPortfolio
                if (portfolio != null) {
                    _keepStateOnDetach.value = true

                    emitResult(ProfileResult.OpenTradeDetails(trade, portfolio.group))
                }
            }
        }

        // Same guard as `openTrade`: without a loaded investment portfolio, no `ChangeTrade`
        // result is emitted.
        onEach(intent(ViewIntents::changeTrade)) {
            action { state, _, trade ->
                val portfolio = state.investmentPortfolio
                if (portfolio != null) {
                    _keepStateOnDetach.value = true

                    emitResult(ProfileResult.ChangeTrade(trade, portfolio.group))
                }
            }
        }

        // Needs no portfolio, so the `CloseTrade` result is emitted as soon as the intent arrives.
        onEach(intent(ViewIntents::closeTrade)) {
            action { _, _, trade ->
                _keepStateOnDetach.value = true

                emitResult(ProfileResult.CloseTrade(trade))
            }
        }

        // Only snackbars report the close job. The loading write returns the state unchanged, so
        // the screen keeps no in-progress flag for closing.
        configureContentAction(
            tradeModel.closeTrade,
            { _, error ->
                sendViewEvent(Snackbar(error.snackBarDescription(), isError = true))
            },
            loadingStateWrite = { state, _ -> state },
            onSuccess = { _, _, _ ->
                sendViewEvent(Snackbar(resRef(R.string.order_closed_success_snack_message)))
            },
        )

        onEach(intent(ViewIntents::expandChart)) {
            action { _, _, _ ->
                _keepStateOnDetach.value = true

                emitResult(ProfileResult.Chart)
            }
        }

        // The action's second argument is the state after this transition, so `selectedTab` is
        // already the tapped tab. History is requested on every selection of its tab, with a
        // cache-first strategy. The trader portfolio is fetched only while `portfolio` is still
        // null, so it loads once.
        onEach(intent(ViewIntents::selectTab)) {
            transitionTo { state, tab ->
                state.copy(selectedTab = tab)
            }
            action { _, state, _ ->
                if (state.selectedTab == QuateVelTab.History) {
                    tradersModel.fetchTraderHistoryFirstPage.start(id, CacheStrategy.TryUseCache)
                } else if (state.selectedTab == QuateVelTab.TraderPortfolio && state.portfolio == null) {
                    tradersModel.fetchTraderPortfolio.start(id)
                }
            }
        }

        // Changes only the statistics tab in state. `openAllStatistics` later forwards that
        // choice.
        onEach(intent(ViewIntents::selectStatisticsTab)) {
            transitionTo { state, tab ->
                state.copy(selectedStatisticTab = tab)
            }
        }

        // Forwards the statistics tab selected at the moment of the tap.
        onEach(intent(ViewIntents::openAllStatistics)) {
            action { state, _, _ ->
                _keepStateOnDetach.value = true

                emitResult(ProfileResult.Statistics(state.selectedStatisticTab))
            }
        }

        // Starts the next-page job with the screen's trader id, whatever the current next-page
        // state is.
        onEach(intent(ViewIntents::loadHistoryNextPage)) {
            action { _, _, _ ->
                tradersModel.fetchTraderHistoryNextPage.start(id)
            }
        }

        // History in state always mirrors the model's flow, so first and later pages arrive
        // through this single handler.
        onEach(tradersModel.traderHistory(id)) {
            transitionTo { state, history ->
                state.copy(history = history)
            }
        }

        // Maps the first history page load to `historyLoadState`. The retry uses the same
        // cache-first strategy as tab selection.
        configureContentLoadTransitions(
            tradersModel.fetchTraderHistoryFirstPage,
            { it.historyLoadState },
            { state, loadState -> state.copy(historyLoadState = loadState) },
            ErrorActions({ tradersModel.fetchTraderHistoryFirstPage.start(id, CacheStrategy.TryUseCache) }),
        )

        // The loading write acts only when `inProgress` is true. When it turns false the state is
        // kept, so the `Error` or `Loaded` value set by the other writes is not overwritten.
        configureContentAction(
            tradersModel.fetchTraderHistoryNextPage,
            errorStateWrite = { state, error ->
                state.copy(historyNextPageLoadState = NextPageLoadingState.Error(error.title()))
            },
            loadingStateWrite = { state, inProgress ->
                if (inProgress) state.copy(historyNextPageLoadState = NextPageLoadingState.Loading) else state
            },
            onSuccess = { _, _, _ -> },
            successStateWrite = { state, _ ->
                state.copy(historyNextPageLoadState = NextPageLoadingState.Loaded)
            },
        )

        // Shows the tapped history deal in a bottom sheet without changing state.
        onEach(intent(ViewIntents::openHistoryDetails)) {
            action { _, _, trade ->
                sendViewEvent(historyDealBottomSheet(trade))
            }
        }

        // The chat room id is the trader's id value. Before the details arrive `trader` is null
        // and the tap is ignored.
        onEach(intent(ViewIntents::openChat)) {
            action { state, _, _ ->
                val trader = state.trader
                if (trader != null) {
                    flowEvents.accept(TradersFlowEvent.ChatRoomRequested(RoomId(trader.id.value)))
                }
            }
        }

        // Only starts the toggle job; its outcome is handled by the next handler.
        onEach(intent(ViewIntents::switchFavorite)) {
            action { _, _, _ ->
                tradersModel.switchTraderFavorite.start(id)
            }
        }

        // Reacts to each finished toggle job. On success the favorite traders list is synced, and
        // on failure its title is shown as an error snackbar.
        onEach(tradersModel.switchTraderFavorite.jobFlow.results(false)) {
            action { _, _, result ->
                if (result is Ok) {
                    tradersModel.syncFavoriteTraders()
                }
                if (result is Err) {
                    sendViewEvent(Snackbar(result.error.title(), isError = true))
                }
            }
        }

        // Each helper adds its handlers to the same machine, after the ones above.
        configureMyPortfolioTransitions()

        configureCopyingTransitions()

        configurePortfolioTransitions()
    }

    /**
     * Handles starting, configuring and stopping copying, and setting the copy take-profit and
     * stop-loss limits.
     */
    private fun MachineDsl<ViewState>.configureCopyingTransitions() {
        // The intent carries trader details, converted here with `asTrader()` for the copy screen.
        onEach(intent(ViewIntents::startCopying)) {
            action { _, _, details ->
                _keepStateOnDetach.value = true

                emitResult(ProfileResult.Copy(details.asTrader()))
            }
        }

        // Only the id of the given details goes into the result.
        onEach(intent(ViewIntents::configureCopying)) {
            action { _, _, details ->
                _keepStateOnDetach.value = true

                emitResult(ProfileResult.ConfigureCopying(details.id))
            }
        }

        // The intent's payload is replaced with the screen's trader id, so copying always stops
        // for this trader.
        onEach(intent(ViewIntents::stopCopying).map { id }) {
            action { _, _, traderId ->
                tradersModel.stopCopying.start(traderId)
            }
        }

        // Both the trader and the investment portfolio must be loaded. The boolean tells the
        // target screen whether a take-profit is already set on the portfolio.
        onEach(intent(ViewIntents::setCopyingTakeProfit)) {
            action { _, state, _ ->
                val trader = state.trader
                val investmentPortfolio = state.investmentPortfolio
                if (trader != null && investmentPortfolio != null) {
                    _keepStateOnDetach.value = true

                    emitResult(
                        ProfileResult.SetCopyLimits(
                            trader.asTrader(),
                            CopyLimit.Type.TakeProfit,
                            investmentPortfolio.takeProfit != null,
                        )
                    )
                }
            }
        }

        // Mirrors the take-profit case, checking `stopLoss` on the portfolio instead.
        onEach(intent(ViewIntents::setCopyingStopLoss)) {
            action { _, state, _ ->
                val trader = state.trader
                val investmentPortfolio = state.investmentPortfolio
                if (trader != null && investmentPortfolio != null) {
                    _keepStateOnDetach.value = true

                    emitResult(
                        ProfileResult.SetCopyLimits(
                            trader.asTrader(),
                            CopyLimit.Type.StopLoss,
                            investmentPortfolio.stopLoss != null,
                        )
                    )
                }
            }
        }

        // `stopCopyingInProgress` follows the job. On success the details are fetched again, and
        // the snackbar shows the returned message, or `stopCopyingSuccessMessage` when the message
        // is null.
        configureContentAction(
            tradersModel.stopCopying,
            { _, error ->
                sendViewEvent(Snackbar(error.snackBarDescription(), isError = true))
            },
            loadingStateWrite = { state, inProgress ->
                state.copy(stopCopyingInProgress = inProgress)
            },
            onSuccess = { _, _, message ->
                tradersModel.fetchTraderDetails.start(id)

                val text = message?.let { strRef(it) } ?: stopCopyingSuccessMessage

                sendViewEvent(Snackbar(text))
            },
        )
    }

    /**
     * Handles the user's own investment portfolio with this trader, its tab, trade availability,
     * and quick limit and trailing stop editing.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private fun MachineDsl<ViewState>.configureMyPortfolioTransitions() {
        // Only the first portfolio emission switches the tab to `MyPortfolio`. Later emissions
        // leave the tab the user picked alone.
        onEach(tradersModel.investmentPortfolio(id).take(1)) {
            transitionTo { state, _ ->
                state.copy(selectedTab = QuateVelTab.MyPortfolio)
            }
        }

        // The trading availability of the trades' symbols is followed again only when the trades
        // list itself changes, not on every portfolio emission.
        onEach(
            tradersModel.investmentPortfolio(id)
                .mapDistinctChanges { it.trades }
                .flatMapLatest { trades ->
                    CombinedTradingAvailabilityFlow(
                        trades.map { trade -> tradeModel.tradingAvailability(trade.symbol).map { trade.symbol to it } }
                            .toTypedArray()
                    )
                }
        ) {
            // `flatMapLatest` drops the previous combined flow whenever the trades list changes.
            // The emitted value pairs each trade symbol with its availability.
            transitionTo { state, availability ->
                state.copy(tradingAvailability = availability)
            }
        }

        // Stores every portfolio emission, including ones where only fields other than the trades
        // change.
        onEach(tradersModel.investmentPortfolio(id)) {
            transitionTo { state, portfolio ->
                state.copy(investmentPortfolio = portfolio)
            }
        }

        // Each intent builds a new engine. The engine starts from the trade's current take-profit,
        // volume and opening price. `group` is null when the investment portfolio has not loaded.
        // The engine runs in `viewModelScope`.
        onEach(intent(ViewIntents::configureTradeTakeProfit)) {
            transitionTo { state, trade ->
                state.copy(
                    tradeWithActiveLimits = trade,
                    quickLimitsEngine = limitEngineFactory(
                        LimitsConfigurationEngineParams(
                            type = TradeLimit.Type.TakeProfit,
                            initialPrice = trade.takeProfit?.toTextFieldValue(),
                            symbol = trade.symbol,
                            isActive = true,
                            direction = trade.direction,
                            initialTradeMode = trade.mode,
                            initialTradeVolume = trade.volume.toTextFieldValue(),
                            accountId = trade.accountId,
                            group = state.investmentPortfolio?.group,
                            order = trade.order,
                            initialTradeOpeningPrice = trade.openPrice.toTextFieldValue(),
                            coroutineScope = viewModelScope,
                        )
                    ),
                )
            }
        }

        // Same setup as the take-profit case, with type `StopLoss` and the trade's current stop
        // loss as the starting price.
        onEach(intent(ViewIntents::configureTradeStopLoss)) {
            transitionTo { state, trade ->
                state.copy(
                    tradeWithActiveLimits = trade,
                    quickLimitsEngine = limitEngineFactory(
                        LimitsConfigurationEngineParams(
                            type = TradeLimit.Type.StopLoss,
                            initialPrice = trade.stopLoss?.toTextFieldValue(),
                            symbol = trade.symbol,
                            isActive = true,
                            direction = trade.direction,
                            initialTradeMode = trade.mode,
                            initialTradeVolume = trade.volume.toTextFieldValue(),
                            accountId = trade.accountId,
                            group = state.investmentPortfolio?.group,
                            order = trade.order,
                            initialTradeOpeningPrice = trade.openPrice.toTextFieldValue(),
                            coroutineScope = viewModelScope,
                        )
                    ),
                )
            }
        }

        // Drops both the engine and the stored trade without sending any update.
        onEach(intent(ViewIntents::dismissQuickLimitSet)) {
            transitionTo { state, _ ->
                state.copy(
                    quickLimitsEngine = null,
                    tradeWithActiveLimits = null,
                )
            }
        }

        // The transition clears the editing fields. The action then reads them from its first
        // state argument, the state before that clearing.
        onEach(intent(ViewIntents::confirmQuickLimitSet)) {
            transitionTo { state, _ ->
                state.copy(
                    quickLimitsEngine = null,
                    tradeWithActiveLimits = null,
                )
            }
            // If either field was already null, no update is started.
            action { state, _, type ->
                val trade = state.tradeWithActiveLimits
                val engine = state.quickLimitsEngine
                if (trade != null && engine != null) {
                    // The price is read from the engine at confirm time, so it is whatever the
                    // user last entered.
                    tradeModel.updateTrade.start(trade.toUpdateQuickLimitsParams(engine.price, type))
                }
            }
        }

        // Closes the editor the same way as confirm. It then sends a null price for the given
        // limit type, which differs from confirm's engine price.
        onEach(intent(ViewIntents::clearQuickLimit)) {
            transitionTo { state, _ ->
                state.copy(
                    quickLimitsEngine = null,
                    tradeWithActiveLimits = null,
                )
            }
            // Needs only the stored trade; the engine is not read.
            action { state, _, type ->
                val trade = state.tradeWithActiveLimits
                if (trade != null) {
                    tradeModel.updateTrade.start(trade.toUpdateQuickLimitsParams(null, type))
                }
            }
        }

        configureTrailingStopTransitions()
    }

    /**
     * Handles the trader's own portfolio and opening trade details from it.
     */
    private fun MachineDsl<ViewState>.configurePortfolioTransitions() {
        // `traderPortfolio` is a single flow, not a function of the id. That is why back
        // navigation drops it explicitly.
        onEach(tradersModel.traderPortfolio) {
            transitionTo { state, portfolio ->
                state.copy(portfolio = portfolio)
            }
        }

        // Maps the portfolio fetch to `portfolioLoadState`. The retry restarts the fetch for this
        // trader.
        configureContentLoadTransitions(
            tradersModel.fetchTraderPortfolio,
            { it.portfolioLoadState },
            { state, loadState -> state.copy(portfolioLoadState = loadState) },
            ErrorActions({ tradersModel.fetchTraderPortfolio.start(id) }),
            false,
        )

        // Each tap first goes through `applyPendingTradeOrder`. Pending trades get no view event
        // here. Opened and copying trades each open their own bottom sheet.
        onEach(intent(ViewIntents::openTradeDetails)) {
            transitionTo { state, trade -> applyPendingTradeOrder(state, trade) }
            action { _, _, trade ->
                when (trade) {
                    is ActiveTrade.Instrument.Pending -> Unit

                    is ActiveTrade.Instrument.Opened -> {
                        sendViewEvent(openedTradeBottomSheet(trade))
                    }

                    is ActiveTrade.Copying -> {
                        sendViewEvent(copyingTradeBottomSheet(trade))
                    }
                }
            }
        }

        // Resets the deferred order state through `clearDeferredTradeOrder`.
        onEach(intent(ViewIntents::dismissDeferredTradeDetails)) {
            transitionTo { state, _ -> clearDeferredTradeOrder(state, Unit) }
        }
    }

    /**
     * Handles opening, editing, confirming and clearing a trade's trailing stop.
     */
    private fun MachineDsl<ViewState>.configureTrailingStopTransitions() {
        // Opens the editor through `withOpenedTrailingStop` and fetches the instrument details for
        // the trade's symbol. Confirm needs those details later.
        onEach(intent(ViewIntents::configureTrailingStop)) {
            transitionTo { state, trade -> withOpenedTrailingStop(state, trade) }
            action { state, _, trade ->
                tradeModel.fetchInstrumentDetails.start(
                    trade.symbol,
                    state.investmentPortfolio?.instrumentKey,
                )
            }
        }

        // Closes the editor without sending an update.
        onEach(intent(ViewIntents::dismissTrailingStop)) {
            transitionTo { state, _ ->
                state.copy(tradeWithActiveLimits = null, trailingStop = null)
            }
        }

        // Stores the raw field value on each change; it becomes a number only on confirm.
        onEach(intent(ViewIntents::changeTrailingStop)) {
            transitionTo { state, value ->
                state.copy(trailingStop = value)
            }
        }

        // As with quick limits, the action reads the trade and value from the state before this
        // transition cleared them.
        onEach(intent(ViewIntents::confirmTrailingStop)) {
            transitionTo { state, _ ->
                state.copy(tradeWithActiveLimits = null, trailingStop = null)
            }
            action { state, _, _ ->
                val trade = state.tradeWithActiveLimits
                val trailingStop = state.trailingStop
                if (trade == null || trailingStop == null) {
                    return@action
                }

                // Suspends until the details flow emits once or completes. If the details are
                // missing, nothing is sent.
                val instrumentDetails = tradeModel.instrumentDetails(trade.symbol).firstOrNull()

                if (instrumentDetails != null) {
                    // `toInt()` on the `BigDecimal` drops any fraction, so an entry read as 12.7
                    // is sent as 12.
                    tradeModel.updateTrailingStop.start(
                        trade.toUpdateTrailingStopParams(
                            instrumentDetails,
                            trailingStop.toBigDecimal().toInt(),
                        )
                    )
                }
            }
        }

        // Clears the trailing stop by the trade's order number, using the trade read from state
        // before the transition cleared it.
        onEach(intent(ViewIntents::clearTrailingStop)) {
            transitionTo { state, _ ->
                state.copy(tradeWithActiveLimits = null, trailingStop = null)
            }
            action { state, _, _ ->
                val trade = state.tradeWithActiveLimits
                if (trade != null) {
                    tradeModel.clearTrailingStop.start(trade.order)
                }
            }
        }
    }
}
