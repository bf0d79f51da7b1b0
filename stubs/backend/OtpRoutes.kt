// Stands in for the app's servers (see StandInBackend): the one-time-code calls of the OTP
// screen that SignInRoutes does not answer: codes to a signed-in user's e-mail and phone
// (verification, registration phone step, second-factor switches, confirmation of changes, the
// alternative financial check and withdrawal confirmation). Each code is kept per user and purpose
// until it is checked.
package backend

import backend.StandInBackend.error
import backend.StandInBackend.json
import backend.StandInBackend.route
import backend.StandInBackend.sessionExpired
import backend.StandInBackend.store
import backend.StandInBackend.success
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import okhttp3.mockwebserver.MockResponse
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

private const val OTP_RESEND_SECONDS = 60

/** The code last sent to each user for each purpose ("email", "phone", "signup-phone", ...). */
private val sentCodes = mutableMapOf<Pair<Long, String>, String>()

@Synchronized
private fun sendCode(user: BackendStore.User, purpose: String): String =
    (100000 + (0 until 900000).random()).toString().also { sentCodes[user.id to purpose] = it }

/** True, and the code used up, when it is the one last sent for the purpose. */
@Synchronized
private fun checkCode(user: BackendStore.User, purpose: String, code: String?): Boolean =
    (sentCodes[user.id to purpose] == code && code != null).also { if (it) sentCodes.remove(user.id to purpose) }

/** The code last sent to the user for the purpose, or null (what the user reads in the message). */
@Synchronized
fun sentOtpCode(userId: Long, purpose: String): String? = sentCodes[userId to purpose]

private fun receiver(user: BackendStore.User, purpose: String) =
    if (purpose.endsWith("phone") || purpose == "sms") user.phone ?: "your phone" else user.email

/** Sends a code for the purpose and answers with the message and the resend delay under [timerKey]. */
private fun codeSent(user: BackendStore.User, purpose: String, messageKey: String, timerKey: String): MockResponse {
    sendCode(user, purpose)
    return json(buildJsonObject {
        put(messageKey, "A code was sent to ${receiver(user, purpose)}")
        put(timerKey, OTP_RESEND_SECONDS)
    })
}

private fun wrongCode() = error(200, "WRONG_CODE", "Wrong code", field = "code")

/** Routes one call of a signed-in user; without a valid token the answer is 401. */
private fun signedIn(method: String, path: String, handler: (BackendCall, BackendStore.User) -> MockResponse) =
    route(method, path) { call -> call.user?.let { handler(call, it) } ?: sessionExpired() }

private fun authJson(user: BackendStore.User): JsonObject = buildJsonObject {
    putJsonObject("auth") {
        put("id", user.id)
        put("token", store.newToken(user))
        put("token_expire", LocalDateTime.now().plusDays(30).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME))
        put("secret_id", "secret-${user.id}")
    }
}

internal fun otpRoutes() {
    // E-mail and phone verification of a signed-in user.
    signedIn("GET", "v3/verification/send-email-code") { call, user ->
        if (call.query["idUser"] != user.id.toString()) error(200, "USER_NOT_FOUND", "Unknown user")
        else codeSent(user, "email", "result", "resend_sec")
    }
    signedIn("GET", "v3/verification/check-email-code") { call, user ->
        if (!checkCode(user, "email", call.query["code"])) wrongCode() else success().also { user.emailVerified = true }
    }
    signedIn("GET", "v3/verification/send-phone-code") { _, user -> codeSent(user, "phone", "result", "resend_sec") }
    signedIn("GET", "v3/verification/check-phone-code") { call, user ->
        if (checkCode(user, "phone", call.query["code"])) success() else wrongCode()
    }

    // The phone step of registration: a code to the phone, or the step skipped.
    signedIn("GET", "v3/signup/phone-verification") { _, user -> codeSent(user, "signup-phone", "message", "resend_sec") }
    signedIn("GET", "v3/signup/send-phone-code") { _, user -> codeSent(user, "signup-phone", "message", "resend_sec") }
    val nextRegistrationStep: (BackendStore.User) -> MockResponse = {
        json(buildJsonObject {
            putJsonObject("result") {
                put("next", "registration-completion")
                put("select_step", 2)
                put("length_step", 2)
                putJsonArray("list_map") { }
            }
        })
    }
    signedIn("POST", "v3/signup/phone-verification") { call, user ->
        if (checkCode(user, "signup-phone", call.fields["code"])) nextRegistrationStep(user) else wrongCode()
    }
    signedIn("POST", "v3/signup/phone-skip") { _, user -> nextRegistrationStep(user) }

    // Second-factor switches: a code by SMS or e-mail, then the switch with that code.
    signedIn("GET", "v3/user/auth-sms") { _, user ->
        sendCode(user, "sms")
        json(buildJsonObject { putJsonObject("result") { put("message", "A code was sent to ${receiver(user, "sms")}"); put("timer", OTP_RESEND_SECONDS) } })
    }
    signedIn("GET", "v3/user/auth-email") { _, user ->
        sendCode(user, "auth-email")
        json(buildJsonObject { putJsonObject("result") { put("message", "A code was sent to ${user.email}"); put("timer", OTP_RESEND_SECONDS) } })
    }
    signedIn("POST", "v3/user/auth-sms") { call, user ->
        if (!checkCode(user, "sms", call.fields["code"])) wrongCode()
        else success().also { user.authSms = call.fields["isSmsNeedConfirmation"] == "true" }
    }
    signedIn("POST", "v3/user/auth-email") { call, user ->
        if (!checkCode(user, "auth-email", call.fields["code"])) wrongCode()
        else success().also { user.secureLogin = call.fields["isMailNeedConfirmation"] == "true" }
    }
    // Codes of an authenticator app are not kept here: any six digits pass.
    signedIn("POST", "v3/user/auth-google") { call, user ->
        if (call.fields["code"]?.matches(Regex("\\d{6}")) != true) wrongCode()
        else success().also { user.authGoogle = call.fields["isGoogleNeedConfirmation"] == "true" }
    }

    // Confirmation of a change (password, user data, authenticator set-up) by an e-mail code.
    signedIn("GET", "v3/verification/otp") { _, user -> codeSent(user, "confirmation", "message", "resend_sec") }
    signedIn("GET", "v3/verification/send-otp") { _, user -> codeSent(user, "confirmation", "message", "resend_sec") }
    signedIn("POST", "v3/verification/otp") { call, user ->
        if (!checkCode(user, "confirmation", call.fields["code"])) wrongCode()
        else json(buildJsonObject {
            authJson(user).forEach { (key, value) -> put(key, value) }
            put("setup_key", "KEY${user.id}")
            put("deep_link", "otpauth://totp/${user.login}?secret=KEY${user.id}")
        })
    }

    // The alternative check of financial operations.
    signedIn("GET", "v3/verification/otp-additional-financial") { _, user -> codeSent(user, "financial", "message", "resend_sec") }
    signedIn("GET", "v3/verification/otp-additional-financial-resend") { _, user -> codeSent(user, "financial", "message", "resend_sec") }
    signedIn("POST", "v3/verification/otp-additional-financial") { call, user ->
        if (checkCode(user, "financial", call.fields["code"])) success() else wrongCode()
    }

    // Withdrawal confirmation: one code per confirmation type.
    signedIn("GET", "v3/withdrawal/confirm-send") { call, user ->
        codeSent(user, "withdrawal-" + call.query["type"], "message", "resend_sec")
    }
    signedIn("POST", "v3/withdrawal/confirm-check") { call, user ->
        if (!checkCode(user, "withdrawal-" + call.query["type"], call.query["code"])) wrongCode()
        else confirmWithdrawal(user)?.let { json(buildJsonObject { put("transaction_id", it) }) }
            ?: error(200, "VALIDATION", "Not enough funds on the account")
    }
}
