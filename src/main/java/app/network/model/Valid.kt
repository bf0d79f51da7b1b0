/*
 * A Marker carrying optional terms text and an optional bonus amount.
 */
package app.network.model

data class Valid(
    val termsText: String?,
    val bonusAmount: String?
) : Marker
