// Stands in for the app's servers (see StandInBackend): the debug panel's test push. The server
// queues a push of the asked type for the signed-in user, addressed to the device token the app
// registered (v3/user/notification-token), and keeps it in the user's pushes.
package backend

import backend.StandInBackend.error
import backend.StandInBackend.route
import backend.StandInBackend.sessionExpired
import backend.StandInBackend.success

object TestPushes {
    /** One push sent: its type id and the device token it went to (null while none is registered). */
    data class Push(val type: Int, val deviceToken: String?)

    /** Each user's pushes, by user id, oldest first. */
    val sent = mutableMapOf<Long, MutableList<Push>>()
}

internal fun debugRoutes() {
    route("GET", "v3/additionally/test-push-user") { call ->
        val user = call.user ?: return@route sessionExpired()
        val type = call.query["id"]?.toIntOrNull()
            ?: return@route error(200, "VALIDATION", "The push type is missing", field = "id")
        synchronized(TestPushes) { TestPushes.sent.getOrPut(user.id) { mutableListOf() } += TestPushes.Push(type, user.pushToken) }
        success()
    }
}
