/*
 * Holds a socket id and secret, with hand-written equality over both fields and a hash that
 * matches it.
 */
package socket

import cache.model.UserId

class SocketConnectCredentials(val socketId: UserId, val secret: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SocketConnectCredentials) return false

        if (socketId != other.socketId) return false
        if (secret != other.secret) return false

        return true
    }

    override fun hashCode(): Int {
        var result = socketId.hashCode()
        // Combines the two field hashes with multiplier 31, so equal credentials always hash
        // equally.
        result = 31 * result + secret.hashCode()
        return result
    }

    override fun toString(): String =
        "SocketConnectCredentials(id=$socketId, secret=$secret)"
}
