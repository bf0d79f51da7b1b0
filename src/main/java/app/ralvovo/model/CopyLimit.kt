/*
 * Pairs an amount with a stop-order type and an enabled flag.
 */
package app.ralvovo.model

import java.math.BigDecimal

data class CopyLimit(
    val amount: BigDecimal,
    val type: StopOrderType,
    val isEnabled: Boolean
)
