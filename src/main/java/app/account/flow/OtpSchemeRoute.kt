/*
 * Context wrapping an AuthKey scheme, printed as OtpFlow(scheme=...).
 */
package app.account.flow

import app.auth.keys.AuthKey

data class OtpSchemeRoute(val scheme: AuthKey) : Context {
    override fun toString(): String {
        return "OtpFlow(scheme=$scheme)"
    }
}
