package com.garmetor.jaldalia.feature.chart.data

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.garmetor.jaldalia.feature.chart.domain.entity.ChartPeriod
import com.garmetor.jaldalia.feature.chart.domain.entity.ChartType
import com.garmetor.jaldalia.feature.chart.domain.entity.ChartView

/**
 * Fallbacks when nothing is stored: instrument charts open as M1 candles, profitability charts as
 * W1 lines.
 */
private val defaultInstrumentChartView = ChartView.Candles
private val defaultInstrumentChartPeriod = ChartPeriod.M1

private val defaultProfitabilityChartView = ChartView.Line
private val defaultProfitabilityChartPeriod = ChartPeriod.W1

private val instrumentChartPeriodKey = stringPreferencesKey("SELECTED_INSTRUMENT_CHART_PERIOD")
private val instrumentChartViewKey = stringPreferencesKey("SELECTED_INSTRUMENT_CHART_VIEW")

internal val instrumentsTradingPeriodKey = stringPreferencesKey("SELECTED_INSTRUMENTS_TRADING_PERIOD")

private val profitabilityChartViewKey = stringPreferencesKey("PROFITABILITY_CHART_VIEW")
private val profitabilityChartPeriodKey = stringPreferencesKey("PROFITABILITY_CHART_PERIOD")

private fun chartPropertyKey(key: String) = booleanPreferencesKey("chart_$key")


/**
 * Profile and Trader map to the same key, so a period chosen on one chart type is also read by the
 * other.
 */
internal fun ChartType.getChartPeriodKey() = when (this) {
    ChartType.Instrument -> instrumentChartPeriodKey
    ChartType.Profile -> profitabilityChartPeriodKey
    ChartType.Trader -> profitabilityChartPeriodKey
}

/**
 * As with the period, Profile and Trader share one stored view.
 */
internal fun ChartType.getChartViewKey() = when (this) {
    ChartType.Instrument -> instrumentChartViewKey
    ChartType.Profile -> profitabilityChartViewKey
    ChartType.Trader -> profitabilityChartViewKey
}

internal fun ChartType.getDefaultPeriod() = when (this) {
    ChartType.Instrument -> defaultInstrumentChartPeriod
    ChartType.Profile -> defaultProfitabilityChartPeriod
    ChartType.Trader -> defaultProfitabilityChartPeriod
}

internal fun ChartType.getDefaultView() = when (this) {
    ChartType.Instrument -> defaultInstrumentChartView
    ChartType.Profile -> defaultProfitabilityChartView
    ChartType.Trader -> defaultProfitabilityChartView
}
