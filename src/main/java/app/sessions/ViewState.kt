/*
 * Holds what the sessions screen shows: load state, sessions, active and ending session, and the
 * end-all flag.
 */
package app.sessions

import app.menu.MenuMarker
import app.session.model.UserSession
import app.session.model.UserSessions

data class ViewState(
    val contentLoadState: MenuMarker,
    val sessions: UserSessions?,
    val activeSession: UserSession?,
    val endingSession: UserSession?,
    val allSessionsEnd: Boolean
)
