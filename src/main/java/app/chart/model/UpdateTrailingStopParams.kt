/*
 * Carries the account, order, points and extreme for changing a trailing stop, without the
 * activation flag.
 */
package app.chart.model

import cache.model.AccountId
import java.math.BigDecimal

data class UpdateTrailingStopParams(
    val accountId: AccountId,
    val order: OrderNumber,
    val points: Int,
    val extreme: BigDecimal
)
