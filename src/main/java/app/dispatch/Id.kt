/*
 * Wraps one non-null value, so equality and hashing follow it.
 */
package app.dispatch

data class Id(@JvmField val value: Any)
