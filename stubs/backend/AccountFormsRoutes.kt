// Stands in for the app's servers (see StandInBackend): the form calls of the account
// screens (AccountsApi): the new-account form and the settings forms (leverage, name, trading,
// investor and phone passwords), read with GET and sent with POST on the same path, applied to
// the accounts of AccountsEndpoints; and switching the trader mode on and off for the user.
package backend

import backend.StandInBackend.error
import backend.StandInBackend.json
import backend.StandInBackend.route
import backend.StandInBackend.sessionExpired
import backend.StandInBackend.success
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import okhttp3.mockwebserver.MockResponse

private val LEVERAGES = listOf("100", "200", "500", "1000")

internal fun formField(attribute: String, label: String, type: String, value: String?, required: String) = buildJsonObject {
    put("label", label)
    put("attribute", attribute)
    put("type", type)
    put("value", value)
    put("hint", JsonNull)
    putJsonArray("rules") {
        add(buildJsonObject {
            put("type", "required")
            put("message", required)
            listOf("range", "min", "max", "integer", "pattern", "not", "extensions").forEach { put(it, JsonNull) }
        })
    }
    listOf("addition", "relations", "values").forEach { put(it, JsonNull) }
    put("live_validation", false)
}

internal fun accountForm(title: String, vararg fields: JsonObject) = json(buildJsonObject {
    put("title", title)
    put("description", JsonNull)
    put("form", JsonArray(fields.toList()))
    put("step", JsonNull)
    put("max_step", JsonNull)
})

/** A trading password: 8 to 16 characters with a letter and a digit. */
private fun String.isTradingPassword() = length in 8..16 && any(Char::isLetter) && any(Char::isDigit)

/** One settings form: what it shows for the account and how a sent value changes it (null when accepted). */
private class SettingsForm(
    val title: String,
    val field: (AccountsStore.TradingAccount) -> JsonObject,
    val apply: (AccountsStore.TradingAccount, String) -> String?,
)

private val passwordForm = { title: String ->
    SettingsForm(title, { formField("password", "New password", "PASSWORD", null, "Enter a password") }) { _, value ->
        "8 to 16 characters with a letter and a digit".takeUnless { value.isTradingPassword() }
    }
}

private val settingsForms = mapOf(
    "account-change-leverage" to SettingsForm("Leverage", { formField("leverage", "Leverage", "TEXT", it.leverage.toString(), "Choose a leverage") }) { account, value ->
        if (value !in LEVERAGES) "One of ${LEVERAGES.joinToString()}" else null.also { AccountsStore.setLeverage(account, value.toInt()) }
    },
    "account-change-name" to SettingsForm("Account name", { formField("name", "Name", "TEXT", it.label, "Enter a name") }) { account, value ->
        if (value.isBlank() || value.length > 32) "1 to 32 characters" else null.also { AccountsStore.rename(account, value.trim()) }
    },
    "account-change-password" to passwordForm("Trading password"),
    "account-change-investor-password" to passwordForm("Investor password"),
    "account-change-phone-password" to passwordForm("Phone password"),
)

private fun withUserAccount(call: BackendCall, handler: (AccountsStore.TradingAccount) -> MockResponse): MockResponse {
    val user = call.user ?: return sessionExpired()
    val account = AccountsStore.find(user.id, call.query["login"], call.query["server"])
        ?: return error(200, "ACCOUNT_NOT_FOUND", "No such account")
    return handler(account)
}

internal fun accountFormsRoutes() {
    route("GET", "v3/accounts/new") { call ->
        if (call.user == null) return@route sessionExpired()
        val real = call.query["mode"] == "1"
        accountForm(
            "New ${if (real) "real" else "demo"} account",
            formField("leverage", "Leverage", "TEXT", if (real) "500" else "1000", "Choose a leverage"),
        )
    }
    // The settings forms: the name, phone and investor password ones use the fixed "mt" segment.
    listOf("mt", "ct").forEach { platform ->
        settingsForms.forEach { (path, form) ->
            route("GET", "v3/$platform/$path") { call -> withUserAccount(call) { accountForm(form.title, form.field(it)) } }
            route("POST", "v3/$platform/$path") { call ->
                withUserAccount(call) { account ->
                    val (attribute, value) = call.fields.entries.firstOrNull()?.toPair() ?: ("" to "")
                    form.apply(account, value)?.let { error(200, "VALIDATION", it, attribute) } ?: success()
                }
            }
        }
    }
    route("POST", "v3/user/trader-enable") { call ->
        withUserAccount(call) { account ->
            if (!account.real) error(200, "DEMO_ACCOUNT", "Trading can be opened to copiers only on a real account")
            else success().also { AccountsStore.traderAccount(call.user!!.id, account) }
        }
    }
    route("POST", "v3/user/trader-disable") { call ->
        val user = call.user ?: return@route sessionExpired()
        success().also { AccountsStore.traderAccount(user.id, null) }
    }
}
