/*
 * Payment method holding only type and method; label() returns type.
 */
package app.finance.model

data class Generic(
    val type: String,
    override val method: String
): PaymentMethodInfo {

    override fun label(): String = type
}
