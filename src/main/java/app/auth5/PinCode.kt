/*
 * Gives a String its own type; @JvmInline keeps it unboxed where possible.
 */
package app.auth5

@JvmInline
value class PinCode(val value: String)
