/*
 * Keeps chart display choices and property toggles in key-value preference stores and exposes them
 * as flows, with a fallback default for each chart type. View and period selections live in
 * userPreferences, property toggles live in appPreferences, and the token comes from sessionStore.
 * Each read maps a store's data flow, so it re-emits whenever that store changes. Instrument
 * charts have their own view and period keys, but Profile and Trader charts share one pair of
 * keys. Choosing a period or view for one of those two therefore changes it for the other as well.
 */
package com.garmetor.jaldalia.feature.chart.data

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.garmetor.jaldalia.feature.chart.domain.entity.ChartPeriod
import com.garmetor.jaldalia.feature.chart.domain.entity.ChartType
import com.garmetor.jaldalia.feature.chart.domain.entity.ChartView
import com.garmetor.core.data.storage.AppPreferences
import com.garmetor.core.data.storage.SessionStore
import com.garmetor.core.data.storage.UserPreferences
import com.garmetor.core.domain.di.AuthorizedScope
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.feature.chart.domain.ChartRepository
import com.garmetor.jaldalia.feature.chart.domain.entity.ChartProperty
import com.garmetor.jaldalia.feature.chart.domain.entity.TradingPeriod
import com.garmetor.jaldalia.feature.chart.domain.entity.chartProperties
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import me.tatarka.inject.annotations.Inject
import software.amazon.lastmile.kotlin.inject.anvil.ContributesBinding

private val defaultInstrumentChartView = ChartView.Candles
private val defaultInstrumentChartPeriod = ChartPeriod.M1

private val defaultProfitabilityChartView = ChartView.Line
private val defaultProfitabilityChartPeriod = ChartPeriod.W1

private val instrumentChartPeriodKey = stringPreferencesKey("SELECTED_INSTRUMENT_CHART_PERIOD")
private val instrumentChartViewKey = stringPreferencesKey("SELECTED_INSTRUMENT_CHART_VIEW")

internal val instrumentsTradingPeriodKey = stringPreferencesKey("SELECTED_INSTRUMENTS_TRADING_PERIOD")

private val profitabilityChartViewKey = stringPreferencesKey("PROFITABILITY_CHART_VIEW")
private val profitabilityChartPeriodKey = stringPreferencesKey("PROFITABILITY_CHART_PERIOD")

/**
 * The stored name is "chart_" plus the key's value, so two properties with the same key value
 * would share one stored toggle.
 */
private fun chartPropertyKey(key: ChartProperty.Key) = booleanPreferencesKey("chart_${key.value}")


/**
 * Profile and Trader resolve to the same key, which makes their selected period shared.
 */
internal val ChartType.chartPeriodKey get() = when (this) {
    ChartType.Instrument -> instrumentChartPeriodKey
    ChartType.Profile -> profitabilityChartPeriodKey
    ChartType.Trader -> profitabilityChartPeriodKey
}

internal val ChartType.chartViewKey get() = when (this) {
    ChartType.Instrument -> instrumentChartViewKey
    ChartType.Profile -> profitabilityChartViewKey
    ChartType.Trader -> profitabilityChartViewKey
}

/**
 * The defaults are M1 with Candles for instrument charts, and W1 with Line for the profitability
 * charts (Profile and Trader).
 */
internal val ChartType.defaultPeriod get() = when (this) {
    ChartType.Instrument -> defaultInstrumentChartPeriod
    ChartType.Profile -> defaultProfitabilityChartPeriod
    ChartType.Trader -> defaultProfitabilityChartPeriod
}

internal val ChartType.defaultView get() = when (this) {
    ChartType.Instrument -> defaultInstrumentChartView
    ChartType.Profile -> defaultProfitabilityChartView
    ChartType.Trader -> defaultProfitabilityChartView
}

/**
 * There is one instance per AuthorizedScope, bound as the ChartRepository implementation.
 */
@SingleIn(AuthorizedScope::class)
@ContributesBinding(scope = AuthorizedScope::class)
class ChartDataRepository @Inject constructor(
  private val userPreferences: UserPreferences,
  private val sessionStore: SessionStore,
  private val appPreferences: AppPreferences,
) : ChartRepository {

  /**
   * Membership and order come from chartProperties, and a stored toggle overrides each entry's
   * defaultValue. Stored keys with no matching entry are ignored.
   */
  override val properties: Flow<List<ChartProperty>> = appPreferences.data
    .map { preferences ->
      chartProperties.map { property ->
        val isToggled = preferences[chartPropertyKey(property.key)] ?: property.defaultValue
        property.copy(isToggled = isToggled)
      }
    }

  /**
   * When no token is stored, this returns an empty string instead of null.
   */
  override val token: String
    get() = sessionStore.token.orEmpty()

  /**
   * For example, a Trader chart with nothing stored under the profitability period key emits W1.
   */
  override fun selectedInstrumentChartPeriod(type: ChartType): Flow<ChartPeriod> {
    val key = type.chartPeriodKey
    return userPreferences.data
      .map { preferences ->
        preferences[key]?.let(ChartPeriod::fromValue) ?: type.defaultPeriod
      }
  }

  override fun selectedInstrumentChartView(type: ChartType): Flow<ChartView> {
    val key = type.chartViewKey
    return userPreferences.data
      .map { preferences ->
        preferences[key]?.let(ChartView::fromValue) ?: type.defaultView
      }
  }


  /**
   * Only the period's value string is stored, and it is turned back into a ChartPeriod through
   * fromValue on read.
   */
  override suspend fun setSelectedChartPeriod(period: ChartPeriod, type: ChartType) {
    val key = type.chartPeriodKey
    userPreferences.edit { preferences ->
      preferences[key] = period.value
    }
  }

  override suspend fun setSelectedChartView(view: ChartView, type: ChartType) {
    val key = type.chartViewKey
    userPreferences.edit { preferences -> preferences[key] = view.value }
  }

  /**
   * This uses the internal shared key, and the value is stored as the period's value string.
   */
  override suspend fun setSelectedInstrumentsTradingPeriod(period: TradingPeriod) {
    val key = instrumentsTradingPeriodKey
    userPreferences.edit { preferences -> preferences[key] = period.value }
  }

  /**
   * This reads the "password" entry from the session store's data and drops null results, so
   * nothing is emitted until a value exists.
   */
  override fun token(): Flow<String> =
    sessionStore.data { it.read("password") }.mapNotNull { it }

  override suspend fun update(prop: ChartProperty) {
    // The preference write is moved onto the IO dispatcher.
    withContext(Dispatchers.IO) {
      appPreferences.edit { this[chartPropertyKey(prop.key)] = prop.isToggled }
    }
  }
}
