/*
 * Holds commission, minimum and amount strings, the currency, and an optional promo Marker.
 */
package app.network.model

import currency2.Currency2

data class ReplenishmentInfo(
    val commission: String,
    val minAmount: String,
    val amount: String,
    val currency: Currency2,
    val promoCode: Marker?,
)
