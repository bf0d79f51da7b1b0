/*
 * Renders the detail sheet for one closed trade, and nearly every part of it branches on whether
 * the trade is a ClosedTrade.Instrument or a ClosedTrade.Copying. HistoryDealBottomSheetContent
 * draws a top bar with a close button, then a scrollable column that stacks the icon, the name and
 * volume lines, the profit card and a statistics section. Each private helper takes the same trade
 * and does its own type check, so the two layouts live side by side in every helper rather than in
 * one place. The close action comes from the ViewEventHostScope receiver, so this content can only
 * be called inside that scope.
 */
package com.garmetor.jaldalia.feature.traders.ui.viewevent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.garmetor.common.ui.entity.formatter.formatMoney
import com.garmetor.common.ui.entity.separatedicon.toUiModel
import com.garmetor.core.domain.formatter.format
import com.garmetor.core.domain.formatter.formatPercent
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.formatter.UI_DATE_FORMATTER_DAY_MONTH_LONG_YEAR_TIME
import com.garmetor.core.ui.formatter.formatWithTimeZone
import com.garmetor.jaldalia.feature.trade.domain.entity.ClosedTrade
import com.garmetor.jaldalia.feature.trade.ui.component.Profit
import com.garmetor.jaldalia.feature.trade.ui.mapper.extractInstrumentName
import com.garmetor.jaldalia.feature.trade.ui.mapper.color
import com.garmetor.jaldalia.feature.traders.ui.component.TradeStatistics
import com.garmetor.jaldalia.feature.traders.ui.component.TradeStatisticsBlock
import com.garmetor.uikit.component.Avatar
import com.garmetor.uikit.component.AvatarSize
import com.garmetor.uikit.component.ButtonSize
import com.garmetor.uikit.component.SeparatedIcon
import com.garmetor.uikit.component.SeparatedIconSize
import com.garmetor.uikit.component.TextButton
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.theme.AppTheme
import ru.evlarex.mvi.event.ViewEventHostScope

@Composable
internal fun ViewEventHostScope.HistoryDealBottomSheetContent(trade: ClosedTrade) {
    // The bar holds only a navigation slot, and its Close button calls dismissEventPresentation
    // from the receiver scope.
    TopAppBar(
        navigationIcon = {
            TextButton(
                onClick = { dismissEventPresentation() },
                modifier = Modifier.padding(
                    start = 16.dp,
                    top = 6.dp,
                    bottom = 6.dp,
                ),
                size = ButtonSize.Medium,
            ) {
                Text(text = stringResource(R.string.common_ui_close))
            }
        },
    )
    // Because verticalScroll comes before padding, the 16dp inset belongs to the scrolled content
    // and moves with it. fillMaxWidth with CenterHorizontally centres the icon and the text lines
    // across the full sheet width.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
    ) {
        HistoryDealIcon(trade)
        VSpacer(40.dp)
        HistoryDealVolumeBlock(trade)
        VSpacer(24.dp)
        HistoryDealProfitBlock(trade, Modifier.fillMaxWidth())
        VSpacer(16.dp)

        // The subtype picks the statistics: instruments get money totals plus opening and closing
        // price, while copying trades get opening and closing percentages.
        when (trade) {
            is ClosedTrade.Instrument -> InstrumentDealStatisticsBlock(trade)
            is ClosedTrade.Copying -> CopyDealStatisticsBlock(trade)
        }
    }
}

@Composable
private fun HistoryDealProfitBlock(trade: ClosedTrade, modifier: Modifier = Modifier) {
    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier
            .surface(
                color = AppTheme.colors.surfaceLayer1,
                shape = RoundedCornerShape(16.dp),
            )
            .padding(
                horizontal = 16.dp,
                vertical = 24.dp,
            ),
    ) {
        // Only an Instrument passes its digits as integer. For a Copying trade the safe cast
        // yields null, and null is what Profit receives.
        Profit(
            money = trade.profit,
            style = AppTheme.typography.headline5,
            integer = (trade as? ClosedTrade.Instrument)?.digits,
        )
    }
}

@Composable
private fun HistoryDealIcon(trade: ClosedTrade) {
    when (trade) {
        is ClosedTrade.Instrument -> {
            // Instrument trades show the instrument's icon, mapped to its UI model, on a
            // surfaceLayer1 background.
            SeparatedIcon(
                icon = trade.icon.toUiModel(),
                size = SeparatedIconSize.XL,
                color = AppTheme.colors.surfaceLayer1,
            )
        }

        is ClosedTrade.Copying -> {
            // Copying trades show the copied user's avatar from a URL, with avatarName passed as
            // the text.
            Avatar(
                url = trade.avatarUrl,
                text = trade.avatarName,
                size = AvatarSize.XL,
            )
        }
    }
}

@Composable
private fun HistoryDealVolumeBlock(trade: ClosedTrade) {
    when (trade) {
        is ClosedTrade.Instrument -> {
            // The headline is the name taken from symbolOriginal by extractInstrumentName.
            val instrumentName = trade.symbolOriginal.extractInstrumentName()

            Text(
                text = instrumentName,
                style = AppTheme.typography.headline5,
                color = AppTheme.colors.contentPrimary,
            )

            VSpacer(8.dp)

            // The plural form is chosen from volume.toInt(), which drops any fraction. A volume of
            // 2.7 therefore picks the form for 2, even though the number shown is the full
            // formatted volume.
            val lotsText = pluralStringResource(R.plurals.lots, trade.volume.toInt())
            // Builds "<tradeType> <volume> <lots>". Only tradeType gets a body2 span recoloured by
            // tradeColor, and the rest takes the contentTertiary colour set on the Text below.
            val text = buildAnnotatedString {
                withStyle(
                    AppTheme.typography.body2.toSpanStyle().copy(
                        color = trade.tradeColor.color,
                    ),
                ) {
                    append(trade.tradeType)
                }

                append(' ')

                append(trade.volume.format())

                append(' ')

                append(lotsText)
            }

            Text(
                text = text,
                style = AppTheme.typography.body2,
                color = AppTheme.colors.contentTertiary,
            )
        }

        is ClosedTrade.Copying -> {
            // For a copying trade the headline is the copied user's name.
            Text(
                text = trade.username,
                style = AppTheme.typography.headline5,
                color = AppTheme.colors.contentPrimary,
            )

            VSpacer(8.dp)

            // The secondary line is the copying noun followed by the volume, formatted as money
            // rather than as lots.
            val text = buildAnnotatedString {
                append(stringResource(R.string.copying_noun))
                append(' ')
                append(trade.volume.formatMoney())
            }
            Text(
                text = text,
                style = AppTheme.typography.body2,
                color = AppTheme.colors.contentTertiary,
            )
        }
    }
}

@Composable
private fun CopyDealStatisticsBlock(trade: ClosedTrade.Copying) {
    // This leading spacer adds to the parent's 16dp, so the first copying card sits 32dp below the
    // profit card. The instrument section starts only 16dp below it.
    VSpacer(16.dp)
    // Labels and values are passed as lambdas, so they are evaluated inside TradeStatisticsBlock
    // rather than here. The open-time date is formatted in the time zone handled by
    // formatWithTimeZone. The percentage is wrapped in remember, so it is formatted once and
    // reused across recompositions.
    TradeStatisticsBlock(
        items = listOf(
            TradeStatistics(
                label = { stringResource(R.string.date) },
                value = {
                    trade.openTime.formatWithTimeZone(UI_DATE_FORMATTER_DAY_MONTH_LONG_YEAR_TIME)
                },
            ),
            TradeStatistics(
                label = { stringResource(R.string.entryPoint) },
                value = {
                    remember { trade.openProfitPercent.formatPercent() }
                },
            ),
        ),
        modifier = Modifier.fillMaxWidth(),
        headerText = stringResource(R.string.opening),
    )
    // The closing card has the same structure as the opening card but reads closeTime and
    // closeProfitPercent.
    VSpacer(16.dp)
    TradeStatisticsBlock(
        items = listOf(
            TradeStatistics(
                label = { stringResource(R.string.date) },
                value = {
                    trade.closeTime.formatWithTimeZone(UI_DATE_FORMATTER_DAY_MONTH_LONG_YEAR_TIME)
                },
            ),
            TradeStatistics(
                label = { stringResource(R.string.exitPoint) },
                value = {
                    remember { trade.closeProfitPercent.formatPercent() }
                },
            ),
        ),
        modifier = Modifier.fillMaxWidth(),
        headerText = stringResource(R.string.closing),
    )
}

@Composable
internal fun InstrumentDealStatisticsBlock(trade: ClosedTrade.Instrument) {
    // All four money rows use maximumFractionDigits = trade.digits, so they share one precision.
    // For the total, with profit 100, commission 2 and swaps 3, the result is 100 − 2 − 3 = 95.
    // Commission and swaps are subtracted with their stored signs, so a swap of −3 would give 100
    // − 2 + 3 = 101.
    TradeStatisticsBlock(
        items = listOf(
            TradeStatistics(
                label = { stringResource(R.string.total) },
                // Net result: profit minus commission and swaps
                value = {
                    (trade.profit - trade.commission - trade.swaps).formatMoney(
                        maximumFractionDigits = trade.digits,
                    )
                },
            ),
            TradeStatistics(
                label = { stringResource(R.string.profit) },
                value = {
                    trade.profit.formatMoney(maximumFractionDigits = trade.digits)
                },
            ),
            TradeStatistics(
                label = { stringResource(R.string.commission) },
                value = {
                    trade.commission.formatMoney(maximumFractionDigits = trade.digits)
                },
            ),
            TradeStatistics(
                label = { stringResource(R.string.swap) },
                value = {
                    trade.swaps.formatMoney(maximumFractionDigits = trade.digits)
                },
            ),
        ),
        modifier = Modifier.fillMaxWidth(),
    )
    // Spacing matches the copying layout, at 16dp between cards.
    VSpacer(16.dp)
    // The opening card pairs the open time with openPrice, formatted to trade.digits decimal
    // places so the price matches the instrument's quoted precision.
    TradeStatisticsBlock(
        items = listOf(
            TradeStatistics(
                label = { stringResource(R.string.date) },
                value = {
                    trade.openTime.formatWithTimeZone(UI_DATE_FORMATTER_DAY_MONTH_LONG_YEAR_TIME)
                },
            ),
            TradeStatistics(
                label = { stringResource(R.string.price) },
                value = { trade.openPrice.format(trade.digits) },
            ),
        ),
        modifier = Modifier.fillMaxWidth(),
        headerText = stringResource(R.string.opening),
    )
    VSpacer(16.dp)
    // The closing card mirrors the opening one, using closeTime and closePrice with the same digit
    // count.
    TradeStatisticsBlock(
        items = listOf(
            TradeStatistics(
                label = { stringResource(R.string.date) },
                value = {
                    trade.closeTime.formatWithTimeZone(UI_DATE_FORMATTER_DAY_MONTH_LONG_YEAR_TIME)
                },
            ),
            TradeStatistics(
                label = { stringResource(R.string.price) },
                value = { trade.closePrice.format(trade.digits) },
            ),
        ),
        modifier = Modifier.fillMaxWidth(),
        headerText = stringResource(R.string.closing),
    )
}
