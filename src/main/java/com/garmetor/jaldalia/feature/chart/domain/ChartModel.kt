/*
 * Gives the UI a non-suspending front to ChartRepository. Each write is launched on a model-owned
 * scope running on Dispatchers.Default, and callers do not wait for it to finish. Reads are either
 * a combined settings flow per chart type or a token StateFlow. That StateFlow is seeded
 * synchronously from the repository's current token and then follows the repository's token
 * stream.
 */
package com.garmetor.jaldalia.feature.chart.domain

import androidx.compose.runtime.Stable
import com.garmetor.core.domain.di.AuthorizedScope
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.feature.chart.domain.entity.ChartPeriod
import com.garmetor.jaldalia.feature.chart.domain.entity.ChartProperty
import com.garmetor.jaldalia.feature.chart.domain.entity.ChartSettings
import com.garmetor.jaldalia.feature.chart.domain.entity.ChartType
import com.garmetor.jaldalia.feature.chart.domain.entity.ChartView
import com.garmetor.jaldalia.feature.chart.domain.entity.TradingPeriod
import com.garmetor.jaldalia.feature.chart.domain.entity.chartProperties
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import me.tatarka.inject.annotations.Inject

@Stable
@SingleIn(AuthorizedScope::class)
@Inject
class ChartModel(private val chartRepository: ChartRepository) {

    /**
     * Writes run in this scope rather than the caller's, so they keep running after the calling
     * screen goes away.
     */
    private val scope = CoroutineScope(Dispatchers.Default)

    /**
     * Until the first subscriber arrives, the value is the current token, or empty if none is
     * stored. Lazily then keeps the upstream collected for as long as the scope lives.
     */
    val token: StateFlow<String> = chartRepository
        .token()
        .stateIn(
            scope = scope,
            started = SharingStarted.Lazily,
            initialValue = chartRepository.token
        )

    /**
     * This rewrites each entry of chartProperties with the isToggled value it holds in that list.
     */
    fun resetProperties() {
        scope.launch {
            chartProperties.forEach { prop -> chartRepository.update(prop) }
        }
    }

    /**
     * Properties are written one at a time, so observers of properties may see intermediate lists
     * before the last write lands.
     */
    fun saveProperties(properties: List<ChartProperty>) {
        scope.launch {
            properties.forEach { prop -> chartRepository.update(prop) }
        }
    }

    fun setSelectedChartPeriod(period: ChartPeriod, type: ChartType) {
        scope.launch {
            chartRepository.setSelectedChartPeriod(period, type)
        }
    }

    fun setSelectedChartView(view: ChartView, type: ChartType) {
        scope.launch {
            chartRepository.setSelectedChartView(view, type)
        }
    }

    fun setSelectedInstrumentsTradingPeriod(period: TradingPeriod) {
        scope.launch {
            chartRepository.setSelectedInstrumentsTradingPeriod(period)
        }
    }

    /**
     * Nothing is emitted until the view, period and properties flows have each emitted once. After
     * that, a change to any one of them produces a new ChartSettings.
     */
    fun settings(type: ChartType): Flow<ChartSettings> = combine(
        chartRepository.selectedInstrumentChartView(type),
        chartRepository.selectedInstrumentChartPeriod(type),
        chartRepository.properties
    ) { view, period, properties -> ChartSettings(view, period, properties) }
}
