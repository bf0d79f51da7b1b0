/*
 * Drives the screen that opens a trade on one symbol in one direction by building a state machine
 * that turns account and instrument flows and user intents into ViewState updates. Two limit
 * engines, for take profit and stop loss, are seeded from the initial state. Actions on the
 * volume, mode and opening-price transitions then keep both engines in step. Submitting turns the
 * current state and both engine prices into trade params and starts tradeModel.openTrade.
 * configureContentAction feeds that action's loading, success and error back into state, events
 * and navigation.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.trade.open

import androidx.compose.runtime.Stable
import com.garmetor.common.domain.entity.money.format
import com.garmetor.core.domain.configuration.BaseUrlProvider
import com.garmetor.core.domain.di.AuthorizedScope
import com.garmetor.core.domain.entity.Symbol
import com.garmetor.core.domain.onStartEmit
import com.garmetor.core.ui.content.configureContentAction
import com.garmetor.core.ui.mapper.snackBarDescription
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.jaldalia.feature.account.domain.AccountsModel
import com.garmetor.jaldalia.feature.account.domain.entity.Account
import com.garmetor.jaldalia.feature.account.ui.AccountsNavigationEvent
import com.garmetor.jaldalia.feature.account.ui.AccountsNavigationMediator
import com.garmetor.jaldalia.feature.chart.domain.entity.CHART_SCALE_SMALL
import com.garmetor.jaldalia.feature.chart.domain.entity.ChartConfig
import com.garmetor.jaldalia.feature.trade.domain.TradeModel
import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade
import com.garmetor.jaldalia.feature.trade.domain.entity.TradeLimit
import com.garmetor.jaldalia.feature.trade.ui.limits.LimitsConfigurationEngine
import com.garmetor.jaldalia.feature.trade.ui.limits.LimitsConfigurationEngineParams
import com.garmetor.jaldalia.feature.trade.ui.mapper.extractInstrumentName
import com.garmetor.jaldalia.feature.trade.ui.screen.trade.open.mappers.toTradeParams
import com.garmetor.uikit.component.textfield.toBigDecimal
import com.garmetor.uikit.event.Snackbar
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.take
import me.tatarka.inject.annotations.Assisted
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.MachineDsl
import ru.lorrovo.unicorn2.TransitionDsl
import ru.lorrovo.unicorn2.buildMachine
import ru.lorrovo.unicorn2.createMachineConfig
import ru.evlarex.mvi.BaseViewModel

/**
 * Symbol and direction are assisted arguments given per screen, while the other dependencies are
 * injected. limitEngineFactory builds a LimitsConfigurationEngine from the params it receives.
 */
@Stable
@ViewModel(scope = AuthorizedScope::class)
class OpenTradeViewModel @Inject internal constructor(
    @Assisted private val symbol: Symbol,
    @Assisted private val direction: ActiveTrade.Instrument.Direction,
    private val tradeModel: TradeModel,
    private val accountsModel: AccountsModel,
    private val accountsMediator: AccountsNavigationMediator,
    private val baseUrlProvider: BaseUrlProvider,
    private val limitEngineFactory: (LimitsConfigurationEngineParams) -> LimitsConfigurationEngine
) : BaseViewModel<ViewState, ViewIntents, Unit>() {

    /**
     * This property is declared above both engines because property initializers run in order, and
     * the engines read its mode and volume. Declared after them, it would still be null when they
     * are built.
     */
    private val initialViewState = ViewState(
        direction = direction,
        symbol = symbol,
        chartConfig = ChartConfig(
            ChartConfig.Id("symbol", symbol.value),
            baseUrlProvider.get(),
            aspectRatio = CHART_SCALE_SMALL
        )
    )

    override val intents: ViewIntents = ViewIntents()

    /**
     * Built once with the initial state's mode and volume. Later changes reach it only through
     * setTradeVolume, setTradeMode and setTradeOpeningPrice in the machine's actions. Its price is
     * read when the user submits.
     */
    val takeProfitEngine = limitEngineFactory(
        LimitsConfigurationEngineParams(
            TradeLimit.Type.TakeProfit,
            null,
            symbol,
            false,
            direction,
            initialViewState.mode,
            initialViewState.volumeState.volume,
            null,
            null,
            null,
            null,
            viewModelScope
        )
    )

    /**
     * Built with the same arguments as takeProfitEngine except the limit type. Every setter call
     * below is made on both engines, so they always see the same volume, mode and opening price.
     */
    val stopLossEngine = limitEngineFactory(
        LimitsConfigurationEngineParams(
            TradeLimit.Type.StopLoss,
            null,
            symbol,
            false,
            direction,
            initialViewState.mode,
            initialViewState.volumeState.volume,
            null,
            null,
            null,
            null,
            viewModelScope
        )
    )

    /**
     * Every transition is registered under dsl.klass, the ViewState class itself, so each one
     * applies in any state. The initial pair carries null as its second element.
     */
    override fun buildMachine(): Machine<ViewState> {
        val dsl = MachineDsl(ViewState::class)
        dsl.initial = initialViewState to null

        // Intercept back action
        val backDsl = TransitionDsl<ViewState, ViewState, _>(intent0(ViewIntents::navigateBack))
        // An action with no transitionTo runs navigateBack without changing state.
        backDsl.action { _, _, _ -> navigateBack() }
        dsl.transitions.getOrPut(dsl.klass) { mutableListOf() }.add(backDsl)

        // Each balance value is copied into state as it is.
        val balanceDsl = TransitionDsl<ViewState, ViewState, _>(accountsModel.balance)
        balanceDsl.transitionTo { prev, balance -> prev.copy(balance = balance) }
        dsl.transitions.getOrPut(dsl.klass) { mutableListOf() }.add(balanceDsl)

        val primaryAccountDsl = TransitionDsl<ViewState, ViewState, _>(accountsModel.primaryAccount)
        primaryAccountDsl.transitionTo { prev, primaryAccount ->
            OpenTradeAccountReducer(prev, primaryAccount)
        }
        dsl.transitions.getOrPut(dsl.klass) { mutableListOf() }.add(primaryAccountDsl)

        // take(1) limits OpenTradeInstrumentReducer to the first instrument value. Every value,
        // that first one included, also reaches OpenTradeInstrumentFieldReducer through the
        // untrimmed flow registered next.
        val firstInstrumentDsl = TransitionDsl<ViewState, ViewState, _>(tradeModel.instrument(symbol).take(1))
        firstInstrumentDsl.transitionTo { prev, instrument -> OpenTradeInstrumentReducer(prev, instrument) }
        dsl.transitions.getOrPut(dsl.klass) { mutableListOf() }.add(firstInstrumentDsl)

        val instrumentDsl = TransitionDsl<ViewState, ViewState, _>(tradeModel.instrument(symbol))
        instrumentDsl.transitionTo { prev, instrument -> OpenTradeInstrumentFieldReducer(prev, instrument) }
        dsl.transitions.getOrPut(dsl.klass) { mutableListOf() }.add(instrumentDsl)

        // The state's volume text is updated on each changeVolume intent; engine volume and trade
        // cost are driven by the separate merged flows below.
        val volumeDsl = TransitionDsl<ViewState, ViewState, _>(intent1(ViewIntents::changeVolume))
        volumeDsl.transitionTo { prev, volume -> OpenTradeVolumeTextReducer(prev, volume) }
        dsl.transitions.getOrPut(dsl.klass) { mutableListOf() }.add(volumeDsl)

        // Engines get the instrument's initial volume first, then every volume change
        val engineVolumeDsl = TransitionDsl<ViewState, ViewState, _>(
            merge(
                MinVolumeTextFlow(tradeModel.instrument(symbol)).take(1),
                intent1(ViewIntents::changeVolume)
            )
        )
        engineVolumeDsl.action { _, _, volume ->
            takeProfitEngine.setTradeVolume(volume)
            stopLossEngine.setTradeVolume(volume)
        }
        dsl.transitions.getOrPut(dsl.klass) { mutableListOf() }.add(engineVolumeDsl)

        // flatMapLatest drops the cost request for the previous volume when a new one arrives, so
        // a late cost never overwrites a newer one. Combining with balance recomputes on balance
        // changes too, but nothing is emitted until cost, balance and the volume's point price have
        // each produced a value.
        val tradeCostDsl = TransitionDsl<ViewState, ViewState, _>(
            merge(
                MinVolumeTextFlow(tradeModel.instrument(symbol)).take(1),
                intent1(ViewIntents::changeVolume)
            ).flatMapLatest { volume ->
                combine(tradeModel.tradeCost(symbol, volume.toBigDecimal(), direction), accountsModel.balance,
                    tradeModel.onePointCost(symbol, volume.toBigDecimal()), ::Triple)
            }
        )
        // The flag uses a strict comparison. For example, a cost of 120 against 100 available
        // gives true, while a cost of 100 against 100 available gives false.
        tradeCostDsl.transitionTo { prev, (cost, balance, onePointCost) ->
            prev.copy(tradeCost = cost, tradeCostExceedsBalance = cost.value > balance.available.value, onePointCost = onePointCost)
        }
        dsl.transitions.getOrPut(dsl.klass) { mutableListOf() }.add(tradeCostDsl)

        // The transition applies the new mode to state. The action then forwards the mode to both
        // engines, giving them a null opening price in Trade mode and the opening price from the
        // state before the switch in Order mode.
        val modeDsl = TransitionDsl<ViewState, ViewState, _>(intent1(ViewIntents::switchMode))
        modeDsl.transitionTo { prev, mode -> ApplyModeState(prev, mode) }
        modeDsl.action { prev, _, tradeMode ->
            takeProfitEngine.setTradeMode(tradeMode)
            stopLossEngine.setTradeMode(tradeMode)
            takeProfitEngine.setTradeOpeningPrice(
                when (tradeMode) {
                    ActiveTrade.Instrument.Mode.Trade -> null
                    ActiveTrade.Instrument.Mode.Order -> prev.openingPrice
                }
            )
            stopLossEngine.setTradeOpeningPrice(
                when (tradeMode) {
                    ActiveTrade.Instrument.Mode.Trade -> null
                    ActiveTrade.Instrument.Mode.Order -> prev.openingPrice
                }
            )
        }
        dsl.transitions.getOrPut(dsl.klass) { mutableListOf() }.add(modeDsl)

        // onStartEmit seeds Trade, so instrument updates are applied before the user ever switches
        // mode. flatMapLatest resubscribes to the instrument on each mode change and pairs every
        // instrument value with the latest mode.
        val instrumentModeDsl = TransitionDsl<ViewState, ViewState, _>(
            intent1(ViewIntents::switchMode)
                .onStartEmit(ActiveTrade.Instrument.Mode.Trade)
                .flatMapLatest { mode ->
                    tradeModel.instrument(symbol).map { instrument -> instrument to mode }
                }
        )
        // The fresh instrument is copied into state first, so ApplyModeState works with the
        // current instrument.
        instrumentModeDsl.transitionTo { prev, instrumentWithMode ->
            ApplyModeState(prev.copy(instrument = instrumentWithMode.first), instrumentWithMode.second)
        }
        dsl.transitions.getOrPut(dsl.klass) { mutableListOf() }.add(instrumentModeDsl)

        // When the state has no account, the chain stops at the first let and no navigation event
        // is sent.
        val topUpDsl = TransitionDsl<ViewState, ViewState, _>(intent0(ViewIntents::topUpPrimaryAccount))
        topUpDsl.action { _, current, _ ->
            current.account?.let {
                AccountsNavigationEvent.Interaction(it, Account.Interaction.TopUp)
            }
                ?.let { accountsMediator.accept(it) }
        }
        dsl.transitions.getOrPut(dsl.klass) { mutableListOf() }.add(topUpDsl)

        // The opening price is stored and forwarded to both engines on every edit, whatever the
        // current mode.
        val openingPriceDsl = TransitionDsl<ViewState, ViewState, _>(intent1(ViewIntents::changeOpeningPrice))
        openingPriceDsl.transitionTo { prev, textFieldValue ->
            prev.copy(openingPrice = textFieldValue)
        }
        openingPriceDsl.action { _, _, textFieldValue ->
            takeProfitEngine.setTradeOpeningPrice(textFieldValue)
            stopLossEngine.setTradeOpeningPrice(textFieldValue)
        }
        dsl.transitions.getOrPut(dsl.klass) { mutableListOf() }.add(openingPriceDsl)

        val submitDsl = TransitionDsl<ViewState, ViewState, _>(intent0(ViewIntents::openTrade))
        // toTradeParams can return null, and in that case no trade is started. The engine prices
        // are read at the moment of submit, not tracked in state.
        submitDsl.action { _, current, _ ->
            current.toTradeParams(
                takeProfitEngine.price,
                stopLossEngine.price
            )?.let { tradeModel.openTrade.start(it) }
        }
        dsl.transitions.getOrPut(dsl.klass) { mutableListOf() }.add(submitDsl)

        // loadingStateWrite mirrors the openTrade loading flag into tradeInProgress. On success,
        // the confirmation is built from the state before the result, with null limit prices
        // passed to toTradeParams, and the screen closes only after that event is sent. Errors
        // show an error snackbar and leave the screen open.
        dsl.configureContentAction(
            tradeModel.openTrade,
            onSuccess = { prev, _, _ ->
                sendViewEvent(
                    tradeOpenedMessage(
                        direction,
                        symbol.extractInstrumentName(),
                        prev.tradeCost.format(),
                        prev.toTradeParams(null, null),
                        prev.mode
                    )
                )
                navigateBack()
            },
            loadingStateWrite = { state, isLoading -> state.copy(tradeInProgress = isLoading) },
            onError = { _, throwable ->
                sendViewEvent(Snackbar(throwable.snackBarDescription(), isError = true))
            }
        )
        // The machine is built from all the transitions registered above, together with the
        // initial state.
        return buildMachine(createMachineConfig(dsl))
    }
}
