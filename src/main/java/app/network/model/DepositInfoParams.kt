/*
 * Parameters for a deposit information request, with the account, method, amount and currency
 * required, while cardId and promo may be null.
 */
package app.network.model

data class DepositInfoParams(val cardId: String?,
                             val accountNumber: String,
                             val method: String,
                             val amount: String,
                             val currency: String,
                             val promo: String?) {
    /**
     * The printed label is GetDepositInfoParams, not the class name, and every field is included.
     */
    override fun toString(): String =
        "GetDepositInfoParams(cardId=$cardId, accountNumber=$accountNumber, method=$method, amount=$amount, currency=$currency, promo=$promo)"
}
