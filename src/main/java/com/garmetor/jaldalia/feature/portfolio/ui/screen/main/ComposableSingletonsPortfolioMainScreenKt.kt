/*
 * Builds the portfolio main screen as a lazy list inside AccountInfoScaffold, driven by a
 * ViewState and a ViewIntents bundle of callbacks. A null portfolio shows only a loading row.
 * Otherwise the list shows pending trades when there are any, then opened trades or an empty-state
 * prompt. For non-EU users it then shows copying trades or their empty state. Item content that
 * needs no state is kept in stored lambdas, so each composition passes the same instances, and
 * every user action leaves the screen only through a ViewIntents callback.
 */
package com.garmetor.jaldalia.feature.portfolio.ui.screen.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.common.domain.entity.LocalUserMode
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.jaldalia.feature.account.ui.AccountInfoScaffold
import com.garmetor.jaldalia.feature.portfolio.ui.screen.main.component.AllCopyingCard
import com.garmetor.jaldalia.feature.portfolio.ui.screen.main.component.CopyingTradeCard
import com.garmetor.jaldalia.feature.trade.ui.screen.details.component.ActiveTrades
import com.garmetor.jaldalia.feature.trade.ui.screen.details.component.PendingTrades
import com.garmetor.jaldalia.feature.trade.ui.screen.details.component.TradesEmptySection
import com.garmetor.jaldalia.feature.trade.ui.screen.details.component.TradesSection
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.ButtonSize
import com.garmetor.uikit.component.SecondaryButton
import com.garmetor.uikit.component.SurfaceDivider
import com.garmetor.uikit.component.Text
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.dividerTop
import com.garmetor.uikit.compose.lastItemCenteredArrangement
import com.garmetor.uikit.theme.AppTheme

/**
 * Holds the screen's content lambdas as vals, so each is created once rather than on every
 * recomposition.
 */
internal object ComposableSingletonsPortfolioMainScreenKt {
	//region Lambdas
	internal val topDivider: @Composable LazyItemScope.() -> Unit = {
		SurfaceDivider(24.dp)
	}

	/**
	 * fillParentMaxWidth comes from LazyItemScope, so this lambda only works as lazy list item
	 * content.
	 */
	internal val contentLoadingItem: @Composable LazyItemScope.() -> Unit = {
		ContentLoading(Modifier.fillParentMaxWidth())
	}

	/**
	 * Labels for the two empty-state buttons; they read no state, so one instance can serve every
	 * composition.
	 */
	internal val ordersEmptyButton: @Composable ButtonScope.() -> Unit = {
		Text(stringResource(R.string.portfolio_empty_orders_action_title))
	}

	internal val copyingTradesEmptyButton: @Composable ButtonScope.() -> Unit = {
		Text(stringResource(R.string.portfolio_empty_coping_trades_action_title))
	}

	/**
	 * The back handler is bound to intents.navigateBack on each composition of this content.
	 */
	internal val portfolioMainContent: @Composable (ViewState, ViewIntents) -> Unit = { viewState, intents ->
		OnBackPressedHandler(intents.navigateBack)
		AccountInfoScaffold(
			modifier = Modifier
				.fillMaxSize()
				.navigationBarPaddings(),
			verticalArrangement = if (viewState.portfolio == null) lastItemCenteredArrangement else Arrangement.Top,
		) { _ ->
			item(content = topDivider)
			// A null portfolio is the loading state: the list then holds only the divider and the
			// loading row.
			if (viewState.portfolio == null) {
				item(content = contentLoadingItem)
			} else {
				// Pending trades have no empty state; when the list is empty the whole item,
				// including its 24 dp spacer, is skipped.
				if (viewState.portfolio.pendingTrades.isNotEmpty()) {
					item {
						// Arguments are positional; the two empty lambdas are no-op callbacks.
						PendingTrades(
							viewState.portfolio.pendingTrades,
							false,
							intents.cancelAllDeferredTrades,
							intents.openInstrumentDetails,
							intents.changeTrade,
							intents.invokeDestructiveAction,
							{},
							{},
							viewState.tradingAvailability,
							Modifier
								.padding(horizontal = 16.dp)
								.fillMaxWidth(),
						)
						VSpacer(24.dp)
					}
				}
				item {
					// Opened trades and their empty state share one item, so the spacer below is
					// added in either case.
					when {
						viewState.portfolio.openedTrades.isNotEmpty() -> {
							ActiveTrades(
								viewState.portfolio.openedTrades,
								viewState.portfolio.activeTradesSummary,
								false,
								intents.closeAllActiveTrades,
								onOpenDetails = intents.openInstrumentDetails,
								onChangeTrade = intents.changeTrade,
								// Named: the destructive action is the last callback, after the
								// three limit settings that the portfolio does not offer.
								onConfigureTakeProfit = {},
								onConfigureStopLoss = {},
								onConfigureTrailingStop = {},
								onInvokeDestructiveAction = intents.invokeDestructiveAction,
								availabilities = viewState.tradingAvailability,
								modifier = Modifier
									.padding(horizontal = 16.dp)
									.fillMaxWidth(),
							)
						}
						else -> {
							TradesEmptySection(
								stringResource(R.string.trades),
								stringResource(R.string.portfolio_empty_orders_title),
								Modifier
									.padding(horizontal = 16.dp)
									.fillMaxWidth(),
							) {
								SecondaryButton(
									onClick = intents.openMarket,
									modifier = Modifier.fillMaxWidth(),
									size = ButtonSize.Medium,
									content = ordersEmptyButton,
								)
							}
						}
					}

					// Spacing below the trades item is 16 dp in EU user mode and 24 dp otherwise;
					// both checks read the same mode, so exactly one spacer is emitted.
					if (LocalUserMode.current.isEu) {
						VSpacer(16.dp)
					}
					if (!LocalUserMode.current.isEu) {
						VSpacer(24.dp)
					}
				}
				// Copying trades section is not shown in EU user mode
				item {
					// The item is still added for EU users but then composes nothing.
					if (!LocalUserMode.current.isEu) {
						if (viewState.portfolio.copyingTrades.isNotEmpty()) {
							// The summary card is shown only when there are more than three
							// copying trades and a summary exists: four trades with a summary show
							// it, while three trades or a null summary give null trailing content.
							// Every card after index 0 draws a top divider.
							TradesSection(
								stringResource(R.string.copying_trades),
								viewState.portfolio.copyingTrades,
								Modifier
									.padding(horizontal = 16.dp)
									.fillMaxWidth(),
								trailingContent = if (viewState.portfolio.copyingTrades.size > 3
									&& viewState.portfolio.copyingTradesSummary != null
								) {
									{
										AllCopyingCard(
											viewState.portfolio.copyingTradesSummary.openSum,
											viewState.portfolio.copyingTradesSummary.closeSum,
											viewState.portfolio.copyingTradesSummary.profit,
											viewState.portfolio.copyingTradesSummary.profitPercent,
											intents.stopAllCopyingTrades,
											Modifier.fillMaxWidth(),
										)
									}
								} else {
									null
								},
							) { index, trade ->
								CopyingTradeCard(
									trade,
									{ intents.changeTrade(trade) },
									{ intents.invokeDestructiveAction(trade) },
									{ intents.openTraderDetails(trade) },
									Modifier
										.dividerTop(AppTheme.colors.borderRegular, index != 0)
										.fillMaxWidth(),
								)
							}
						} else {
							// This empty state sends the user to the trader list through
							// intents.openTraders.
							TradesEmptySection(
								stringResource(R.string.copying_trades),
								stringResource(R.string.portfolio_empty_coping_trades_title),
								Modifier
									.padding(horizontal = 16.dp)
									.fillMaxWidth(),
							) {
								SecondaryButton(
									onClick = intents.openTraders,
									modifier = Modifier.fillMaxWidth(),
									size = ButtonSize.Medium,
									content = copyingTradesEmptyButton,
								)
							}
						}
						// The 16 dp bottom spacer sits inside the non-EU branch, so EU users get
						// none.
						VSpacer(16.dp)
					}
				}
			}
		}
	}
	//endregion
}
