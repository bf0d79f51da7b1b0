/*
 * Keeps the details screen state for the event with the given uuid. It starts from a default
 * ViewState and replaces the event with each value the model emits for that uuid. Back-navigation
 * intents become navigateBack calls.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.screen.calendardetails

import androidx.compose.runtime.Stable
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.jaldalia.feature.dashboard.domain.DashboardModel
import com.garmetor.jaldalia.feature.dashboard.domain.di.DashboardScope
import me.tatarka.inject.annotations.Assisted
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel

@ViewModel(DashboardScope::class)
@Stable
class CalendarDetailsViewModel @Inject constructor(
    @Assisted private val uuid: String,
    private val model: DashboardModel,
) : BaseViewModel<ViewState, ViewIntents, Unit>() {

    override val intents = ViewIntents()

    override fun buildMachine(): Machine<ViewState> = machine {
        // The initial state is paired with null, so the screen shows default fields until the
        // model flow first emits.
        initial = ViewState() to null

        onEach(intent(ViewIntents::navigateBack)) {
            action { _, _, _ ->
                navigateBack()
            }
        }

        // Each emission replaces the whole event, so the screen always shows the latest value.
        onEach(model.calendarEventDetails(uuid)) {
            transitionTo { state, event ->
                state.copy(event = event)
            }
        }
    }
}
