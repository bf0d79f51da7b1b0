/*
 * Draws the trading history screen as a composable lambda that reads a ViewState and sends user
 * actions through a ViewIntents. A top bar offers a back action and a filter action, and shows a
 * badge when the filter has changed. Below the bar, LceContent is keyed on state.loadState. Its
 * body shows one of three things: the paged trade list, a summary with a reset-filter prompt when
 * a changed filter leaves no trades, or a plain empty state.
 */
package com.garmetor.jaldalia.feature.portfolio.ui.screen.history

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.bottombar.BottomBarStateRestoreEffect
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.jaldalia.feature.portfolio.ui.screen.history.component.HistoryEmptyStateWithFilter
import com.garmetor.jaldalia.feature.portfolio.ui.screen.history.component.HistoryList
import com.garmetor.jaldalia.feature.trade.ui.screen.details.component.HistoryEmptyState
import com.garmetor.jaldalia.feature.trade.ui.screen.details.component.TradesSummary
import com.garmetor.uikit.component.LceContent
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.theme.AppTheme

/**
 * The system back press and the top bar's back action both go to intents.navigateBack.
 */
internal val PortfolioHistoryScreenContent: @Composable (ViewState, ViewIntents) -> Unit = { state, intents ->
	OnBackPressedHandler(intents.navigateBack)
	BottomBarStateRestoreEffect(false)
	Column(modifier = Modifier.fillMaxSize().navigationBarPaddings()) {
		TopAppBar(
			stringResource(R.string.tradingHistory),
			navigationIcon = {
				TopAppBar.BackAction(intents.navigateBack)
			},
			actions = {
				Box(
					modifier = Modifier.padding(end = 6.dp),
					contentAlignment = Alignment.Center,
				) {
					TopAppBar.IconAction(
						com.garmetor.uikit.R.drawable.ic_filter_24,
						"filter icon",
						intents.openFilter,
					)
					// Badge marking that a non-default filter is applied
					if (state.filterChanged) {
						// The badge has a 2dp border in the surface colour, then 2dp of padding,
						// around an 8dp dot. That makes it 12dp across, and it is shifted 8dp
						// right and 8dp up onto the icon's corner.
						Spacer(
							Modifier
								.offset(8.dp, (-8).dp)
								.border(2.dp, AppTheme.colors.surfaceBackground, CircleShape)
								.padding(2.dp)
								.size(8.dp)
								.background(AppTheme.colors.contentNegative, CircleShape)
						)
					}
				}
			},
		)
		LceContent(state.loadState) {
			// Reading history into a local lets the null check smart-cast it, and nothing is drawn
			// while it is null.
			val history = state.history
			if (history != null) {
				// Any trades take priority over the filter check, so a changed filter that still
				// matches trades shows the list.
				if (history.trades.isNotEmpty()) {
					HistoryList(
						history,
						state.nextPageLoadingState,
						state.refreshingInProgress,
						intents.openTradeDetails,
						intents.loadNextPage,
						intents.refresh,
						Modifier.fillMaxWidth().weight(1f),
					)
				} else if (state.filterChanged) {
					// This branch is reached only when a changed filter returns no trades. The
					// summary and the prompt are spaced 24dp apart.
					Column(
						modifier = Modifier.fillMaxSize(),
						verticalArrangement = Arrangement.spacedBy(24.dp),
					) {
						TradesSummary(
							history.profit,
							history.tradeCount,
							Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
						)
						// resetFilter gives the user a way out of the empty filtered result.
						HistoryEmptyStateWithFilter(
							intents.resetFilter,
							Modifier.fillMaxWidth().weight(1f),
						)
					}
				} else {
					// An empty history under the default filter gets no summary and no reset
					// action.
					HistoryEmptyState(Modifier.fillMaxWidth().weight(1f))
				}
			}
		}
	}
}
