/*
 * State for one trader category: its load state, its next-page loading state and the traders
 * loaded so far, defaulting to Currency2, EmptyAction and an empty list.
 */
package app.filters.ui

import app.ralvovo.model.Trader2
import app.menu.Currency2
import app.menu.MenuMarker
import app.ui.compose2.EmptyAction
import app.ui.compose2.SearchScreen

data class TraderCategoryState(
    val loadState: MenuMarker = Currency2,
    val nextPageLoadingState: SearchScreen = EmptyAction,
    val traders: List<Trader2> = emptyList(),
)
