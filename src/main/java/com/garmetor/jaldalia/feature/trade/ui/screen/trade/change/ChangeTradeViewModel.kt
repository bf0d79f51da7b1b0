/*
 * Runs the screen for changing an open or pending trade as a state machine. The initial ViewState
 * is built from the trade passed in. Live streams then feed ViewState through reducers: the trade
 * with the time zone, balance, instrument, trade cost and trading availability. User intents feed
 * it too. Take profit and stop loss each have their own limits engine built from the same trade,
 * and both engine prices are read only when changes are applied. Applying changes starts
 * tradeModel.updateTrade, and cancelling a pending order starts tradeModel.closeTrade. Both report
 * their outcome as view events and navigate back.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.trade.change

import androidx.compose.runtime.Stable
import com.garmetor.common.feature.settings.domain.SettingsModel
import com.garmetor.common.ui.entity.formatter.MoneyFormatter
import com.garmetor.core.domain.AppLauncher
import com.garmetor.core.domain.configuration.BaseUrlProvider
import com.garmetor.core.domain.di.AuthorizedScope
import com.garmetor.core.domain.mapDistinctChanges
import com.garmetor.core.domain.onStartEmit
import com.garmetor.core.translations.R
import com.garmetor.core.ui.content.configureContentAction
import com.garmetor.core.ui.mapper.snackBarDescription
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.jaldalia.feature.account.domain.AccountsModel
import com.garmetor.jaldalia.feature.chart.domain.entity.CHART_SCALE_SMALL
import com.garmetor.jaldalia.feature.chart.domain.entity.ChartConfig
import com.garmetor.jaldalia.feature.trade.domain.TradeModel
import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade
import com.garmetor.jaldalia.feature.trade.domain.entity.TradeLimit
import com.garmetor.jaldalia.feature.trade.ui.component.TradeVolumeState
import com.garmetor.jaldalia.feature.trade.ui.component.readOnlyAccountError
import com.garmetor.jaldalia.feature.trade.ui.limits.LimitsConfigurationEngine
import com.garmetor.jaldalia.feature.trade.ui.limits.LimitsConfigurationEngineParams
import com.garmetor.jaldalia.feature.trade.ui.screen.trade.change.mappers.extractTrailingStopState
import com.garmetor.jaldalia.feature.trade.ui.screen.trade.change.mappers.toUpdateTradeParams
import com.garmetor.jaldalia.feature.trade.ui.screen.trade.close.cancelPendingOrderDialog
import com.garmetor.jaldalia.feature.trade.ui.screen.trade.close.mappers.toCloseTradeParams
import com.garmetor.uikit.component.textfield.toBigDecimal
import com.garmetor.uikit.component.textfield.toTextFieldValue
import com.garmetor.uikit.event.Snackbar
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import me.tatarka.inject.annotations.Assisted
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel
import ru.evlarex.resources.resRef

/**
 * The trade, the starting tab and the group are supplied per screen, and the rest is injected. A
 * blank group reaches both engines as null.
 */
@Stable
@ViewModel(scope = AuthorizedScope::class)
class ChangeTradeViewModel @Inject constructor(
    @Assisted private val trade: ActiveTrade.Instrument,
    @Assisted private val tab: ViewState.Tab,
    @Assisted private val group: String,
    private val tradeModel: TradeModel,
    private val accountsModel: AccountsModel,
    private val baseUrlProvider: BaseUrlProvider,
    internal val moneyFormatter: MoneyFormatter,
    private val settingsModel: SettingsModel,
    internal val appLauncher: AppLauncher,
    limitEngineFactory: (LimitsConfigurationEngineParams) -> LimitsConfigurationEngine,
) : BaseViewModel<ViewState, ViewIntents, Unit>() {

    /**
     * The take profit engine starts active only if the trade already has a take profit, and its
     * field is prefilled with that price. It runs in viewModelScope, so its work is tied to this
     * view model's lifetime.
     */
    val takeProfitEngine: LimitsConfigurationEngine =
        limitEngineFactory(
            LimitsConfigurationEngineParams(
                type = TradeLimit.Type.TakeProfit,
                initialPrice = trade.takeProfit?.toTextFieldValue(),
                symbol = trade.symbol,
                isActive = trade.takeProfit != null,
                direction = trade.direction,
                initialTradeMode = trade.mode,
                initialTradeVolume = trade.volume.toTextFieldValue(),
                accountId = trade.accountId,
                group = group.takeIf { it.isNotBlank() },
                order = trade.order,
                initialTradeOpeningPrice = trade.openPrice.toTextFieldValue(),
                coroutineScope = viewModelScope,
            )
        )

    /**
     * This mirrors the take profit engine but is fed from trade.stopLoss. applyChanges passes the
     * two engine prices to toUpdateTradeParams in this order: take profit first, then stop loss.
     */
    val stopLossEngine: LimitsConfigurationEngine =
        limitEngineFactory(
            LimitsConfigurationEngineParams(
                type = TradeLimit.Type.StopLoss,
                initialPrice = trade.stopLoss?.toTextFieldValue(),
                symbol = trade.symbol,
                isActive = trade.stopLoss != null,
                direction = trade.direction,
                initialTradeMode = trade.mode,
                initialTradeVolume = trade.volume.toTextFieldValue(),
                accountId = trade.accountId,
                group = group.takeIf { it.isNotBlank() },
                order = trade.order,
                initialTradeOpeningPrice = trade.openPrice.toTextFieldValue(),
                coroutineScope = viewModelScope,
            )
        )

    override val intents = ViewIntents()

    /**
     * Each onEach subscribes to an intent or a flow. transitionTo produces a new ViewState, while
     * action only runs side effects and leaves the state as it is.
     */
    override fun buildMachine(): Machine<ViewState> =
        machine {
            // The chart is keyed by symbolOriginal when present, else by symbol. Its additional
            // properties bind it to this account's order.
            initial = ViewState(
                trade = trade,
                chartConfig = ChartConfig(
                    id = ChartConfig.Id("symbol", trade.symbolOriginal?.value ?: trade.symbol.value),
                    baseUrl = baseUrlProvider.get(),
                    aspectRatio = CHART_SCALE_SMALL,
                    additionalProperties = mapOf(
                        "server" to trade.accountId.server,
                        "login" to trade.accountId.login,
                        "order" to trade.order.value.toString(),
                    ),
                ),
                volumeState = TradeVolumeState(
                    volume = trade.volume.toTextFieldValue(),
                    max = trade.volume,
                ),
                openingPrice = trade.openPrice.toTextFieldValue(),
                selectedTab = tab,
                trailingStopState = trade.extractTrailingStopState(),
            ) to null

            onEach(intent(ViewIntents::navigateBack)) {
                action { _, _, _ ->
                    navigateBack()
                }
            }

            // onStartEmit(trade) makes the details available from the trade passed in before the
            // model delivers anything. combine emits only after both the trade flow and the time
            // zone flow have produced a value, and then on every later change of either one.
            onEach(
                combine(
                    tradeModel.activeTrade(trade.order, trade.accountId).onStartEmit(trade),
                    settingsModel.timeZone,
                    ::Pair,
                )
            ) {
                transitionTo(ReadDetailsStateUpdate(this@ChangeTradeViewModel))
            }

            onEach(accountsModel.balance) {
                transitionTo { state, balance ->
                    state.copy(balance = balance)
                }
            }

            // The volume field's step and minimum are taken from the first instrument emission only.
            onEach(tradeModel.instrument(trade.symbol).take(1)) {
                transitionTo(InstrumentVolumeStateUpdate())
            }

            // The instrument itself follows every emission.
            onEach(tradeModel.instrument(trade.symbol)) {
                transitionTo(InstrumentStateUpdate())
            }

            onEach(intent(ViewIntents::changeVolume)) {
                // Every volume edit also restarts the trade cost request below, because that chain
                // watches volumeState.volume.
                transitionTo { state, volume -> ChangeVolumeReducer(state, volume) }
            }

            onEach(intent(ViewIntents::changeOpeningPrice)) {
                // The edited opening price is the only field fieldsExceptVolumeChanged compares
                // against trade.openPrice after a successful update.
                transitionTo { state, openingPrice ->
                    state.copy(openingPrice = openingPrice)
                }
            }

            // The trade cost is recalculated for every volume entered and every balance; flatMapLatest
            // drops the cost request for an older volume once a new one arrives.
            onEach(
                accountsModel.balance.flatMapLatest { balance ->
                    stateFlow.mapDistinctChanges { it.volumeState.volume.toBigDecimal() }
                        .flatMapLatest { volume -> tradeModel.tradeCost(trade.symbol, volume, trade.direction) }
                        .map { cost -> cost to balance }
                }
            ) {
                // Each cost is paired with the balance that started the inner chain. A new balance
                // restarts the whole chain and requests the cost again for the current volume.
                transitionTo { state, pair -> BalancePairReducer(state, pair) }
            }

            onEach(intent(ViewIntents::changeTrailingStop)) {
                transitionTo { state, value -> TrailingStopValueReducer(state, value) }
            }

            onEach(intent(ViewIntents::toggleTrailingStop)) {
                // Toggling carries no value, so the reducer is given Unit.
                transitionTo { state, _ -> ToggleTrailingStopReducer(state, Unit) }
            }

            onEach(tradeModel.tradingAvailability(trade.symbol)) {
                // accountIsReadonly from this state decides whether applyChanges sends a request
                // at all.
                transitionTo { state, tradingAvailability ->
                    state.copy(tradingAvailability = tradingAvailability)
                }
            }

            onEach(intent(ViewIntents::applyChanges)) {
                action { _, state, _ ->
                    if (state.tradingAvailability.accountIsReadonly) {
                        sendViewEvent(readOnlyAccountError)
                    } else {
                        tradeModel.updateTrade.start(
                            state.toUpdateTradeParams(
                                takeProfitEngine.price,
                                stopLossEngine.price,
                            )
                        )
                    }
                }
            }

            onEach(intent(ViewIntents::closeTrade)) {
                action { _, _, _ ->
                    // Pending orders are cancelled only after the user confirms it
                    if (trade is ActiveTrade.Instrument.Pending) {
                        sendViewEvent(
                            cancelPendingOrderDialog {
                                // The close request starts only from the dialog's callback, so
                                // dismissing the dialog sends nothing.
                                tradeModel.closeTrade.start(trade.toCloseTradeParams())
                            }
                        )
                    } else {
                        // For an opened trade this view model starts no close request itself. It
                        // emits Unit as its result, and whoever observes the result handles the
                        // close.
                        emitResult(Unit)
                    }
                }
            }

            // loadingStateWrite returns the state unchanged, so closing shows no progress flag.
            // Success shows the closed snackbar and navigates back, while an error shows an error
            // snackbar and stays on the screen.
            configureContentAction(
                tradeModel.closeTrade,
                onError = { state, error -> showTradeErrorSnackbar(state, error) },
                loadingStateWrite = { state, _ -> state },
                onSuccess = { state, _, result -> onOrderClosed(state, result) },
            )

            // While the update runs, updateInProgress is true. Success reports the outcome and
            // navigates back.
            configureContentAction(
                tradeModel.updateTrade,
                onError = { state, error -> showTradeErrorSnackbar(state, error) },
                loadingStateWrite = { state, loading -> state.copy(updateInProgress = loading) },
                onSuccess = { _, state, result -> onChangeCompleted(state, result) },
            )

            onEach(intent(ViewIntents::switchTab)) {
                transitionTo { state, tab -> SwitchTabReducer(state, tab) }
            }
        }

    /**
     * The error text comes from snackBarDescription, and the snackbar is flagged as an error. The
     * screen stays open.
     */
    private fun showTradeErrorSnackbar(state: ViewState, error: Throwable) {
        sendViewEvent(
            Snackbar(message = error.snackBarDescription(), isError = true)
        )
    }

    private fun onOrderClosed(state: ViewState, result: Unit) {
        sendViewEvent(Snackbar(message = resRef(R.string.order_closed_success_snack_message)))
        // This runs only after the success snackbar has been sent.
        navigateBack()
    }

    private fun onChangeCompleted(state: ViewState, result: Unit) {
        // A partial close is reported only when the entered volume is below the trade's volume and
        // the opening price is unchanged. Example: trade volume 1.0, entered volume 0.4 and
        // opening price unchanged give tradeClosedPartially(1.0, 0.4). If the price also changed,
        // or the volume did not drop, the else branch runs. BigDecimal.compareTo ignores scale, so
        // an opening price of 1.50 against 1.5 counts as unchanged.
        if (state.volumeState.volume.toBigDecimal() < state.trade.volume &&
            !state.fieldsExceptVolumeChanged()
        ) {
            sendViewEvent(
                tradeClosedPartially(
                    state.trade.volume,
                    state.volumeState.volume.toBigDecimal(),
                )
            )
        } else {
            // The message kind is chosen from the trade passed to the constructor, not from
            // state.trade.
            when (trade) {
                is ActiveTrade.Instrument.Opened -> {
                    sendViewEvent(tradeChangedMessage())
                }
                is ActiveTrade.Instrument.Pending -> {
                    sendViewEvent(orderChangedMessage())
                }
            }
        }
        // Navigation back happens after every successful update, whichever message was sent.
        navigateBack()
    }

    // Only the opening price is compared, volume changes are reported separately
    private fun ViewState.fieldsExceptVolumeChanged(): Boolean =
        trade.openPrice.compareTo(openingPrice.toBigDecimal()) != 0
}
