// Stands in for the app's servers (see StandInBackend): sign-in (also by a Google or Facebook
// token), guest, sign-up and the registration steps after it, password recovery (by e-mail or
// phone code), adding or changing the e-mail, the user and verification calls, logout and the push
// token of the sign-in screens.
package backend

import backend.StandInBackend.error
import backend.StandInBackend.json
import backend.StandInBackend.route
import backend.StandInBackend.sessionExpired
import backend.StandInBackend.store
import backend.StandInBackend.success
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

private const val RESEND_SECONDS = 60

/** One form field as the form endpoints send it. */
private fun field(attribute: String, label: String, type: String, vararg rules: Pair<String, String>) =
    buildJsonObject {
        put("label", label)
        put("attribute", attribute)
        put("type", type)
        put("value", JsonNull)
        put("hint", JsonNull)
        putJsonArray("rules") {
            rules.forEach { (ruleType, message) ->
                add(buildJsonObject {
                    put("type", ruleType); put("message", message)
                    // The app reads every key of a rule (FormFieldRule); those this rule has not are null.
                    listOf("range", "min", "max", "integer", "pattern", "not", "extensions").forEach { put(it, JsonNull) }
                })
            }
        }
        put("addition", JsonNull)
        put("relations", JsonNull)
        put("values", JsonNull)
        put("live_validation", false)
    }

private fun form(title: String, description: String, vararg fields: JsonObject) = buildJsonObject {
    put("title", title)
    put("description", description)
    put("form", JsonArray(fields.toList()))
    put("step", JsonNull)
    put("max_step", JsonNull)
}

private fun JsonObjectBuilder.auth(id: Long, token: String?) = putJsonObject("auth") {
    put("id", id)
    put("token", token)
    put("token_expire", LocalDateTime.now().plusDays(30).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME))
    put("secret_id", token?.let { "secret-$id" } ?: "")
}

private fun signedIn(user: BackendStore.User) = json(buildJsonObject {
    auth(user.id, store.newToken(user))
    put("code", JsonNull)
    putJsonObject("securityUser") {
        put("authGoogle", false)
        put("authSms", user.phone != null)
        put("authEmail", user.secureLogin)
    }
    put("open_google_2f", false)
})

private fun masked(email: String) = email.replaceBefore('@', email.take(1) + "***")

private fun codeSent(user: BackendStore.User, trigger: String) = buildJsonObject {
    put("model", "authEmail")
    put("trigger", trigger)
    put("message", "A code was sent to ${masked(user.email)}")
    put("timer", RESEND_SECONDS)
    put("user_contact", masked(user.email))
}

private fun userJson(user: BackendStore.User, nodeUrl: String? = null) = buildJsonObject {
    putJsonObject("user") {
        listOf("access_to_trading", "account_readonly", "is_affiliate_transfer", "is_bring_friend_available",
            "is_bring_friend_available_section", "is_cqf_active", "is_cqf_available", "is_ct_available",
            "is_demo_tour", "is_onboarding", "is_partner_ui", "is_trader", "is_vip", "need_verify_deposit",
            "need_verify_profile", "is_twitter_watcher", "is_affiliate_agreement").forEach { put(it, false) }
        listOf("account_currency", "account_digits", "account_equity", "account_factor", "account_leverage",
            "account_login", "account_margin_free", "account_server", "address", "age", "avatar_name", "avatar_url",
            "birth_date", "city", "count_push_notification", "country_name", "language", "node_url", "postcode",
            "region", "swap_free", "title").forEach { put(it, JsonNull) }
        // The socket node is this same server (SocketServer).
        put("node_url", nodeUrl)
        // The user's primary account, as trading_init picks it.
        AccountsStore.of(user.id).let { it.firstOrNull { a -> a.isPrimary } ?: it.firstOrNull() }?.let {
            put("account_server", it.server); put("account_login", it.login); put("account_currency", it.currency)
        }
        put("is_partner_ui", user.id in partnerUi)
        put("language", synchronized(LocaleStore) { LocaleStore.chosen[user.id] })
        put("id", user.id)
        put("uid", user.id)
        put("username", user.login)
        put("email", user.email)
        put("email_status", user.emailVerified)
        put("full_name", user.fullName)
        put("phone", user.phone)
        put("country", user.country)
        put("is_guest", user.isGuest)
        put("is_confirmed", user.emailVerified)
        put("is_verified", user.emailVerified)
        put("is_eu", false)
        // Real trading mode (1) on a real primary account; a guest tries the app in demo mode (0).
        put("mode", if (!user.isGuest && AccountsStore.of(user.id).any { it.isPrimary && it.real }) 1 else 0)
        put("bring_friend_amount", 0)
        put("deposit_count", 0)
        put("deposit_total", 0.0)
        put("reg_date", JsonNull)
        put("registration_type", if (user.isGuest) "guest" else "full")
        // The linked sub-users: the store's other users under the same e-mail (v3/user/sub signs in as one).
        put("sub_users", JsonArray(store.users().filter { it.id != user.id && it.email.equals(user.email, ignoreCase = true) }.map { sub ->
            buildJsonObject { put("id", sub.id); put("name", sub.login); put("avatar_url", JsonNull); put("avatar_name", sub.login.take(2).uppercase()) }
        }))
        put("time_offset", "+00:00")
        put("time_stamp", System.currentTimeMillis() / 1000)
        put("zone", 0)
        put("verification_status", if (user.emailVerified) "verified" else "not_verified")
    }
}

private fun verificationJson(user: BackendStore.User) = buildJsonObject {
    putJsonObject("verification") {
        put("phone_status", user.phone != null)
        put("email_status", user.emailVerified)
        listOf("name_status", "address_status", "questionnaire_filled", "questionnaire_accept", "is_swap_free",
            "is_sumsub", "sumsub_status", "is_alt_auth_enabled_for_transactions").forEach { put(it, false) }
        putJsonArray("cards") { }
        put("max_size", "10 MB")
        listOf("swap_free_status", "can_change_partner", "partner_change_status", "politically_exposed_person",
            "address_date", "name_date", "email_date", "phone_date", "questionnaire_eu_date", "risk_acceptance_date",
            "politically_person_date", "swapfree_date", "partner_change_date", "name_docs", "address_docs",
            "change_email_docs", "change_phone_docs", "change_phone_contract_docs", "risk_acceptance_docs",
            "politically_exposed_person_docs", "swap_free_accounts_terms_url").forEach { put(it, JsonNull) }
    }
}

internal fun signInRoutes() {
    route("GET", "v3/login/auth") {
        json(form("Sign in", "Enter your login and password",
            field("login", "Login or e-mail", "TEXT", "required" to "Enter your login"),
            field("password", "Password", "PASSWORD", "required" to "Enter your password")))
    }
    route("POST", "v3/login/auth") { call ->
        val user = call.fields["login"]?.let(store::findUser)
        when {
            user == null || user.password != call.fields["password"] ->
                error(200, "WRONG_CREDENTIALS", "Wrong login or password", field = "password")
            // A second factor: no token yet, the id names the sign-in waiting for its code.
            user.secureLogin -> json(buildJsonObject {
                auth(store.startSecureLogin(user), null)
                put("code", JsonNull)
                put("securityUser", JsonNull)
            })
            else -> signedIn(user)
        }
    }
    route("GET", "v3/guest/demo-create") {
        val id = System.nanoTime() % 1_000_000
        signedIn(store.addUser(login = "guest$id", email = "guest$id@example.com", password = "", isGuest = true))
    }
    val sendLoginCode: (BackendCall) -> okhttp3.mockwebserver.MockResponse = { call ->
        val pending = call.query["idUser"]?.toLongOrNull()?.let(store::secureLogin)
        val user = pending?.let { store.userById(it.userId) }
        if (user == null) error(200, "SESSION_NOT_FOUND", "The sign-in has expired, sign in again")
        else json(buildJsonObject { put("result", codeSent(user, "code_secure")) })
    }
    route("GET", "v3/login/secure", sendLoginCode)
    route("GET", "v3/login/send-email", sendLoginCode)
    route("GET", "v3/login/send-sms", sendLoginCode)
    route("POST", "v3/login/secure") { call ->
        val session = call.query["idUser"]?.toLongOrNull()
        val user = session?.let { store.confirmSecureLogin(it, call.fields["code"].orEmpty()) }
        if (user == null) error(200, "WRONG_CODE", "Wrong code", field = "code")
        else json(buildJsonObject {
            putJsonObject("result") {
                auth(user.id, store.newToken(user))
                listOf("model", "trigger", "message", "timer", "user_contact").forEach { put(it, JsonNull) }
            }
        })
    }
    route("GET", "v3/password-recovery") {
        json(form("Password recovery", "Enter the e-mail of your account",
            field("login", "E-mail", "TEXT", "required" to "Enter your e-mail")))
    }
    route("POST", "v3/password-recovery") { call ->
        val user = call.fields["login"]?.let(store::findUser)
        if (user == null || user.isGuest) error(200, "USER_NOT_FOUND", "No account with this e-mail", field = "login")
        else json(buildJsonObject {
            put("id", user.id)
            put("type", "email")
            put("token", store.startRecovery(user))
        })
    }
    val sendRecoveryCode: (BackendCall) -> okhttp3.mockwebserver.MockResponse = { call ->
        if (call.query["token"]?.let(store::recovery) == null) error(200, "TOKEN_EXPIRED", "The recovery has expired")
        else json(buildJsonObject { put("message", "A code was sent"); put("resend_sec", RESEND_SECONDS) })
    }
    route("GET", "v3/password-recovery/email", sendRecoveryCode)
    route("GET", "v3/password-recovery/send-email-code", sendRecoveryCode)
    route("GET", "v3/password-recovery/phone", sendRecoveryCode)
    route("GET", "v3/password-recovery/send-phone-code", sendRecoveryCode)
    route("POST", "v3/password-recovery/phone") { call ->
        val pending = call.query["token"]?.let(store::recovery)
        if (pending == null || pending.code != call.fields["code"]) error(200, "WRONG_CODE", "Wrong code", field = "code")
        else success()
    }
    route("POST", "v3/password-recovery/email") { call ->
        val pending = call.query["token"]?.let(store::recovery)
        if (pending == null || pending.code != call.fields["code"]) error(200, "WRONG_CODE", "Wrong code", field = "code")
        else success()
    }
    route("GET", "v3/password-recovery/confirm") { call ->
        if (call.query["token"]?.let(store::recovery) == null) error(200, "TOKEN_EXPIRED", "The recovery has expired")
        else json(form("New password", "Choose a new password",
            field("password", "New password", "PASSWORD", "required" to "Enter a password", "string" to "6 to 32 characters")))
    }
    route("POST", "v3/password-recovery/confirm") { call ->
        val password = call.fields["password"].orEmpty()
        val token = call.query["token"].orEmpty()
        when {
            store.recovery(token) == null -> error(200, "TOKEN_EXPIRED", "The recovery has expired")
            password.length !in 6..32 -> error(200, "VALIDATION", "6 to 32 characters", field = "password")
            else -> store.finishRecovery(token)!!.let { it.password = password; success() }
        }
    }
    route("GET", "v3/signup-out") { call ->
        json(form("Sign up", "Open an account" + (call.query["country"]?.let { " ($it)" } ?: ""),
            field("email", "E-mail", "TEXT", "required" to "Enter your e-mail"),
            field("password", "Password", "PASSWORD", "required" to "Enter a password")))
    }
    route("POST", "v3/signup-out") { call ->
        val email = call.fields["email"].orEmpty()
        val password = call.fields["password"].orEmpty()
        when {
            '@' !in email -> error(200, "VALIDATION", "Enter a valid e-mail", field = "email")
            store.findUser(email) != null -> error(200, "EMAIL_TAKEN", "This e-mail is already registered", field = "email")
            password.length !in 6..32 -> error(200, "VALIDATION", "6 to 32 characters", field = "password")
            else -> {
                val user = store.addUser(login = email.substringBefore('@'), email = email, password = password,
                    country = call.query["country"])
                json(buildJsonObject { putJsonObject("result") { put("identifier", store.startSecureLogin(user).toString()) } })
            }
        }
    }
    val sendSignupCode: (BackendCall) -> okhttp3.mockwebserver.MockResponse = { call ->
        if (call.query["identifier"]?.toLongOrNull()?.let(store::secureLogin) == null) error(200, "NOT_FOUND", "The registration has expired")
        else json(buildJsonObject { put("message", "A code was sent"); put("resend_sec", RESEND_SECONDS) })
    }
    route("GET", "v3/signup-out/email-verification", sendSignupCode)
    route("GET", "v3/signup-out/send-email-code", sendSignupCode)
    route("POST", "v3/signup-out/email-verification") { call ->
        val user = call.query["identifier"]?.toLongOrNull()?.let { store.confirmSecureLogin(it, call.fields["code"].orEmpty()) }
        if (user == null) error(200, "WRONG_CODE", "Wrong code", field = "code")
        else {
            user.emailVerified = true
            json(buildJsonObject {
                putJsonObject("result") {
                    auth(user.id, store.newToken(user))
                    put("next", "finish")
                    putJsonArray("list_map") { }
                    put("registration_type", "short")
                }
            })
        }
    }
    route("GET", "v3/user/get") { call -> call.user?.let { json(userJson(it, call.request.requestUrl?.resolve("/")?.toString()?.removeSuffix("/"))) } ?: sessionExpired() }
    route("GET", "v3/verification/get") { call -> call.user?.let { json(verificationJson(it)) } ?: sessionExpired() }
    route("GET", "v3/user/logout") { call ->
        if (call.token?.let(store::dropToken) == true) success() else sessionExpired()
    }
    route("GET", "v3/user/notification-token") { call ->
        val user = call.user ?: return@route sessionExpired()
        user.pushToken = call.query["newToken"]
        success()
    }
    route("POST", "v3/oauth/token") { call ->
        val token = call.fields["token"].orEmpty()
        val service = call.fields["service"].orEmpty()
        if (token.isBlank() || service !in setOf("Google", "Facebook")) {
            error(200, "WRONG_TOKEN", "The sign-in with $service has failed")
        } else {
            // The provider's account is known by its token; the first sign-in opens an account without an e-mail.
            val user = store.findUser("$service:$token") ?: store.addUser(login = "$service:$token", email = "", password = "")
            if (user.secureLogin) json(buildJsonObject {
                auth(store.startSecureLogin(user), null)
                put("code", JsonNull)
                put("securityUser", JsonNull)
            }) else signedIn(user)
        }
    }
    emailRoutes()
    registrationRoutes()
    // The legal and feedback pages of the "about" and feedback screens, on this server's host.
    route("GET", "v3/additionally-out/url-list") { call ->
        val host = call.request.requestUrl!!.newBuilder().encodedPath("/").query(null).build().toString()
        json(buildJsonObject {
            putJsonObject("user") {
                listOf("amlpolicy_url" to "aml-policy", "risk_disclosure_url" to "risk-disclosure", "privacy_policy_url" to "privacy-policy",
                    "termsofuse_url" to "terms-of-use", "feedback_url" to "feedback").forEach { (key, page) -> put(key, "${host}docs/$page") }
            }
        })
    }
    route("GET", "v3/switch/partner-on") { call -> call.user?.let { partnerUi += it.id; success() } ?: sessionExpired() }
    route("GET", "v3/switch/partner-off") { call -> call.user?.let { partnerUi -= it.id; success() } ?: sessionExpired() }
}

/** Users who switched to the partner's interface. */
private val partnerUi = java.util.concurrent.ConcurrentHashMap.newKeySet<Long>()

/** Checks a new e-mail for [user] (null: a new account) and sets it, or answers the error. */
private fun setEmail(user: BackendStore.User, email: String?): okhttp3.mockwebserver.MockResponse = when {
    email == null || '@' !in email -> error(200, "VALIDATION", "Enter a valid e-mail", field = "email")
    store.findUser(email)?.let { it.id != user.id } == true -> error(200, "EMAIL_TAKEN", "This e-mail is already registered", field = "email")
    else -> success().also { user.email = email; user.emailVerified = false }
}

private val emailForm = form("E-mail", "Enter your e-mail", field("email", "E-mail", "TEXT", "required" to "Enter your e-mail"))

/** The e-mail of a signed-in account without one (by the sign-in's id), and the change of a signed-in user's e-mail. */
private fun emailRoutes() {
    route("GET", "v3/verification/add-email") { call ->
        if (call.query["idUser"]?.toLongOrNull()?.let(store::userById) == null) error(200, "USER_NOT_FOUND", "Unknown user")
        else json(emailForm)
    }
    route("POST", "v3/verification/add-email") { call ->
        val user = call.query["idUser"]?.toLongOrNull()?.let(store::userById)
        if (user == null) error(200, "USER_NOT_FOUND", "Unknown user") else setEmail(user, call.fields["email"])
    }
    route("GET", "v3/verification/email-change") { call -> if (call.user == null) sessionExpired() else json(emailForm) }
    route("POST", "v3/verification/email-change") { call ->
        call.user?.let { setEmail(it, call.fields["email"]) } ?: sessionExpired()
    }
    // The authenticator's key is handed out only after an e-mail code (v3/verification/otp).
    route("GET", "v3/user/auth-google") { call ->
        if (call.user == null) sessionExpired()
        else json(buildJsonObject { put("setup_key", JsonNull); put("deep_link", JsonNull); put("need_otp", true) })
    }
}

/** The next step of a signed-in user's registration: the phone, then its code, then completion. */
private fun nextStep(user: BackendStore.User, next: String = if (user.phone == null) "phone" else "registration-completion") =
    buildJsonObject {
        put("next", next)
        put("select_step", if (next == "registration-completion") 2 else 1)
        put("length_step", 2)
    }

private val sumSubTokens = mutableMapOf<Long, String>()

/** Sign-up's own steps (by the sign-up's identifier) and the registration steps of a signed-in user. */
private fun registrationRoutes() {
    fun signup(call: BackendCall) = call.query["identifier"]?.toLongOrNull()?.let(store::secureLogin)?.let { store.userById(it.userId) }
    fun expired() = error(200, "NOT_FOUND", "The registration has expired")
    route("GET", "v3/signup-out/basic") { call ->
        if (signup(call) == null) expired()
        else json(form("About you", "Enter your name", field("full_name", "Full name", "TEXT", "required" to "Enter your name")))
    }
    route("POST", "v3/signup-out/basic") { call ->
        val user = signup(call)
        val name = call.fields["full_name"].orEmpty()
        when {
            user == null -> expired()
            name.isBlank() -> error(200, "VALIDATION", "Enter your name", field = "full_name")
            else -> success().also { user.fullName = name }
        }
    }
    route("GET", "v3/signup-out/email-change") { call -> if (signup(call) == null) expired() else json(emailForm) }
    route("POST", "v3/signup-out/email-change") { call -> signup(call)?.let { setEmail(it, call.fields["email"]) } ?: expired() }

    val phoneForm = form("Phone", "Enter your phone number", field("phone", "Phone", "TEXT", "required" to "Enter your phone"))
    fun setPhone(user: BackendStore.User, phone: String?) =
        if (phone == null || !phone.matches(Regex("\\+?\\d{7,15}"))) error(200, "VALIDATION", "Enter a valid phone number", field = "phone")
        else null.also { user.phone = phone }
    fun signedIn(method: String, path: String, handler: (BackendCall, BackendStore.User) -> okhttp3.mockwebserver.MockResponse) =
        route(method, path) { call -> call.user?.let { handler(call, it) } ?: sessionExpired() }

    signedIn("GET", "v3/signup/phone-change") { _, _ -> json(phoneForm) }
    signedIn("POST", "v3/signup/phone-change") { call, user -> setPhone(user, call.fields["phone"]) ?: success() }
    signedIn("GET", "v3/signup/step") { _, user -> json(nextStep(user)) }
    signedIn("GET", "v3/signup/phone") { _, _ -> json(JsonObject(phoneForm + ("can_skip_registration" to JsonNull))) }
    signedIn("POST", "v3/signup/phone") { call, user ->
        setPhone(user, call.fields["phone"]) ?: json(buildJsonObject { put("result", nextStep(user, "phone-verification")) })
    }
    signedIn("GET", "v3/signup/identity-confirmation") { _, user ->
        json(buildJsonObject {
            put("sumsub_user_token", synchronized(sumSubTokens) { sumSubTokens.getOrPut(user.id) { "sumsub-${user.id}-${System.nanoTime()}" } })
            put("sumsub_final", false)
        })
    }
    signedIn("POST", "v3/signup/identity-confirmation") { _, user -> json(buildJsonObject { put("result", nextStep(user)) }) }
    signedIn("GET", "v3/signup/registration-completion") { _, user ->
        if (user.phone == null) error(200, "VALIDATION", "Enter your phone first") else success()
    }
}
