/*
 * Runs the filter screen for one traders category as a state machine. On start it prepares filter
 * editing and fetches a count, edits go into the model's buffered filters, and a burst of edits
 * refetches the count once after a 300 ms pause. The view state merges the fetched count's filters
 * with the buffered edits and flags loading while the count job runs. Leaving the screen records
 * whether to apply, and postDetach acts on that choice.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.list.filter

import androidx.compose.runtime.Stable
import com.garmetor.core.domain.entity.CacheStrategy
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.jaldalia.feature.traders.domain.TradersModel
import com.garmetor.jaldalia.feature.traders.domain.di.TradersScope
import com.garmetor.jaldalia.feature.traders.domain.entity.TradersCategory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import me.tatarka.inject.annotations.Assisted
import me.tatarka.inject.annotations.Inject
import ru.evlarex.mvi.BaseViewModel
import ru.evlarex.remo.JobState
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine

@ViewModel(scope = TradersScope::class)
@Stable
class TradersFilterViewModel @Inject constructor(
    @Assisted private val category: TradersCategory,
    private val tradersModel: TradersModel,
) : BaseViewModel<ViewState, ViewIntents, Unit>() {

    /**
     * Set just before navigateBack by the two exit intents and read only in postDetach, so the
     * last exit intent decides which branch runs there.
     */
    private val applyFiltersOnNavigateBack = MutableStateFlow(false)

    override val intents: ViewIntents =
        ViewIntents()

    override fun buildMachine(): Machine<ViewState> = machine {
        // getValue throws if the model holds no count task for this category, here and at every
        // other lookup.
        initial = ViewState() to {
            tradersModel.prepareFiltersChanging()
            tradersModel.fetchTradersCountTasks.getValue(category).start()
        }
        onEach(intent0(ViewIntents::navigateBack)) {
            action { _, _, _ ->
                applyFiltersOnNavigateBack.value = false
                navigateBack()
            }
        }
        onEach(
            tradersModel.tradersCount
                .combine(tradersModel.bufferedFilters) { tradersCount, filters ->
                    // buffered (edited) filters replace the matching filters by name
                    val updatedFilters = tradersCount.filters.map { defaultFilter ->
                        filters.firstOrNull { it.name == defaultFilter.name }
                            ?: defaultFilter
                    }
                    // The flag is true once any buffered filter exists and drives showResetButton;
                    // for example, count filters [A, B] with buffered [B'] become [A, B'] and
                    // true.
                    tradersCount.copy(filters = updatedFilters) to filters.isNotEmpty()
                },
        ) {
            transitionTo { state, (tradersCount, firstFiltersChange) ->
                state.copy(
                    tradersCount = tradersCount,
                    showResetButton = firstFiltersChange,
                )
            }
        }
        onEach(intent0(ViewIntents::resetFilters)) {
            action { _, _, _ ->
                tradersModel.resetFilters()
                tradersModel.fetchTradersCountTasks.getValue(category).start()
            }
        }
        onEach(intent0(ViewIntents::applyFilters)) {
            action { _, _, _ ->
                applyFiltersOnNavigateBack.value = true
                navigateBack()
            }
        }
        // Runs on every change, so the buffered filters stay current even while the count fetch
        // below waits.
        onEach(intent1(ViewIntents::changeFilter)) {
            action { _, _, filter ->
                tradersModel.updateFilter(filter)
            }
        }
        // Fires only after 300 ms without a new change, so three quick edits start one count
        // request.
        onEach(intent1(ViewIntents::changeFilter).debounce(300)) {
            action { _, _, _ ->
                tradersModel.fetchTradersCountTasks.getValue(category).start()
            }
        }
        onEach(tradersModel.fetchTradersCountTasks.getValue(category).jobFlow.state) {
            // Only Running shows the loader; every other job state hides it.
            transitionTo { state, jobState ->
                state.copy(showCountLoading = jobState == JobState.Running)
            }
        }
    }

    override fun postDetach() {
        if (applyFiltersOnNavigateBack.value) {
            tradersModel.applyFilters()
            // The cache is dropped first, and SkipCache is passed, so the first page reloads from
            // the source with the applied filters.
            tradersModel.dropTradersCache()
            tradersModel.fetchTradersFirstPageTasks.getValue(category)
                .start(CacheStrategy.SkipCache)
        } else {
            tradersModel.prepareFiltersChanging()
            tradersModel.fetchTradersCountTasks.getValue(category)
                .start()
        }
    }
}
