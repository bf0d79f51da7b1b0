/*
 * Contract for chart settings storage: the session token as both a stream and a current value, the
 * toggleable chart properties, and view and period selections keyed by chart type. Reads are
 * exposed as flows and writes as suspend functions. The instruments trading period can be set here
 * but has no matching read.
 */
package com.garmetor.jaldalia.feature.chart.domain

import com.garmetor.jaldalia.feature.chart.domain.entity.ChartPeriod
import com.garmetor.jaldalia.feature.chart.domain.entity.ChartProperty
import com.garmetor.jaldalia.feature.chart.domain.entity.ChartType
import com.garmetor.jaldalia.feature.chart.domain.entity.ChartView
import com.garmetor.jaldalia.feature.chart.domain.entity.TradingPeriod
import kotlinx.coroutines.flow.Flow

interface ChartRepository {
    // string is token
    fun token(): Flow<String>

    /**
     * The current token
     */
    val token: String

    /**
     * The chart properties
     */
    val properties: Flow<List<ChartProperty>>

    suspend fun update(prop: ChartProperty)

    fun selectedInstrumentChartView(type: ChartType): Flow<ChartView>
    suspend fun setSelectedChartView(view: ChartView, type: ChartType)

    fun selectedInstrumentChartPeriod(type: ChartType): Flow<ChartPeriod>
    suspend fun setSelectedChartPeriod(period: ChartPeriod, type: ChartType)

    suspend fun setSelectedInstrumentsTradingPeriod(period: TradingPeriod)
}
