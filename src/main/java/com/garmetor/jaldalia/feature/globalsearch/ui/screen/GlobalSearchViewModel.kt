/*
 * Runs the global search screen as a state machine, where each intent or model flow becomes a
 * ViewState copy or a side action. Typing updates the query at once, and after a 500 ms pause it
 * starts the model's fetch for queries of two or more characters. Results arrive through the
 * instruments and traders flows, which are combined into the lists. Clearing, whether from the
 * intent or from an error's clear action, resets the query and the model data. Tapping a row emits
 * a navigation result.
 */
package com.garmetor.jaldalia.feature.globalsearch.ui.screen

import androidx.compose.runtime.Stable
import com.garmetor.common.domain.UserModeModel
import com.garmetor.core.domain.mapDistinctChanges
import com.garmetor.core.ui.content.configureContentAction
import com.garmetor.core.ui.mapper.snackBarDescription
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.jaldalia.feature.globalsearch.domain.GlobalSearchModel
import com.garmetor.jaldalia.feature.globalsearch.domain.di.GlobalSearchScope
import com.garmetor.jaldalia.feature.globalsearch.domain.entity.InvalidQueryCharactersError
import com.garmetor.jaldalia.feature.globalsearch.ui.mapper.toGlobalSearchUiError
import com.garmetor.jaldalia.feature.globalsearch.ui.mapper.toUiModel
import com.garmetor.jaldalia.feature.trade.ui.mapper.toUiModel
import com.garmetor.uikit.event.Snackbar
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.merge
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel

private const val MIN_QUERY_LENGTH = 1
/**
 * A section offers an expand button only when it holds more rows than its count here.
 */
const val NUMBER_OF_INSTRUMENTS_EXPANDABLE = 3
const val NUMBER_OF_TRADERS_EXPANDABLE = 4
private const val SEARCH_QUERY_DEBOUNCE_MS = 500L

@Stable
@ViewModel(scope = GlobalSearchScope::class)
class GlobalSearchViewModel @Inject constructor(
    private val model: GlobalSearchModel,
    private val userModeModel: UserModeModel,
) : BaseViewModel<ViewState, ViewIntents, GlobalSearchResult>() {

    /**
     * With spare buffer, tryEmit from an error's clear action returns without suspending while up
     * to three events wait for the collector. Once the buffer is full, tryEmit returns false and
     * that clear is lost.
     */
    private val clearQueryEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 3)

    override val intents: ViewIntents = ViewIntents()

    override fun buildMachine(): Machine<ViewState> = machine {
        initial = ViewState() to null

        onEach(intent0(ViewIntents::navigateBack)) {
            action { _, _, _ ->
                navigateBack()
            }
        }

        // The second lambda reports errors as a snackbar, and the third stores the mapped error in
        // state. Retry restarts the fetch with the query state held when the error was mapped.
        // Clear goes through clearQueryEvents into the same reset as the clear intent.
        configureContentAction(
            model.fetchData,
            { _, error ->
                // invalid characters are shown inline, not as a snackbar
                if (error !is InvalidQueryCharactersError) {
                    sendViewEvent(Snackbar(error.snackBarDescription(), isError = true))
                }
            },
            { state, error ->
                state.copy(
                    error = error.toGlobalSearchUiError(
                        retryAction = { model.fetchData.start(state.searchQuery) },
                        clearAction = { clearQueryEvents.tryEmit(Unit) }
                    )
                )
            },
            loadingStateWrite = { state, isLoading -> state.copy(isLoading = isLoading) },
        )

        val instrumentsFlow = model.instruments().mapDistinctChanges { instruments ->
            instruments.map { it.toUiModel() }
        }
        // traders are not available in EU mode
        val tradersFlow = userModeModel.userMode
            .mapDistinctChanges { it.isEu }
            .flatMapLatest { isEu ->
                if (isEu) {
                    // flatMapLatest drops the model's traders subscription when the user enters EU
                    // mode, so an EU user gets an empty trader list.
                    flowOf(emptyList())
                } else {
                    model.traders()
                }
            }
        // combine emits only after both flows have emitted once, then re-emits the pair on any
        // change.
        val searchResults = combine(instrumentsFlow, tradersFlow) { instruments, traders ->
            instruments to traders.map { it.toUiModel() }
        }
        onEach(searchResults) {
            transitionTo { state, (instruments, traders) ->
                val isInstrumentsShowMoreAllowed =
                    traders.isNotEmpty() && instruments.size > NUMBER_OF_INSTRUMENTS_EXPANDABLE
                val isTradersShowMoreAllowed =
                    instruments.isNotEmpty() && traders.size > NUMBER_OF_TRADERS_EXPANDABLE
                state.copy(
                    searchQuery = state.searchQuery,
                    instruments = instruments,
                    traders = traders,
                    showInstrumentsExpandButton = isInstrumentsShowMoreAllowed,
                    showTradersExpandButton = isTradersShowMoreAllowed
                )
            }
        }

        onEach(intent1(ViewIntents::expandInstruments)) {
            transitionTo { state, isExpand ->
                state.copy(instrumentsExpanded = isExpand)
            }
        }

        onEach(intent1(ViewIntents::expandTraders)) {
            transitionTo { state, isExpand ->
                state.copy(tradersExpanded = isExpand)
            }
        }

        onEach(model.isInstrumentsFilled()) {
            transitionTo { state, value ->
                state.copy(isInstrumentsFilled = value)
            }
        }

        onEach(model.isTradersFilled()) {
            transitionTo { state, value ->
                state.copy(isTradersFilled = value)
            }
        }

        onEach(intent1(ViewIntents::updateSearchQuery)) {
            // A one-character query such as "a" turns loading off and clears the model data. "ab"
            // turns loading on ahead of the debounced fetch below.
            transitionTo { state, query ->
                state.copy(
                    isLoading = query.length > 1,
                    error = null,
                    searchQuery = query
                )
            }
            action { _, _, query ->
                if (query.length <= 1) {
                    model.clearData()
                }
            }
        }

        // search starts only for queries longer than one character
        onEach(intent1(ViewIntents::updateSearchQuery).debounce(SEARCH_QUERY_DEBOUNCE_MS).filter { it.length > 1 }) {
            action { state, _, query ->
                if (state.searchQuery == query) {
                    model.fetchData.start(query)
                }
            }
        }

        onEach(merge(clearQueryEvents, intent0(ViewIntents::clearSearchQuery))) {
            transitionTo { state, _ ->
                state.copy(
                    isLoading = false,
                    error = null,
                    searchQuery = ""
                )
            }
            action { _, _, _ ->
                model.clearData()
            }
        }

        // Tapping a row changes no state and only emits a result carrying the tapped symbol or
        // user id.
        onEach(intent1(ViewIntents::selectInstrument)) {
            action { _, _, symbol ->
                emitResult(GlobalSearchResult.NavigateToInstrument(symbol))
            }
        }

        onEach(intent1(ViewIntents::selectTrader)) {
            action { _, _, userId ->
                emitResult(GlobalSearchResult.NavigateToTrader(userId))
            }
        }
    }
}
