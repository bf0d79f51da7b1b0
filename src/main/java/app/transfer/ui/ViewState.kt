/*
 * Immutable screen state that the transfer state machine's reducers replace with copy.
 */
package app.transfer.ui

import app.form3.Counterparty
import app.form3.SelectorField
import app.menu.MenuMarker
import transfer.TransferAmountField

/**
 * Source and destination start as null, and accountsValidation starts as EmptyCounterparty.
 */
data class ViewState(
    val formState: MenuMarker,
    val source: SelectorField?,
    val destination: SelectorField?,
    val amount: TransferAmountField?,
    val totalAmount: String?,
    val commission: String?,
    val transferInfoIsLoading: Boolean,
    val accountsValidation: Counterparty
)
