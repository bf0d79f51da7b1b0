/*
 * Builds and drives the transaction result screen from a single transaction object. The initial
 * state is derived entirely by matching the transaction's concrete subtype. The subtype sets the
 * icon, the status message, the description, the comment, the detail rows and which buttons
 * appear. Entering the screen starts the transaction's own onEnter work with the wallet
 * interactor. The interactor's wallet stream later fills in the wallet matching the amount's
 * currency. The wallet-verify, repeat and done intents each map to one navigation call.
 */
package app.wallet.ui

import app.actions3.AddWalletViewModel
import app.coroutine.ViewModel
import app.feedback.FeedbackTriggerViewModel
import app.finance.Form
import app.finance.InfoProvider
import app.finance.PaymentResultType
import app.finance.ProcessedDeposit
import app.finance.ProductInfoProvider
import app.finance.SuccessAffiliateTransfer
import app.finance.SuccessInternalTransfer
import app.finance.SuccessWithdrawal
import app.lookup.PaymentViewModel
import app.network.model.ChatKind
import app.network.model.ExternalPaymentResultType
import app.text.combine
import app.text.uiText
import trader.profile.QuateVelViewModel
import app.transitions.MachineFlow
import app.viewmodel2.MarketViewModel
import app.wallet.VerifyRequested
import app.withdrawal.WithdrawalMethodType
import com.litefinance.cabinet.R
import de.MviIntentHolder
import gd0.DispatcherProvider
import visible.NavigationSource

/**
 * Most decisions follow one rule: a Form uses its external payment result first and its internal
 * result type only as a fallback, while other subtypes get fixed pending-style values.
 */
class TransactionStatusViewModel(
    private val transaction: InfoProvider,
    private val interactor: AddWalletViewModel,
    private val formatter: PaymentViewModel,
    private val analytics: QuateVelViewModel,
    private val navigator: NavigationSource,
    private val cabinetRouter: MarketViewModel,
    private val navigation: FeedbackTriggerViewModel,
    private val stateProvider: DispatcherProvider,
) : ViewModel() {

    /**
     * This is a getter, so every read calls screenState again and builds a fresh state machine.
     * The initial ViewState is paired with an operation that runs transaction.onEnter(interactor)
     * once the machine starts.
     */
    override val createState: MachineFlow<ViewState, Nothing> get() = screenState(
        initialState = {
            ViewState(
                methodIcon = when (transaction) {
                    is SuccessAffiliateTransfer,
                    is SuccessInternalTransfer -> methodIconFrom(transaction)
                    is SuccessWithdrawal -> Url(transaction.method.iconUrl)
                    is ProductInfoProvider -> Url(transaction.details.number)
                },
                status = when (transaction) {
                    is Form -> {
                        // A safe call yields null both when paymentResult is absent and when its
                        // status is null. Either case falls through to the internal
                        // paymentResultType branch below.
                        val paymentResultType = when (transaction.paymentResult?.status) {
                            // A server-supplied statusName becomes the title when present.
                            // Otherwise the generic success title is used.
                            ExternalPaymentResultType.SUCCESS -> transaction.paymentResult?.statusName?.let { Success(it.uiText) } ?: Success(R.string.transaction_status_success_title.uiText)
                            // For ACTION_REQUIRED, the server statusName and statusMessage are
                            // each used when present. Each missing one falls back separately to
                            // the pending title or the pending description.
                            ExternalPaymentResultType.ACTION_REQUIRED -> Process(transaction.paymentResult?.statusName?.uiText ?: R.string.transaction_status_pending_title.uiText, transaction.paymentResult?.statusMessage?.uiText ?: R.string.transaction_status_pending_description.uiText)
                            // Example: a status of FAIL with a null statusName and a non-null
                            // statusMessage gives Fail(return title, statusMessage).
                            ExternalPaymentResultType.FAIL -> Fail(transaction.paymentResult?.statusName?.uiText ?: R.string.transaction_status_return_title.uiText, transaction.paymentResult?.statusMessage?.uiText ?: R.string.transaction_status_cancelling_description.uiText)
                            // The internal result type is consulted only when no external status
                            // exists. Each value maps to a fixed pair of texts.
                            null -> when (transaction.paymentResultType) {
                                PaymentResultType.SUCCESS -> Success(R.string.transaction_status_success_title.uiText)
                                // A newly created cancellation request is shown with the cancel
                                // title and the cancellation description, not as a failure.
                                PaymentResultType.CANCELLATION_REQUEST_CREATED -> CancelAction(R.string.cancel.uiText, R.string.transferResult_cancellationStatus_description.uiText)
                                PaymentResultType.CANCELLATION_FAILED -> Fail(R.string.transaction_status_return_title.uiText, R.string.transaction_status_cancelling_description.uiText)
                            }
                        }
                        paymentResultType
                    }
                    is ProcessedDeposit,
                    is SuccessAffiliateTransfer,
                    is SuccessInternalTransfer,
                    is SuccessWithdrawal -> Process(
                        titleRef = R.string.transaction_status_pending_title.uiText,
                        descriptionRef = R.string.transaction_status_pending_description.uiText,
                    )
                },
                amount = transaction.info,
                description = when (transaction) {
                    is ProductInfoProvider ->{
                            // The deposit kind chooses the lead text of the description. CASH, NEW
                            // and a null kind produce no text at all.
                            val depositTypeRes = when(transaction.details.kind){
                                ChatKind.CARD -> R.string.transaction_additionalInformation_deposit_card
                                ChatKind.CASH -> null
                                ChatKind.ELECTRONIC -> R.string.transaction_additionalInformation_deposit_electronic
                                ChatKind.CRYPTO -> R.string.transaction_additionalInformation_deposit_crypto
                                ChatKind.LOCAL_DEPOSIT -> R.string.transaction_additionalInformation_deposit_local
                                ChatKind.BANK -> R.string.transaction_additionalInformation_deposit_bank
                                ChatKind.NEW -> null
                                null -> null
                            }?.uiText
                            // With no lead text, the whole description is null, even though a
                            // method name exists.
                            if (depositTypeRes == null) {
                                null
                            } else {
                                // The method name is appended in parentheses. For example, the
                                // card text is followed by " (name)".
                                val depositMethodRes =
                                combine(
                                    depositTypeRes,
                                    " (${transaction.details.name})".uiText
                                )

                            depositMethodRes
                        }
                    }
                    is SuccessAffiliateTransfer -> transaction.sourceAccount.uiText
                    is SuccessInternalTransfer -> "${transaction.sourceAccount} > ${transaction.destinationAccount}".uiText
                    is SuccessWithdrawal -> {
                        // The withdrawal method type picks the description text. CASH, NEW and any
                        // other value yield null.
                        val withdrawalTypeRes = when (transaction.method.methodType) {
                            WithdrawalMethodType.BANK -> R.string.transaction_additionalInformation_withdrawal_bank
                            WithdrawalMethodType.CARD -> R.string.transaction_additionalInformation_withdrawal_card
                            WithdrawalMethodType.CASH -> null
                            WithdrawalMethodType.CRYPTO -> R.string.transaction_additionalInformation_withdrawal_crypto
                            WithdrawalMethodType.ELECTRONIC -> R.string.transaction_additionalInformation_withdrawal_electronic
                            WithdrawalMethodType.LOCAL -> R.string.transaction_additionalInformation_withdrawal_local
                            WithdrawalMethodType.NEW -> null
                            else -> null
                        }?.uiText
                        // A null type text means the description is null as well.
                        if (withdrawalTypeRes == null) {
                            null
                        } else {
                            // The method name is appended only when the method code is not "ra".
                            // Otherwise withdrawalMethodName stays null.
                            val withdrawalMethodName = transaction.method.name.takeIf { transaction.method.code != "ra" }?.let { " ($it)" }
                            val withdrawalMethodRes = withdrawalMethodName?.let { combine(withdrawalTypeRes, it.uiText) }
                            // This falls back to the bare type text when no name suffix was built.
                            withdrawalMethodRes ?: withdrawalTypeRes
                        }
                    }
                },
                comment = when (transaction) {
                    is Form -> null
                    is ProcessedDeposit ->  transaction.comment
                    is SuccessAffiliateTransfer, is SuccessInternalTransfer, is SuccessWithdrawal -> null
                },
                isRepeatable = when (transaction) {
                    is Form ->{
                        // For a Form, repeating is offered for every outcome except
                        // ACTION_REQUIRED. All other subtypes never offer repeat.
                        val paymentResultType = when (transaction.paymentResult?.status) {
                            ExternalPaymentResultType.SUCCESS -> true
                            ExternalPaymentResultType.ACTION_REQUIRED -> false
                            ExternalPaymentResultType.FAIL -> true
                            null -> when (transaction.paymentResultType) {
                                PaymentResultType.SUCCESS -> true
                                PaymentResultType.CANCELLATION_REQUEST_CREATED -> true
                                PaymentResultType.CANCELLATION_FAILED -> true
                            }
                        }
                        paymentResultType
                    }
                    is ProcessedDeposit,
                    is SuccessAffiliateTransfer,
                    is SuccessInternalTransfer,
                    is SuccessWithdrawal -> false
                },
                showDoneAction = when (transaction) {
                    is Form ->{
                        // For a Form, the done button shows for SUCCESS and ACTION_REQUIRED but
                        // not for FAIL. From the internal fallback it shows only for SUCCESS.
                        // Every other subtype always shows it.
                        val paymentResultType = when (transaction.paymentResult?.status) {
                            ExternalPaymentResultType.SUCCESS -> true
                            ExternalPaymentResultType.ACTION_REQUIRED -> true
                            ExternalPaymentResultType.FAIL -> false
                            null -> when (transaction.paymentResultType) {
                                PaymentResultType.SUCCESS -> true
                                PaymentResultType.CANCELLATION_REQUEST_CREATED -> false
                                PaymentResultType.CANCELLATION_FAILED -> false
                            }
                        }
                        paymentResultType
                    }
                    is ProcessedDeposit,
                    is SuccessAffiliateTransfer,
                    is SuccessInternalTransfer,
                    is SuccessWithdrawal -> true
                },
                fields = when (transaction) {
                    is Form ->{
                        // The deposit kind selects the category label. NEW and a null kind give
                        // null, and listOfNotNull then drops that category row.
                        val paymentMethodRes = when (transaction.details.kind) {
                            ChatKind.CARD -> R.string.paymentMethod_card.uiText
                            ChatKind.CASH -> R.string.paymentMethod_cash.uiText
                            ChatKind.ELECTRONIC -> R.string.paymentMethod_electronic.uiText
                            ChatKind.CRYPTO -> R.string.paymentMethod_crypto.uiText
                            ChatKind.LOCAL_DEPOSIT -> R.string.paymentMethod_localDeposit.uiText
                            ChatKind.BANK -> R.string.paymentMethod_bank.uiText
                            ChatKind.NEW -> null
                            null -> null
                        }
                        // Rows come in order: category if known, then source, then destination.
                        // The source prefers displayName and falls back to name.
                        listOfNotNull(
                            paymentMethodRes?.let { R.string.category.uiText to it },
                            R.string.payment_from.uiText to (transaction.details.displayName ?: transaction.details.name).uiText,
                            R.string.payment_to.uiText to transaction.title.uiText
                        )
                    }
                    is ProcessedDeposit -> emptyList()
                    is SuccessAffiliateTransfer -> listOf(
                        R.string.category.uiText to R.string.partnerTransfer.uiText,
                        R.string.payment_from.uiText to transaction.sourceAccount.uiText,
                        R.string.payment_to.uiText to transaction.referralName.uiText,
                    )
                    is SuccessInternalTransfer -> listOf(
                        R.string.category.uiText to R.string.internalTransfer.uiText,
                        R.string.payment_from.uiText to transaction.sourceAccount.uiText,
                        R.string.payment_to.uiText to transaction.destinationAccount.uiText,
                    )
                    is SuccessWithdrawal -> {
                        // Unlike the description, CASH still gets a category label here. Only NEW
                        // and other values give null, which removes the row.
                        val paymentMethodRes = when (transaction.method.methodType) {
                            WithdrawalMethodType.BANK -> R.string.paymentMethod_bank.uiText
                            WithdrawalMethodType.CARD -> R.string.paymentMethod_card.uiText
                            WithdrawalMethodType.CASH -> R.string.paymentMethod_cash.uiText
                            WithdrawalMethodType.CRYPTO -> R.string.paymentMethod_crypto.uiText
                            WithdrawalMethodType.ELECTRONIC -> R.string.paymentMethod_electronic.uiText
                            WithdrawalMethodType.LOCAL -> R.string.paymentMethod_localWithdrawal.uiText
                            WithdrawalMethodType.NEW -> null
                            else -> null
                        }
                        // The destination row prefers the method's properties and falls back to
                        // the method name.
                        listOfNotNull(
                            paymentMethodRes?.let { R.string.category.uiText to it },
                            R.string.payment_from.uiText to transaction.sourceAccount.uiText,
                            R.string.payment_to.uiText to (transaction.method.properties ?: transaction.method.name).uiText,
                        )
                    }
                },
                wallet = null,
            ) to suspendOperation { transaction.onEnter(interactor) }
        }
    ) {
        // On every wallet list emission, the wallet whose id equals the amount's currency is
        // picked. The result is null when none matches, and no further operation follows.
        addSub(interactor.wallets) { wallets ->
            copy(
                wallet = wallets.firstOrNull { it.id == transaction.info.currency }
            ) to noOperation()
        }
        // When no wallet has been matched yet, this intent does nothing. Otherwise a
        // VerifyRequested for that wallet goes to the cabinet router before the navigator goes
        // back.
        transit(intentFlow(VerifyWalletRef.VERIFY_WALLET), suspendOperation { wallet?.let { cabinetRouter.accept(VerifyRequested(it)); navigator.back() } })

        // The current transaction is handed back to the navigator so it can be repeated.
        transit(intentFlow(RepeatRef.REPEAT), suspendOperation { navigator.repeat(transaction) })

        // The done intent closes the flow through the navigator, with no state change.
        transit(intentFlow(DoneRef.DONE), suspendOperation { navigator.finish() })
    }

    /**
     * This holder supplies the intent flows that the transit handlers above listen to.
     */
    override val intentHolder: MviIntentHolder = TransactionStatusIntentHolder()

    /**
     * Refresh is delegated wholly to the feedback trigger dependency. The screen state is left
     * untouched.
     */
    override fun refresh() {
        navigation.refresh()
    }
}
