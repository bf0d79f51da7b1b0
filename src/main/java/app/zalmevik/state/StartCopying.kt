/*
 * Holds a Trader2 as an AccessibilityStateHolder, with the same trader-only equality and hash as
 * QuickCopying but as a distinct final type, so instances of the two classes never compare equal.
 */
package app.zalmevik.state

import app.ralvovo.model.Trader2

class StartCopying(
    val trader: Trader2
) : AccessibilityStateHolder {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StartCopying) return false

        if (trader != other.trader) return false

        return true
    }

    override fun hashCode(): Int {
        return trader.hashCode()
    }

    override fun toString(): String {
        return "StartCopying(trader=$trader)"
    }

}
