/*
 * Inline wrapper giving a symbol string its own type; toString tags the value.
 */
package cache.model

@JvmInline
public value class Symbol(public val value: String) {

    override fun toString(): String = "Symbol(value=$value)"
}
