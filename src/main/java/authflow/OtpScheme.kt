/*
 * AuthScheme combining an AuthKey with an OtpStep, where equality compares both values.
 */
package authflow

import app.auth.keys.AuthKey

data class OtpScheme(
    val scheme: AuthKey,
    val step: OtpStep,
) : AuthScheme {
    override fun toString(): String = "OtpFlow(scheme=$scheme, step=$step)"
}
