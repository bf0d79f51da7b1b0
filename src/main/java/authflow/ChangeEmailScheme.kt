/*
 * Wraps one AuthKey as an AuthScheme, so equality and hashing follow that key.
 */
package authflow

import app.auth.keys.AuthKey

data class ChangeEmailScheme(val scheme: AuthKey) : AuthScheme {
    override fun toString(): String = "ChangeEmail(scheme=$scheme)"
}
