/*
 * Describes one chart to open. Its type decides both the path added to the private base URL and
 * the periods a user may pick. Both values are fixed when the object is built.
 */
package com.garmetor.jaldalia.feature.chart.domain.entity

import androidx.compose.runtime.Immutable

@Immutable
data class ChartConfig(
    val id: Id,
    private val baseUrl: String,
    val type: ChartType = ChartType.Instrument,
    val aspectRatio: Float = 1f,
    val additionalProperties: Map<String, String> = emptyMap()
) {
    /**
     * This is computed once at construction. For example, base URL "X" with Instrument gives
     * "X/v3/chart/open". Profile and Trader share the traders path.
     */
    val url: String = when (type) {
        ChartType.Instrument -> "$baseUrl$CHART_BASE_URL_PATH"
        ChartType.Profile, ChartType.Trader -> "$baseUrl$CHART_TRADERS_URL_PATH"
    }

    /**
     * Instrument offers all nine periods in ascending order, while Profile and Trader offer only
     * H4 and longer.
     */
    val periods: List<ChartPeriod> = when (type) {
        ChartType.Instrument -> listOf(
            ChartPeriod.M1,
            ChartPeriod.M5,
            ChartPeriod.M15,
            ChartPeriod.M30,
            ChartPeriod.H1,
            ChartPeriod.H4,
            ChartPeriod.D1,
            ChartPeriod.W1,
            ChartPeriod.MN
        )

        ChartType.Profile, ChartType.Trader -> listOf(
            ChartPeriod.H4,
            ChartPeriod.D1,
            ChartPeriod.W1,
            ChartPeriod.MN
        )
    }

    @Immutable
    data class Id(val key: String, val value: String)
}
