/*
 * Holds one order's trailing stop: account, points, extreme price and an activation flag.
 */
package app.chart.model

import cache.model.AccountId
import java.math.BigDecimal

data class TrailingStop(
    val accountId: AccountId,
    val order: OrderNumber,
    val points: Int,
    val extreme: BigDecimal,
    val activated: Boolean
)
