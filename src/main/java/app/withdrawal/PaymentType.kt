/*
 * Value record of a type's id, name, optional icon and method strings, printed as Type(...).
 */
package app.withdrawal

data class PaymentType(
    val typeId: String,
    val typeName: String,
    val icon: TransactionIconType?,
    val methods: ArrayList<String>
) {
    override fun toString(): String = "Type(id=$typeId, name=$typeName, icon=$icon, methods=$methods)"
}
