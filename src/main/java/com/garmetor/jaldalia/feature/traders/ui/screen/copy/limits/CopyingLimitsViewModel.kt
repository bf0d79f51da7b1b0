/*
 * Drives a form for editing one copy limit of a copied trader as a state machine built in
 * buildMachine. The form is filled once from the trader's current investment. Toggle and change
 * intents then edit the take-profit and stop-loss entries held in ViewState. Apply and clear
 * intents send a configuration to tradersModel.applyCopyingConfiguration, and that one task's
 * progress, error and success are handled in a single place.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.limits

import androidx.compose.runtime.Stable
import androidx.compose.ui.text.input.TextFieldValue
import com.garmetor.core.translations.R
import com.garmetor.core.ui.content.configureContentAction
import com.garmetor.core.ui.mapper.snackBarDescription
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.jaldalia.feature.traders.domain.TradersModel
import com.garmetor.jaldalia.feature.traders.domain.di.TradersScope
import com.garmetor.jaldalia.feature.traders.domain.entity.CopyLimit
import com.garmetor.jaldalia.feature.traders.domain.entity.Trader
import com.garmetor.jaldalia.feature.traders.ui.entity.CopyingConfiguration
import com.garmetor.jaldalia.feature.traders.ui.mappers.toDomainModel
import com.garmetor.uikit.component.textfield.toTextFieldValue
import com.garmetor.uikit.event.Snackbar
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.take
import me.tatarka.inject.annotations.Assisted
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.MachineDsl
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel
import ru.evlarex.resources.resRef
import ru.evlarex.resources.strRef

/**
 * trader and limit are passed in when the view model is created; limit picks which of the two
 * entries this screen targets and is treated as switched on.
 */
@ViewModel(scope = TradersScope::class)
@Stable
@Inject
class CopyingLimitsViewModel(
    @Assisted private val trader: Trader,
    @Assisted private val limit: CopyLimit.Type,
    private val tradersModel: TradersModel,
) : BaseViewModel<ViewState, ViewIntents, Unit>() {

    override val intents = ViewIntents()

    override fun buildMachine(): Machine<ViewState> = machine {
        // The form fields keep the ViewState defaults until the first investment value arrives.
        initial = ViewState(limit = limit) to null

        onEach(intent(ViewIntents::navigateBack)) {
            action { _, _, _ -> navigateBack() }
        }

        // prefill the form once with the current investment settings
        onEach(tradersModel.investment(trader.id).take(1)) {
            // Only the first investment is used, so later changes on the server do not overwrite
            // user edits. The targeted limit is always enabled, and the other one is enabled only
            // if the investment has a value for it. For example, with limit = StopLoss and both
            // values null, the stop loss is enabled with amount "0" and the take profit is
            // disabled with amount "0".
            transitionTo { state, investment ->
                state.copy(
                    copyingConfig = CopyingConfiguration(
                        investment.amount.toTextFieldValue(),
                        investment.volume.toTextFieldValue(),
                        investment.copyValue.toTextFieldValue(),
                        investment.currency,
                        investment.copyType,
                        false,
                        state.copyingConfig.takeProfit.copy(
                            amount = investment.takeProfit
                                ?.toTextFieldValue()
                                ?: TextFieldValue("0"),
                            isEnabled = limit == CopyLimit.Type.TakeProfit || investment.takeProfit != null,
                        ).createAmountIncrements(investment.currency),
                        state.copyingConfig.stopLoss.copy(
                            amount = investment.stopLoss
                                ?.toTextFieldValue()
                                ?: TextFieldValue("0"),
                            isEnabled = limit == CopyLimit.Type.StopLoss || investment.stopLoss != null,
                        ).createAmountIncrements(investment.currency),
                        investment.isPause,
                    ),
                )
            }
        }

        onEach(intent(ViewIntents::applyLimits)) {
            action { _, state, _ ->
                tradersModel.applyCopyingConfiguration.start(
                    trader.id,
                    state.copyingConfig.toDomainModel()
                )
            }
        }

        onEach(intent(ViewIntents::clearLimits)) {
            // Clearing disables only the entry for this screen's limit and keeps its amount; the
            // other entry is sent unchanged. The new configuration goes straight to the task and
            // is never written into ViewState.
            action { _, state, _ ->
                val configuration = state.copyingConfig.copy(
                    takeProfit = if (limit == CopyLimit.Type.TakeProfit) {
                        state.copyingConfig.takeProfit.copy(isEnabled = false)
                    } else {
                        state.copyingConfig.takeProfit
                    },
                    stopLoss = if (limit == CopyLimit.Type.StopLoss) {
                        state.copyingConfig.stopLoss.copy(isEnabled = false)
                    } else {
                        state.copyingConfig.stopLoss
                    },
                )

                tradersModel.applyCopyingConfiguration.start(
                    trader.id,
                    configuration.toDomainModel()
                )
            }
        }

        // Apply and clear both start this same task, so loading, error and success are handled
        // once here. While it runs, setLimitInProgress is true. On success the server message is
        // shown if present, or else a default text, and the screen closes.
        configureContentAction(
            task = tradersModel.applyCopyingConfiguration,
            onError = { _, e ->
                sendViewEvent(Snackbar(e.snackBarDescription(), isError = true))
            },
            loadingStateWrite = { state, isLoading -> state.copy(setLimitInProgress = isLoading) },
            onSuccess = { _, _, message ->
                sendViewEvent(
                    Snackbar(
                        message?.strRef()
                            ?: R.string.copying_settings_changed_success_snack_message
                                .resRef()
                    )
                )
                navigateBack()
            },
        )

        // The handlers for editing the take-profit and stop-loss entries are registered in the
        // same machine.
        configureOrderLimitTransitions()
    }

    private fun MachineDsl<ViewState>.configureOrderLimitTransitions() {
        // Each toggle flips its own entry whatever this screen's limit is, so the user can switch
        // the targeted entry off by hand.
        onEach(intent(ViewIntents::toggleTakeProfitConfiguration)) {
            transitionTo { state, _ ->
                state.copy(
                    copyingConfig = state.copyingConfig.copy(
                        takeProfit = state.copyingConfig.takeProfit.copy(isEnabled = !state.copyingConfig.takeProfit.isEnabled),
                    )
                )
            }
        }
        onEach(intent(ViewIntents::toggleStopLossConfiguration)) {
            transitionTo { state, _ ->
                state.copy(
                    copyingConfig = state.copyingConfig.copy(
                        stopLoss = state.copyingConfig.stopLoss.copy(isEnabled = !state.copyingConfig.stopLoss.isEnabled),
                    )
                )
            }
        }
        // changeTradeLimit events are split by their type, and the whole entry is replaced,
        // isEnabled included. An event whose type is neither TakeProfit nor StopLoss passes
        // neither filter and is ignored.
        onEach(intent(ViewIntents::changeTradeLimit).filter { it.type == CopyLimit.Type.TakeProfit }) {
            transitionTo { state, changedLimit ->
                state.copy(copyingConfig = state.copyingConfig.copy(takeProfit = changedLimit))
            }
        }
        onEach(intent(ViewIntents::changeTradeLimit).filter { it.type == CopyLimit.Type.StopLoss }) {
            transitionTo { state, changedLimit ->
                state.copy(copyingConfig = state.copyingConfig.copy(stopLoss = changedLimit))
            }
        }
    }
}
