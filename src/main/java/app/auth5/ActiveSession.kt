/*
 * Wraps a token string as a LogicResult whose equality and hash depend only on that token,
 * printing the token through AccessToken.describe rather than raw.
 */
package app.auth5

import cache.model.AccessToken

class ActiveSession(val token: String) : LogicResult {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActiveSession) return false

        if (token != other.token) return false

        return true
    }

    override fun hashCode(): Int {
        return token.hashCode()
    }

    override fun toString(): String {
        return "Active(token=${AccessToken.describe(token)})"
    }
}
