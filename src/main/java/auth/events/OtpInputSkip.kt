/*
 * Carries an AuthResult alongside the AuthKey it returns as its screen.
 */
package auth.events

import app.auth.keys.AuthKey
import app.auth.keys.AuthResult

data class OtpInputSkip(
    private val scheme: AuthKey,
    val result: AuthResult,
): FlowScreenProvider {
    override fun getScreen(): AuthKey = scheme
}
