/*
 * Wraps a token string as an inline value class, without the custom toString the id classes use.
 */
package account

@JvmInline
internal value class SumSubToken(val value: String)
