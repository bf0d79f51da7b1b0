/*
 * Wraps an AuthKey scheme as an AmountLabelLambda whose toString prints the OtpRequired name.
 */
package app.auth7

import app.auth.keys.AuthKey

data class OtpRequired2(
    val scheme: AuthKey,
) : AmountLabelLambda {
    override fun toString(): String = "OtpRequired(scheme=$scheme)"
}
