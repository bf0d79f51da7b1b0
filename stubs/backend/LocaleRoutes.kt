// Stands in for the app's servers (see StandInBackend): the app languages. The server offers the
// languages of its list; setting one keeps it as the signed-in user's language, which the user's
// data then gives.
package backend

import backend.StandInBackend.error
import backend.StandInBackend.json
import backend.StandInBackend.route
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

object LocaleStore {
    /** The codes of the languages the server offers. */
    val offered = mutableListOf("en", "in")

    /** Each user's chosen language, by user id. */
    val chosen = mutableMapOf<Long, String>()
}

internal fun localeRoutes() {
    route("GET", "v3/settings/language-list") {
        json(buildJsonObject { put("list", JsonArray(synchronized(LocaleStore) { LocaleStore.offered.map(::JsonPrimitive) })) })
    }
    route("POST", "v3/settings/language-set") { call ->
        val language = call.fields["language"]
        synchronized(LocaleStore) {
            if (language == null || language !in LocaleStore.offered) return@route error(200, "VALIDATION", "No such language", field = "language")
            call.user?.let { LocaleStore.chosen[it.id] = language }
        }
        json(JsonPrimitive(language))
    }
}
