/*
 * Holds an optional URL, optional POST parameters and an optional nested PaymentResultState, all
 * printed by toString under ViewState.
 */
package app.deposit2

internal data class PaymentViewState(
    val url: String?,
    val postParams: Map<String, String>?,
    val paymentResultState: PaymentResultState?,
) {
    override fun toString(): String =
        "ViewState(url=$url, postParams=$postParams, paymentResultState=$paymentResultState)"
}
