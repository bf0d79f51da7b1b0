/*
 * Wraps GoogleAuthCredentials as an implementation of the FromAccountLambda interface, with
 * data-class equality.
 */
package app.registration.form

import authenticator.GoogleAuthCredentials

internal data class GoogleAuthenticator(
    val credentials: GoogleAuthCredentials,
) : FromAccountLambda
