/*
 * Copies the current user's server-side properties into the session store as strings, then emits a
 * signal on the repository's event channel. Unless skipAccountCheck is set, it skips the network
 * fetch when a stored account already holds numeric uid and id. Otherwise it encodes the fetched
 * UserModel to JSON and writes each top-level field under its own key, then writes
 * has_linked_accounts. SessionUserMapper later reads these same keys back.
 */
package app.coroutines

import com.garmetor.common.data.entity.UserModel
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import nd0.b_2

class UserPropertiesSync(
    private val skipAccountCheck: Boolean,
    private val repository: UserRepository,
) {
    suspend operator fun invoke() {
        val sessionRepository = repository.sessionStore
        val eventChannel = repository.eventChannel

        if (!skipAccountCheck) {
            val account = sessionRepository.findAccount()
            val accountManager = sessionRepository.accountManager
            // Both ids already stored on the account: no need to fetch the user again
            val hasAccountData = account?.let {
                accountManager.getUserData(account, "uid")?.toLongOrNull() != null &&
                    accountManager.getUserData(account, "id")?.toLongOrNull() != null
            }
            // hasAccountData is null when no account is found, which also falls through to the
            // fetch. The early path still emits, so listeners are notified either way.
            if (hasAccountData == true) {
                eventChannel.emit(Unit)
                return
            }
        }

        val userData = repository.userApi.getUser()
        val json = repository.json
        val user = json.encodeToJsonElement(
            UserModel.serializer(),
            userData.user,
        )
        val map = user.jsonObject

        map.forEach { entry ->
            try {
                val key = entry.key
                val element = entry.value
                // Primitives are stored by content, so a JSON string "abc" becomes abc without
                // quotes and 5 becomes "5". Arrays and objects are stored as JSON text, and
                // JsonNull is passed as null.
                val text = when (element) {
                    JsonNull -> null
                    is JsonArray -> element.toString()
                    is JsonObject -> element.toString()
                    is JsonPrimitive -> element.content
                    else -> element.toString()
                }
                sessionRepository.setUserData(key, text)
            } catch (e: IllegalArgumentException) {
                b_2.a.d(e, "Unable to serialize user property ${entry.key}: ${entry.value}")
            }
        }

        // This is written after the loop, so it wins over any same-named field. Its "true"/"false"
        // text matches what SessionUserMapper's strict boolean parsing expects.
        sessionRepository.setUserData("has_linked_accounts", userData.user.subUsers.isNotEmpty().toString())
        eventChannel.emit(Unit)
    }
}
