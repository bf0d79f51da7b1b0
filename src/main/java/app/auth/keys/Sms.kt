package app.auth.keys

/**
 * [token] is the recovery token for the account identified by [key].
 */
data class Sms(override val key: AccountKey, override val token: RecoveryToken) : Account2
