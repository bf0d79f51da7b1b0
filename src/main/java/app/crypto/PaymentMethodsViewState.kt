/*
 * Holds the immutable screen state that the view model's reducers produce; it is seeded with
 * LoadingMarker load states, empty lists and false flags, and showMethods starts as the inverse of
 * accountsSelectionMode.
 */
package app.crypto

import app.menu.MenuMarker
import app.withdrawal.Withdrawal
import app.finance.model.Wallet

data class ViewState(
    val contentLoadState: MenuMarker,
    val walletFormState: MenuMarker,
    val methods: List<Withdrawal>,
    val wallets: List<Wallet>,
    val selectedMethod: String?,
    val conditionChecked: Boolean,
    val conditionConsentError: Boolean,
    val showMethods: Boolean,
    val isAddingWallet: Boolean,
    val accountsSelectionMode: Boolean,
    val mode: MetaTraderOption,
    val isSubmitting: Boolean,
    val parentMethodName: String?,
    val isSuccess: Boolean
)
