/*
 * A PaymentMethod implementation carrying a ZoneOffset, equal to another LocalOffset only when
 * both offsets are equal.
 */
package cache.model

import java.time.ZoneOffset

public class LocalOffset (val serverOffset: ZoneOffset) : PaymentMethod {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A ServerOffset with the same offset is a different class, so it is never equal to this.
        if (other !is LocalOffset) return false
        if (serverOffset != other.serverOffset) return false
        return true
    }

    override fun hashCode(): Int {
        return serverOffset.hashCode()
    }

    override fun toString(): String {
        // Prints as Local(...), not LocalOffset(...).
        return "Local(" +
                "serverOffset=$serverOffset" +
                ")"
    }
}
