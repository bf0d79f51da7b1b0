/*
 * Bundles numeric copy settings, a copy type and pause flag, plus CopyLimit values for take-profit
 * and stop-loss.
 */
package app.ralvovo.model

import java.math.BigDecimal

data class CopyingConfiguration(
    val amount: BigDecimal,
    val volume: BigDecimal,
    val tradeVolumePercent: BigDecimal,
    val copyType: CopyType,
    val copyOpenedTrades: Boolean,
    val takeProfit: CopyLimit,
    val stopLoss: CopyLimit,
    val isPause: Boolean
)
