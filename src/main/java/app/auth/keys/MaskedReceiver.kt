/*
 * Recipient variant that wraps one masked string value as given.
 */
package app.auth.keys

data class MaskedReceiver(val value: String) : Recipient
