/*
 * Drives the dashboard's calendar screen as a state machine built from user intents and model
 * flows. It opens on the Soon tab and asks the model for that period's first page, allowing cached
 * data. Tab and paging intents start model jobs. The model's calendar data, job states, job errors
 * and filter flow are folded into ViewState through copy. Filter and event intents leave state
 * untouched and emit CalendarsResult values instead.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.screen.calendar

import androidx.compose.runtime.Stable
import com.garmetor.core.domain.entity.CacheStrategy
import com.garmetor.core.domain.model.jobErrors
import com.garmetor.core.ui.content.UiMessage
import com.garmetor.core.ui.mapper.title
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.jaldalia.feature.dashboard.domain.DEFAULT_CALENDAR_FILTER
import com.garmetor.jaldalia.feature.dashboard.domain.DashboardModel
import com.garmetor.jaldalia.feature.dashboard.domain.di.DashboardScope
import com.garmetor.jaldalia.feature.dashboard.ui.entity.CalendarEventsTab
import com.garmetor.jaldalia.feature.dashboard.ui.mapper.toCalendarEventsTab
import com.garmetor.jaldalia.feature.dashboard.ui.mapper.toCalendarPeriod
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel
import ru.evlarex.remo.JobState
import ru.evlarex.resources.strRef

@ViewModel(scope = DashboardScope::class)
@Stable
class CalendarsViewModel @Inject constructor(
    private val model: DashboardModel,
) : BaseViewModel<ViewState, ViewIntents, CalendarsResult>() {

    override val intents: ViewIntents = ViewIntents()

    override fun buildMachine(): Machine<ViewState> = machine<ViewState> {
        // The start-up block reads the tab from the initial state, so the first fetch targets the
        // tab that is shown.
        initial = ViewState(CalendarEventsTab.Soon) to {
            model.fetchCalendarFirstPage.start(
                it.currentCalendarEventsTab.toCalendarPeriod(),
                CacheStrategy.TryUseCache,
            )
        }

        onEach(intent(ViewIntents::navigateBack)) {
            action { _, _, _ ->
                navigateBack()
            }
        }

        // Only first-page errors reach the screen-wide error field. The error's message, when it
        // is not null, becomes the secondary text.
        onEach(model.fetchCalendarFirstPage.jobFlow.jobErrors()) {
            transitionTo { state, error ->
                state.copy(error = UiMessage(error.title(), error.message?.strRef()))
            }
        }

        onEach(intent(ViewIntents::requestNextPage)) {
            action { state, _, _ ->
                model.fetchCalendarNextPage.start(state.currentCalendarEventsTab.toCalendarPeriod())
            }
        }

        // Every next-page job state update clears the paging error. It also keeps nextPageLoading
        // true only while that state is Running.
        onEach(model.fetchCalendarNextPage.jobFlow.state) {
            transitionTo { state, jobState ->
                state.copy(nextPageLoading = jobState == JobState.Running, nextPageLoadingErrorMessage = null)
            }
        }

        onEach(model.fetchCalendarNextPage.jobFlow.jobErrors()) {
            transitionTo { state, error ->
                state.copy(nextPageLoadingErrorMessage = error.title())
            }
        }

        // For example, any filter other than DEFAULT_CALENDAR_FILTER sets filterChanged to true.
        onEach(model.calendarFilter()) {
            transitionTo { state, filter ->
                state.copy(filterChanged = filter != DEFAULT_CALENDAR_FILTER)
            }
        }

        onEach(intent(ViewIntents::openFilter)) {
            action { _, _, _ ->
                emitResult(CalendarsResult.Filter)
            }
        }

        onEach(intent(ViewIntents::openEvent)) {
            action { _, _, event ->
                emitResult(CalendarsResult.Details(event.localUuid))
            }
        }

        // A null calendar becomes an empty map, and each value is reduced to its list. If two
        // periods convert to the same tab, mapKeys keeps only the later entry.
        onEach(model.calendar) {
            transitionTo { state, calendar ->
                state.copy(
                    calendarEvents = calendar.orEmpty()
                        .mapKeys { it.key.toCalendarEventsTab() }
                        .mapValues { it.value.list },
                )
            }
        }

        // The tab change clears the first-page error so that an error from the old tab does not
        // linger. Paging fields are left as they are.
        onEach(intent(ViewIntents::selectCalendarEventsTab)) {
            transitionTo { state, tab ->
                state.copy(currentCalendarEventsTab = tab, error = null)
            }
            // The new tab's first page is fetched with the same cache-first strategy as at
            // start-up.
            action { _, _, tab ->
                model.fetchCalendarFirstPage.start(tab.toCalendarPeriod(), CacheStrategy.TryUseCache)
            }
        }
    }
}
