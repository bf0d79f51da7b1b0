/*
 * Screen state for the traders tabs: trader lists keyed by category, starting empty for each
 * dashboard tab, the selected category, a favorite count that is null until the model reports one,
 * and error and loading fields.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.screen.traders

import androidx.compose.runtime.Immutable
import com.garmetor.core.ui.content.UiMessage
import com.garmetor.jaldalia.feature.traders.domain.entity.Trader
import com.garmetor.jaldalia.feature.traders.domain.entity.TradersCategory
import ru.evlarex.resources.TextRef

@Immutable
public data class ViewState(
    val traders: Map<TradersCategory, List<Trader>> = dashboardTradersTabs.associateWith { emptyList() },
    val currentCategory: TradersCategory = TradersCategory.Favorite,
    val favoriteCount: Int? = null,

    val error: UiMessage? = null,
    val nextPageLoading: Boolean = false,
    val nextPageLoadingErrorMessage: TextRef? = null,

    val stopCopyingInProgress: Boolean = false,
)
