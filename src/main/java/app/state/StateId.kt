/*
 * Wraps a string so that equality and hashing follow that string.
 */
package app.state

data class StateId(val value: String)
