/*
 * Holds an account id, token, expiry text and secret, compared field by field with a 31-multiplier
 * hash over all four fields in declaration order.
 */
package app.auth5

import cache.model.AccessToken

class AuthCredentials(val accountId: Long, val token: String, val expiresAt: String, val secret: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthCredentials) return false

        if (accountId != other.accountId) return false
        if (token != other.token) return false
        if (expiresAt != other.expiresAt) return false
        if (secret != other.secret) return false

        return true
    }

    override fun hashCode(): Int {
        var result = accountId.hashCode()
        result = 31 * result + token.hashCode()
        result = 31 * result + expiresAt.hashCode()
        result = 31 * result + secret.hashCode()
        return result
    }

    /**
     * The secret never reaches the output because the literal *** takes its place, while the token
     * still goes through AccessToken.describe.
     */
    override fun toString(): String {
        return "AuthCredentials(id=$accountId, token=${AccessToken.describe(token)}, expiresAt=$expiresAt, secret=***)"
    }
}
