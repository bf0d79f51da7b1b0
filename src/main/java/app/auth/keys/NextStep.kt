/*
 * Auth result that names the following step as a string.
 */
package app.auth.keys

data class NextStep(val next: String) : AuthResult
