/*
 * Inline wrapper typing a URL path string; toString includes the value.
 */
package cache.model

@JvmInline
public value class UrlPath(public val value: String) {
    override fun toString(): String = "UrlPath(value=$value)"
}
