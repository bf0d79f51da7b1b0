/*
 * Holds the account screen's load state, account list and current account id, passing the id
 * through AccountId.format when printed.
 */
package app.account

import account.AccountId
import app.menu.MenuMarker

data class AccountViewState(
    val contentLoadState: MenuMarker,
    val accounts: List<*>,
    val currentAccountId: String,
) {
    override fun toString(): String =
        "ViewState(contentLoadState=$contentLoadState, " +
            "accounts=$accounts, currentAccountId=${AccountId.format(currentAccountId)})"
}
