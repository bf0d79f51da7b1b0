/*
 * Pairs GoogleAuthCredentials with the NavViewModel that ScreenComponent requires, and also serves
 * as an Event; equality compares both fields, and toString drops the Screen suffix.
 */
package app.googleauth

import app.navigation7.NavViewModel
import app.navigation9.Event
import app.navigation9.ScreenComponent
import authenticator.GoogleAuthCredentials

data class GoogleAuthenticatorScreen(
    val credentials: GoogleAuthCredentials,
    override val viewModel: NavViewModel,
) : ScreenComponent, Event {
    override fun toString(): String = "GoogleAuthenticator(credentials=$credentials, viewModel=$viewModel)"
}
