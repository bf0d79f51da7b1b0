/*
 * Maps the user-about response to its domain model. It takes total profit as is and passes the day
 * change through safeDivide by 100, with zero when absent. The monthly bars are listed with the
 * greatest month value first.
 */
package com.garmetor.common.data.mappers

import com.garmetor.common.data.entity.Bar
import com.garmetor.common.data.entity.UserAboutResponse
import com.garmetor.common.domain.entity.MonthlyStatistics
import com.garmetor.common.domain.entity.UserAbout
import com.garmetor.core.domain.safeDivide
import java.math.BigDecimal

fun UserAboutResponse.toDomainModel(): UserAbout {
    val totalProfit = about.data.profit
    val monthProfit = about.data.profitDayChange
        ?.safeDivide(BigDecimal("100.00"))
        ?: BigDecimal.ZERO
    val monthlyStatistics = about.bars.map { it.toDomainModel() }
    return UserAbout(
        profitPercent = totalProfit,
        dayProfitPercent = monthProfit,
        statistics = monthlyStatistics.sortedByDescending { it.month },
    )
}

private fun Bar.toDomainModel(): MonthlyStatistics {
    return MonthlyStatistics(
        month = month,
        profitPercent = profit,
        investorsCount = investors,
        riskLevel = risk,
    )
}
