/*
 * A PaymentMethod implementation carrying a ZoneOffset, equal to another ServerOffset only when
 * both offsets are equal.
 */
package cache.model

import java.time.ZoneOffset

public class ServerOffset (val serverOffset: ZoneOffset) : PaymentMethod {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A LocalOffset with the same offset is a different class, so it is never equal to this.
        if (other !is ServerOffset) return false
        if (serverOffset != other.serverOffset) return false
        return true
    }

    override fun hashCode(): Int {
        return serverOffset.hashCode()
    }

    override fun toString(): String {
        // Prints as Server(...), not ServerOffset(...).
        return "Server(" +
                "serverOffset=$serverOffset" +
                ")"
    }
}
