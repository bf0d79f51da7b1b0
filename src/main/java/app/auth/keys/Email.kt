package app.auth.keys

/**
 * [token] is the recovery token for the account identified by [key].
 */
data class Email(override val key: AccountKey, override val token: RecoveryToken) : Account2
