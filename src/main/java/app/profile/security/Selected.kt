/*
 * Event carrying the withdrawal method the user picked, as a MethodEvent.
 */
package app.profile.security

import app.withdrawal.Withdrawal

internal data class Selected(
    val method: Withdrawal,
) : MethodEvent
