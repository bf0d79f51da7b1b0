/*
 * Carries what closing an order needs: the account, the order id as text, the mode and an optional
 * profit percent.
 */
package app.chart.model

import cache.model.AccountId
import java.math.BigDecimal

data class CloseTradeParams(
    val accountId: AccountId,
    val orderId: String,
    val mode: OrderSnapshot,
    val profitPercent: BigDecimal?
)
