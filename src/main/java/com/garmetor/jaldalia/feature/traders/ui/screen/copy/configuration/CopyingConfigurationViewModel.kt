/*
 * Drives the copy-trading settings screen for one trader as a state machine over ViewState. UI
 * intents go to reducers, and the trader's investment, the copying-amount read and the account
 * balance are merged into the same state. Applying or stopping copying starts model jobs. The
 * progress of those jobs is written to state flags, and their results reach the screen as
 * snackbars, a bottom sheet, back navigation or a flow event. The copying-amount read is started
 * when the state gains a subscriber, and its successful results feed both combined flows below.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.configuration

import androidx.compose.runtime.Stable
import com.garmetor.core.domain.configuration.BaseUrlProvider
import com.garmetor.core.domain.di.AuthorizedScope
import com.garmetor.core.domain.entity.UserId
import com.garmetor.core.domain.mapDistinctChanges
import com.garmetor.core.domain.model.startOnSubscribe
import com.garmetor.core.translations.R
import com.garmetor.core.ui.content.ErrorActions
import com.garmetor.core.ui.content.configureContentAction
import com.garmetor.core.ui.content.configureContentLoadTransitions
import com.garmetor.core.ui.events.FlowEventSink
import com.garmetor.core.ui.mapper.snackBarDescription
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.jaldalia.feature.account.domain.AccountsModel
import com.garmetor.jaldalia.feature.chart.domain.entity.CHART_SCALE_SMALL
import com.garmetor.jaldalia.feature.chart.domain.entity.ChartConfig
import com.garmetor.jaldalia.feature.chart.domain.entity.ChartType
import com.garmetor.jaldalia.feature.traders.domain.TradersModel
import com.garmetor.jaldalia.feature.traders.domain.entity.CopyLimit
import com.garmetor.jaldalia.feature.traders.ui.mappers.toDomainModel
import com.garmetor.jaldalia.feature.traders.ui.navigation.TradersFlowEvent
import com.garmetor.jaldalia.feature.traders.ui.screen.copy.component.stopCopyingBottomSheet
import com.garmetor.jaldalia.feature.traders.ui.screen.copy.component.stopCopyingSuccessMessage
import com.garmetor.uikit.component.textfield.toBigDecimal
import com.garmetor.uikit.event.Snackbar
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import me.tatarka.inject.annotations.Assisted
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel
import ru.evlarex.remo.successResults
import ru.evlarex.resources.resRef
import ru.evlarex.resources.strRef
import java.math.BigDecimal

/**
 * The trader id is passed in by whoever creates the screen; every other dependency is injected.
 */
@ViewModel(scope = AuthorizedScope::class)
@Stable
class CopyingConfigurationViewModel @Inject constructor(
    @Assisted private val traderId: UserId,
    private val tradersModel: TradersModel,
    private val accountsModel: AccountsModel,
    private val flowEvents: FlowEventSink,
    private val baseUrlProvider: BaseUrlProvider
) : BaseViewModel<ViewState, ViewIntents, Unit>() {

    override val intents = ViewIntents()

    /**
     * The initial chart config takes the trader id as the second part of its id, and the base URL
     * is read once, when the machine is built.
     */
    override fun buildMachine(): Machine<ViewState> = machine {
        // reading of the copying amount starts once the state is subscribed to
        initial = ViewState(
            chartConfig = ChartConfig(
                id = ChartConfig.Id(
                    "id",
                    traderId.value.toString()
                ),
                baseUrl = baseUrlProvider.get(),
                type = ChartType.Trader,
                CHART_SCALE_SMALL
            )
        ) to {
            // This read's results feed the load state and both combined flows below, so starting
            // it is what first fills the configuration.
            tradersModel.readCopyingAmount.startOnSubscribe(traderId)
        }

        onEach(intent(ViewIntents::navigateBack)) {
            // Navigates back without changing state.
            action { _, _, _ ->
                navigateBack()
            }
        }

        // Reducers written with a constructor call are new instances each time this runs; the rest
        // are shared objects.
        onEach(intent(ViewIntents::switchTab)) { transitionTo(SwitchTabReducer()) }
        onEach(intent(ViewIntents::changeAmount)) { transitionTo(ChangeAmountReducer()) }
        onEach(intent(ViewIntents::changeVolume)) { transitionTo(ChangeVolumeReducer) }
        onEach(intent(ViewIntents::changeTradeVolumePercent)) { transitionTo(ChangeTradeVolumePercentReducer) }
        onEach(intent(ViewIntents::selectCopyType)) { transitionTo(SelectCopyTypeReducer()) }
        onEach(intent(ViewIntents::toggleCopyOpenTrades)) { transitionTo(ToggleCopyOpenTradesReducer) }
        onEach(intent(ViewIntents::toggleCopyingPause)) { transitionTo(TogglePauseReducer()) }
        onEach(intent(ViewIntents::toggleTakeProfitConfiguration)) { transitionTo(ToggleTakeProfitLimit()) }
        onEach(intent(ViewIntents::toggleStopLossConfiguration)) { transitionTo(ToggleStopLossLimit()) }
        // One intent carries both limits; the limit's type tells which one it changes.
        onEach(intent(ViewIntents::changeTradeLimit).filter { it.type == CopyLimit.Type.TakeProfit }) {
            transitionTo(ChangeTakeProfitLimit())
        }
        // A limit whose type is neither TakeProfit nor StopLoss is matched by no handler and is
        // dropped.
        onEach(intent(ViewIntents::changeTradeLimit).filter { it.type == CopyLimit.Type.StopLoss }) {
            transitionTo(ChangeStopLossLimit())
        }

        // Every investment emission replaces the profit and the details read from it.
        onEach(tradersModel.investment(traderId)) {
            transitionTo(InvestmentProfitUpdate())
        }

        // The amount read's progress and errors are written to state.loadState, and the error
        // action retries by restarting the same read for this trader.
        configureContentLoadTransitions(
            tradersModel.readCopyingAmount,
            { state -> state.loadState },
            { state, loadState -> state.copy(loadState = loadState) },
            ErrorActions({ tradersModel.readCopyingAmount.start(traderId) }),
            false
        )

        // The investment is taken only once, so only a new successful amount read re-emits here.
        // Each such read rebuilds the configuration from the first investment and the amount.
        onEach(
            combine(
                tradersModel.investment(traderId).take(1),
                tradersModel.readCopyingAmount.jobFlow.successResults(false).filterNotNull(),
                ::Pair
            )
        ) {
            transitionTo(InvestmentPairReducer)
        }

        // The percent of the copying amount against what could be copied (the amount already
        // copied plus the available balance in the investment's currency) follows every amount
        // edit; flatMapLatest drops the previous balance flow.
        onEach(
            combine(
                tradersModel.investment(traderId).mapDistinctChanges { investment -> investment.currency },
                tradersModel.readCopyingAmount.jobFlow.successResults(false).filterNotNull(),
                ::Pair
            ).flatMapLatest { (currency, copyingAmount) ->
                accountsModel.balanceInCurrency(currency).flatMapLatest { balance ->
                    stateFlow.mapDistinctChanges { it.copyingConfig.amount.toBigDecimal() }.map { amount ->
                        amount to copyingAmount + balance.available.value.toBigDecimal().coerceAtLeast(BigDecimal.ZERO)
                    }
                }
            }
        ) {
            // The reducer receives the pair of the edited amount and the copied amount plus the
            // available balance, clamped at zero. For example, an edit of 50 with 100 copied and
            // 300 available gives (50, 400), while 100 copied and -20 available gives (50, 100),
            // because only the balance is clamped.
            transitionTo(CopyingPercentageReducer())
        }

        onEach(intent(ViewIntents::startCopying)) {
            // The configuration is read from the state at the moment of the intent and converted
            // to the domain model, so the apply job sends whatever the user has edited so far.
            action { _, state, _ ->
                tradersModel.applyCopyingConfiguration.start(traderId, state.copyingConfig.toDomainModel())
            }
        }

        // While the apply job runs, configurationUpdateInProgress is true. On success, a message
        // from the result is preferred over the default string, and the snackbar is sent before
        // navigating back.
        configureContentAction(
            tradersModel.applyCopyingConfiguration,
            { _, error ->
                sendViewEvent(
                    Snackbar(
                        message = error.snackBarDescription(),
                        isError = true
                    )
                )
            },
            loadingStateWrite = { state, inProgress ->
                state.copy(configurationUpdateInProgress = inProgress)
            },
            onSuccess = { _, _, message ->
                sendViewEvent(
                    Snackbar(
                        message = message?.let { strRef(it) }
                            ?: resRef(R.string.copying_settings_changed_success_snack_message)
                    )
                )
                navigateBack()
            }
        )

        // Each stop intent waits for the first portfolio emission before the bottom sheet is
        // shown, so the sheet never opens without a portfolio.
        onEach(intent(ViewIntents::stopCopying).map { tradersModel.investmentPortfolio(traderId).first() }) {
            action { _, _, portfolio ->
                sendViewEvent(
                    stopCopyingBottomSheet(portfolio) {
                        // Stopping only starts when the bottom sheet's confirm callback runs, and
                        // it uses the portfolio's user id.
                        tradersModel.stopCopying.start(portfolio.userId)
                    }
                )
            }
        }

        // Unlike applying, a successful stop keeps the screen open. It refetches the trader
        // details first and then shows the result message or the default stop message. Failures
        // only show an error snackbar, and stopCopyingInProgress tracks the job.
        configureContentAction(
            tradersModel.stopCopying,
            { _, error ->
                sendViewEvent(
                    Snackbar(
                        message = error.snackBarDescription(),
                        isError = true
                    )
                )
            },
            loadingStateWrite = { state, inProgress ->
                state.copy(stopCopyingInProgress = inProgress)
            },
            onSuccess = { _, _, message ->
                tradersModel.fetchTraderDetails.start(traderId)
                sendViewEvent(
                    Snackbar(
                        message = message?.let { strRef(it) } ?: stopCopyingSuccessMessage
                    )
                )
            }
        )

        onEach(intent(ViewIntents::topUp)) {
            // Top-up is handed to the traders flow as an event and leaves the state unchanged.
            action { _, _, _ ->
                flowEvents.accept(TradersFlowEvent.TopUpRequested)
            }
        }
    }
}
