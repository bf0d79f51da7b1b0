package com.garmetor.jaldalia.feature.dashboard.domain

import com.garmetor.jaldalia.feature.chart.domain.entity.TradingPeriod
import com.garmetor.jaldalia.feature.dashboard.domain.entity.CalendarFilter
import com.garmetor.jaldalia.feature.trade.domain.entity.SignalsFilter

internal val defaultInstrumentsTradingPeriod: TradingPeriod = TradingPeriod.D1

/**
 * These defaults start with empty lists. The calendar filter's toString feeds the cache key, so
 * changing its fields changes cached keys.
 */
val DEFAULT_CALENDAR_FILTER = CalendarFilter(isFirstFilter = true, filteredEvents = emptyList())
val DEFAULT_SIGNALS_FILTER = SignalsFilter(instruments = emptyList(), period = SignalsFilter.Period.M5)
