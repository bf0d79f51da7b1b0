/*
 * Holds one account's id, username and optional avatar URL and name.
 */
package account

import cache.model.UrlPath

internal data class Account(
    val id: AccountId,
    val username: String,
    val avatarUrl: UrlPath?,
    val avatarName: String?
)
