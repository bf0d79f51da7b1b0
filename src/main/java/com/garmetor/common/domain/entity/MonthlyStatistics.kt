/*
 * One month's statistics: profit percent is always present, while investor count and risk level
 * may be null.
 */
package com.garmetor.common.domain.entity

import androidx.compose.runtime.Immutable
import java.math.BigDecimal
import java.time.YearMonth

@Immutable
data class MonthlyStatistics(
    val month: YearMonth,
    val profitPercent: BigDecimal,
    val investorsCount: Int?,
    val riskLevel: Int?
)
