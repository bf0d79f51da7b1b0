/*
 * Builds the state of the transfer result sheet and handles its actions. The view model turns the
 * assisted TransferResultData into the initial ViewState through the extension functions below,
 * each of which switches exhaustively over the data's subtypes. After that it keeps the matching
 * wallet current from the wallets stream. The verify, repeat and done intents emit flow events,
 * prepare the deposit model for a repeat, or simply hide the bottom sheet through the mediator.
 * When the view model detaches, it runs the feedback model's deferred trigger.
 */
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
import com.garmetor.common.feature.finances.domain.deposit.entity.Deposit
import com.garmetor.common.feature.finances.domain.deposit.entity.PaymentResult
import com.garmetor.common.feature.finances.domain.deposit.entity.PaymentResultType
import com.garmetor.common.feature.finances.domain.wallet.entity.Wallet
import com.garmetor.common.feature.finances.domain.withdrawal.entity.Withdrawal
import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.core.translations.R
import ru.evlarex.resources.TextRef
import ru.evlarex.resources.plus
import ru.evlarex.resources.resRef
import ru.evlarex.resources.strRef
import com.garmetor.uikit.R as DR

/**
 * The data arrives as an assisted argument, and every other dependency comes from the finances
 * scope.
 */
@ViewModel(scope = FinancesScope::class)
@Stable
class TransferResultViewModel @Inject constructor(
    @Assisted private val data: TransferResultData,
    private val walletsModel: WalletsModel,
    private val depositModel: DepositModel,
    private val financesModel: FinancesModel,
    private val bottomSheetMediator: BottomSheetMediator,
    private val flowEvents: FlowEventSink,
    private val feedbackModel: FeedbackModel,
) : BaseViewModel<ViewState, ViewIntents, Unit>() {

    override val intents: ViewIntents = ViewIntents()

    /**
     * Every ViewState field except wallet comes from data once, when the machine is built. Later
     * transitions change only wallet.
     */
    override fun buildMachine(): Machine<ViewState> = machine {
        initial = ViewState(
            methodIcon = data.methodIcon(),
            status = data.status(),
            amount = data.amount,
            description = data.description(),
            comment = data.comment(),
            fields = data.fields(),
            isRepeatable = data.isRepeatable(),
            showDoneAction = data.showDoneAction(),
        ) to {
            // Paired with the initial state, this starts an account info fetch that skips the
            // cache, so balances shown after the transfer are not served from cache.
            financesModel.fetchAccountInfo.start(CacheStrategy.SkipCache)
        }

        // Runs again on every emission of the wallets list, so the wallet and its verification
        // status follow later changes to that list.
        onEach(walletsModel.wallets) {
            transitionTo { state, wallets ->
                state.copy(
                    wallet = wallets.firstOrNull {
                        // A transfer between accounts has no wallet id, so it always leaves wallet
                        // null. A deposit or withdrawal whose method has no wallet id does the
                        // same.
                        val walletId = data.walletId()
                        walletId != null && it.id == walletId
                    },
                )
            }
        }

        // Does nothing while no matching wallet has been found. Otherwise it first sends the
        // verify event for that wallet and then hides the sheet.
        onEach(intent0(ViewIntents::verifyWallet)) {
            action { state, _, _ ->
                if (state.wallet != null) {
                    flowEvents.accept(FinancesFlowEvent.VerifyRequested(state.wallet))
                    bottomSheetMediator.hide()
                }
            }
        }

        // Only a Deposit.Form carries what a repeat needs. For it, the source method is selected,
        // the form is stored as preselected repeat data, and only then is the repeat event sent.
        // The sheet is hidden for every data type.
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

        // Done only closes the sheet; closing leads to postDetach, where deferred feedback runs.
        onEach(intent0(ViewIntents::done)) {
            action { _, _, _ ->
                bottomSheetMediator.hide()
            }
        }
    }

    /**
     * Called once the view model is detached, after the sheet is gone, so any deferred feedback
     * trigger runs outside the result screen.
     */
    override fun postDetach() {
        feedbackModel.runDeferredTrigger()
    }
}

/**
 * Only a message-style deposit result has a comment. Every other type returns null, and the screen
 * then skips the comment card.
 */
internal fun TransferResultData.comment(): String? =
    when (this) {
        is TransferResultData.Deposit.Message -> comment
        is TransferResultData.Deposit.Form -> null
        is TransferResultData.SuccessAffiliateTransfer -> null
        is TransferResultData.SuccessInternalTransfer -> null
        is TransferResultData.SuccessWithdrawal -> null
    }

/**
 * Builds the grey subtitle under the amount. For a deposit, a type resource plus the method name
 * in parentheses: a card deposit whose method is named N becomes the card text followed by " (N)".
 * Cash, unknown or missing types give null. The transfer types show account identifiers instead.
 */
internal fun TransferResultData.description(): TextRef? =
    when (this) {
        is TransferResultData.Deposit -> when (sourceMethod.methodType) {
            Deposit.Type.Card -> resRef(R.string.transaction_additionalInformation_deposit_card)
            Deposit.Type.Electronic -> resRef(R.string.transaction_additionalInformation_deposit_electronic)
            Deposit.Type.Crypto -> resRef(R.string.transaction_additionalInformation_deposit_crypto)
            Deposit.Type.Local -> resRef(R.string.transaction_additionalInformation_deposit_local)
            Deposit.Type.Bank -> resRef(R.string.transaction_additionalInformation_deposit_bank)
            Deposit.Type.Cash -> null
            Deposit.Type.Unknown -> null
            null -> null
        }.let { res -> if (res != null) res + strRef(" (${sourceMethod.name})") else null }

        is TransferResultData.SuccessWithdrawal -> when (destinationMethod.methodType) {
            Withdrawal.Type.Bank -> resRef(R.string.transaction_additionalInformation_withdrawal_bank)
            Withdrawal.Type.Card -> resRef(R.string.transaction_additionalInformation_withdrawal_card)
            Withdrawal.Type.Crypto -> resRef(R.string.transaction_additionalInformation_withdrawal_crypto)
            Withdrawal.Type.Electronic -> resRef(R.string.transaction_additionalInformation_withdrawal_electronic)
            Withdrawal.Type.Local -> resRef(R.string.transaction_additionalInformation_withdrawal_local)
            Withdrawal.Type.Cash -> null
            Withdrawal.Type.Purse -> null
            Withdrawal.Type.Unknown -> null
        }.let { res ->
            if (res != null) {
                // The name is appended in parentheses unless the suffix is null. In that case the
                // type text is returned alone, without empty parentheses.
                val name = destinationMethod.name
                // The method name is not appended for the "ra" method
                val suffix = if (destinationMethod.method != "ra") name else null
                if (suffix != null) res + strRef(" ($suffix)") else res
            } else {
                null
            }
        }

        is TransferResultData.SuccessAffiliateTransfer -> strRef(sourceAccount)
        is TransferResultData.SuccessInternalTransfer -> strRef("$sourceAccount > $destinationAccount")
    }

/**
 * Each branch smart-casts this, so fields() resolves to the more specific overload below instead
 * of calling itself. Deposit.Form uses the shared Deposit overload.
 */
private fun TransferResultData.fields(): List<Pair<TextRef, TextRef>> =
    when (this) {
        is TransferResultData.Deposit.Form -> fields()
        is TransferResultData.SuccessAffiliateTransfer -> fields()
        is TransferResultData.SuccessInternalTransfer -> fields()
        is TransferResultData.SuccessWithdrawal -> fields()
        is TransferResultData.Deposit.Message -> emptyList()
    }

/**
 * When a form has no payment result status, the decision falls back to paymentResultType. Only a
 * still-processing payment and the non-form types cannot be repeated.
 */
internal fun TransferResultData.isRepeatable(): Boolean =
    when (this) {
        is TransferResultData.Deposit.Form -> when (paymentResult?.status) {
            PaymentResult.Status.Success -> true
            PaymentResult.Status.Process -> false
            PaymentResult.Status.Decline -> true
            null -> when (paymentResultType) {
                PaymentResultType.Success, PaymentResultType.Cancel, PaymentResultType.Fail -> true
            }
        }

        is TransferResultData.Deposit.Message -> false
        is TransferResultData.SuccessAffiliateTransfer -> false
        is TransferResultData.SuccessInternalTransfer -> false
        is TransferResultData.SuccessWithdrawal -> false
    }

/**
 * Deposits and withdrawals show their method's remote icon. The two account transfer types use
 * bundled drawables from toDefaultIconRes.
 */
internal fun TransferResultData.methodIcon(): ViewState.MethodIcon =
    when (this) {
        is TransferResultData.Deposit -> ViewState.MethodIcon.Url(UrlPath(sourceMethod.iconUrl))
        is TransferResultData.SuccessAffiliateTransfer -> toDefaultIconRes()
        is TransferResultData.SuccessInternalTransfer -> toDefaultIconRes()
        is TransferResultData.SuccessWithdrawal -> ViewState.MethodIcon.Url(UrlPath(destinationMethod.iconUrl))
    }

/**
 * Label for the category detail row. Purse and Unknown return null, which drops the category row
 * from a withdrawal's details.
 */
private fun Withdrawal.Type.name(): TextRef? =
    when (this) {
        Withdrawal.Type.Bank -> resRef(R.string.paymentMethod_bank)
        Withdrawal.Type.Card -> resRef(R.string.paymentMethod_card)
        Withdrawal.Type.Crypto -> resRef(R.string.paymentMethod_crypto)
        Withdrawal.Type.Electronic -> resRef(R.string.paymentMethod_electronic)
        Withdrawal.Type.Local -> resRef(R.string.paymentMethod_localWithdrawal)
        Withdrawal.Type.Cash -> resRef(R.string.paymentMethod_cash)
        Withdrawal.Type.Purse -> null
        Withdrawal.Type.Unknown -> null
    }

/**
 * For forms this mirrors isRepeatable in reverse on failures. Decline, cancel and fail hide done;
 * success shows both buttons; processing shows only done. Every non-form type always shows done.
 */
internal fun TransferResultData.showDoneAction(): Boolean =
    when (this) {
        is TransferResultData.Deposit.Form -> when (paymentResult?.status) {
            PaymentResult.Status.Success -> true
            PaymentResult.Status.Process -> true
            PaymentResult.Status.Decline -> false
            null -> when (paymentResultType) {
                PaymentResultType.Success -> true
                PaymentResultType.Cancel -> false
                PaymentResultType.Fail -> false
            }
        }

        is TransferResultData.Deposit.Message -> true
        is TransferResultData.SuccessAffiliateTransfer -> true
        is TransferResultData.SuccessInternalTransfer -> true
        is TransferResultData.SuccessWithdrawal -> true
    }

/**
 * A form prefers the status name and message from the payment result and falls back to translated
 * resources when they are missing. Without any status, paymentResultType decides. Every non-form
 * type is always reported as pending, so the screen shows its pending block.
 */
internal fun TransferResultData.status(): ViewState.Status =
    when (this) {
        is TransferResultData.Deposit.Form -> when (paymentResult?.status) {
            // A success keeps only a title, which the screen does not display because it skips the
            // status block for Success.
            PaymentResult.Status.Success -> ViewState.Status.Success(paymentResult?.statusName?.let { strRef(it) } ?: resRef(R.string.transaction_status_success_title))
            PaymentResult.Status.Process -> ViewState.Status.Process(
                paymentResult?.statusName?.let { strRef(it) } ?: resRef(R.string.transaction_status_pending_title),
                paymentResult?.statusMessage?.let { strRef(it) } ?: resRef(R.string.transaction_status_pending_description),
            )
            PaymentResult.Status.Decline -> ViewState.Status.Fail(
                paymentResult?.statusName?.let { strRef(it) } ?: resRef(R.string.transaction_status_return_title),
                paymentResult?.statusMessage?.let { strRef(it) } ?: resRef(R.string.transaction_status_cancelling_description),
            )
            null -> when (paymentResultType) {
                PaymentResultType.Success -> ViewState.Status.Success(resRef(R.string.transaction_status_success_title))
                // Only a cancelled form without a payment result status produces the Cancel
                // status.
                PaymentResultType.Cancel -> ViewState.Status.Cancel(resRef(R.string.cancel), resRef(R.string.transferResult_cancellationStatus_description))
                PaymentResultType.Fail -> ViewState.Status.Fail(resRef(R.string.transaction_status_return_title), resRef(R.string.transaction_status_cancelling_description))
            }
        }

        is TransferResultData.Deposit.Message,
        is TransferResultData.SuccessAffiliateTransfer,
        is TransferResultData.SuccessInternalTransfer,
        is TransferResultData.SuccessWithdrawal,
        -> ViewState.Status.Process(
            resRef(R.string.transaction_status_pending_title),
            resRef(R.string.transaction_status_pending_description),
        )
    }

private fun TransferResultData.toDefaultIconRes(): ViewState.MethodIcon =
    when (this) {
        is TransferResultData.Deposit -> ViewState.MethodIcon.Res(DR.drawable.ic_card_bulk_24)
        is TransferResultData.SuccessAffiliateTransfer -> ViewState.MethodIcon.Res(DR.drawable.ic_users_bulk_24)
        is TransferResultData.SuccessInternalTransfer -> ViewState.MethodIcon.Res(DR.drawable.ic_arrow_transfer_bulk_24)
        is TransferResultData.SuccessWithdrawal -> ViewState.MethodIcon.Res(DR.drawable.ic_card_bulk_24)
    }

/**
 * For a deposit the wallet is the source method's, and for a withdrawal the destination's. The raw
 * id is wrapped in Wallet.Id so it can be compared with the wallets stream.
 */
internal fun TransferResultData.walletId(): Wallet.Id? =
    when (this) {
        is TransferResultData.Deposit -> sourceMethod.walletId?.let { Wallet.Id(it) }
        is TransferResultData.SuccessAffiliateTransfer -> null
        is TransferResultData.SuccessInternalTransfer -> null
        is TransferResultData.SuccessWithdrawal -> destinationMethod.walletId?.let { Wallet.Id(it) }
    }

/**
 * listOfNotNull drops the category row when the type is null or Unknown. Example: a cash deposit
 * without a card number gives three rows — category cash, from the method name, to the destination
 * account. An unknown type gives only the last two.
 */
private fun TransferResultData.Deposit.fields(): List<Pair<TextRef, TextRef>> =
    listOfNotNull(
        sourceMethod.methodType?.name()?.let { resRef(R.string.category) to it },
        resRef(R.string.payment_from) to strRef(sourceMethod.number ?: sourceMethod.name),
        resRef(R.string.payment_to) to strRef(destinationAccount),
    )

/**
 * Deposits label Local with the deposit-specific text and have no Purse type. Only Unknown has no
 * label.
 */
private fun Deposit.Type.name(): TextRef? =
    when (this) {
        Deposit.Type.Card -> resRef(R.string.paymentMethod_card)
        Deposit.Type.Electronic -> resRef(R.string.paymentMethod_electronic)
        Deposit.Type.Crypto -> resRef(R.string.paymentMethod_crypto)
        Deposit.Type.Local -> resRef(R.string.paymentMethod_localDeposit)
        Deposit.Type.Bank -> resRef(R.string.paymentMethod_bank)
        Deposit.Type.Cash -> resRef(R.string.paymentMethod_cash)
        Deposit.Type.Unknown -> null
    }

/**
 * Unlike deposits, methodType here is not nullable. The "to" row prefers the purse and falls back
 * to the method name.
 */
private fun TransferResultData.SuccessWithdrawal.fields(): List<Pair<TextRef, TextRef>> =
    listOfNotNull(
        destinationMethod.methodType.name()?.let { resRef(R.string.category) to it },
        resRef(R.string.payment_from) to strRef(sourceAccount),
        resRef(R.string.payment_to) to strRef(destinationMethod.purse ?: destinationMethod.name),
    )

/**
 * Always exactly three rows, with a fixed internal transfer category, so the details card always
 * appears for this type.
 */
private fun TransferResultData.SuccessInternalTransfer.fields(): List<Pair<TextRef, TextRef>> =
    listOf(
        resRef(R.string.category) to resRef(R.string.internalTransfer),
        resRef(R.string.payment_from) to strRef(sourceAccount),
        resRef(R.string.payment_to) to strRef(destinationAccount),
    )

/**
 * Always three rows; the recipient is shown by its referral name rather than an account.
 */
private fun TransferResultData.SuccessAffiliateTransfer.fields(): List<Pair<TextRef, TextRef>> =
    listOf(
        resRef(R.string.category) to resRef(R.string.partnerTransfer),
        resRef(R.string.payment_from) to strRef(sourceAccount),
        resRef(R.string.payment_to) to strRef(referralName),
    )
