/*
 * A dashboard-scoped model that exposes repository flows for the calendar and banners and wraps
 * loads as ReactiveModel tasks. A private MutableStateFlow holds the calendar filter, the signals
 * filter and the last loaded filter form. Every calendar fetch reads the current filter from that
 * state, so the filter has to be set before fetching. Applying or resetting the calendar filter
 * clears cached calendar events, and nothing here reloads them afterwards. Resetting the signals
 * filter clears trade signals, but applying one does not.
 */
package com.garmetor.jaldalia.feature.dashboard.domain

import com.garmetor.jaldalia.feature.chart.domain.entity.TradingPeriod
import com.garmetor.jaldalia.feature.dashboard.domain.entity.CalendarFilter
import com.garmetor.jaldalia.feature.trade.domain.entity.SignalsFilter
import com.garmetor.common.domain.CommonRepository
import com.garmetor.common.domain.runInRegisteredUserMode
import com.garmetor.core.domain.entity.CacheStrategy
import com.garmetor.core.domain.mapDistinctChanges
import com.garmetor.core.domain.model.ReactiveModel
import com.garmetor.lib.annotation.FlowCoroutineScope
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.feature.dashboard.domain.di.DashboardScope
import com.garmetor.jaldalia.feature.dashboard.domain.entity.CalendarFilterForm
import com.garmetor.jaldalia.feature.dashboard.domain.entity.CalendarPeriod
import com.garmetor.jaldalia.feature.trade.domain.TradeRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update
import me.tatarka.inject.annotations.Inject

internal val defaultInstrumentsTradingPeriod: TradingPeriod = TradingPeriod.D1

val DEFAULT_CALENDAR_FILTER = CalendarFilter(isAllPriority = true, countryCodes = emptyList())
val DEFAULT_SIGNALS_FILTER = SignalsFilter(recommendations = emptyList(), period = SignalsFilter.Period.M5)

@SingleIn(DashboardScope::class)
@Inject
class DashboardModel(
  private val dashboardRepository: DashboardRepository,
  private val tradeRepository: TradeRepository,
  @FlowCoroutineScope(DashboardScope::class)
  coroutineScope: CoroutineScope,
  private val commonRepository: CommonRepository,
) : ReactiveModel(coroutineScope) {

  private val stateFlow = MutableStateFlow(State())

  val calendar = dashboardRepository.calendar

  // This always requests page 1 with the filter currently in state, wrapped in
  // runInRegisteredUserMode.
  val fetchCalendarFirstPage = task { period: CalendarPeriod, cacheStrategy: CacheStrategy ->
    commonRepository.runInRegisteredUserMode {
      dashboardRepository.fetchCalendarEvents(
        cacheStrategy = cacheStrategy,
        period = period,
        page = 1,
        filter = stateFlow.value.calendarFilter
      )
    }
  }

  val fetchCalendarNextPage = task { period: CalendarPeriod ->
    val page = dashboardRepository.calendar.firstOrNull()?.get(period) ?: return@task
    commonRepository.runInRegisteredUserMode {
      // Loading stops at the last page. With currentPage 3 and pageCount 3 nothing is fetched.
      // With currentPage 2 of 3, page 3 is requested and the cache is skipped.
      if (page.pagination.currentPage < page.pagination.pageCount) {
        dashboardRepository.fetchCalendarEvents(
          cacheStrategy = CacheStrategy.SkipCache,
          period = period,
          page = page.pagination.currentPage + 1,
          filter = stateFlow.value.calendarFilter
        )
      }
    }
  }

  val banners = dashboardRepository.banners
  val fetchBanners = task { dashboardRepository.fetchBanners() }

  val getCalendarFilterForm = task {
    // The form is stored in state as a side effect and also returned to the caller.
    dashboardRepository.getCalendarFilterForm().also { form ->
      stateFlow.update { it.copy(calendarFilterForm = form) }
    }
  }

  fun applyCalendarFilter(filter: CalendarFilter) {
    stateFlow.update { it.copy(calendarFilter = filter) }
    // Events are cleared after the new filter is stored, so results from the old filter do not
    // linger. A new first-page fetch is needed to show data again.
    dashboardRepository.clearCalendarEvents()
  }

  fun calendarEventDetails(uuid: String) = dashboardRepository.calendar.mapNotNull {
    // This emits the first event in any period whose localUuid matches. Emissions with no match,
    // or with a null calendar, are dropped instead of emitting null.
    it.orEmpty().values.flatMap { it.list }.firstOrNull { it.localUuid == uuid }
  }

  fun calendarFilter() = stateFlow.mapDistinctChanges { state ->
    state.calendarFilter
  }

  fun resetCalendarFilter() {
    stateFlow.update { it.copy(calendarFilter = DEFAULT_CALENDAR_FILTER) }
    dashboardRepository.clearCalendarEvents()
  }

  fun resetSignalsFilter() {
    stateFlow.update { it.copy(signalsFilter = DEFAULT_SIGNALS_FILTER) }
    tradeRepository.clearSignals()
  }

  // Unlike resetSignalsFilter, this leaves the loaded trade signals in place.
  fun applySignalsFilter(filter: SignalsFilter) = stateFlow.update { it.copy(signalsFilter = filter) }

  fun signalsFilter() = stateFlow.mapDistinctChanges { state ->
    state.signalsFilter
  }

  // The defaults equal the public filter constants, so a new model and a reset start from the same
  // filters.
  data class State(
    val calendarFilterForm: CalendarFilterForm? = null,
    val calendarFilter: CalendarFilter = DEFAULT_CALENDAR_FILTER,
    val signalsFilter: SignalsFilter = DEFAULT_SIGNALS_FILTER
  )
}
