package com.garmetor.common.feature.finances.ui.transfer.result

import androidx.compose.runtime.Stable
import com.garmetor.common.feature.feedback.domain.FeedbackModel
import com.garmetor.common.feature.finances.domain.FinancesModel
import com.garmetor.common.feature.finances.domain.deposit.DepositModel
import com.garmetor.common.feature.finances.domain.deposit.entity.PreselectedData
import com.garmetor.common.feature.finances.domain.di.FinancesScope
import com.garmetor.common.feature.finances.domain.entity.TransferResultData
import com.garmetor.common.feature.finances.domain.wallet.WalletsModel
import com.garmetor.common.feature.finances.ui.mediator.BottomSheetMediator
import com.garmetor.common.feature.finances.ui.navigation.FinancesFlowEvent
import com.garmetor.core.domain.entity.CacheStrategy
import com.garmetor.core.ui.events.FlowEventSink
import com.garmetor.lib.annotation.ViewModel
import me.tatarka.inject.annotations.Assisted
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel

@ViewModel(scope = FinancesScope::class)
@Stable
internal class TransferResultViewModel @Inject constructor(
    @Assisted private val data: TransferResultData,
    private val walletsModel: WalletsModel,
    private val depositModel: DepositModel,
    private val financesModel: FinancesModel,
    private val bottomSheetMediator: BottomSheetMediator,
    private val flowEvents: FlowEventSink,
    private val feedbackModel: FeedbackModel,
) : BaseViewModel<ViewState, ViewIntents, Unit>() {

    override val intents: ViewIntents = ViewIntents()

    override fun buildMachine(): Machine<ViewState> = machine {
        initial = ViewState(
            icon = data.methodIcon(),
            title = data.status(),
            amount = data.amount,
            description = data.description(),
            comment = data.comment(),
            fields = data.fields(),
            repeatable = data.isRepeatable(),
            showDoneAction = data.showDoneAction(),
        ) to {
            // SkipCache reloads the account info rather than serving a cached copy.
            financesModel.fetchAccountInfo.start(CacheStrategy.SkipCache)
        }

        onEach(walletsModel.wallets) {
            transitionTo { state, wallets ->
                state.copy(
                    wallet = wallets.firstOrNull {
                        // If the data carries no wallet id, or no wallet matches it, the wallet
                        // stays null.
                        val walletId = data.walletId()
                        walletId != null && it.id == walletId
                    },
                )
            }
        }

        onEach(intent0(ViewIntents::verifyWallet)) {
            action { state, _, _ ->
                if (state.wallet != null) {
                    flowEvents.accept(FinancesFlowEvent.VerifyRequested(state.wallet))
                    bottomSheetMediator.hide()
                }
            }
        }

        onEach(intent0(ViewIntents::repeat)) {
            action { _, _, _ ->
                (data as? TransferResultData.Deposit.Form)?.let {
                    depositModel.selectSourceMethod.start(it.sourceMethod)
                    depositModel.setPreselectedData(PreselectedData.RepeatTransfer(it))
                    flowEvents.accept(FinancesFlowEvent.RepeatDepositRequested)
                }

                bottomSheetMediator.hide()
            }
        }

        onEach(intent0(ViewIntents::done)) {
            action { _, _, _ ->
                bottomSheetMediator.hide()
            }
        }
    }

    override fun postDetach() {
        // The deferred feedback trigger runs only once this view model detaches, so it never fires
        // while the result sheet is showing.
        feedbackModel.runDeferredTrigger()
    }
}
