/*
 * Recipient variant that wraps one plain message string value.
 */
package app.auth.keys

data class Message(val value: String) : Recipient
