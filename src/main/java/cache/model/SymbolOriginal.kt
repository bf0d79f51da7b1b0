/*
 * Inline string wrapper, a separate type from Symbol, so the compiler rejects one where the other
 * is expected.
 */
package cache.model

@JvmInline
public value class SymbolOriginal(public val value: String) {
    override fun toString(): String = "SymbolOriginal(value=$value)"
}
