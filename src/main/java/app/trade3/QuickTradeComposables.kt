/*
 * Compose UI for quick trading: a bottom-sheet order dialog, and an instrument list card that can
 * show a price chart, a sellers/buyers sentiment block and sell/buy buttons. QuickTradeDialog
 * picks the quote for the chosen side and hands it, with the sheet's levels input state, to
 * QuickTradeForm. QuickTradeForm stacks a header, a volume field, take-profit/stop-loss inputs and
 * one bottom button. InstrumentCard reads its data from an InstrumentUi and delegates the
 * sentiment block to BidAskRow, which draws SpreadBar, a proportion bar of up to three segments.
 * Apart from remembered derived values, everything shown comes from parameters, and user actions
 * leave only through the callbacks.
 */
package app.trade3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.chartui.InstrumentUi
import app.market.SignalDirection
import app.trading.instrument.TradeInstrument
import app.chart.model.OrderSide
import app.trading.protection.ProtectionLevelState
import app.trading.ui.InstrumentBelvaRa
import app.trading.ui.QuickTradeButtons
import app.trading.ui.TakeProfitStopLoss
import app.trading.ui.TradeVolumeField
import app.trading.ui.TradeVolumeState
import app.ui.common.cardBackground
import app.ui.common.joinNotBlank
import app.ui.common.withAlpha
import app.ui.core.AppTheme
import app.ui.instrument.InstrumentQuoteBadge
import app.ui.kit.ActionButton
import app.ui.kit.AppBottomSheet
import app.ui.kit.AvatarSize
import app.ui.kit.ButtonSize
import app.ui.kit.ButtonTone
import app.ui.kit.HorizontalSpacer
import app.ui.kit.InstrumentAvatar
import app.ui.kit.TradeButton
import app.ui.kit.VerticalSpacer
import app.ui.kit.WeightSpacer
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import app.util.format.formatDecimal
import app.util.parseDecimal
import app.util.symbol.formatSymbol
import app.layout.v1_2
import com.litefinance.cabinet.R
import java.math.BigDecimal

/**
 * Full-screen bottom sheet hosting QuickTradeForm. The caller's modifier sizes the sheet while the
 * form gets a fresh Modifier, and both quotes are passed in so that side alone picks which one is
 * shown.
 */
@Composable
fun QuickTradeDialog(
    side: OrderSide,
    title: String,
    volumeState: TradeVolumeState,
    instrument: TradeInstrument,
    sellPrice: String,
    buyPrice: String,
    enabled: Boolean,
    selected: Boolean,
    takeProfit: ProtectionLevelState,
    stopLoss: ProtectionLevelState,
    onDismiss: () -> Unit,
    onClick: () -> Unit,
    onValueChange: (String) -> Unit,
    onActionClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The sheet supplies levelsInputState to its content, and this is the only way the form
    // receives it, so the form cannot be hosted with this state outside such a sheet.
    AppBottomSheet(onDismiss, modifier.fillMaxSize(), false) { levelsInputState ->
        // The subtitle shows the price of the side being traded
        val price = if (side == OrderSide.BUY) buyPrice else sellPrice
        QuickTradeForm(
            volumeState = volumeState,
            title = title,
            enabled = enabled,
            instrument = instrument,
            selected = selected,
            side = side,
            price = price,
            levelsInputState = levelsInputState,
            takeProfit = takeProfit,
            stopLoss = stopLoss,
            onClick = onClick,
            onActionClick = onActionClick,
            onValueChange = onValueChange,
            modifier = Modifier,
        )
    }
}

/**
 * Vertical order form: a header and price subtitle chosen by side, the volume input, protection
 * levels, then either a deposit button or the colored trade button depending on enabled.
 */
@Composable
fun QuickTradeForm(
    volumeState: TradeVolumeState,
    title: String,
    enabled: Boolean,
    instrument: TradeInstrument,
    selected: Boolean,
    side: OrderSide,
    price: String,
    levelsInputState: v1_2,
    takeProfit: ProtectionLevelState,
    stopLoss: ProtectionLevelState,
    onClick: () -> Unit,
    onActionClick: () -> Unit,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
    ) {
        Text(
            text = when (side) {
                OrderSide.SELL -> stringResource(R.string.sale)
                OrderSide.BUY -> stringResource(R.string.purchase)
            },
            modifier = Modifier.fillMaxWidth(),
            color = LocalAppColors.current.textPrimary,
            style = LocalAppTypography.current.headline,
        )
        VerticalSpacer(8.dp)
        // The price is passed as the format argument of a side-specific subtitle resource rather
        // than concatenated, so translations control where it appears.
        Text(
            text = when (side) {
                OrderSide.SELL -> stringResource(R.string.quickTrade_sell_subtitle, price)
                OrderSide.BUY -> stringResource(R.string.quickTrade_buy_subtitle, price)
            },
            modifier = Modifier.fillMaxWidth(),
            color = LocalAppColors.current.textTertiary,
            style = LocalAppTypography.current.body,
        )
        VerticalSpacer(24.dp)

        // Arguments are positional, so their order must match TradeVolumeField's parameter list;
        // enabled here is the same flag that later decides which bottom button is shown.
        TradeVolumeField(
            volumeState,
            onValueChange,
            enabled,
            Modifier.fillMaxWidth(),
            instrument,
            title,
        )
        VerticalSpacer(8.dp)

        TakeProfitStopLoss(
            takeProfit,
            stopLoss,
            levelsInputState,
            Modifier.fillMaxWidth(),
        )

        VerticalSpacer(24.dp)

        // When enabled is true, the bottom slot holds a deposit button wired to onActionClick;
        // otherwise it holds the trade button wired to onClick.
        if (enabled) {
            ActionButton(
                onClick = onActionClick,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(text = stringResource(R.string.deposit))
            }
        } else {
            // The trade button is only enabled while the entered volume lies within the allowed range
            val isVolumeValid = remember(volumeState.volume, volumeState.min, volumeState.max) {
                // This block reruns only when the volume text or its bounds change, and both ends
                // are inclusive; for example, with min 0.01 and max 100, the text "100" passes and
                // "100.5" fails.
                val volume = parseDecimal(volumeState.volume)
                volume >= volumeState.min && volume <= volumeState.max
            }
            // Sell gets the negative tone and buy the positive one; the volume check and selected
            // follow the modifier positionally.
            TradeButton(
                when (side) {
                    OrderSide.SELL -> ButtonTone.Negative
                    OrderSide.BUY -> ButtonTone.Positive
                },
                ButtonSize.Large,
                onClick,
                Modifier.fillMaxWidth(),
                isVolumeValid,
                selected,
            ) {
                Text(
                    text = when (side) {
                        OrderSide.SELL -> stringResource(R.string.sale)
                        OrderSide.BUY -> stringResource(R.string.purchase)
                    },
                )
            }
        }

        VerticalSpacer(16.dp)
    }
}

/**
 * List card for one instrument. contentAlpha dims the header row, chart and sentiment block but
 * not the trade buttons, and each optional section needs both its show flag and its data.
 */
@Composable
fun InstrumentCard(
    instrument: InstrumentUi,
    onClick: () -> Unit,
    onSellClick: () -> Unit,
    onBuyClick: () -> Unit,
    showChart: Boolean,
    contentAlpha: Float,
    showSentiment: Boolean,
    showTradeButtons: Boolean,
    sentiment: SignalDirection?,
    modifier: Modifier,
) {
    val quote = instrument.quote
    val changePercent = instrument.changePercent
    val change = instrument.change
    val traderSentiment = instrument.traderSentiment
    val chart = instrument.chart
    // The whole card, padding included, is the click target for onClick; the sell and buy buttons
    // below use their own callbacks.
    Column(
        modifier = modifier
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().withAlpha(contentAlpha),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            InstrumentAvatar(
                instrument.logo,
                AvatarSize.Medium,
                badge = { InstrumentQuoteBadge(quote, instrument) },
            )
            Column(
                modifier = Modifier.weight(1f),
            ) {
                Text(
                    text = formatSymbol(instrument.symbol),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.bodyStrong,
                )
                val description = instrument.description
                // Without a description the 4dp spacer is skipped too, so the symbol stands alone
                // in its column.
                if (description != null) {
                    VerticalSpacer(4.dp)
                    Text(
                        text = description,
                        color = AppTheme.colors.textSecondary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTheme.typography.bodySmall,
                    )
                }
            }
            Column(
                modifier = Modifier.wrapContentWidth(),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.End,
            ) {
                Text(
                    text = instrument.price,
                    color = AppTheme.colors.textPrimary,
                    maxLines = 1,
                    style = AppTheme.typography.bodyStrong,
                )
                // Change and percent are joined with a bullet separator, and the result is cached
                // per pair of values.
                val changeText = remember(change, changePercent) {
                    joinNotBlank(" \u2219 ", change, changePercent)
                }
                // Any instrument whose isRising is false is drawn in the negative color.
                Text(
                    text = changeText,
                    modifier = Modifier.wrapContentWidth(),
                    color = if (instrument.isRising) AppTheme.colors.positive else AppTheme.colors.negative,
                    maxLines = 1,
                    style = AppTheme.typography.bodySmall,
                )
            }
        }

        // The chart needs both the flag and data; a null chart leaves no gap at all.
        if (showChart) {
            if (chart != null) {
                VerticalSpacer(16.dp)
                InstrumentBelvaRa(
                    chart,
                    Modifier.fillMaxWidth().withAlpha(contentAlpha).height(56.dp),
                )
            }
        }

        if (showSentiment && traderSentiment != null) {
            // The chart block has no trailing spacer, so the sentiment block adds its own 16dp gap
            // only when no chart was drawn; after a chart the two sit directly together.
            if (!(showChart && chart != null)) {
                VerticalSpacer(16.dp)
            }
            // Sellers feed the bid side, which is the left red segment of the bar, and buyers feed
            // the ask side, which is the right green segment; spread is shown only as text.
            BidAskRow(
                bid = traderSentiment.sellers,
                ask = traderSentiment.buyers,
                points = instrument.spread,
                sentiment = sentiment,
                modifier = Modifier.fillMaxWidth().withAlpha(contentAlpha),
            )
        }

        if (showTradeButtons) {
            // The gap is 12dp after a chart or sentiment block and 16dp after the header row
            // alone; && binds tighter than ||, so each flag/data pair is tested on its own.
            if (showChart && chart != null || showSentiment && traderSentiment != null) {
                VerticalSpacer(12.dp)
            } else {
                VerticalSpacer(16.dp)
            }
            QuickTradeButtons(
                quote,
                instrument.sellPrice,
                instrument.buyPrice,
                onSellClick,
                onBuyClick,
                Modifier.fillMaxWidth(),
            )
        }
    }
}

/**
 * Rounded card with the seller and buyer figures, a proportion bar between them, then spread and
 * recommendation captions above their values.
 */
@Composable
fun BidAskRow(
    bid: BigDecimal,
    ask: BigDecimal,
    points: String,
    sentiment: SignalDirection?,
    modifier: Modifier,
) {
    Column(
        modifier = modifier.cardBackground(AppTheme.colors.surfaceSecondary, RoundedCornerShape(12.dp)),
    ) {
        VerticalSpacer(8.dp)
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        ) {
            Text(
                text = formatDecimal(bid) + " ",
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.bodySmall,
            )
            Text(
                text = stringResource(R.string.sale),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.bodySmall,
            )
            WeightSpacer()
            Text(
                text = formatDecimal(ask) + " ",
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.bodySmall,
            )
            Text(
                text = stringResource(R.string.purchase),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.bodySmall,
            )
        }
        VerticalSpacer(4.dp)
        // The BigDecimal to Float conversion only feeds layout weights, so lost precision just
        // shifts segment widths slightly.
        SpreadBar(
            bid = bid.toFloat(),
            ask = ask.toFloat(),
            modifier = Modifier.fillMaxWidth().heightIn(min = 8.dp).padding(horizontal = 16.dp),
        )
        VerticalSpacer(4.dp)
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        ) {
            VerticalSpacer(8.dp)
            Row {
                Text(
                    text = stringResource(R.string.spread),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.caption,
                )
                WeightSpacer()
                Text(
                    text = stringResource(R.string.recommendation),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.caption,
                )
            }
            VerticalSpacer(4.dp)
            Row {
                Text(
                    text = points,
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.bodySmall,
                )
                WeightSpacer()
                // A null sentiment shows an em dash. Each enum value maps to its own resource, and
                // as an expression this when must cover every value, so a new SignalDirection will
                // not compile until it is added here and below.
                val text = when (sentiment) {
                    null -> "\u2014"
                    SignalDirection.SELL_ACTIVE_FULL -> stringResource(R.string.tradingSignals_recommendation_sellActiveFull)
                    SignalDirection.SELL -> stringResource(R.string.tradingSignals_recommendation_sell)
                    SignalDirection.WAIT -> stringResource(R.string.tradingSignals_recommendation_wait)
                    SignalDirection.BUY -> stringResource(R.string.tradingSignals_recommendation_buy)
                    SignalDirection.BUY_ACTIVE_FULL -> stringResource(R.string.tradingSignals_recommendation_buyActiveFull)
                }
                // Both sell signals are red, both buy signals are green, and WAIT and null are
                // neutral.
                val textColor = when (sentiment) {
                    null -> LocalAppColors.current.neutral
                    SignalDirection.SELL_ACTIVE_FULL -> LocalAppColors.current.negative
                    SignalDirection.SELL -> LocalAppColors.current.negative
                    SignalDirection.WAIT -> LocalAppColors.current.neutral
                    SignalDirection.BUY -> LocalAppColors.current.positive
                    SignalDirection.BUY_ACTIVE_FULL -> LocalAppColors.current.positive
                }

                Text(
                    text = text,
                    color = textColor,
                    style = AppTheme.typography.bodySmall,
                )
            }
        }
        VerticalSpacer(8.dp)
    }
}

/**
 * Horizontal bar split by relative Row weights: red bid on the left, green ask on the right, and a
 * 0.5-weight neutral divider only when both are present. For example, bid 60 and ask 40 give
 * weights 60, 0.5 and 40, so bid takes about 59.7% of the width inside the 2dp end spacers.
 */
@Composable
fun SpreadBar(
    bid: Float,
    ask: Float,
    modifier: Modifier,
) {
    // These two flags decide whether the divider is drawn and which inner corners are square.
    val hasBid = bid != 0f
    val hasAsk = ask > 0f

    // Empty sides still get a small weight so the segment stays visible
    val bidWeight = if (hasBid) bid else 0.01f
    // For example, bid 0 and ask 40 give weights 0.01 and 40, so the bid segment is a sliver and
    // no divider appears.
    val askWeight = if (hasAsk) ask else 0.01f

    val colors = LocalAppColors.current
    Row(
        modifier = modifier.cardBackground(colors.trackBackground, RoundedCornerShape(8.dp)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        HorizontalSpacer(2.dp)
        // Corners run topStart, topEnd, bottomEnd, bottomStart. The outer left corners are always
        // rounded, and the inner ones are square only when an ask segment follows.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .weight(bidWeight)
                .background(
                    colors.negative,
                    RoundedCornerShape(
                        8.dp,
                        if (hasAsk) 0.dp else 8.dp,
                        if (hasAsk) 0.dp else 8.dp,
                        8.dp,
                    ),
                )
                .padding(vertical = 2.dp),
        )
        // The divider is rounded on all sides and sits between the two square inner edges.
        if (hasBid && hasAsk) {
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(0.5f)
                    .background(colors.neutral, RoundedCornerShape(8.dp))
                    .padding(vertical = 3.dp),
            )
        }
        // Mirror of the bid segment: its inner left corners are square only when a bid segment
        // precedes it, so a lone ask segment is rounded on every corner.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .weight(askWeight)
                .background(
                    colors.positive,
                    RoundedCornerShape(
                        if (hasBid) 0.dp else 8.dp,
                        8.dp,
                        8.dp,
                        if (hasBid) 0.dp else 8.dp,
                    ),
                )
                .padding(vertical = 2.dp),
        )
        HorizontalSpacer(2.dp)
    }
}
