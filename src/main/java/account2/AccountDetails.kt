/*
 * AccountState variant that wraps a single Account2 value.
 */
package account2

import app.account5.Account2

data class AccountDetails(
    val account: Account2,
) : AccountState
