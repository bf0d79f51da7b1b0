/*
 * A LogicResult with the same token-only equality and hash as ActiveSession, printed as Guest with
 * its token passed through AccessToken.describe.
 */
package app.auth5

import cache.model.AccessToken

class GuestSession(val token: String) : LogicResult {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GuestSession) return false

        if (token != other.token) return false

        return true
    }

    override fun hashCode(): Int {
        return token.hashCode()
    }

    override fun toString(): String {
        return "Guest(token=${AccessToken.describe(token)})"
    }
}
