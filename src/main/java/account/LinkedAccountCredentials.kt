/*
 * Groups an account id with its access token, expiry string and secret id.
 */
package account

import cache.model.AccessToken

internal data class LinkedAccountCredentials(
    val id: AccountId,
    val token: AccessToken,
    val tokenExpire: String,
    val secretId: String
)
