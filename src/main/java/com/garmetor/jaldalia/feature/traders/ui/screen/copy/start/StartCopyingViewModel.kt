/*
 * Drives a screen where the user configures and starts copying one trader. The state machine
 * starts from a chart config and an empty copying configuration, then folds user intents and data
 * streams (trader details, primary account currency, account balance) into ViewState through
 * reducers and transitions. Starting is refused for read-only accounts; otherwise
 * configureContentAction tracks the start operation's progress, error and success. Success
 * refreshes the trader details, shows a snackbar and navigates back.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.start

import androidx.compose.runtime.Stable
import com.garmetor.core.domain.configuration.BaseUrlProvider
import com.garmetor.core.domain.mapDistinctChanges
import com.garmetor.core.domain.mapDistinctNotNullChanges
import com.garmetor.core.translations.R
import com.garmetor.core.ui.content.configureContentAction
import com.garmetor.core.ui.events.FlowEventSink
import com.garmetor.core.ui.mapper.snackBarDescription
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.jaldalia.feature.account.domain.AccountsModel
import com.garmetor.jaldalia.feature.chart.domain.entity.CHART_SCALE_SMALL
import com.garmetor.jaldalia.feature.chart.domain.entity.ChartConfig
import com.garmetor.jaldalia.feature.chart.domain.entity.ChartType
import com.garmetor.jaldalia.feature.trade.ui.component.readOnlyAccountError
import com.garmetor.jaldalia.feature.traders.domain.TradersModel
import com.garmetor.jaldalia.feature.traders.domain.di.TradersScope
import com.garmetor.jaldalia.feature.traders.domain.entity.Trader
import com.garmetor.jaldalia.feature.traders.ui.entity.CopyingConfiguration
import com.garmetor.jaldalia.feature.traders.ui.mappers.toDomainModel
import com.garmetor.jaldalia.feature.traders.ui.navigation.TradersFlowEvent
import com.garmetor.uikit.event.Snackbar
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.flatMapLatest
import me.tatarka.inject.annotations.Assisted
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel
import ru.evlarex.resources.resRef
import ru.evlarex.resources.strRef

@ViewModel(scope = TradersScope::class)
@Stable
class StartCopyingViewModel @Inject constructor(
    @Assisted private val trader: Trader,
    private val tradersModel: TradersModel,
    private val accountsModel: AccountsModel,
    private val flowEvents: FlowEventSink,
    private val baseUrlProvider: BaseUrlProvider,
) : BaseViewModel<ViewState, ViewIntents, Unit>() {

    override val intents = ViewIntents()

    override fun buildMachine(): Machine<ViewState> = machine {
        // The chart id is built from the trader's id value. The currency starts as the trader's
        // currency until the primary account stream supplies one through CurrencyChangeReducer.
        initial = ViewState(
            chartConfig = ChartConfig(
                ChartConfig.Id("id", trader.id.value.toString()),
                baseUrlProvider.get(),
                ChartType.Trader,
                CHART_SCALE_SMALL
            ),
            copyingConfig = CopyingConfiguration(),
            currency = trader.currency
        ) to null

        onEach(intent0(ViewIntents::navigateBack)) {
            action { _, _, _ -> navigateBack() }
        }

        onEach(intent1(ViewIntents::changeAmount)) { transitionTo { state, value -> AmountChangeReducer(state, value) } }
        onEach(intent1(ViewIntents::changeVolume)) { transitionTo { state, value -> ChangeVolumeReducer(state, value) } }

        // The percent is stored as received; no range check happens here.
        onEach(intent1(ViewIntents::changeTradeVolumePercent)) {
            transitionTo { state, percent ->
                state.copy(copyingConfig = state.copyingConfig.copy(tradeVolumePercent = percent))
            }
        }

        onEach(intent1(ViewIntents::selectCopyType)) { transitionTo { state, type -> CopyTypeReducer(state, type) } }
        onEach(intent0(ViewIntents::toggleCopyOpenTrades)) { transitionTo { state, _ -> CopyOpenedTradesToggleReducer(state, Unit) } }
        onEach(intent0(ViewIntents::toggleTakeProfitConfiguration)) { transitionTo(ToggleTakeProfitTransition()) }
        onEach(intent0(ViewIntents::toggleStopLossConfiguration)) { transitionTo(ToggleStopLossTransition()) }
        // Both subscriptions observe the same changeTradeLimit intent, each through its own
        // wrapper and its own transition, so take-profit and stop-loss are set separately.
        onEach(TakeProfitLimits(intent1(ViewIntents::changeTradeLimit))) { transitionTo(SetTakeProfitTransition()) }
        onEach(StopLossLimits(intent1(ViewIntents::changeTradeLimit))) { transitionTo(SetStopLossTransition()) }

        // Each emission for this trader's id replaces the trader field wholesale.
        onEach(tradersModel.traderDetails(trader.id)) { transitionTo { state, details -> state.copy(trader = details) } }

        // The account is mapped to a currency by AccountCurrencyMapper before
        // CurrencyChangeReducer merges it into state.
        onEach(accountsModel.primaryAccount.mapDistinctNotNullChanges { AccountCurrencyMapper(it) }) {
            transitionTo { state, currency -> CurrencyChangeReducer(state, currency) }
        }

        // flatMapLatest restarts the amount observation whenever the account or the balance changes.
        onEach(
            combine(accountsModel.primaryAccount, accountsModel.balance) { account, balance -> AccountBalancePair(account, balance) }
                .flatMapLatest { (account, balance) ->
                    stateFlow.mapDistinctChanges { AmountAsBigDecimal(it) }.map { Triple(it, account, balance) }
                }
        ) {
            // Each triple holds the amount from state, the account and the balance. Because the
            // inner flow watches stateFlow, this reducer also re-runs when the amount in state
            // changes, not only when the account or balance emits.
            transitionTo { state, triple -> BalancePercentReducer(state, triple) }
        }

        onEach(intent0(ViewIntents::startCopying)) {
            // The check reads the state current when the intent arrives. The operation is started
            // with the copying configuration converted to its domain model.
            action { _, state, _ ->
                // Read-only accounts can't start copying
                if (state.accountIsReadOnly) {
                    sendViewEvent(readOnlyAccountError)
                } else {
                    tradersModel.startCopying.start(trader.id, state.copyingConfig.toDomainModel())
                }
            }
        }

        // Binds the start operation to the state: while it runs, copyingActivationInProgress is
        // set, and failures show as error snackbars. On success the text is the returned message
        // if present, else the default success string. Trader details are fetched again so they
        // reflect the new copy before the screen closes.
        configureContentAction(
            tradersModel.startCopying,
            onError = { _, error -> sendViewEvent(Snackbar(error.snackBarDescription(), isError = true)) },
            loadingStateWrite = { state, inProgress -> state.copy(copyingActivationInProgress = inProgress) },
            onSuccess = { _, _, message: String? ->
                tradersModel.fetchTraderDetails.start(trader.id)
                val text = message?.let { strRef(it) } ?: resRef(R.string.start_copying_success_snack)
                sendViewEvent(Snackbar(text))
                navigateBack()
            },
        )

        // Top-up is sent to the flow event sink, not as a view event, so the surrounding flow
        // handles it.
        onEach(intent0(ViewIntents::topUp)) {
            action { _, _, _ -> flowEvents.accept(TradersFlowEvent.TopUpRequested) }
        }
    }
}
