/*
 * Backs a fullscreen chart screen for one symbol, modelled as a state machine that `BaseViewModel`
 * builds from `buildMachine`. Streams from `TradeModel` feed the trades bottom sheet, trading
 * availability and instrument details into `ViewState`. Navigation, trade-detail, change-trade and
 * close-trade intents are passed back to the caller as `FullscreenChartResult` values.
 * Take-profit, stop-loss and trailing-stop editing each store the trade being edited in
 * `tradeWithActiveLimits`. Confirm and clear then send an update through `TradeModel` and reset
 * that editing state in the same handler.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.fullscreenchart

import androidx.compose.runtime.Stable
import com.garmetor.core.domain.configuration.BaseUrlProvider
import com.garmetor.core.domain.di.AuthorizedScope
import com.garmetor.core.domain.entity.Symbol
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.jaldalia.feature.chart.domain.entity.ChartConfig
import com.garmetor.jaldalia.feature.trade.domain.TradeModel
import com.garmetor.jaldalia.feature.trade.domain.entity.TradeLimit
import com.garmetor.jaldalia.feature.trade.domain.entity.trailingStopMin
import com.garmetor.jaldalia.feature.trade.ui.limits.LimitsConfigurationEngine
import com.garmetor.jaldalia.feature.trade.ui.limits.LimitsConfigurationEngineParams
import com.garmetor.jaldalia.feature.trade.ui.mapper.toUpdateQuickLimitsParams
import com.garmetor.jaldalia.feature.trade.ui.mapper.toUpdateTrailingStopParams
import com.garmetor.uikit.component.textfield.toBigDecimal
import com.garmetor.uikit.component.textfield.toTextFieldValue
import me.tatarka.inject.annotations.Assisted
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.MachineDsl
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel

/**
 * `symbol` is passed in per screen, while the other dependencies are injected.
 * `limitEngineFactory` creates a fresh limits engine each time a quick-limit editor is opened.
 */
@ViewModel(scope = AuthorizedScope::class)
@Stable
class FullscreenChartViewModel @Inject internal constructor(
    @Assisted
    private val symbol: Symbol,
    private val tradeModel: TradeModel,
    private val limitEngineFactory: (LimitsConfigurationEngineParams) -> LimitsConfigurationEngine,
    private val baseUrlProvider: BaseUrlProvider,
) : BaseViewModel<ViewState, ViewIntents, FullscreenChartResult>() {
    override val intents = ViewIntents()

    override fun buildMachine(): Machine<ViewState> = machine {
        // The chart is keyed by the symbol under the key "symbol" and uses the current base URL.
        // The paired block runs alongside the initial state and starts loading the instrument
        // details that `configureTrailingStopTransitions` later reads from
        // `instrumentDetails(symbol)`.
        initial = ViewState(
            chartConfig = ChartConfig(
                id = ChartConfig.Id(key = "symbol", value = symbol.value),
                baseUrl = baseUrlProvider.get(),
            ),
        ) to {
            tradeModel.fetchInstrumentDetails.start(symbol, null)
        }

        onEach(intent0(ViewIntents::navigateBack)) {
            action { _, _, _ ->
                navigateBack()
            }
        }

        // Any trade-opened event from the chart only makes the sheet visible. The list it shows
        // arrives separately through `chartTradeOpenedEventsTrades`, so visibility and contents
        // can update independently.
        onEach(tradeModel.chartTradeOpenedEvents) {
            transitionTo { state, _ ->
                state.copy(tradesBottomSheetVisible = true)
            }
        }

        onEach(tradeModel.chartTradeOpenedEventsTrades) {
            transitionTo { state, trades ->
                state.copy(trades = trades)
            }
        }

        onEach(tradeModel.tradingAvailability(symbol)) {
            transitionTo { state, availability ->
                state.copy(tradingAvailability = availability)
            }
        }

        onEach(intent0(ViewIntents::dismissTradesBottomSheet)) {
            transitionTo { state, _ ->
                state.copy(tradesBottomSheetVisible = false)
            }
        }

        // The details, change and close handlers do not change state. They hand the chosen trade
        // to whoever consumes this view model's results.
        onEach(intent1(ViewIntents::openDetails)) {
            action { _, _, trade ->
                emitResult(FullscreenChartResult.TradeDetails(trade))
            }
        }

        onEach(intent1(ViewIntents::changeTrade)) {
            action { _, _, trade ->
                emitResult(FullscreenChartResult.ChangeTrade(trade))
            }
        }

        onEach(intent1(ViewIntents::closeTrade)) {
            action { _, _, trade ->
                emitResult(FullscreenChartResult.CloseTrade(trade))
            }
        }

        // Opening the take-profit editor replaces any engine already in state, even one for
        // another trade or limit type. The engine is seeded from the trade's current take-profit,
        // or null if none is set, plus its volume and open price. It runs in `viewModelScope`, so
        // it lives no longer than this view model.
        onEach(intent1(ViewIntents::configureTakeProfit)) {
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
                            group = null,
                            order = trade.order,
                            initialTradeOpeningPrice = trade.openPrice.toTextFieldValue(),
                            coroutineScope = viewModelScope,
                        )
                    ),
                )
            }
        }

        // Mirrors the take-profit handler, differing only in the limit type and in seeding the
        // price from `stopLoss`.
        onEach(intent1(ViewIntents::configureStopLoss)) {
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
                            group = null,
                            order = trade.order,
                            initialTradeOpeningPrice = trade.openPrice.toTextFieldValue(),
                            coroutineScope = viewModelScope,
                        )
                    ),
                )
            }
        }

        // Dismissing discards both the trade and the engine, so reopening an editor always builds
        // a new engine from the trade's stored values.
        onEach(intent0(ViewIntents::dismissQuickLimitSet)) {
            transitionTo { state, _ ->
                state.copy(
                    tradeWithActiveLimits = null,
                    quickLimitsEngine = null,
                )
            }
        }

        // The limit type comes from the confirm intent's argument, not from the engine's
        // configured type. The caller must therefore pass the same type the editor was opened
        // with.
        onEach(intent1(ViewIntents::confirmQuickLimitSet)) {
            transitionTo { state, _ ->
                state.copy(
                    tradeWithActiveLimits = null,
                    quickLimitsEngine = null,
                )
            }
            // Uses the state from before the transition, which still holds the trade and engine
            action { state, _, type ->
                if (state.tradeWithActiveLimits != null && state.quickLimitsEngine != null) {
                    // The engine's current `price` is sent as the new limit. Nothing is sent
                    // unless both the trade and the engine were present when confirm arrived.
                    tradeModel.updateTrade.start(
                        state.tradeWithActiveLimits.toUpdateQuickLimitsParams(
                            price = state.quickLimitsEngine.price,
                            limitType = type,
                        )
                    )
                }
            }
        }

        onEach(intent1(ViewIntents::clearQuickLimit)) {
            transitionTo { state, _ ->
                state.copy(
                    tradeWithActiveLimits = null,
                    quickLimitsEngine = null,
                )
            }
            // Clearing sends a null price for the given limit type. It needs only the trade, so it
            // still runs if the engine is missing.
            action { state, _, type ->
                if (state.tradeWithActiveLimits != null) {
                    tradeModel.updateTrade.start(
                        state.tradeWithActiveLimits.toUpdateQuickLimitsParams(
                            price = null,
                            limitType = type,
                        )
                    )
                }
            }
        }

        // Trailing-stop handling is registered on the same machine. It shares
        // `tradeWithActiveLimits` with the quick-limit editors, so opening one editor overwrites
        // the trade held by the other.
        configureTrailingStopTransitions()
    }

    private fun MachineDsl<ViewState>.configureTrailingStopTransitions() {
        // Keeps `instrument` current. Until the first value arrives, confirming a trailing stop
        // sends nothing, because the action needs a non-null instrument.
        onEach(tradeModel.instrumentDetails(symbol)) {
            transitionTo { state, details ->
                state.copy(instrument = details)
            }
        }
        // Pre-fills the editor with the trade's existing trailing-stop points. When the trade has
        // none, it falls back to `trailingStopMin`, so the field is never empty on open.
        onEach(intent1(ViewIntents::configureTrailingStop)) {
            transitionTo { state, trade ->
                state.copy(
                    tradeWithActiveLimits = trade,
                    trailingStop = (trade.trailingStop?.points?.toBigDecimal() ?: trailingStopMin).toTextFieldValue(),
                )
            }
        }
        onEach(intent0(ViewIntents::dismissTrailingStop)) {
            transitionTo { state, _ ->
                state.copy(
                    tradeWithActiveLimits = null,
                    trailingStop = null,
                )
            }
        }
        // The edited text is stored as given. It is converted to a number only when the user
        // confirms.
        onEach(intent1(ViewIntents::changeTrailingStop)) {
            transitionTo { state, newValue ->
                state.copy(trailingStop = newValue)
            }
        }
        onEach(intent0(ViewIntents::confirmTrailingStop)) {
            transitionTo { state, _ ->
                state.copy(
                    tradeWithActiveLimits = null,
                    trailingStop = null,
                )
            }
            // All three of trade, text value and instrument must be present; if any is null, the
            // update is skipped silently.
            action { state, _, _ ->
                val tradeWithActiveLimits = state.tradeWithActiveLimits
                val stopValue = state.trailingStop
                val instrument = state.instrument
                if (tradeWithActiveLimits != null && stopValue != null && instrument != null) {
                    // `BigDecimal.toInt()` drops any fractional part, so an entry of 12.7 is sent
                    // as 12 points. A value outside the `Int` range keeps only its low-order bits.
                    val stopPoints = stopValue.toBigDecimal().toInt()
                    tradeModel.updateTrailingStop.start(
                        tradeWithActiveLimits.toUpdateTrailingStopParams(
                            instrument = instrument,
                            points = stopPoints,
                        )
                    )
                }
            }
        }
        onEach(intent0(ViewIntents::clearTrailingStop)) {
            transitionTo { state, _ ->
                state.copy(
                    tradeWithActiveLimits = null,
                    trailingStop = null,
                )
            }
            action { state, _, _ ->
                val tradeWithActiveLimits = state.tradeWithActiveLimits
                if (tradeWithActiveLimits != null) {
                    // Clearing identifies the trailing stop by the trade's `order` alone. It
                    // neither needs the instrument nor reads the edited value.
                    tradeModel.clearTrailingStop.start(tradeWithActiveLimits.order)
                }
            }
        }
    }
}
