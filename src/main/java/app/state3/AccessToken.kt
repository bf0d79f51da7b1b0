/*
 * Gives a token string its own type; as a value class it is usually held unboxed.
 */
package app.state3

@JvmInline
value class AccessToken(val value: String)
