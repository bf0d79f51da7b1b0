/*
 * A TransferState holding one method string, compared by value.
 */
package app.withdrawal

data class NeedAddWallet(val method: String) : TransferState
