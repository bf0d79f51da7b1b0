/*
 * Inline wrapper for a token string; toString includes the raw value.
 */
package cache.model

@JvmInline
public value class AccessToken(public val value: String) {
    override fun toString(): String = "AccessToken(value=$value)"
}
