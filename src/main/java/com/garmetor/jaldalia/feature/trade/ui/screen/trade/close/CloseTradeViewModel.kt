/*
 * Runs the close-trade screen for one opened instrument trade through a state machine. The initial
 * state is seeded from the given trade, and the first step starts fetching instrument details.
 * Balance, trade, instrument and trading-availability flows then fold their updates into the
 * state. User intents edit the volume, navigate back, or start a full or partial close on the
 * trade model, and each close is blocked with an error event when the account is read-only. Each
 * close operation reports loading through its own progress flag, shows a snackbar on error, and on
 * success shows a message and emits a Unit result.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.trade.close

import androidx.compose.runtime.Stable
import com.garmetor.core.domain.di.AuthorizedScope
import com.garmetor.core.translations.R
import com.garmetor.core.ui.content.configureContentAction
import com.garmetor.core.ui.mapper.snackBarDescription
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.jaldalia.feature.account.domain.AccountsModel
import com.garmetor.jaldalia.feature.trade.domain.TradeModel
import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade
import com.garmetor.jaldalia.feature.trade.ui.component.readOnlyAccountError
import com.garmetor.jaldalia.feature.trade.ui.screen.trade.change.tradeClosedPartially
import com.garmetor.jaldalia.feature.trade.ui.screen.trade.close.mappers.toClosePartiallyParams
import com.garmetor.jaldalia.feature.trade.ui.screen.trade.close.mappers.toCloseTradeParams
import com.garmetor.uikit.component.textfield.toBigDecimal
import com.garmetor.uikit.component.textfield.toTextFieldValue
import com.garmetor.uikit.event.Snackbar
import kotlinx.coroutines.flow.filterIsInstance
import me.tatarka.inject.annotations.Assisted
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel
import ru.evlarex.resources.resRef

@ViewModel(scope = AuthorizedScope::class)
@Stable
class CloseTradeViewModel @Inject internal constructor(
    @Assisted private val trade: ActiveTrade.Instrument.Opened,
    private val tradeModel: TradeModel,
    private val accountsModel: AccountsModel,
) : BaseViewModel<ViewState, ViewIntents, Unit>() {

    override val intents = ViewIntents()

    override fun buildMachine(): Machine<ViewState> = machine<ViewState> {
        // Volume starts at the full trade volume, so the screen opens with the whole position as
        // the close amount. Fields not passed here keep their ViewState defaults until their flows
        // emit.
        initial = ViewState(symbol = trade.symbol, trade = trade, volume = trade.volume.toTextFieldValue()) to {
            tradeModel.fetchInstrumentDetails.start(trade.symbol, null)
        }

        onEach(intent(ViewIntents::navigateBack)) {
            action { _, _, _ ->
                navigateBack()
            }
        }

        onEach(accountsModel.balance) {
            transitionTo { state, balance ->
                state.copy(balance = balance)
            }
        }

        // Only emissions that are still opened trades reach the state, so any other ActiveTrade
        // subtype is dropped and the last opened snapshot is kept.
        onEach(tradeModel.trade(trade.order).filterIsInstance<ActiveTrade.Instrument.Opened>()) {
            transitionTo { state, value ->
                state.copy(trade = value)
            }
        }

        // maxVolume and partialCloseAvailable read the volume captured at construction, not
        // state.trade, so later trade updates do not change them.
        onEach(tradeModel.instrument(trade.symbol)) {
            // partialCloseAvailable is false when the trade volume equals the instrument minimum.
            // volumeScale follows the step's decimal places, e.g. a step of 0.01 gives scale 2.
            transitionTo { state, instrument ->
                state.copy(
                    instrument = instrument,
                    volumeScale = instrument.tradeVolumeStep.scale(),
                    minVolume = instrument.minTradeVolume,
                    maxVolume = trade.volume,
                    partialCloseAvailable = trade.volume != instrument.minTradeVolume,
                )
            }
        }

        // The raw text-field value is stored here and converted to BigDecimal only when a partial
        // close is sent or succeeds.
        onEach(intent(ViewIntents::changeVolume)) {
            transitionTo { state, it ->
                state.copy(volume = it)
            }
        }

        onEach(tradeModel.tradingAvailability(trade.symbol)) {
            transitionTo { state, availability ->
                state.copy(tradingAvailability = availability)
            }
        }

        // The read-only check uses the last availability received, or the ViewState default before
        // the first emission.
        onEach(intent(ViewIntents::closeCompletely)) {
            action { _, state, _ ->
                if (state.tradingAvailability.accountIsReadonly) {
                    sendViewEvent(readOnlyAccountError)
                } else {
                    // The close parameters are built from the trade captured at construction, not
                    // from the latest state.trade.
                    tradeModel.closeTrade.start(trade.toCloseTradeParams())
                }
            }
        }

        onEach(intent(ViewIntents::closePartially)) {
            action { _, state, _ ->
                if (state.tradingAvailability.accountIsReadonly) {
                    sendViewEvent(readOnlyAccountError)
                } else {
                    // The typed volume is the amount passed to the partial-close parameters, for
                    // example 0.30 typed against a 1.00 trade.
                    tradeModel.updateTrade.start(trade.toClosePartiallyParams(state.volume.toBigDecimal()))
                }
            }
        }

        // Full-close loading is written to closeInProgress, separate from partialCloseInProgress,
        // so the two operations can be shown apart.
        configureContentAction(
            tradeModel.closeTrade,
            onError = { _, e ->
                sendViewEvent(Snackbar(e.snackBarDescription(), isError = true))
            },
            loadingStateWrite = { state, isLoading ->
                state.copy(closeInProgress = isLoading)
            },
            onSuccess = { _, _, _ ->
                sendViewEvent(Snackbar(resRef(R.string.trade_fully_closed_success_snack_message)))
                emitResult(Unit)
            },
        )

        // On success the message gets the original trade volume and the volume from the new state,
        // for example 1.00 and 0.30, and then Unit is emitted as the screen result.
        configureContentAction(
            tradeModel.updateTrade,
            onError = { _, e ->
                sendViewEvent(Snackbar(e.snackBarDescription(), isError = true))
            },
            loadingStateWrite = { state, isLoading ->
                state.copy(partialCloseInProgress = isLoading)
            },
            onSuccess = { _, newState, _ ->
                sendViewEvent(
                    tradeClosedPartially(
                        trade.volume,
                        newState.volume.toBigDecimal(),
                    )
                )
                emitResult(Unit)
            },
        )
    }
}
