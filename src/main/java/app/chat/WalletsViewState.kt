package app.chat

import app.finance.model.Wallet
import app.menu.MenuMarker

/**
 * Immutable snapshot for the wallet screen: WalletsScreen reads wallets, hasUnverifiedWallets and
 * addButtonVisible, and toString prints every field under the name ViewState.
 */
internal data class WalletsViewState(
    val contentLoadState: MenuMarker,
    val wallets: List<Wallet>,
    val hasUnverifiedWallets: Boolean,
    val refreshing: Boolean,
    val addButtonVisible: Boolean,
) {
    override fun toString(): String =
        "ViewState(contentLoadState=$contentLoadState, wallets=$wallets, " +
            "hasUnverifiedWallets=$hasUnverifiedWallets, refreshing=$refreshing, " +
            "addButtonVisible=$addButtonVisible)"
}
