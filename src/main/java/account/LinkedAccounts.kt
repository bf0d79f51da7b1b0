/*
 * Pairs the current user's account with the list of linked accounts.
 */
package account

internal data class LinkedAccounts(
    val currentUserAccount: Account,
    val linkedUserAccounts: List<Account>
)
