/*
 * Wraps a string as a typed state identifier compared by value.
 */
package app.stateid

internal data class StateId(
    val value: String,
)
