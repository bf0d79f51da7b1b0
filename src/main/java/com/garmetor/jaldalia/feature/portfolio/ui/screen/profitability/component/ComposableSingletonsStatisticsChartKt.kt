/*
 * Supplies a fixed composable lambda that draws StatisticsChart at full width from five hand-built
 * MonthlyStatistics entries, listed newest month first with amounts -500, -250, 0, 250 and 500, so
 * negative, zero and positive values all appear; the last two fields of each entry are null.
 */
package com.garmetor.jaldalia.feature.portfolio.ui.screen.profitability.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garmetor.common.domain.entity.MonthlyStatistics
import java.math.BigDecimal
import java.time.YearMonth

/**
 * Being an object, it creates the lambda once, and every caller shares that same instance.
 */
internal object ComposableSingletonsStatisticsChartKt {
   // Sample content: the chart filled with five months of losses, a flat month and profits
   val statisticsChartPreview: @Composable ColumnScope.() -> Unit = {
      val modifier = Modifier.fillMaxWidth()
      val list = listOf(
         MonthlyStatistics(YearMonth.of(2025, 2), BigDecimal(-500), null, null),
         MonthlyStatistics(YearMonth.of(2025, 1), BigDecimal(-250), null, null),
         MonthlyStatistics(YearMonth.of(2024, 12), BigDecimal(0), null, null),
         MonthlyStatistics(YearMonth.of(2024, 11), BigDecimal(250), null, null),
         MonthlyStatistics(YearMonth.of(2024, 10), BigDecimal(500), null, null)
      )
      StatisticsChart(list, modifier)
   }
}
