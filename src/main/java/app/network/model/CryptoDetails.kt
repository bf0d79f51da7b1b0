/*
 * Account details for crypto, an amount and an address, printed under the label Crypto.
 */
package app.network.model

data class CryptoDetails(val amount:String,val address:String):AccountDetailsContract {
    override fun toString(): String = "Crypto(amount=$amount, address=$address)"
}
