/*
 * Session string wrapper whose toString shows RegistrationSession.describe(session), not the raw
 * value.
 */
package app.navigation6

import progress.RegistrationSession

data class Session(val session: String) : SessionState {
    override fun toString(): String =
        "Session(session=${RegistrationSession.describe(session)})"
}
