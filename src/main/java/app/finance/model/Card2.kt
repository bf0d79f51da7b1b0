/*
 * Card payment method whose label() returns its type and which also carries an AccountRow status.
 */
package app.finance.model

data class Card(
    val type: String,
    override val method: String,
    val status: AccountRow
): PaymentMethodInfo {

    override fun label(): String = type
}
