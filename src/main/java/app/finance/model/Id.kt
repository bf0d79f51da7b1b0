/*
 * Wraps a String id; @JvmInline usually compiles it to a bare String.
 */
package app.finance.model

@JvmInline
value class Id(val value: String)
