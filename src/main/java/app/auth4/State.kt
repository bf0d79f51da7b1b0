/*
 * Pairs an optional session id with an optional recovery key.
 */
package app.auth4

import app.auth5.AuthSessionId
import app.auth5.RecoveryKey

internal data class State(
    val authSessionId: AuthSessionId?,
    val recoveryKey: RecoveryKey?,
)
