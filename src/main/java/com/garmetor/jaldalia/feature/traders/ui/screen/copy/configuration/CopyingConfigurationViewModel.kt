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
import com.garmetor.jaldalia.feature.chart.domain.entity.ChartConfig
import com.garmetor.jaldalia.feature.chart.domain.entity.ChartType
import com.garmetor.jaldalia.feature.traders.domain.TradersModel
import com.garmetor.jaldalia.feature.traders.ui.mappers.toDomainModel
import com.garmetor.jaldalia.feature.traders.ui.navigation.TradersFlowEvent
import com.garmetor.jaldalia.feature.traders.ui.screen.copy.component.stopCopyingBottomSheet
import com.garmetor.jaldalia.feature.traders.ui.screen.copy.component.stopCopyingSuccessMessage
import com.garmetor.uikit.event.Snackbar
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import me.tatarka.inject.annotations.Assisted
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.MachineDsl
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel
import ru.evlarex.remo.successResults
import ru.evlarex.resources.resRef
import ru.evlarex.resources.strRef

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

    override fun buildMachine(): Machine<ViewState> = machine {
        // reading of the copying amount starts once the state is subscribed to
        initial = ViewState(
            chartConfig = ChartConfig(
                id = ChartConfig.Id(
                    "id",
                    traderId.value.toString()
                ),
                baseUrl = baseUrlProvider.get(),
                chartType = ChartType.Trader,
                1.5625f
            )
        ) to {
            tradersModel.readCopyingAmount.startOnSubscribe(traderId)
        }

        onEach(intent(ViewIntents::navigateBack)) {
            action { _, _, _ ->
                navigateBack()
            }
        }

        onEach(intent(ViewIntents::changeAmount)) {
            transitionTo { state, amount ->
                state.copy(amount = amount)
            }
        }

        onEach(intent(ViewIntents::changeCopyRatio)) {
            transitionTo { state, copyRatio ->
                state.copy(copyRatio = copyRatio)
            }
        }

        onEach(intent(ViewIntents::changeCopyingMode)) {
            transitionTo { state, copyingMode ->
                state.copy(copyingMode = copyingMode)
            }
        }

        // Every investment emission replaces the state's investment.
        onEach(tradersModel.investment(traderId)) {
            transitionTo { state, investment ->
                state.copy(investment = investment)
            }
        }

        // Retrying restarts the read with the same traderId, and its load state is written to
        // loadState.
        configureContentLoadTransitions(
            tradersModel.readCopyingAmount,
            { state -> state.loadState },
            { state, loadState -> state.copy(loadState = loadState) },
            ErrorActions({ tradersModel.readCopyingAmount.start(traderId) }),
            false
        )

        // The investment is taken only once, so only a new successful amount read re-emits here.
        // Each such read writes the first investment back into state, overriding later updates
        // from the investment flow above. Until the first read succeeds, minimumAmount stays null.
        onEach(
            combine(
                tradersModel.investment(traderId).take(1),
                tradersModel.readCopyingAmount.jobFlow.successResults(false),
                ::Pair
            )
        ) {
            transitionTo { state, (investment, minimumAmount) ->
                state.copy(
                    investment = investment,
                    minimumAmount = minimumAmount
                )
            }
        }

        onEach(intent(ViewIntents::useMinimumAmount)) {
            // If the minimum has not loaded yet, the amount becomes null. toPlainString avoids
            // exponent notation, so a minimum of 1E+3 becomes "1000".
            transitionTo { state, _ ->
                state.copy(amount = state.minimumAmount?.toPlainString())
            }
        }

        onEach(intent(ViewIntents::changeChartPeriod)) {
            transitionTo { state, chartPeriod ->
                state.copy(chartPeriod = chartPeriod)
            }
        }

        onEach(intent(ViewIntents::agreementChecked)) {
            transitionTo { state, accepted ->
                state.copy(agreementAccepted = accepted)
            }
        }

        // The balance subscription restarts only when the currency or the minimum amount changes;
        // flatMapLatest drops the previous balance flow. Every balance emission recomputes
        // topUpRequired.
        onEach(
            combine(
                tradersModel.investment(traderId).mapDistinctChanges { investment -> investment.currency },
                tradersModel.readCopyingAmount.jobFlow.successResults(false),
                ::Pair
            ).flatMapLatest { (currency, minimumAmount) ->
                accountsModel.balance(currency).map { balance -> balance < minimumAmount }
            }
        ) {
            transitionTo { state, topUpRequired ->
                state.copy(topUpRequired = topUpRequired)
            }
        }

        // This only hides the hint until the balance flow emits again, which can set it back to
        // true.
        onEach(intent(ViewIntents::dismissTopUpHint)) {
            transitionTo { state, _ ->
                state.copy(topUpRequired = false)
            }
        }

        onEach(intent(ViewIntents::applyConfiguration)) {
            // The configuration is built from the state at the moment of the intent, so edits
            // still pending are not included.
            action { _, state, _ ->
                tradersModel.applyCopyingConfiguration.start(traderId, state.copyingConfig.toDomainModel())
            }
        }

        // On failure the error is shown as a snackbar and the screen stays open.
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
            progressReducer = { state, inProgress ->
                state.copy(applyInProgress = inProgress)
            },
            successHandler = { _, _, message ->
                sendViewEvent(
                    Snackbar(
                        message = message?.let { strRef(it) }
                            ?: resRef(R.string.copying_settings_changed_success_snack_message)
                    )
                )
                navigateBack()
            }
        )

        // Each stop intent waits for the first portfolio emission before the sheet is shown;
        // nothing is sent until the portfolio flow emits.
        onEach(intent(ViewIntents::stopCopying).map { tradersModel.investmentPortfolio(traderId).first() }) {
            action { _, _, portfolio ->
                sendViewEvent(
                    stopCopyingBottomSheet(portfolio) {
                        // The stop is started only from the sheet's callback and is keyed by the
                        // portfolio's userId, not by traderId.
                        tradersModel.stopCopying.start(portfolio.userId)
                    }
                )
            }
        }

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
            progressReducer = { state, inProgress ->
                state.copy(stopInProgress = inProgress)
            },
            successHandler = { _, _, message ->
                tradersModel.fetchTraderDetails.start(traderId)
                sendViewEvent(
                    Snackbar(
                        message = message?.let { strRef(it) } ?: stopCopyingSuccessMessage
                    )
                )
            }
        )

        onEach(intent(ViewIntents::topUp)) {
            action { _, _, _ ->
                flowEvents.accept(TradersFlowEvent.TopUpRequested)
            }
        }

        configureOrderLimitTransitions()
    }

    private fun MachineDsl<ViewState>.configureOrderLimitTransitions() {
        onEach(intent(ViewIntents::enableOrderLimit)) {
            transitionTo { state, _ ->
                state.copy(orderLimitEnabled = true)
            }
        }

        onEach(intent(ViewIntents::disableOrderLimit)) {
            transitionTo { state, _ ->
                state.copy(orderLimitEnabled = false)
            }
        }

        // only numeric input is taken into the state
        onEach(intent(ViewIntents::changeMinOrderLimit).filter { it.toBigDecimalOrNull() != null }) {
            // An empty string also fails parsing, so clearing the field keeps the previous limit
            // in state.
            transitionTo { state, limit ->
                state.copy(minOrderLimit = limit)
            }
        }

        // Same rule as the minimum: non-numeric or empty input leaves the previous maximum in
        // place.
        onEach(intent(ViewIntents::changeMaxOrderLimit).filter { it.toBigDecimalOrNull() != null }) {
            transitionTo { state, limit ->
                state.copy(maxOrderLimit = limit)
            }
        }
    }
}
