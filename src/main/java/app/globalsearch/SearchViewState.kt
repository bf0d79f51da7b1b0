/*
 * Immutable state of global search: query, loading and error, plus for each of instruments and
 * traders the list, expansion and button flags.
 */
package app.globalsearch

import app.menu.UiError

data class SearchViewState(
    val isLoading: Boolean,
    val error: UiError?,
    val searchQuery: String,
    val instruments: List<ViewData>,
    val instrumentsExpanded: Boolean,
    val showInstrumentsExpandButton: Boolean,
    val isInstrumentsFilled: Boolean,
    val traders: List<ViewData>,
    val tradersExpanded: Boolean,
    val showTradersExpandButton: Boolean,
    val isTradersFilled: Boolean,
)

typealias ViewState = SearchViewState
