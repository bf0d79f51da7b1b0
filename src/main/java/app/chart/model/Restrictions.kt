/*
 * Min and max for margin, price change and price; only priceChangeMin and priceMin are non-null.
 */
package app.chart.model

import java.math.BigDecimal

data class Restrictions(
    val marginMin: BigDecimal?,
    val marginMax: BigDecimal?,
    val priceChangeMin: BigDecimal,
    val priceChangeMax: BigDecimal?,
    val priceMin: BigDecimal,
    val priceMax: BigDecimal?
)
