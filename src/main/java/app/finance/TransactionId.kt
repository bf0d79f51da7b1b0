/*
 * Wraps a transaction id string; describe produces the same Id(value=...) text from a bare string
 * without constructing a TransactionId.
 */
package app.finance

data class TransactionId(val value: String) {
    companion object {
        fun describe(transactionId: String): String = "Id(value=$transactionId)"
    }

    override fun toString(): String = Companion.describe(value)
}
