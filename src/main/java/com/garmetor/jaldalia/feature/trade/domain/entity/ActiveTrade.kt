package com.garmetor.jaldalia.feature.trade.domain.entity

import java.math.BigDecimal

val defaultVolumeIncrements = listOf(
    -BigDecimal.ONE,
    BigDecimal.ONE,
    BigDecimal(5),
    BigDecimal(10),
    BigDecimal(25),
    BigDecimal(50),
)

// Rescales all increments to the step's scale if any of them differs from it.
fun List<BigDecimal>.updateVolumeIncrements(
    step: BigDecimal,
): List<BigDecimal> {
    firstOrNull { it.scale() != step.scale() }?.also {
        // With step 0.01 (scale 2), 5 becomes 0.05 and -1 becomes -0.01.
        return map { it.movePointLeft(step.scale()) }
    }
    return this
}
