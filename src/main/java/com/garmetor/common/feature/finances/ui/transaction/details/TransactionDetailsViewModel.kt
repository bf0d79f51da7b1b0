/*
 * Runs the transaction details screen as a state machine built around the one transaction it was
 * created for. When the machine gets a subscriber it checks whether that transaction can be
 * repeated. User intents then start the cancel, repeat or verify flows. Each model action writes
 * its loading or result flags into ViewState. Success or failure sends a view event (dialog or
 * snackbar) or a flow event, and most outcomes close the sheet through the mediator.
 */
package com.garmetor.common.feature.finances.ui.transaction.details

import androidx.compose.runtime.Stable
import com.garmetor.common.feature.finances.domain.TransactionHistoryModel
import com.garmetor.common.feature.finances.domain.deposit.DepositModel
import com.garmetor.common.feature.finances.domain.deposit.entity.Deposit
import com.garmetor.common.feature.finances.domain.deposit.entity.PreselectedData
import com.garmetor.common.feature.finances.domain.di.FinancesScope
import com.garmetor.common.feature.finances.domain.entity.RepeatTransactionOperationInternalError
import com.garmetor.common.feature.finances.domain.entity.Transaction
import com.garmetor.common.feature.finances.domain.wallet.WalletsModel
import com.garmetor.common.feature.finances.ui.mediator.BottomSheetMediator
import com.garmetor.common.feature.finances.ui.navigation.FinancesFlowEvent
import com.garmetor.core.domain.model.startOnSubscribe
import com.garmetor.core.translations.R
import com.garmetor.core.ui.content.configureContentAction
import com.garmetor.core.ui.events.FlowEventSink
import com.garmetor.core.ui.mapper.snackBarDescription
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.uikit.event.Snackbar
import me.tatarka.inject.annotations.Assisted
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel
import ru.evlarex.remo.QueueingStrategy
import ru.evlarex.resources.TextRef
import ru.evlarex.resources.resRef

@Stable
@ViewModel(scope = FinancesScope::class)
class TransactionDetailsViewModel @Inject constructor(
    @Assisted private val transaction: Transaction,
    private val model: TransactionHistoryModel,
    private val walletsModel: WalletsModel,
    private val depositModel: DepositModel,
    private val mediator: BottomSheetMediator,
    private val flowEvents: FlowEventSink
) : BaseViewModel<ViewState, ViewIntents, TransactionDetailsResult>() {
    override val intents: ViewIntents = ViewIntents()

    override fun buildMachine(): Machine<ViewState> = machine {
        // The repeatability check starts on subscription, not at construction, and its result
        // alone sets repeatActionIsAvailable.
        initial = ViewState() to {
            model.checkTransactionIsRepeatable.startOnSubscribe(transaction)
        }

        // Cancelling takes two steps: this intent only asks for a confirmation dialog carrying the
        // id, and the model call waits for confirmCancelTransaction.
        onEach(intent(ViewIntents::cancelTransaction)) {
            action { _, _, transactionId ->
                sendViewEvent(confirmTransactionCancellationDialog(transactionId))
            }
        }
        onEach(intent(ViewIntents::confirmCancelTransaction)) {
            action { _, _, transactionId ->
                model.cancelTransaction.start(transactionId)
            }
        }
        // Uses SkipNew queueing, so a repeat tapped while a lookup is still running should not
        // start a second one.
        onEach(intent(ViewIntents::repeatTransaction)) {
            action { _, _, transactionId ->
                model.getDepositMethodByRepeatableTransaction.start(
                    transactionId,
                    queueingStrategy = QueueingStrategy.SkipNew
                )
            }
        }

        // This check and cancelTransaction both write the same loading flag, so whichever action
        // reports last decides its value.
        configureContentAction(
            model.checkTransactionIsRepeatable,
            loadingStateWrite = { state, isLoading -> state.copy(loading = isLoading) },
            successStateWrite = { state, isRepeatable -> state.copy(repeatActionIsAvailable = isRepeatable) }
        )
        // On success the chosen deposit method and the preselected repeat data are stored before
        // the flow event is sent, so the deposit flow finds them already set when it opens.
        configureContentAction(
            model.getDepositMethodByRepeatableTransaction,
            onSuccess = { _, _, deposit: Deposit ->
                depositModel.selectSourceMethod.start(deposit)
                depositModel.setPreselectedData(PreselectedData.RepeatTransaction(transaction))
                flowEvents.accept(FinancesFlowEvent.RepeatDepositRequested)
                mediator.hide()
            },
            loadingStateWrite = { state, isRepeatLoading -> state.copy(getRepeatTransactionMethodIsInProgress = isRepeatLoading) },
            onError = { _, error ->
                val reason: TextRef = if (error is RepeatTransactionOperationInternalError) {
                    resRef(R.string.depositOperation_noSuchMethod_error_message)
                } else {
                    error.snackBarDescription()
                }
                sendViewEvent(Snackbar(reason, isError = true))
                mediator.hide()
            }
        )

        // With no wallet in state, the intent does nothing and the sheet stays open.
        onEach(intent(ViewIntents::verifyWallet)) {
            action { state, _, _ ->
                state.wallet?.let {
                    flowEvents.accept(FinancesFlowEvent.VerifyRequested(it))
                    mediator.hide()
                }
            }
        }
        // The wallet is looked up again on every emission, so it turns null if it leaves the list,
        // and the first match wins when ids repeat.
        onEach(walletsModel.wallets) {
            // A transaction without a wallet id matches no wallet
            transitionTo { state, wallets ->
                state.copy(wallet = wallets.firstOrNull { it.id == transaction.walletId })
            }
        }

        // Success and failure both close the sheet, and a failure shows one fixed event whatever
        // the cause.
        configureContentAction(
            model.cancelTransaction,
            onSuccess = { _, _, _ ->
                sendViewEvent(transactionCanceled)
                mediator.hide()
            },
            loadingStateWrite = { state, isLoading -> state.copy(loading = isLoading) },
            onError = { _, _ ->
                sendViewEvent(transactionCancellationError)
                mediator.hide()
            }
        )
    }
}
