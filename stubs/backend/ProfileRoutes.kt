// Stands in for the app's servers (see StandInBackend): the profile routes. A user's sessions are
// the sign-in tokens the store holds for them; the calling token is the main session. The nickname
// form reads and sets the user's login, which the user's data gives as its username.
package backend

import backend.StandInBackend.error
import backend.StandInBackend.json
import backend.StandInBackend.route
import backend.StandInBackend.sessionExpired
import backend.StandInBackend.success
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import java.time.format.DateTimeFormatter

private val activeFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

// A session's number, worked out from its token so that it stays the same between calls.
private fun sessionId(token: String): Int = token.hashCode() and Int.MAX_VALUE

private fun sessionJson(call: BackendCall, token: String?) = buildJsonObject {
    token?.let { put("id", sessionId(it)) }
    val agent = call.request.getHeader("User-Agent").orEmpty()
    put("device", if (token == null) agent.substringBefore('/').ifEmpty { "This device" } else "Session ${sessionId(token)}")
    put("agent", agent)
    put("platform", "android")
    put("ip", call.request.requestUrl?.host.orEmpty())
    put("date_active", serverNow().format(activeFormat))
    put("city", call.user?.country)
    put("country", call.user?.country)
}

internal fun profileRoutes() {
    route("GET", "v3/user/username") { call ->
        val user = call.user ?: return@route sessionExpired()
        accountForm("Nickname", formField("username", "Nickname", "TEXT", user.login, "Enter a nickname"))
    }
    route("POST", "v3/user/username") { call ->
        val user = call.user ?: return@route sessionExpired()
        val name = call.fields["username"].orEmpty().trim()
        when {
            name.isEmpty() -> error(200, "VALIDATION", "Enter a nickname", "username")
            StandInBackend.store.findUser(name).let { it != null && it.id != user.id } ->
                error(200, "VALIDATION", "This nickname is taken", "username")
            else -> success().also { user.login = name }
        }
    }
    // Which second factors the user has on: the e-mail code is the store's secure sign-in, the SMS
    // and authenticator ones as the user switched them (OtpRoutes); the stand-in verifies no phones.
    route("GET", "v3/user/list-status-auth") { call ->
        val user = call.user ?: return@route sessionExpired()
        json(buildJsonObject {
            put("isAuthGoogle", user.authGoogle)
            put("isAuthSms", user.authSms)
            put("isAuthEmail", user.secureLogin)
            put("isPhoneVerified", false)
            put("isEmailVerified", user.emailVerified)
        })
    }
    // The SumSub check: its session token is the user's own, and the check is over (final) once the
    // user is verified.
    route("GET", "v3/verification/sumsub") { call ->
        val user = call.user ?: return@route sessionExpired()
        json(buildJsonObject {
            put("sumsub_token", "sumsub-${user.id}-${sessionId(call.token.orEmpty())}")
            put("sumsub_final", user.emailVerified)
        })
    }
    // An application for a swap-free (Islamic) account: taken from any signed-in user.
    route("GET", "v3/user/swap-free-enable") { call ->
        call.user ?: return@route sessionExpired()
        success()
    }
    route("GET", "v3/user/session") { call ->
        val user = call.user ?: return@route sessionExpired()
        val current = call.token
        val others = StandInBackend.store.tokensOf(user).filter { it != current }
        json(buildJsonObject {
            putJsonObject("result") {
                put("main", sessionJson(call, null))
                put("sessions", JsonArray(others.map { sessionJson(call, it) }))
            }
        })
    }
    route("GET", "v3/user/destroy-session") { call ->
        val user = call.user ?: return@route sessionExpired()
        val id = call.query["id"]?.toIntOrNull()
        val token = StandInBackend.store.tokensOf(user).firstOrNull { it != call.token && sessionId(it) == id }
            ?: return@route error(200, "NOT_FOUND", "No such session: $id")
        StandInBackend.store.dropToken(token)
        success()
    }
    route("GET", "v3/user/destroy-all-sessions") { call ->
        val user = call.user ?: return@route sessionExpired()
        StandInBackend.store.tokensOf(user).filter { it != call.token }.forEach(StandInBackend.store::dropToken)
        success()
    }
    profileFormsRoutes()
}
