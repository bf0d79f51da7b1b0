/*
 * Holds an account's login, server and order ids as one value-equal key.
 */
package app.pendingorders

data class PendingOrdersStructureKey(
    val accountLogin: String,
    val accountServer: String,
    val orderIds: List<*>
)
