/*
 * An immutable snapshot of the traders screen. It holds the load state, per-trader states, the
 * selected tab, optional sort, period and card-view choices, and flags for bottom sheets, the
 * filter indicator and stop-copying progress.
 */
package app.filters.ui

import app.cards.CardViewMode
import app.ralvovo.model.AccountItem
import app.ralvovo.model.CategoryKind
import app.ralvovo.model.DisplayMode
import app.menu.MenuMarker

/**
 * favoriteCount, isTrader, selectedFavoriteSort, selectedPeriod and cardView may be null, and the
 * values in traderStates are untyped.
 */
data class TraderViewState(
    val loadState: MenuMarker,
    val traderStates: Map<String, Any?>,
    val selectedCategory: AccountItem,
    val favoriteCount: Int?,
    val isTrader: Boolean?,
    val selectedFavoriteSort: CategoryKind?,
    val selectedPeriod: DisplayMode?,
    val showSortBottomSheet: Boolean,
    val showPeriodBottomSheet: Boolean,
    val cardView: CardViewMode?,
    val showFilterIndicator: Boolean,
    val stopCopyingInProgress: Boolean,
) {
    /**
     * This string is printed under the name ViewState and lists all twelve fields in declaration
     * order. Any field added to the class must also be added here by hand.
     */
    override fun toString(): String =
        "ViewState(loadState=$loadState, traderStates=$traderStates, selectedCategory=$selectedCategory, " +
            "favoriteCount=$favoriteCount, isTrader=$isTrader, selectedFavoriteSort=$selectedFavoriteSort, " +
            "selectedPeriod=$selectedPeriod, showSortBottomSheet=$showSortBottomSheet, " +
            "showPeriodBottomSheet=$showPeriodBottomSheet, cardView=$cardView, " +
            "showFilterIndicator=$showFilterIndicator, stopCopyingInProgress=$stopCopyingInProgress)"
}
