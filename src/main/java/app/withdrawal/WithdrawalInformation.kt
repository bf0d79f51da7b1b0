/*
 * Value record for a withdrawal option's commission, minimum, icon, name, type, banners and enable
 * flag; toString prints it labelled Information.
 */
package app.withdrawal

data class WithdrawalInformation(
    val commission: String?,
    val icon: String,
    val minAmount: String?,
    val name: String,
    val type: String,
    val banners: ArrayList<String>,
    val enable: Boolean
) {
    override fun toString(): String =
        "Information(commission=$commission, icon=$icon, minAmount=$minAmount, name=$name, type=$type, banners=$banners, enable=$enable)"
}
