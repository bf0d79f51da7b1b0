/*
 * Screen provider that returns the AuthKey it was built with.
 */
package auth.events

import app.auth.keys.AuthKey

data class ChangeCredentials(private val scheme: AuthKey): FlowScreenProvider {
    override fun getScreen(): AuthKey = scheme
}
