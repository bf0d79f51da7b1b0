/*
 * Holds an AuthState as a formatter-typed value whose toString reads AuthFlow(state=...).
 */
package app.flows

import app.flow3.AuthState

data class AuthStateFlow(
    val state: AuthState,
) : CountryCodeFormatter {
    override fun toString(): String = "AuthFlow(state=$state)"
}
