/*
 * Value holder for a Trader2, a StopOrderType and a clearButtonEnabled flag, as an
 * AccessibilityStateHolder, with equality over all three fields.
 */
package app.zalmevik.state

import app.ralvovo.model.StopOrderType
import app.ralvovo.model.Trader2

class CopyingLimitsAction(
    val trader: Trader2,
    val type: StopOrderType,
    val clearButtonEnabled: Boolean
) : AccessibilityStateHolder {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CopyingLimitsAction) return false

        if (trader != other.trader) return false
        if (type != other.type) return false
        if (clearButtonEnabled != other.clearButtonEnabled) return false

        return true
    }

    override fun hashCode(): Int {
        var result = trader.hashCode()
        result = 31 * result + type.hashCode()
        // Boolean.hashCode gives 1231 for true and 1237 for false, so flipping only the flag
        // changes the hash.
        result = 31 * result + clearButtonEnabled.hashCode()
        return result
    }

    override fun toString(): String {
        return "CopyingLimits(trader=$trader, type=$type, clearButtonEnabled=$clearButtonEnabled)"
    }

}
