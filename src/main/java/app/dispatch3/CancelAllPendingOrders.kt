/*
 * A Route carrying a list of OpenOrder; equality is the list's ordered element-by-element
 * comparison, so two empty lists make equal routes.
 */
package app.dispatch3

class CancelAllPendingOrders(
    val orders: List<OpenOrder>,
): Route {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CancelAllPendingOrders) return false
        if (orders != other.orders) return false
        return true
    }

    override fun hashCode(): Int {
        return orders.hashCode()
    }

    override fun toString(): String {
        return "CancelAllPendingOrders(orders=$orders)"
    }
}
