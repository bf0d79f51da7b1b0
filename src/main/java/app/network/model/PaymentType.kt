/*
 * A named payment type holding deposit methods; DepositMethods searches these methods for networks
 * when a favourite has none.
 */
package app.network.model

data class PaymentType(val id: String,
                       val name: String,
                       val icon: PaymentIcon?,
                       val methods: ArrayList<Deposit>) {
    override fun toString(): String = "Type(id=$id, name=$name, icon=$icon, methods=$methods)"
}
