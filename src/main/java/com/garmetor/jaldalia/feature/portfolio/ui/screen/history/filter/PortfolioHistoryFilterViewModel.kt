/*
 * Runs the history filter screen for one account. When the screen opens, it starts two fetches:
 * the filter form and the matching count. It then copies the model's form, count and changed flag
 * into ViewState. Each edit or reset goes to the model and restarts the count fetch. Applying
 * commits the filter in the model and leaves the screen, and detaching clears the model's buffered
 * filter.
 */
package com.garmetor.jaldalia.feature.portfolio.ui.screen.history.filter

import androidx.compose.runtime.Stable
import com.garmetor.core.domain.entity.AccountId
import com.garmetor.core.ui.content.ErrorActions
import com.garmetor.core.ui.content.configureContentLoadTransitions
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.jaldalia.feature.portfolio.domain.PortfolioModel
import com.garmetor.jaldalia.feature.portfolio.domain.di.PortfolioScope
import me.tatarka.inject.annotations.Assisted
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel
import ru.evlarex.remo.JobState

@ViewModel(scope = PortfolioScope::class)
@Stable
class PortfolioHistoryFilterViewModel @Inject constructor(
    @Assisted private val login: String,
    @Assisted private val server: String,
    private val model: PortfolioModel,
) : BaseViewModel<ViewState, ViewIntents, Unit>() {

    /**
     * This is built once from the assisted server and login, so every fetch and retry below uses
     * the same account.
     */
    private val accountId = AccountId(server, login)

    override val intents = ViewIntents()

    override fun buildMachine(): Machine<ViewState> = machine {
        // Both fetches start when the machine enters its initial state, before any intent arrives.
        initial = ViewState() to {
            model.fetchHistoryFilterForm.start(accountId)
            model.fetchHistoryCount.start(accountId)
        }

        onEach(intent0(ViewIntents::navigateBack)) {
            action { _, _, _ ->
                navigateBack()
            }
        }

        onEach(model.historyFiltersForm) {
            transitionTo { state, form ->
                state.copy(form = form)
            }
        }

        onEach(model.historyFilterCount) {
            transitionTo { state, historyFilterCount ->
                state.copy(count = historyFilterCount)
            }
        }

        onEach(model.historyFilterChanged) {
            transitionTo { state, historyFilterChanged ->
                state.copy(filterChanged = historyFilterChanged)
            }
        }

        // Only the form fetch drives loadState, and its error action retries that same fetch.
        configureContentLoadTransitions(
            model.fetchHistoryFilterForm,
            { state -> state.loadState },
            { state, loadState -> state.copy(loadState = loadState) },
            ErrorActions(
                { model.fetchHistoryFilterForm.start(accountId) },
            ),
        )

        // The count fetch has a separate flag, so refreshing the count sets countLoading without
        // touching the form's loadState.
        onEach(model.fetchHistoryCount.jobFlow.state) {
            transitionTo { state, jobState ->
                state.copy(countLoading = jobState == JobState.Running)
            }
        }

        onEach(intent1(ViewIntents::changeFilter)) {
            action { _, _, (key, field) ->
                model.changeHistoryFilterField(key, field)
                // The count is refetched after each field change so that the shown count follows
                // the edited filter.
                model.fetchHistoryCount.start(accountId)
            }
        }

        onEach(intent0(ViewIntents::resetFilters)) {
            action { _, _, _ ->
                model.resetHistoryFilter()
                // A reset also changes the pending filter, so the count is fetched again.
                model.fetchHistoryCount.start(accountId)
            }
        }

        onEach(intent0(ViewIntents::applyFilters)) {
            action { _, _, _ ->
                model.applyHistoryFilter()
                // The apply call comes before navigateBack, so the model holds the applied filter
                // before the screen detaches.
                navigateBack()
            }
        }
    }

    // Drops filter edits that were not applied before the screen closed
    override fun postDetach() {
        model.resetBufferedHistoryFilter()
    }

}
