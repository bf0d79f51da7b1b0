/*
 * Inline value class wrapping an identifier string, used by Option and Referral.
 */
package app.form3

@JvmInline
value class Id(val value: String)
