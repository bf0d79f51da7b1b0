/*
 * Wallet record pairing an Id and PaymentMethodInfo with display strings; number and purse may be
 * null.
 */
package app.finance.model

data class Wallet(
    val id: Id,
    val number: String?,
    val name: String,
    val method: PaymentMethodInfo,
    val description: String,
    val purse: String?,
    val icon: String,
    val visible: Boolean,
    val commission: String,
    val minPayment: String,
    val actions: LinkedHashSet<*>
)
