/*
 * Pairs an OrderStatus with optional display text, printed under the label Status.
 */
package app.finance

data class TransactionStatus(val type: OrderStatus, val text: String?) {
    override fun toString() = "Status(type=$type, text=$text)"
}
