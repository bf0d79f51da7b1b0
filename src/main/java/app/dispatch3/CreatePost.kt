/*
 * A Route carrying a SymbolOriginal; equality and hash come only from it.
 */
package app.dispatch3

import cache.model.SymbolOriginal

class CreatePost(
    val symbol: SymbolOriginal,
): Route {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreatePost) return false
        if (symbol != other.symbol) return false
        return true
    }
    override fun hashCode(): Int {
        return symbol.hashCode()
    }
    override fun toString(): String {
        // The text labels the field symbolOriginal, not symbol.
        return "CreatePost(symbolOriginal=$symbol)"
    }
}
