/*
 * Wraps a SessionKey, held as scheme, as a FromAccountLambda data value.
 */
package app.registration.form

import app.auth.keys.SessionKey

internal data class Otp(val scheme: SessionKey) : FromAccountLambda
