/*
 * Holds a payment option's display fields, banners, optional amounts and enabled flag.
 */
package app.network.model

data class Information(
    val commission: String?,
    val icon: String,
    val minAmount: String?,
    val name: String,
    val type: String,
    val banners: ArrayList<*>,
    val enable: Boolean
)
