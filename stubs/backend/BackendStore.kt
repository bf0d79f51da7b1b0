// Stands in for the app's servers (see StandInBackend): the in-memory store the routes answer from.
package backend

import java.util.UUID
import java.util.concurrent.atomic.AtomicLong

class BackendStore {
    data class User(
        val id: Long,
        var login: String,
        var email: String,
        var password: String,
        var phone: String? = null,
        var fullName: String? = null,
        var country: String? = null,
        val isGuest: Boolean = false,
        /** A second factor by e-mail code is asked at sign-in. */
        var secureLogin: Boolean = false,
        var emailVerified: Boolean = false,
        /** The second factors by SMS code and by authenticator app, as the user switched them. */
        var authSms: Boolean = false,
        var authGoogle: Boolean = false,
        var pushToken: String? = null,
    )

    /** A sign-in or recovery waiting for the code that was sent to the user. */
    data class PendingCode(val userId: Long, val code: String)

    private val ids = AtomicLong(1000)
    private val users = mutableMapOf<Long, User>()
    private val tokens = mutableMapOf<String, Long>()
    private val secureLogins = mutableMapOf<Long, PendingCode>()
    private val recoveries = mutableMapOf<String, PendingCode>()

    init {
        // One registered user to sign in with, its accounts funded; sign-up and guest sign-in add more.
        AccountsStore.seed(addUser(login = "demo", email = "demo@example.com", password = "Demo12345").id)
    }

    @Synchronized
    fun addUser(login: String, email: String, password: String, isGuest: Boolean = false, country: String? = null): User {
        val id = ids.incrementAndGet()
        return User(id, login, email, password, isGuest = isGuest, country = country).also { users[id] = it }
    }

    @Synchronized
    fun userById(id: Long): User? = users[id]

    @Synchronized
    fun users(): List<User> = users.values.toList()

    /** Login name, e-mail (any case) or account id. */
    @Synchronized
    fun findUser(login: String): User? = users.values.firstOrNull {
        it.login == login || it.email.equals(login, ignoreCase = true) || it.id.toString() == login
    }

    @Synchronized
    fun newToken(user: User): String = UUID.randomUUID().toString().also { tokens[it] = user.id }

    @Synchronized
    fun userByToken(token: String): User? = tokens[token]?.let { users[it] }

    @Synchronized
    fun dropToken(token: String): Boolean = tokens.remove(token) != null

    /** The user's signed-in sessions, oldest first. */
    @Synchronized
    fun tokensOf(user: User): List<String> = tokens.filterValues { it == user.id }.keys.toList()

    /** Starts a sign-in that waits for a code; the session id is a new number each time. */
    @Synchronized
    fun startSecureLogin(user: User): Long {
        val session = ids.incrementAndGet()
        secureLogins[session] = PendingCode(user.id, newCode())
        return session
    }

    @Synchronized
    fun secureLogin(session: Long): PendingCode? = secureLogins[session]

    /** Ends the sign-in when the code matches; the user of the session, or null. */
    @Synchronized
    fun confirmSecureLogin(session: Long, code: String): User? {
        val pending = secureLogins[session]?.takeIf { it.code == code } ?: return null
        secureLogins.remove(session)
        return users[pending.userId]
    }

    @Synchronized
    fun startRecovery(user: User): String =
        UUID.randomUUID().toString().also { recoveries[it] = PendingCode(user.id, newCode()) }

    @Synchronized
    fun recovery(token: String): PendingCode? = recoveries[token]

    @Synchronized
    fun finishRecovery(token: String): User? = recoveries.remove(token)?.let { users[it.userId] }

    private fun newCode(): String = (100000 + (0 until 900000).random()).toString()
}
