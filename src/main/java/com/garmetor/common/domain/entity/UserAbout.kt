/*
 * Holds a user's overall and daily profit percentages together with their monthly statistics.
 */
package com.garmetor.common.domain.entity

import androidx.compose.runtime.Immutable
import java.math.BigDecimal

@Immutable
data class UserAbout(
    val profitPercent: BigDecimal,
    val dayProfitPercent: BigDecimal,
    val statistics: List<MonthlyStatistics>
)
