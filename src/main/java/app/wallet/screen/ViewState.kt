/*
 * Holds one wallet screen snapshot: wallets, saved and deposit methods, the chosen payment type, a
 * refresh flag, and separate load states for methods and wallets.
 */
package app.wallet.screen

import app.menu.MenuMarker
import app.network.model.DepositMethods
import app.network.model.PaymentType

data class ViewState(
    val wallets: List<WalletData>,
    val savedMethods: List<SavedMethodItem>,
    val methods: DepositMethods?,
    val selectedMethodType: PaymentType?,
    val refreshing: Boolean,
    val methodsContentLoadState: MenuMarker,
    val walletsContentLoadState: MenuMarker,
)
