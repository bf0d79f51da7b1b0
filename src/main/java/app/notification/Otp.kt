/*
 * Immutable value holding one code string, compared by its content.
 */
package app.notification

data class Otp(val code: String)
