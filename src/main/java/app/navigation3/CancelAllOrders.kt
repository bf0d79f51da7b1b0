/*
 * Destination for cancelling a list of orders; its text label reads CancelAllPendingOrders.
 */
package app.navigation3

data class CancelAllOrders(
    val orders: List<*>
) : Destination {
    override fun toString(): String = "CancelAllPendingOrders(orders=$orders)"
}
