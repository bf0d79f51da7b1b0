/*
 * Immutable snapshot of the withdrawal screen. It holds the destination and source, the amount
 * with its total, commission and minimum, and the loading and consent flags. It also holds the
 * banners and saved card methods, plus where the destination came from.
 */
package app.feature

import app.finance.CardMethod
import app.finance.TransferBanner
import app.form3.SelectorField
import app.menu.MenuMarker
import app.payment3.WalletSourceKind
import app.withdrawal.StateMarker
import app.withdrawal.Withdrawal
import app.withdrawal.WithdrawalMethodType
import withdrawal.form.WithdrawalAmountField

data class ViewState(
    val formState: MenuMarker,
    val destination: Withdrawal?,
    val networkTokenName: String?,
    val destinationNetworkName: String?,
    val methodAvailability: StateMarker?,
    val source: SelectorField?,
    val amount: WithdrawalAmountField?,
    val hasAgentInfo: Boolean,
    val hasAccountRequisites: Boolean,
    val totalAmount: String?,
    val commission: String?,
    val minAmount: String?,
    val paymentIsLoading: Boolean,
    val banners: List<TransferBanner>?,
    val savedCardMethods: List<CardMethod>?,
    val selectedCardMethod: CardMethod?,
    val conditionChecked: Boolean,
    val conditionConsentError: Boolean,
    val destinationOrigin: WalletSourceKind?,
    val navigateFromCryptoNetworkSelection: Boolean,
) {
    /**
     * True only for a crypto destination taken from saved wallets. A null destination yields a
     * null method type, so the result is false.
     */
    val isSavedCrypto: Boolean
        get() = destination?.methodType == WithdrawalMethodType.Crypto &&
            destinationOrigin == WalletSourceKind.SavedWallet
}
