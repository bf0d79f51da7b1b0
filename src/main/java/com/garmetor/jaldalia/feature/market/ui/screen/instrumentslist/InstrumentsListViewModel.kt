/*
 * Drives a market screen that lists instruments for one tab and stock type and lets the user open
 * a trade from a bottom sheet. The state machine built in buildMachine merges domain flows
 * (signals, settings, sort choices, accounts, balance, instruments) and user intents into one
 * ViewState. Buy or sell fills the sheet and stores the instrument's symbol in
 * currentInstrumentSymbol, which starts a live trade-cost subscription. Closing the sheet, a
 * failed trade or a successful trade clears that symbol, which stops the subscription. Choosing an
 * instrument's details ends the screen with its Symbol as the result.
 */
package com.garmetor.jaldalia.feature.market.ui.screen.instrumentslist

import androidx.compose.runtime.Stable
import com.garmetor.common.domain.entity.money.format
import com.garmetor.common.feature.settings.domain.SettingsModel
import com.garmetor.common.feature.toggle.FeatureManager
import com.garmetor.core.domain.entity.Symbol
import com.garmetor.core.domain.mapDistinctChanges
import com.garmetor.core.ui.content.configureContentAction
import com.garmetor.core.ui.events.FlowEventSink
import com.garmetor.core.ui.mapper.snackBarDescription
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.jaldalia.feature.account.domain.AccountsModel
import com.garmetor.jaldalia.feature.market.domain.MarketModel
import com.garmetor.jaldalia.feature.market.domain.di.MarketScope
import com.garmetor.jaldalia.feature.market.ui.entity.MarketTab
import com.garmetor.jaldalia.feature.market.ui.entity.StockType
import com.garmetor.jaldalia.feature.market.ui.mappers.extractInstrumentsByTab
import com.garmetor.jaldalia.feature.market.ui.mappers.instrumentCategoriesAvailability
import com.garmetor.jaldalia.feature.market.ui.mappers.toDomainModel
import com.garmetor.jaldalia.feature.market.ui.mappers.toUiModel
import com.garmetor.jaldalia.feature.market.ui.navigation.MarketFlowEvent
import com.garmetor.jaldalia.feature.trade.domain.TradeModel
import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade
import com.garmetor.jaldalia.feature.trade.domain.entity.CreateTradeParams
import com.garmetor.jaldalia.feature.trade.domain.entity.Instrument
import com.garmetor.jaldalia.feature.trade.domain.entity.TradeLimit
import com.garmetor.jaldalia.feature.trade.ui.component.TradeVolumeState
import com.garmetor.jaldalia.feature.trade.ui.limits.LimitsConfigurationEngine
import com.garmetor.jaldalia.feature.trade.ui.limits.LimitsConfigurationEngineParams
import com.garmetor.jaldalia.feature.trade.ui.mapper.extractInstrumentName
import com.garmetor.jaldalia.feature.trade.ui.mapper.toUiModel
import com.garmetor.jaldalia.feature.trade.ui.screen.trade.open.tradeOpenedMessage
import com.garmetor.uikit.component.textfield.toBigDecimal
import com.garmetor.uikit.component.textfield.toTextFieldValue
import com.garmetor.uikit.event.Snackbar
import java.math.BigDecimal
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import me.tatarka.inject.annotations.Assisted
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.MachineDsl
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel

/**
 * Tab and stock are assisted arguments fixed for the life of the instance; they seed the initial
 * state and filter the instrument list. Symbol is the result type handed back through emitResult.
 */
@ViewModel(MarketScope::class)
@Stable
class InstrumentsListViewModel @Inject constructor(
    internal val marketModel: MarketModel,
    internal val tradeModel: TradeModel,
    private val settingsModel: SettingsModel,
    internal val accountsModel: AccountsModel,
    private val flowEvents: FlowEventSink,
    private val limitEngineFactory: (LimitsConfigurationEngineParams) -> LimitsConfigurationEngine,
    private val featureManager: FeatureManager,
    @Assisted val tab: MarketTab,
    @Assisted val stock: StockType,
) : BaseViewModel<ViewState, ViewIntents, Symbol>() {

    /**
     * Symbol of the instrument shown in the trade sheet, or null when no trade is being prepared.
     * Buy and sell set it; closing the sheet, a trade error and a trade success reset it to null.
     */
    private val currentInstrumentSymbol = MutableStateFlow<Symbol?>(null)

    override val intents = ViewIntents()

    /**
     * Each onEach pairs a source, either an intent or a domain flow, with state transitions and
     * side-effect actions.
     */
    override fun buildMachine(): Machine<ViewState> = machine {
        // The initial state comes only from the assisted tab and stock; every other field is
        // filled as the flows below emit. setSignalPeriod is started once, together with the
        // initial state.
        initial = ViewState(tab = tab, stock = stock) to {
            marketModel.setSignalPeriod.start()
        }

        // Buy, sell, volume and open-trade handling are declared in configureTradeTransitions
        // below.
        configureTradeTransitions()

        onEach(intent(ViewIntents::navigateBack)) {
            action { _, _, _ ->
                navigateBack()
            }
        }

        onEach(marketModel.signals) {
            transitionTo { state, signals -> state.copy(signals = signals) }
        }

        // Every settings emission is applied to the current state through updateTradingCards.
        onEach(settingsModel.settings) {
            transitionTo { state, settings -> state.updateTradingCards(settings) }
        }

        // The symbol is handed back as this screen's result instead of opening details here.
        onEach(intent(ViewIntents::openDetails)) {
            action { _, _, symbol ->
                emitResult(symbol)
            }
        }

        // The payload says which selector to show; it is stored through setSelectorType.
        onEach(intent(ViewIntents::showSelector)) {
            transitionTo { state, selectorType -> state.setSelectorType(selectorType) }
        }

        onEach(intent(ViewIntents::hideSelector)) {
            transitionTo(SelectorHiddenReducer)
        }

        // The domain sort change is started and the selector closes at once.
        // selectedSortPeriod is filled separately from tradeModel.
        onEach(intent(ViewIntents::changeSortPeriod)) {
            action { _, _, period ->
                marketModel.changePeriodSort.start(period.toDomainModel())
            }

            transitionTo(SortPeriodChangedReducer)
        }

        // Same split as the period sort: the selector closes here, and selectedSortType comes from
        // tradeModel.
        onEach(intent(ViewIntents::changeSortType)) {
            action { _, _, sortType ->
                marketModel.changeSortType.start(sortType.toDomainModel())
            }

            transitionTo(SortTypeChangedReducer)
        }

        // The sort choice shown in the UI is taken from tradeModel, not from the intent, so it
        // reflects what the domain accepted.
        onEach(tradeModel.selectedSortPeriod) {
            transitionTo { state, period -> state.copy(selectedSortPeriod = period.toUiModel()) }
        }

        onEach(tradeModel.selectedSortType) {
            transitionTo { state, sortType -> state.copy(selectedSortType = sortType.toUiModel()) }
        }

        // Clearing the symbol makes the flatMapLatest below switch to an empty flow, which cancels
        // the cost, balance and instrument subscriptions for the sheet.
        onEach(intent(ViewIntents::closeTradeSheet)) {
            transitionTo { state, _ -> state.copy(showSheet = false) }

            action { _, _, _ ->
                currentInstrumentSymbol.value = null
            }
        }

        // The account in state is the first account flagged isSelected, or null if none is. A null
        // account makes the openTrade intent do nothing.
        onEach(
            accountsModel.accounts.mapDistinctChanges { accounts -> accounts.firstOrNull { it.isSelected } },
        ) {
            transitionTo { state, account -> state.copy(account = account) }
        }

        // Cost, balance and details of the instrument currently being traded
        onEach(
            currentInstrumentSymbol.flatMapLatest { symbol ->
                if (symbol == null) {
                    // With no symbol nothing is emitted, so the trade fields keep their last
                    // values until a new buy or sell.
                    emptyFlow()
                } else {
                    // combine emits only after the cost, balance and instrument flows have each
                    // emitted once. Each volume change restarts the cost query for the new volume,
                    // and the previous query is cancelled. The direction is read from
                    // viewStateFlow.value at that moment rather than observed, so it relies on the
                    // buy or sell transition having already written it. Null costs are dropped.
                    // Example: a cost of 120 against 100 available sets tradeCostExceedsBalance to
                    // true, and a cost of 100 leaves it false.
                    combine(
                        viewStateFlow.mapDistinctChanges { it.tradeVolumeState.volume }.flatMapLatest { volume ->
                            marketModel.tradeCost(symbol, volume.toBigDecimal(), viewStateFlow.value.tradedInstrument.direction)
                        }.filterNotNull(),
                        accountsModel.balance,
                        marketModel.instrument(symbol).map(Instrument::toUiModel),
                        ::Triple,
                    )
                }
            },
        ) {
            // Only the instrument, its cost and whether the cost exceeds the balance are refreshed.
            // The direction set by the buy or sell transition is kept.
            transitionTo { state, (tradeCost, balance, instrument) ->
                state.copy(
                    tradedInstrument = state.tradedInstrument.copy(
                        instrument = instrument,
                        tradeCost = tradeCost,
                    ),
                    tradeCostExceedsBalance = tradeCost.value > balance.available.value,
                )
            }
        }

        // This balance feeds the screen display; the cost comparison above subscribes to
        // accountsModel.balance separately.
        onEach(accountsModel.balance) {
            transitionTo { state, balance -> state.copy(balance = balance) }
        }

        onEach(
            combine(
                marketModel.instruments,
                featureManager.instrumentCategoriesAvailability,
                ::Pair,
            ),
        ) {
            // The list is rebuilt whenever either the instruments or the category availability
            // emits, using the latest value of the other. Nothing is shown until both have
            // emitted.
            transitionTo { state, (instruments, availability) ->
                state.copy(
                    instruments = extractInstrumentsByTab(instruments, availability, tab, stock),
                )
            }
        }

        // The state of the openTrade task is mapped onto the screen: tradeInProgress follows
        // loading. On error and on success alike the sheet closes, the volume input returns to a
        // default TradeVolumeState, and the cost subscription stops. On success the confirmation
        // message is built from the state. It uses an empty name if no instrument is set, and
        // passes null instead of trade parameters when no account is selected.
        configureContentAction(
            task = tradeModel.openTrade,
            onError = { _, error ->
                sendViewEvent(Snackbar(error.snackBarDescription(), isError = true))
                currentInstrumentSymbol.value = null
            },
            errorStateWrite = { state, _ ->
                state.copy(
                    showSheet = false,
                    tradeVolumeState = TradeVolumeState(),
                )
            },
            loadingStateWrite = { state, isLoading -> state.copy(tradeInProgress = isLoading) },
            onSuccess = { state, _, _ ->
                sendViewEvent(
                    tradeOpenedMessage(
                        state.tradedInstrument.direction,
                        state.tradedInstrument.instrument?.symbolOriginal?.extractInstrumentName().orEmpty(),
                        state.tradedInstrument.tradeCost.format(),
                        state.account?.id?.let { accountId ->
                            CreateTradeParams(
                                accountId,
                                state.tradedInstrument.instrument?.symbol,
                                state.tradeVolumeState.volume.toBigDecimal(),
                                state.tradedInstrument.direction,
                                ActiveTrade.Instrument.Mode.Trade,
                                state.tradedInstrument.tradeCost.value.toBigDecimal(),
                                BigDecimal.ZERO,
                                BigDecimal.ZERO,
                                null,
                                null,
                            )
                        },
                        ActiveTrade.Instrument.Mode.Trade,
                    ),
                )
                currentInstrumentSymbol.value = null
            },
            successStateWrite = { state, _ ->
                state.copy(
                    showSheet = false,
                    tradeVolumeState = TradeVolumeState(),
                )
            },
        )

        // Top-up is forwarded to the enclosing flow as an event; the screen state is not changed.
        onEach(intent(ViewIntents::topUp)) {
            action { _, _, _ -> flowEvents.accept(MarketFlowEvent.TopUpRequested) }
        }
    }

    /**
     * The buy and sell handlers differ only in the direction they write and the direction they
     * pass to both limit engines.
     */
    private fun MachineDsl<ViewState>.configureTradeTransitions() {
        // Opening the sheet starts the volume at the instrument's minimum lot, with bounds
        // lotMin..lotMax and hints from generateLotHints(lotStep). For example, lotMin 0.01 and
        // lotMax 100 show 0.01 in the field. Fresh take-profit and stop-loss engines are created
        // in viewModelScope on every buy and replace any from an earlier opening.
        onEach(intent(ViewIntents::buy)) {
            transitionTo { state, instrument ->
                state.copy(
                    showSheet = true,
                    tradedInstrument = state.tradedInstrument.copy(
                        instrument = instrument,
                        direction = ActiveTrade.Instrument.Direction.Buying,
                    ),
                    tradeVolumeState = state.tradeVolumeState.copy(
                        volume = instrument.lotMin.toTextFieldValue(),
                        max = instrument.lotMax,
                        min = instrument.lotMin,
                        increments = generateLotHints(instrument.lotStep),
                    ),
                    takeProfitEngine = limitEngineFactory(
                        LimitsConfigurationEngineParams(
                            TradeLimit.Type.TakeProfit,
                            null,
                            instrument.symbol,
                            false,
                            ActiveTrade.Instrument.Direction.Buying,
                            ActiveTrade.Instrument.Mode.Trade,
                            instrument.lotMin.toTextFieldValue(),
                            null,
                            null,
                            null,
                            null,
                            viewModelScope,
                        ),
                    ),
                    stopLossEngine = limitEngineFactory(
                        LimitsConfigurationEngineParams(
                            TradeLimit.Type.StopLoss,
                            null,
                            instrument.symbol,
                            false,
                            ActiveTrade.Instrument.Direction.Buying,
                            ActiveTrade.Instrument.Mode.Trade,
                            instrument.lotMin.toTextFieldValue(),
                            null,
                            null,
                            null,
                            null,
                            viewModelScope,
                        ),
                    ),
                )
            }

            // Setting the symbol starts the cost subscription for this instrument. If it equals
            // the previous value the StateFlow does not emit again.
            action { _, _, instrument ->
                currentInstrumentSymbol.value = instrument.symbol
            }
        }

        // Mirrors buy with the Selling direction; see the buy handler for the volume and engine
        // setup.
        onEach(intent(ViewIntents::sell)) {
            transitionTo { state, instrument ->
                state.copy(
                    showSheet = true,
                    tradedInstrument = state.tradedInstrument.copy(
                        instrument = instrument,
                        direction = ActiveTrade.Instrument.Direction.Selling,
                    ),
                    tradeVolumeState = state.tradeVolumeState.copy(
                        volume = instrument.lotMin.toTextFieldValue(),
                        max = instrument.lotMax,
                        min = instrument.lotMin,
                        increments = generateLotHints(instrument.lotStep),
                    ),
                    takeProfitEngine = limitEngineFactory(
                        LimitsConfigurationEngineParams(
                            TradeLimit.Type.TakeProfit,
                            null,
                            instrument.symbol,
                            false,
                            ActiveTrade.Instrument.Direction.Selling,
                            ActiveTrade.Instrument.Mode.Trade,
                            instrument.lotMin.toTextFieldValue(),
                            null,
                            null,
                            null,
                            null,
                            viewModelScope,
                        ),
                    ),
                    stopLossEngine = limitEngineFactory(
                        LimitsConfigurationEngineParams(
                            TradeLimit.Type.StopLoss,
                            null,
                            instrument.symbol,
                            false,
                            ActiveTrade.Instrument.Direction.Selling,
                            ActiveTrade.Instrument.Mode.Trade,
                            instrument.lotMin.toTextFieldValue(),
                            null,
                            null,
                            null,
                            null,
                            viewModelScope,
                        ),
                    ),
                )
            }

            // Same role as in buy: starts or keeps the cost subscription for the chosen symbol.
            action { _, _, instrument ->
                currentInstrumentSymbol.value = instrument.symbol
            }
        }

        // The reducer stores the new volume, which restarts the cost query in buildMachine. The
        // action then hands the same volume to the limit engines through updateLimitsTradeVolume.
        onEach(intent(ViewIntents::changeVolume)) {
            transitionTo(TradeVolumeChangedReducer)
            action { state, _, volume -> state.updateLimitsTradeVolume(volume) }
        }

        // The request is built from the current state. The cost is the last one received from the
        // cost subscription, and the stop-loss and take-profit prices come from the engines, null
        // when an engine is absent.
        onEach(intent(ViewIntents::openTrade)) {
            action { state, _, _ ->
                val account = state.account
                // Without a selected account the intent is ignored: no request is started and no
                // message is shown.
                if (account != null) {
                    tradeModel.openTrade.start(
                        CreateTradeParams(
                            account.id,
                            state.tradedInstrument.instrument?.symbol,
                            state.tradeVolumeState.volume.toBigDecimal(),
                            state.tradedInstrument.direction,
                            ActiveTrade.Instrument.Mode.Trade,
                            state.tradedInstrument.tradeCost.value.toBigDecimal(),
                            BigDecimal.ZERO,
                            BigDecimal.ZERO,
                            state.stopLossEngine?.price,
                            state.takeProfitEngine?.price,
                        ),
                    )
                }
            }
        }
    }
}
