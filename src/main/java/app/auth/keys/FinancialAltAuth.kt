/*
 * A session key that pairs a user id with a type string.
 */
package app.auth.keys

public data class FinancialAltAuth(
    public val key: UserId,
    public val type: String,
) : SessionKey
