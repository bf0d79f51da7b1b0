/*
 * Holds the one-off events of the transaction details screen: two ready-made snackbars for the
 * result of a cancellation, and a factory for the confirmation dialog. The dialog's confirm button
 * sends confirmCancelTransaction with the same id back through the screen's intents.
 */
package com.garmetor.common.feature.finances.ui.transaction.details

import com.garmetor.common.feature.finances.domain.entity.Transaction
import com.garmetor.core.translations.R
import com.garmetor.uikit.event.Dialog
import com.garmetor.uikit.event.Snackbar
import ru.evlarex.mvi.event.ScreenViewEvent
import ru.evlarex.resources.resRef

val transactionCanceled = Snackbar(
    message = R.string.transaction_status_cancelling_description.resRef()
)

/**
 * isError = true sets this snackbar apart from transactionCanceled as the failure case.
 */
val transactionCancellationError = Snackbar(
    message = R.string.transactionDetail_transactionCancellation_error_message.resRef(),
    isError = true
)

/**
 * The dialog is built from the intents instance that ScreenViewEvent passes in. The cancel button
 * has no handler here.
 */
fun confirmTransactionCancellationDialog(id: Transaction.Id): ScreenViewEvent<ViewIntents> = ScreenViewEvent { intents ->
    Dialog.Confirm(
        title = R.string.attention.resRef(),
        message = R.string.transactionDetail_alert_cancelOperation_message.resRef(),
        cancelText = R.string.cancel_verb.resRef(),
        confirmText = R.string.confirm.resRef(),
        onConfirm = { intents.confirmCancelTransaction(id) }
    )
}
