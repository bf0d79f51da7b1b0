/*
 * Renders a trader's portfolio tab. The public composable hands the body to ListLceContent
 * together with contentState, and portfolioContent then chooses between an empty-state message and
 * a column of up to three ProfileInfoCards for pending, opened and copying trades. Each card pairs
 * a title showing its list's size with a stack of trade cards. Every trade card fills the width
 * and passes its trade to onActiveTradeClick when tapped.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.quatevel.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.garmetor.core.translations.R
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade
import com.garmetor.jaldalia.feature.traders.domain.entity.TraderPortfolio
import com.garmetor.jaldalia.feature.traders.ui.component.ListLceContent
import com.garmetor.jaldalia.feature.traders.ui.component.ProfileInfoCard
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.dividerTop
import com.garmetor.uikit.theme.AppTheme

@Composable
fun QuateVelPortfolioTabContent(
    portfolio: TraderPortfolio?,
    contentState: ContentLoadState,
    onActiveTradeClick: (ActiveTrade) -> Unit,
    modifier: Modifier = Modifier
) {
    // The portfolio body goes in as the content lambda. ListLceContent, given contentState,
    // decides when that body is shown.
    ListLceContent(contentState) {
        portfolioContent(
            portfolio = portfolio,
            onActiveTradeClick = onActiveTradeClick,
            modifier = modifier
        )
    }
}

@Composable
private fun portfolioContent(
    portfolio: TraderPortfolio?,
    onActiveTradeClick: (ActiveTrade) -> Unit,
    modifier: Modifier = Modifier
) {
    // A null portfolio and one whose isNotEmpty is false both lead to the same empty state, so
    // callers need not tell a missing portfolio apart from an empty one.
    if (portfolio != null && portfolio.isNotEmpty) {
        // spacedBy puts 16.dp only between the cards that are actually emitted, so a single card
        // gets no extra gap.
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Each section is checked on its own, so a portfolio with only opened trades shows
            // just that one card. Sections always appear in this order: pending, opened, copying.
            if (portfolio.pendingTrades.isNotEmpty()) {
                // The first lambda fills the card's title slot and the second fills its body. Both
                // are passed by position, so swapping them would swap title and list.
                ProfileInfoCard(
                    { pendingTradesTitle(portfolio) },
                    { pendingTradesList(portfolio, onActiveTradeClick) }
                )
            }

            if (portfolio.openedTrades.isNotEmpty()) {
                ProfileInfoCard(
                    { openedTradesTitle(portfolio) },
                    { openedTradesList(portfolio, onActiveTradeClick) }
                )
            }

            if (portfolio.copyingTrades.isNotEmpty()) {
                ProfileInfoCard(
                    { copyingTradesTitle(portfolio) },
                    { copyingTradesList(portfolio, onActiveTradeClick) }
                )
            }
        }
    } else {
        emptyPortfolioContent()
    }
}

@Composable
private fun pendingTradesTitle(portfolio: TraderPortfolio) {
    // The count comes straight from the list size, so three pending trades show a count of 3.
    ProfileInfoCard.TitleWithCount(
        stringResource(R.string.traderDetails_traderPortfolio_pendingOrders),
        portfolio.pendingTrades.size
    )
}

@Composable
private fun openedTradesTitle(portfolio: TraderPortfolio) {
    ProfileInfoCard.TitleWithCount(
        stringResource(R.string.traderDeals),
        portfolio.openedTrades.size
    )
}

@Composable
private fun copyingTradesTitle(portfolio: TraderPortfolio) {
    ProfileInfoCard.TitleWithCount(
        stringResource(R.string.traderDetails_traderPortfolio_copyingTrades),
        portfolio.copyingTrades.size
    )
}

@Composable
private fun pendingTradesList(
    portfolio: TraderPortfolio,
    onActiveTradeClick: (ActiveTrade) -> Unit
) {
    // index != 0 keeps the first row free of a divider, so three trades produce two dividers,
    // above the second and third rows. The divider is applied before clickable in the modifier
    // chain.
    portfolio.pendingTrades.forEachIndexed { index, trade ->
        PendingTradeCard(
            trade,
            Modifier.fillMaxWidth()
                .dividerTop(AppTheme.colors.borderRegular, index != 0)
                .clickable(onClick = { onActiveTradeClick(trade) })
        )
    }
}

@Composable
private fun openedTradesList(
    portfolio: TraderPortfolio,
    onActiveTradeClick: (ActiveTrade) -> Unit
) {
    // Same row pattern as the pending list, with OpenedTradeCard rendering each trade.
    portfolio.openedTrades.forEachIndexed { index, trade ->
        OpenedTradeCard(
            trade,
            Modifier.fillMaxWidth()
                .dividerTop(AppTheme.colors.borderRegular, index != 0)
                .clickable(onClick = { onActiveTradeClick(trade) })
        )
    }
}

@Composable
private fun copyingTradesList(
    portfolio: TraderPortfolio,
    onActiveTradeClick: (ActiveTrade) -> Unit
) {
    // Same row pattern again, with CopyingTradeCard rendering each trade.
    portfolio.copyingTrades.forEachIndexed { index, trade ->
        CopyingTradeCard(
            trade,
            Modifier.fillMaxWidth()
                .dividerTop(AppTheme.colors.borderRegular, index != 0)
                .clickable(onClick = { onActiveTradeClick(trade) })
        )
    }
}

/**
 * This ignores the caller's modifier and always fills the width with 16.dp padding, so any
 * modifier given to QuateVelPortfolioTabContent reaches only the non-empty Column.
 */
@Composable
private fun emptyPortfolioContent() {
    // Both texts are centred horizontally and centre-aligned, so wrapped lines stay centred across
    // the full width.
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.traderDetails_traderPortfolio_empty_title),
            color = AppTheme.colors.contentTertiary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.headline5
        )

        // 12.dp separates the empty-state title from its description.
        VSpacer(12.dp)

        Text(
            text = stringResource(R.string.traderDetails_traderPortfolio_empty_description),
            color = AppTheme.colors.contentTertiary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body2
        )
    }
}
