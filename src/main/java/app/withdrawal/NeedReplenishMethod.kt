/*
 * A TransferState pairing a Deposit with an isEu flag, compared by value.
 */
package app.withdrawal

import app.network.model.Deposit

data class NeedReplenishMethod(val method: Deposit, val isEu: Boolean) : TransferState
