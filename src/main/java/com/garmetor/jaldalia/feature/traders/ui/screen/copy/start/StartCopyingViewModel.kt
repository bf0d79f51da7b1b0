package com.garmetor.jaldalia.feature.traders.ui.screen.copy.start

import androidx.compose.runtime.Stable
import com.garmetor.core.domain.configuration.BaseUrlProvider
import com.garmetor.core.domain.mapDistinctNotNullChanges
import com.garmetor.core.translations.R
import com.garmetor.core.ui.content.configureContentAction
import com.garmetor.core.ui.events.FlowEventSink
import com.garmetor.core.ui.mapper.snackBarDescription
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.jaldalia.feature.account.domain.AccountsModel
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
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import me.tatarka.inject.annotations.Assisted
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.MachineDsl
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel
import ru.evlarex.resources.resRef
import ru.evlarex.resources.strRef

/**
 * Screen state for starting to copy one trader. The trader is passed in per screen, and the rest
 * comes from the traders scope.
 */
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
        // Paired with null, so no action runs on start. The chart id is built from the trader's
        // id.
        initial = ViewState(
            chartConfig = ChartConfig(
                ChartConfig.Id("id", trader.id.value.toString()),
                baseUrlProvider.get(),
                ChartType.Trader,
                1.5625f
            ),
            copyingConfig = CopyingConfiguration(),
            currency = trader.currency
        ) to null

        onEach(intent0(ViewIntents::navigateBack)) {
            action { _, _, _ -> navigateBack() }
        }

        onEach(intent1(ViewIntents::changeCopyingMode)) {
            transitionTo { state, mode ->
                state.copy(copyingConfig = state.copyingConfig.copy(mode = mode))
            }
        }

        onEach(intent1(ViewIntents::changeStopLoss)) {
            transitionTo { state, stopLoss ->
                state.copy(copyingConfig = state.copyingConfig.copy(stopLoss = stopLoss))
            }
        }

        onEach(intent0(ViewIntents::toggleStopLoss)) {
            transitionTo { state, _ ->
                state.copy(
                    copyingConfig = state.copyingConfig.copy(stopLossEnabled = !state.copyingConfig.stopLossEnabled)
                )
            }
        }

        onEach(intent1(ViewIntents::changeAmount)) {
            transitionTo { state, value ->
                state.copy(copyingConfig = state.copyingConfig.copy(amount = value))
            }
        }

        onEach(intent1(ViewIntents::changeTradeVolumePercent)) {
            transitionTo { state, percent ->
                state.copy(copyingConfig = state.copyingConfig.copy(tradeVolumePercent = percent))
            }
        }

        onEach(accountsModel.primaryAccount.mapDistinctNotNullChanges { it.isReadOnly }) {
            transitionTo { state, isReadOnly -> state.copy(accountIsReadOnly = isReadOnly) }
        }

        // combine emits only after both the account and the balance have emitted. flatMapLatest
        // cancels the previous minimum-amount observation whenever either one changes.
        onEach(
            combine(accountsModel.primaryAccount, accountsModel.balance, ::Pair)
                .flatMapLatest { (account, balance) -> tradersModel.observeMinCopyingAmount(account, balance) }
        ) {
            transitionTo { state, minAmount -> state.copy(minCopyingAmount = minAmount) }
        }

        onEach(intent0(ViewIntents::startCopying)) {
            // The read-only flag is taken from the state at the moment of the intent. The form is
            // mapped to the domain model only here, at submit.
            action { _, state, _ ->
                // Read-only accounts can't start copying
                if (state.accountIsReadOnly) {
                    sendViewEvent(readOnlyAccountError)
                } else {
                    tradersModel.startCopying.start(trader.id, state.copyingConfig.toDomainModel())
                }
            }
        }

        // Progress goes into isLoading while the start request runs. Errors are shown as a
        // snackbar, and the screen stays open.
        configureContentAction(
            tradersModel.startCopying,
            { _, error -> sendViewEvent(Snackbar(error.snackBarDescription(), isError = true)) },
            updateProgress = { state, inProgress -> state.copy(isLoading = inProgress) },
            onSuccess = { _, _, message: String? ->
                tradersModel.fetchTraderDetails.start(trader.id)
                val text = message?.let { strRef(it) } ?: resRef(R.string.start_copying_success_snack)
                sendViewEvent(Snackbar(text))
                navigateBack()
            },
        )

        onEach(intent0(ViewIntents::topUp)) {
            action { _, _, _ -> flowEvents.accept(TradersFlowEvent.TopUpRequested) }
        }

        configureOrderLimitTransitions()
    }

    private fun MachineDsl<ViewState>.configureOrderLimitTransitions() {
        // Changes ordersLimit by one. ordersLimitInput, the typed text, is a separate field and is
        // not touched here.
        onEach(intent0(ViewIntents::increaseOrdersLimit)) {
            transitionTo { state, _ ->
                state.copy(copyingConfig = state.copyingConfig.copy(ordersLimit = state.copyingConfig.ordersLimit + 1))
            }
        }

        onEach(intent0(ViewIntents::decreaseOrdersLimit)) {
            transitionTo { state, _ ->
                state.copy(copyingConfig = state.copyingConfig.copy(ordersLimit = state.copyingConfig.ordersLimit - 1))
            }
        }

        // Text containing any non-digit is dropped and leaves the state unchanged. Empty text
        // passes, because all() is true on an empty string, so the field can be cleared.
        onEach(intent1(ViewIntents::changeOrdersLimit).filter { value -> value.text.all { it.isDigit() } }) {
            transitionTo { state, value ->
                state.copy(copyingConfig = state.copyingConfig.copy(ordersLimitInput = value))
            }
        }

        // Same digit-only filter as the orders limit. Empty input is accepted here as well.
        onEach(intent1(ViewIntents::changeOrderVolumeLimit).filter { value -> value.text.all { it.isDigit() } }) {
            transitionTo { state, value ->
                state.copy(copyingConfig = state.copyingConfig.copy(orderVolumeLimit = value))
            }
        }
    }
}
