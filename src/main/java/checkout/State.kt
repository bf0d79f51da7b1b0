/*
 * Holds the transfer info shown on the checkout screen; null means none.
 */
package checkout

import app.transfer.InternalTransferInfo

data class State(
    val info: InternalTransferInfo?,
)
