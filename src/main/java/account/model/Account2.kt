/*
 * Wraps an AccountId so it can be passed as an AccountRef.
 */
package account.model

import cache.model.AccountId

public data class Account2(
    public override val id: AccountId
) : AccountRef {
    override fun toString(): String = "Account(id=$id)"
}
