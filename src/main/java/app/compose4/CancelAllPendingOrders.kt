/*
 * A post intent wrapping an order list; equality compares the lists element by element and the
 * hash is the list's, so the two agree.
 */
package app.compose4

class CancelAllPendingOrders(val orders: List<*>) : PostIntent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return when (other) {
            is CancelAllPendingOrders -> orders == other.orders
            else -> false
        }
    }

    override fun hashCode(): Int {
        return orders.hashCode()
    }

    override fun toString(): String {
        return "CancelAllPendingOrders(orders=$orders)"
    }
}
