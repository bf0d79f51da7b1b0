/*
 * Holds the entered trade volume with its allowed range, step settings and read-only flag.
 */
package app.trading.ui

import app.chart.model.PriceSteps
import app.common.util.parseDecimalOrZero
import app.common.util.toTextFieldValue
import java.math.BigDecimal

/**
 * Trade volume state and ranges
 */
data class TradeVolumeState(
    val scale: Int,
    val volume: d4.c0_2,
    val max: BigDecimal,
    val min: BigDecimal,
    val increments: List<BigDecimal>,
    val tradeVolumeStep: BigDecimal,
    val readOnly: Boolean,
    val useTradeVolumeStepIncrements: Boolean
) {
    /**
     * The volume is parsed and compared with the bounds once, at construction; e.g. min 0, max 10
     * and volume 12 give true. Because it is declared in the body, equals leaves it out, while
     * copy recomputes it.
     */
    val outOfRange: Boolean = volume.parseDecimalOrZero().let { it < min || it > max }
    constructor(
        volume: d4.c0_2 = BigDecimal.ZERO.setScale(2).toTextFieldValue(),
        max: BigDecimal = BigDecimal(Int.MAX_VALUE),
        readOnly: Boolean = false
    ) : this(
        scale = 2, volume = volume, max = max, min = BigDecimal.ZERO,
        increments = PriceSteps.pointSteps, tradeVolumeStep = BigDecimal.ZERO,
        readOnly = readOnly, useTradeVolumeStepIncrements = false
    )

}
