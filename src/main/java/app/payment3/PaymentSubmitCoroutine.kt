/*
 * Refreshes the session cache, switches the saved card and submits a withdrawal for a
 * TransferViewModel. submit reads the recipient, source account, currencies and form fields from
 * the owner and its uiState, builds both the submit parameters and a SuccessWithdrawal record, and
 * hands them to the session on the IO dispatcher.
 */
package app.payment3

import app.withdrawal.SubmitWithdrawalFormParams
import app.form3.Form
import app.finance.SuccessWithdrawal
import cache.model.CacheMode
import currency2.Money
import ah.QrCodeWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import app.finance.CardMethod

class PaymentSubmitCoroutine(private val owner: TransferViewModel) {
    suspend fun refreshCache(cacheMode: CacheMode) {
        // Only SkipCache bypasses the cache, and every other mode passes false.
        val skipCache = (cacheMode == CacheMode.SkipCache)
        withContext(Dispatchers.IO) {
            owner.session.refresh(skipCache)
        }
    }

    suspend fun refreshSavedCard(method: CardMethod) {
        // The state changes before refreshDestination runs, so the new card is already in uiState
        // when it is called.
        owner.uiState.update { it.copy(savedCardMethod = method) }
        owner.refreshDestination()
    }

    suspend fun submit(form: Form): Any? {
        // Each missing required value throws IllegalArgumentException before anything is sent to
        // the session.
        val recipientName = owner.recipientName ?: throw IllegalArgumentException("Required value was null.")
        val source = owner.resolveSourceAccount(owner.uiState.value.destinationMethod)
        val inPaymentCurrency = owner.uiState.value.info?.inPaymentCurrency ?: throw IllegalArgumentException("Required value was null.")
        val submit = SubmitWithdrawalFormParams(
            method = recipientName,
            source = source,
            inPaymentCurrency = inPaymentCurrency,
            form = form,
        )
        val state = owner.uiState.value
        // The form store's state must be a Form, or this cast fails.
        val currentForm = (owner.paymentFlow.formStore.state.value as Form)
        val destinationMethod = state.destinationMethod ?: throw IllegalArgumentException("Required value was null.")
        val account = owner.getFieldText("account") ?: throw IllegalArgumentException("Required value was null.")
        val amountField = currentForm.getField("amount") ?: throw IllegalArgumentException("Required value was null.")
        val accountCurrency = state.info?.accountCurrency ?: throw IllegalArgumentException("Required value was null.")
        // A blank or missing amount counts as zero
        val amount = owner.getFieldText(amountField.getLabel())?.takeIf { it.isNotBlank() } ?: "0"
        val amountInCurrency = QrCodeWriter.currencyOf(accountCurrency, 100, false)
        val result = SuccessWithdrawal(
            account = account,
            method = destinationMethod,
            amount = Money(amount, amountInCurrency).amount.negate().let { Money(it, amountInCurrency) },
        )
        return withContext(Dispatchers.IO) {
            owner.session.submitWithdrawal(submit, result)
        }
    }
}
