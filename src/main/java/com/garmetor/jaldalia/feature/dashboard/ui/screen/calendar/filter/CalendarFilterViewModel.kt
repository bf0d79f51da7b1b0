/*
 * Runs the calendar filter screen as a state machine. At start it launches the filter form load
 * job, then merges the model's current filter, the form result, the job's running state and its
 * errors into ViewState. The priority and country intents edit only the local filter copy.
 * applyFilter sends that copy to the model, refetches the first Soon calendar page and navigates
 * back. reset clears the model's filter and refetches without leaving the screen.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.screen.calendar.filter

import androidx.compose.runtime.Stable
import com.garmetor.core.domain.entity.CacheStrategy
import com.garmetor.core.domain.model.jobErrors
import com.garmetor.core.ui.content.ErrorActions
import com.garmetor.core.ui.content.configureContentLoadTransitions
import com.garmetor.core.ui.mapper.snackBarDescription
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.jaldalia.feature.dashboard.domain.DEFAULT_CALENDAR_FILTER
import com.garmetor.jaldalia.feature.dashboard.domain.DashboardModel
import com.garmetor.jaldalia.feature.dashboard.domain.di.DashboardScope
import com.garmetor.jaldalia.feature.dashboard.domain.entity.CalendarPeriod
import com.garmetor.uikit.event.Snackbar
import kotlinx.coroutines.flow.drop
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel
import ru.evlarex.remo.JobState
import ru.evlarex.remo.successResults

@ViewModel(scope = DashboardScope::class)
@Stable
class CalendarFilterViewModel @Inject constructor(
    private val model: DashboardModel
) : BaseViewModel<ViewState, ViewIntents, Unit>() {

    override val intents = ViewIntents()

    override fun buildMachine(): Machine<ViewState> = machine {
        // The form job is started as the machine's initial action, paired with a default
        // ViewState; the flows below react to its results.
        initial = ViewState() to { model.getCalendarFilterForm.start() }

        onEach(intent0(ViewIntents::navigateBack)) {
            action { _, _, _ -> navigateBack() }
        }

        configureContentLoadTransitions(
            model.getCalendarFilterForm,
            { it.contentLoadState },
            { state, loadState -> state.copy(contentLoadState = loadState) },
            ErrorActions({ model.getCalendarFilterForm.start() })
        )

        // filterChanged is computed only from filters emitted by the model, so local edits from
        // the select intents below do not change it until they are applied.
        onEach(model.calendarFilter()) {
            transitionTo { state, filter ->
                state.copy(
                    filter = filter,
                    filterChanged = filter != DEFAULT_CALENDAR_FILTER
                )
            }
        }

        onEach(model.getCalendarFilterForm.jobFlow.successResults()) {
            transitionTo { state, form ->
                state.copy(form = form)
            }
        }
        // drop(1) skips the first error the job emits, so only errors after it raise an error
        // snackbar.
        onEach(model.getCalendarFilterForm.jobFlow.jobErrors().drop(1)) {
            action { _, _, error ->
                sendViewEvent(Snackbar(error.snackBarDescription(), isError = true))
            }
        }
        // isLoading is true only while the job state equals JobState.Running; any other state
        // clears it.
        onEach(model.getCalendarFilterForm.jobFlow.state) {
            transitionTo { state, jobState ->
                state.copy(isLoading = jobState == JobState.Running)
            }
        }

        onEach(intent0(ViewIntents::reset)) {
            action { _, _, _ ->
                model.resetCalendarFilter()
                // Unlike applyFilter, reset stays on the screen and does not touch state.filter
                // directly; the local filter changes only if calendarFilter then emits.
                model.fetchCalendarFirstPage.start(CalendarPeriod.Soon, CacheStrategy.TryUseCache)
            }
        }

        onEach(intent0(ViewIntents::applyFilter)) {
            action { state, _, _ ->
                model.applyCalendarFilter(state.filter)
                model.fetchCalendarFirstPage.start(CalendarPeriod.Soon, CacheStrategy.TryUseCache)
                // navigateBack runs last, after the refetch has been started.
                navigateBack()
            }
        }

        onEach(intent0(ViewIntents::selectAllPriority)) {
            // Setting isAllPriority to true here, or to false below, changes only local state
            // until applyFilter.
            transitionTo { state, _ ->
                state.copy(filter = state.filter.copy(isAllPriority = true))
            }
        }
        onEach(intent0(ViewIntents::selectOnlyMaxPriority)) {
            transitionTo { state, _ ->
                state.copy(filter = state.filter.copy(isAllPriority = false))
            }
        }
        onEach(intent1(ViewIntents::selectCountry)) {
            transitionTo { state, code ->
                // toggles the country code in the selection
                val codes = state.filter.countryCodes.toMutableList()
                // For example, with codes ["A", "B"], selecting "B" gives ["A"] and selecting "C"
                // gives ["A", "B", "C"]; remove drops only the first match.
                if (codes.contains(code)) {
                    codes.remove(code)
                } else {
                    codes.add(code)
                }
                state.copy(filter = state.filter.copy(countryCodes = codes))
            }
        }
    }
}
