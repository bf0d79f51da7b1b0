/*
 * ChatLoadState value carrying only an Account2; it prints as AccountDetails.
 */
package app.list.filter

import app.account5.Account2

data class AccountDetailsRoute(val account: Account2): ChatLoadState {
    override fun toString(): String = "AccountDetails(account=$account)"
}
