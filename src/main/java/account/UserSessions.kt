/*
 * Holds the main session alongside a list of active sessions.
 */
package account

internal data class UserSessions(
    val main: UserSession,
    val active: List<UserSession>
)
