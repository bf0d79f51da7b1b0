/*
 * Data class implementing TraderIdentity that holds an account reference defaulting to
 * AccountRefDefaults.empty.
 */
package app.screen.content

import account.model.AccountRef
import account.model.AccountRefDefaults

data class MyQuateVel(
    val account: AccountRef = AccountRefDefaults.empty
) : TraderIdentity
