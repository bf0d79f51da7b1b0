/*
 * Holds a Trader2 as an AccessibilityStateHolder; equality and the hash both come from that trader
 * alone, so equal traders give equal instances.
 */
package app.zalmevik.state

import app.ralvovo.model.Trader2

class QuickCopying(
    val trader: Trader2
) : AccessibilityStateHolder {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuickCopying) return false

        if (trader != other.trader) return false

        return true
    }

    override fun hashCode(): Int {
        return trader.hashCode()
    }

    override fun toString(): String {
        return "QuickCopying(trader=$trader)"
    }

}
