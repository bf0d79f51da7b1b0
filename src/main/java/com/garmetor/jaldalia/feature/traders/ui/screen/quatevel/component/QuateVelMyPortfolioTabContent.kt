/*
 * Renders the user's own copy-trading portfolio for one trader as three stacked blocks: a summary
 * card with avatar, copied volume, profit and portfolio-level take-profit and stop-loss; the open
 * copied trades, or a placeholder when there are none; and a statistics block. All data comes from
 * one InvestmentPortfolio, and the composable keeps no state of its own. Every tap is forwarded to
 * a caller lambda. Per-trade actions also pass the opened trade, and each trade's trading
 * availability is looked up by symbol in the supplied map.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.quatevel.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.garmetor.common.ui.entity.formatter.formatMoney
import com.garmetor.core.domain.entity.Symbol
import com.garmetor.core.domain.formatter.formatPercent
import com.garmetor.core.domain.formatter.formatUsername
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.formatter.UI_DATE_FORMATTER_DAY_MONTH_LONG_YEAR_TIME
import com.garmetor.core.ui.formatter.formatWithTimeZone
import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade
import com.garmetor.jaldalia.feature.trade.domain.entity.TradingAvailability
import com.garmetor.jaldalia.feature.trade.ui.component.TradeCard
import com.garmetor.jaldalia.feature.trade.ui.screen.details.component.OpenedTradeCard
import com.garmetor.jaldalia.feature.trade.ui.screen.details.component.TradesSection
import com.garmetor.jaldalia.feature.traders.domain.entity.InvestmentPortfolio
import com.garmetor.uikit.component.Avatar
import com.garmetor.uikit.component.AvatarConfiguration
import com.garmetor.uikit.component.AvatarSize
import com.garmetor.uikit.component.dividerTop
import com.garmetor.uikit.theme.AppTheme

/**
 * The two copying callbacks take no argument because they act on the whole portfolio's limits,
 * while the other six receive the specific opened trade the user tapped.
 */
@Composable
fun QuateVelMyPortfolioTabContent(
    portfolio: InvestmentPortfolio,
    onCopyingStopLossClick: () -> Unit,
    onCopyingTakeProfitClick: () -> Unit,
    onTradeClick: (ActiveTrade.Instrument.Opened) -> Unit,
    onChangeClick: (ActiveTrade.Instrument.Opened) -> Unit,
    onCloseClick: (ActiveTrade.Instrument.Opened) -> Unit,
    onTakeProfitClick: (ActiveTrade.Instrument.Opened) -> Unit,
    onStopLossClick: (ActiveTrade.Instrument.Opened) -> Unit,
    onTrailingStopClick: (ActiveTrade.Instrument.Opened) -> Unit,
    availabilities: Map<Symbol, TradingAvailability>,
    modifier: Modifier = Modifier
) {
    // This modifier is applied only to the summary card. Because surface comes before padding, the
    // 16dp padding sits inside the rounded background rather than around it.
    val contentModifier = Modifier
        .fillMaxWidth()
        .surface(
            color = AppTheme.colors.surfaceLayer1,
            shape = RoundedCornerShape(16.dp)
        )
        .padding(16.dp)

    // Avatar overlay: detaching takes precedence over pause, otherwise no overlay
    val renderAvatarContentCallback: (@Composable BoxScope.(AvatarConfiguration) -> Unit)? = when {
        portfolio.detaching -> ClockStatusIcon
        portfolio.isPause -> PauseStatusIcon
        else -> null
    }

    // The caller's modifier applies only to this outer column, which spaces the card, the trades
    // block and the statistics 16dp apart.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Column(
            modifier = contentModifier,
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Avatar(
                url = portfolio.avatarUrl,
                text = portfolio.avatarName,
                size = AvatarSize.XL,
                badge = renderAvatarContentCallback
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With weight(1f), this card takes whatever width is left after the profit card is
                // measured. The end padding keeps a 12dp gap between the two cards.
                TradeCard.CopyingVolume(
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 12.dp),
                    traderName = portfolio.username.formatUsername(),
                    copyAmount = portfolio.volume,
                    isStopCopying = portfolio.detaching,
                    isPauseCopying = portfolio.isPause
                )
                TradeCard.ProfitWithPercent(
                    money = portfolio.profit,
                    percent = portfolio.profitPercent
                )
            }
            // Only detaching disables the limit taps. A paused portfolio still lets the user open
            // take-profit and stop-loss.
            TradeCard.OrderLimits(
                takeProfit = portfolio.takeProfit,
                stopLoss = portfolio.stopLoss,
                onTakeProfitClick = onCopyingTakeProfitClick,
                onStopLossClick = onCopyingStopLossClick,
                enabled = !portfolio.detaching
            )
        }
        // An empty trade list shows EmptyTradesSection instead, so TradesSection is never built
        // with zero items.
        if (portfolio.trades.isNotEmpty()) {
            // The initial shown count is the file-level threshold of 2. The index from the item
            // lambda draws a top divider on every card except the first, so three trades get two
            // dividers between them.
            TradesSection(
                title = stringResource(R.string.traderDetails_myPortfolio_currentTrades),
                items = portfolio.trades,
                initialShownItemsCount = INVESTMENT_PORTFOLIO_TRADES_THRESHOLD,
                modifier = Modifier.fillMaxWidth()
            ) { index, opened ->
                OpenedTradeCard(
                    opened = opened,
                    showLimits = true,
                    onChangeClick = {
                        onChangeClick(opened)
                    },
                    onCloseClick = {
                        onCloseClick(opened)
                    },
                    onTakeProfitClick = {
                        onTakeProfitClick(opened)
                    },
                    onStopLossClick = {
                        onStopLossClick(opened)
                    },
                    onTrailingStopClick = {
                        onTrailingStopClick(opened)
                    },
                    onCardClick = {
                        onTradeClick(opened)
                    },
                    availability = availabilities[opened.symbol] ?: TradingAvailability.Unavailable(),
                    modifier = Modifier
                        .dividerTop(AppTheme.colors.borderRegular, index != 0)
                        .fillMaxWidth(),
                )
            }
        } else {
            // This placeholder appears only when portfolio.trades is empty.
            EmptyTradesSection(
                modifier = Modifier.fillMaxWidth()
            )
        }
        // Every value here is formatted to a string before it is passed in. copyingVolume comes
        // from volume and copyAmount comes from initialDeposit, whereas the CopyingVolume card
        // above receives volume as its copyAmount.
        InvestmentPortfolioStatistics(
            modifier = Modifier.fillMaxWidth(),
            startCopying = portfolio.openTime.formatWithTimeZone(
                formatter = UI_DATE_FORMATTER_DAY_MONTH_LONG_YEAR_TIME
            ),
            copyingVolume = portfolio.volume.formatMoney(),
            copyAmount = portfolio.initialDeposit.formatMoney(),
            entryPoint = portfolio.entryPointPercent.formatPercent(),
            currentPoint = portfolio.currentPointPercent.formatPercent(),
            copyType = portfolio.copyingType.text
        )
    }
}

/**
 * Maps each copy type to its localized label. It only reads resources, which is why it can be
 * ReadOnlyComposable. The when has no else branch, so any new CopyingType value must get a string
 * here before the code compiles.
 */
private val InvestmentPortfolio.CopyingType.text: String
    @Composable
    @ReadOnlyComposable
    get() = stringResource(
        when (this) {
            InvestmentPortfolio.CopyingType.Proportional -> R.string.copyingSetup_copyType_proportionate
            InvestmentPortfolio.CopyingType.TradeVolumePercent -> R.string.copyingSetup_copyType_percentage
            InvestmentPortfolio.CopyingType.FixVolume -> R.string.copyingSetup_copyType_fixedVolume
            InvestmentPortfolio.CopyingType.FullVolume -> R.string.copyingSetup_copyType_fullVolume
        }
    )

/**
 * Number of trades passed to TradesSection as the initial shown count, for example 2 of a
 * portfolio with 5 open trades.
 */
private const val INVESTMENT_PORTFOLIO_TRADES_THRESHOLD = 2
