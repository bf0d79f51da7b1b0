/*
 * Gives a recovery String its own type, unboxed where possible via @JvmInline.
 */
package app.auth5

@JvmInline
value class RecoveryKey(val value: String)
