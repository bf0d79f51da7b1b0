/*
 * Auth result carrying only a transaction identifier string.
 */
package app.auth.keys

data class Success(val transactionId: String) : AuthResult
