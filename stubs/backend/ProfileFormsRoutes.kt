// Stands in for the app's servers (see StandInBackend): the profile's forms (ProfileApi): password
// change, notification settings, e-mail and phone edits, address and identity data, partner change,
// political exposure, the EU questionnaire, linked sub-users and the avatar. Each form is read with
// GET and sent with POST on the same path; what a user sent is kept per user and read back.
package backend

import backend.StandInBackend.error
import backend.StandInBackend.json
import backend.StandInBackend.route
import backend.StandInBackend.sessionExpired
import backend.StandInBackend.success
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import okhttp3.mockwebserver.MockResponse
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** What each user sent in the profile's forms, and the edits waiting for the support's review. */
object ProfileStore {
    /** A requested change: the field, its new value and the value it replaces. */
    data class EditRequest(val name: String, val value: String, val oldValue: String?)

    private val forms = mutableMapOf<Pair<Long, String>, MutableMap<String, String>>()
    private val requests = mutableMapOf<Pair<Long, String>, List<EditRequest>>()

    @Synchronized
    fun form(userId: Long, name: String): MutableMap<String, String> = forms.getOrPut(userId to name) { mutableMapOf() }

    @Synchronized
    fun request(userId: Long, type: String, edits: List<EditRequest>) { requests[userId to type] = edits }

    @Synchronized
    fun requests(userId: Long, type: String): List<EditRequest> = requests[userId to type].orEmpty()
}

private val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
private val PHONE = Regex("\\+?\\d{7,15}")

/** A select field: its options as [key, label] pairs. */
private fun choice(attribute: String, label: String, type: String, value: String?, options: List<Pair<String, String>>) =
    JsonObject(formField(attribute, label, type, value, "Choose one") + ("addition" to buildJsonObject {
        put("isToggle", false)
        put("custom_values", JsonArray(options.map { (key, text) -> JsonArray(listOf(JsonPrimitive(key), JsonPrimitive(text))) }))
        put("referrals", JsonNull)
    }))

/** A switch: the app sends "1" or "0" and reads a JSON boolean back. */
internal fun checkbox(attribute: String, label: String, value: String?, required: String? = null) =
    JsonObject(formField(attribute, label, "CHECKBOX", null, required.orEmpty()) + ("value" to JsonPrimitive(value == "1")) +
        (if (required == null) mapOf("rules" to JsonNull) else emptyMap()))

private fun optional(field: JsonObject) = JsonObject(field + ("rules" to JsonNull))

private val YES_NO = listOf("1" to "Yes", "0" to "No")

/** The EU questionnaire's pages: one question each, in order. */
private val QUESTIONNAIRE = listOf(
    Triple("experience", "Have you traded leveraged products before?", YES_NO),
    Triple("education", "Do you have a financial education or profession?", YES_NO),
    Triple("risk", "Do you understand that you can lose all of your deposit?", YES_NO),
)

private fun signedIn(method: String, path: String, handler: (BackendCall, BackendStore.User) -> MockResponse) =
    route(method, path) { call -> call.user?.let { handler(call, it) } ?: sessionExpired() }

/** The first field the form's rules reject, as a refusal, or null when all is well. */
private fun invalid(vararg checks: Pair<String, String?>): MockResponse? =
    checks.firstOrNull { it.second != null }?.let { (field, message) -> error(200, "VALIDATION", message!!, field) }

/** A form whose sent fields are kept as they are and read back as its values. */
private fun keptForm(path: String, name: String, title: String, fields: (Map<String, String>) -> List<JsonObject>, check: (Map<String, String>) -> MockResponse?) {
    signedIn("GET", path) { _, user -> accountForm(title, *fields(ProfileStore.form(user.id, name)).toTypedArray()) }
    signedIn("POST", path) { call, user ->
        check(call.fields) ?: success().also { synchronized(ProfileStore) { ProfileStore.form(user.id, name).putAll(call.fields) } }
    }
}

private fun required(fields: Map<String, String>, vararg names: String): MockResponse? =
    invalid(*names.map { it to "Fill in this field".takeIf { _ -> fields[it].isNullOrBlank() } }.toTypedArray())

/** A credential edit: the new value replaces the old one, which then waits for verification. */
private fun credentialEdit(path: String, attribute: String, label: String, read: (BackendStore.User) -> String?, pattern: Regex, apply: (BackendStore.User, String) -> Unit) {
    signedIn("GET", path) { _, user -> accountForm("Change $label", formField(attribute, label, "TEXT", read(user), "Enter the new $label")) }
    signedIn("POST", path) { call, user ->
        val value = call.fields[attribute].orEmpty().trim()
        invalid(attribute to "Enter a valid $label".takeUnless { value.matches(pattern) })?.let { return@signedIn it }
        if (attribute == "email" && StandInBackend.store.findUser(value).let { it != null && it.id != user.id })
            return@signedIn error(200, "VALIDATION", "This e-mail is taken", attribute)
        ProfileStore.request(user.id, attribute, listOf(ProfileStore.EditRequest(attribute, value, read(user))))
        apply(user, value)
        json(buildJsonObject { putJsonArray("need_docs") { }; put("need_verification", true) })
    }
}

internal fun profileFormsRoutes() {
    // The password change: the old password must match; a user with secure sign-in confirms it by
    // an e-mail code, the others get a new session at once.
    signedIn("GET", "v3/settings/password-update") { _, _ ->
        accountForm(
            "Change password",
            formField("password_old", "Current password", "PASSWORD", null, "Enter your password"),
            formField("password", "New password", "PASSWORD", null, "Enter a new password"),
            formField("password_repeat", "Repeat the password", "PASSWORD", null, "Repeat the password"),
        )
    }
    signedIn("POST", "v3/settings/password-update") { call, user ->
        val new = call.fields["password"].orEmpty()
        invalid(
            "password_old" to "Wrong password".takeUnless { call.fields["password_old"] == user.password },
            "password" to "8 characters or more with a letter and a digit".takeUnless { new.length >= 8 && new.any(Char::isLetter) && new.any(Char::isDigit) },
            "password_repeat" to "The passwords differ".takeUnless { call.fields["password_repeat"] == new },
        )?.let { return@signedIn it }
        user.password = new
        json(buildJsonObject {
            put("need_otp", user.secureLogin)
            if (user.secureLogin) put("auth", JsonNull) else putJsonObject("auth") {
                put("id", user.id)
                put("token", StandInBackend.store.newToken(user))
                put("token_expire", LocalDateTime.now().plusDays(30).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME))
                put("secret_id", "secret-${user.id}")
            }
        })
    }

    // Notification settings: e-mail and push switches in groups; the device and platform travel in
    // the query and are kept with the answers.
    val notifications = listOf("email" to listOf("email_news", "email_analytics"), "push" to listOf("push_enabled", "push_news", "push_analytics"))
    signedIn("GET", "v3/user/notifications") { _, user ->
        val sent = ProfileStore.form(user.id, "notifications")
        json(buildJsonObject {
            put("groups", JsonArray(notifications.map { (group, names) ->
                buildJsonObject { put("type", group); put("label", group.replaceFirstChar(Char::uppercase)); put("values", JsonArray(names.map(::JsonPrimitive))) }
            }))
            put("form", JsonArray(notifications.flatMap { it.second }.map { checkbox(it, it.substringAfter('_').replaceFirstChar(Char::uppercase), sent[it] ?: "1") }))
        })
    }
    signedIn("POST", "v3/user/notifications") { call, user ->
        if (call.query["device_id"].isNullOrBlank()) return@signedIn error(200, "VALIDATION", "No device", "device_id")
        success().also {
            synchronized(ProfileStore) {
                ProfileStore.form(user.id, "notifications").putAll(call.fields + ("device" to "${call.query["type"]}:${call.query["device_id"]}"))
            }
        }
    }

    credentialEdit("v3/verification/edit-email", "email", "e-mail", { it.email }, EMAIL) { user, value ->
        user.email = value
        user.emailVerified = false
    }
    credentialEdit("v3/verification/edit-phone", "phone", "phone", { it.phone }, PHONE) { user, value -> user.phone = value }
    // What the user asked to change, by type ("email", "phone", "partner").
    signedIn("GET", "v3/verification/info-request-edit") { call, user ->
        json(buildJsonObject {
            put("result", JsonArray(ProfileStore.requests(user.id, call.query["type"].orEmpty()).map {
                buildJsonObject { put("name", it.name); put("value", it.value); put("old_value", it.oldValue) }
            }))
        })
    }

    keptForm("v3/verification/edit-address", "address", "Address", { sent ->
        listOf("country", "city", "address").map { formField(it, it.replaceFirstChar(Char::uppercase), "TEXT", sent[it], "Fill in this field") } +
            optional(formField("zip", "Zip", "TEXT", sent["zip"], ""))
    }) { required(it, "country", "city", "address") }
    keptForm("v3/verification/edit-identity", "identity", "Personal data", { sent ->
        listOf(
            formField("first_name", "First name", "TEXT", sent["first_name"], "Fill in this field"),
            formField("last_name", "Last name", "TEXT", sent["last_name"], "Fill in this field"),
            formField("birth_date", "Date of birth", "DATE", sent["birth_date"], "Fill in this field"),
        )
    }) { required(it, "first_name", "last_name", "birth_date") }
    keptForm("v3/verification/pep", "pep", "Political exposure", { sent ->
        listOf(choice("is_pep", "Are you a politically exposed person?", "SELECT", sent["is_pep"], YES_NO), optional(formField("position", "Position", "TEXT", sent["position"], "")))
    }) { invalid("is_pep" to "Choose one".takeUnless { _ -> it["is_pep"] in setOf("0", "1") }, "position" to "Name your position".takeIf { _ -> it["is_pep"] == "1" && it["position"].isNullOrBlank() }) }

    // A partner change: the new partner is another user of the store, by id; the request waits for
    // review under the type "partner".
    signedIn("GET", "v3/verification/change-partner") { _, user ->
        accountForm("Change partner", formField("partner_id", "Partner ID", "TEXT", ProfileStore.requests(user.id, "partner").firstOrNull()?.value, "Enter the partner's ID"))
    }
    signedIn("POST", "v3/verification/change-partner") { call, user ->
        val id = call.fields["partner_id"].orEmpty().trim()
        val partner = id.toLongOrNull()?.let(StandInBackend.store::userById)
        invalid("partner_id" to when {
            partner == null -> "No partner with this ID"
            partner.id == user.id -> "You can't be your own partner"
            else -> null
        })?.let { return@signedIn it }
        val old = ProfileStore.requests(user.id, "partner").firstOrNull()?.value
        success().also { ProfileStore.request(user.id, "partner", listOf(ProfileStore.EditRequest("partner_id", id, old))) }
    }

    // The EU questionnaire: one page a step; the last answer ends it.
    signedIn("GET", "v3/questionnaire-eu") { call, user ->
        val step = call.query["step"]?.toIntOrNull()?.takeIf { it in 1..QUESTIONNAIRE.size }
            ?: return@signedIn error(200, "BAD_STEP", "No such step")
        val (attribute, label, options) = QUESTIONNAIRE[step - 1]
        json(buildJsonObject {
            put("title", "Questionnaire")
            put("description", JsonNull)
            put("form", JsonArray(listOf(choice(attribute, label, "SELECT", ProfileStore.form(user.id, "questionnaire")[attribute], options))))
            put("step", step)
            put("max_step", QUESTIONNAIRE.size)
        })
    }
    signedIn("POST", "v3/questionnaire-eu") { call, user ->
        val step = call.query["step"]?.toIntOrNull()?.takeIf { it in 1..QUESTIONNAIRE.size }
            ?: return@signedIn error(200, "BAD_STEP", "No such step")
        val (attribute, _, options) = QUESTIONNAIRE[step - 1]
        invalid(attribute to "Choose one".takeUnless { call.fields[attribute] in options.map { it.first } })?.let { return@signedIn it }
        synchronized(ProfileStore) { ProfileStore.form(user.id, "questionnaire")[attribute] = call.fields[attribute]!! }
        json(buildJsonObject {
            if (step < QUESTIONNAIRE.size) { put("code", "STEP"); put("step", step + 1) } else { put("code", "RESULT"); put("step", JsonNull) }
        })
    }

    // A linked sub-user: another user of the store under the same e-mail gets a session of its own.
    signedIn("GET", "v3/user/sub") { call, user ->
        val sub = call.query["id"]?.toLongOrNull()?.let(StandInBackend.store::userById)
            ?.takeIf { it.id != user.id && it.email.equals(user.email, ignoreCase = true) }
            ?: return@signedIn error(200, "NOT_FOUND", "No such linked account")
        json(buildJsonObject {
            putJsonObject("auth") {
                put("id", sub.id)
                put("token", StandInBackend.store.newToken(sub))
                put("token_expire", LocalDateTime.now().plusDays(30).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME))
                put("secret_id", "secret-${sub.id}")
            }
        })
    }

    // The alternative check of financial operations: a code by e-mail, or by SMS once the user has a
    // phone; OtpRoutes checks the code, and no method is chosen until then.
    signedIn("GET", "v3/verification/alt-auth-otp") { _, user ->
        json(buildJsonObject {
            putJsonObject("result") {
                put("title", "Confirm financial operations")
                put("active_otp_type", JsonNull)
                put("active_otp_name", JsonNull)
                put("availability_list", JsonArray(listOfNotNull("email" to "E-mail ${user.email}", user.phone?.let { "sms" to "SMS to $it" }).map { (type, name) ->
                    buildJsonObject { put("type", type); put("name", name) }
                }))
            }
        })
    }

    // The avatar: the uploaded file's name and size make its address; the stand-in keeps no files.
    signedIn("POST", "v3/user/upload-avatar") { call, user ->
        val file = call.parts["file"]?.takeIf { it.isNotEmpty() } ?: return@signedIn error(200, "VALIDATION", "Choose a picture", "file")
        val name = Regex("filename=\"([^\"]*)\"").find(call.request.body.clone().readUtf8())?.groupValues?.get(1) ?: "avatar"
        val url = "${call.request.requestUrl?.newBuilder("/")?.build()}avatars/${user.id}/${file.length}-$name"
        json(buildJsonObject { put("avatar", url); put("originalAvatar", url) })
    }
    signedIn("GET", "v3/user/delete-avatar") { _, _ -> success() }
}
