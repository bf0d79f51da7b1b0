/*
 * Describes the traders list screen as one immutable snapshot: load status, per-category trader
 * states, the chosen category, sort and period, and which bottom sheets or progress flags show.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.list

import androidx.compose.runtime.Immutable
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.jaldalia.feature.trade.ui.entity.CardView
import com.garmetor.jaldalia.feature.traders.domain.entity.Period
import com.garmetor.jaldalia.feature.traders.domain.entity.Sort
import com.garmetor.jaldalia.feature.traders.domain.entity.TradersCategory

@Immutable
data class ViewState(
    val loadState: ContentLoadState = ContentLoadState.NotStarted,
    val traderStates: Map<TradersCategory, TraderCategoryState> = initialTraderStates,
    val selectedCategory: TradersCategory = TradersCategory.Favorite,
    val favoriteCount: Int? = null,
    val isTrader: Boolean? = null,
    val selectedFavoriteSort: Sort? = null,
    val selectedPeriod: Period? = null,
    val showSortBottomSheet: Boolean = false,
    val showPeriodBottomSheet: Boolean = false,
    val cardView: CardView? = null,
    val showFilterIndicator: Boolean = false,
    val stopCopyingInProgress: Boolean = false,
)
