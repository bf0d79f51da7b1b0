/*
 * Identifies an account by server and login, with value equality and hashing over both fields so
 * equal pairs match as map keys or set members.
 */
package cache.model

class AccountId (val server: String, val login: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountId) return false
        if (server != other.server) return false
        if (login != other.login) return false
        return true
    }

    override fun hashCode(): Int {
        var result = server.hashCode()
        // Mixes the two hashes with multiplier 31, so swapping the server and login values usually
        // yields a different hash.
        result = 31 * result + login.hashCode()
        return result
    }

    override fun toString(): String {
        return "AccountId(" +
                "server=$server, " +
                "login=$login" +
                ")"
    }
}
