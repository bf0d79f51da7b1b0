/*
 * Stateless Compose building blocks for trading and copy-trading list rows: avatars with a status
 * badge, paired action buttons, copy status lines, lot and side summaries, stop-level chips,
 * clickable value cards, and right-aligned money rows with a timestamp, change, local time,
 * pending-limit hint or a from-to amount. Every function reads colors and text styles from
 * ThemeColors.current and ThemeTypography.current, so it must run inside a composition that
 * provides them. Data flows one way: callers pass values and click lambdas in, and nothing is
 * written back. PriceRangeCard and ValuePairRow turn their values into strings and pass them to
 * InfoCard. AmountText and the right-aligned money rows draw their amount through MoneyText.
 */
package app.trading.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import app.chart.model.OrderSide
import app.chart.model.OrderType
import app.chart.model.StatusColor
import app.core.format.formatChange
import app.core.format.formatPrice
import app.core.model.ImageUrl
import app.core.model.TimeDisplayMode
import app.core.money.formatMoney
import app.core.symbol.formatSymbol
import app.core.time.dateTimeFormat
import app.core.time.formatDateTime
import app.core.time.offsetFormatter
import app.core.time.timeFormatter
import app.core.timezone.LocalTimeDisplayMode
import app.ui.common.clickableBackground
import app.ui.common.toColor
import app.ui.compose2.AppButton
import app.ui.compose2.Avatar
import app.ui.compose2.AvatarSize
import app.ui.compose2.ButtonSize
import app.ui.compose2.ChangeStyleOption
import app.ui.compose2.Marker
import app.ui.compose2.MarkerChip
import app.ui.compose2.MarkerSize
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeTypography
import com.litefinance.cabinet.R
import currency2.Money
import java.math.BigDecimal
import java.time.Instant
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId

/**
 * Groups the composables under one name and holds no fields, so calls share no state between rows.
 */
object TradeOrderRows {
    @Composable
    fun ClockStatusRow(
        imageUrl: ImageUrl?,
        name: String,
        modifier: Modifier = Modifier,
        isPending: Boolean = false,
        isPaused: Boolean = false,
    ) {
        // The Box lets the badge sit on top of the avatar and be placed with align against the
        // avatar's bounds.
        Box(modifier) {
            Avatar(imageUrl, name, AvatarSize.L)
            // The badge appears only when at least one flag is set. When both flags are true, the
            // pending clock icon is shown and the pause icon is not.
            if (isPending || isPaused) {
                // Status badge in the bottom end corner of the avatar
                Box(
                    Modifier
                        .padding(horizontal = 4.dp, vertical = 2.dp)
                        .align(Alignment.BottomEnd)
                        .size(16.dp)
                        .clickableBackground(ThemeColors.current.badgeBackground, CircleShape),
                    contentAlignment = Alignment.Center,
                ) {
                    val icon = if (isPending) {
                        painterResource(R.drawable.ic_clock_circle_bold_24)
                    } else {
                        painterResource(R.drawable.ic_pause_24)
                    }
                    Icon(
                        painter = icon,
                        contentDescription = if (isPending) "clock icon" else "pause icon",
                        modifier = Modifier.size(16.dp),
                        tint = ThemeColors.current.accent,
                    )
                }
            }
        }
    }

    /**
     * Lays out two buttons that split the row width equally, because each has weight 1f after the
     * 12dp gap. The first button always shows the pause icon whatever the label says. Both buttons
     * share the same enabled flag and style, so they cannot be disabled separately.
     */
    @Composable
    fun ChangeStyleButtons(
        label: String,
        onStyleClick: () -> Unit,
        onLabelClick: () -> Unit,
        modifier: Modifier,
        enabled: Boolean,
        style: ChangeStyleOption = ChangeStyleOption.ChangeStyle,
    ) {
        Row(modifier, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            AppButton(
                onClick = onStyleClick,
                modifier = Modifier.weight(1f),
                enabled = enabled,
                size = ButtonSize.Small,
                style = style,
                semantics = {},
                content = {
                    Icon(
                        painter = painterResource(R.drawable.ic_pause_24),
                        contentDescription = "pause icon",
                    )
                },
            )
            AppButton(
                onClick = onLabelClick,
                modifier = Modifier.weight(1f),
                enabled = enabled,
                size = ButtonSize.Small,
                style = style,
                semantics = {},
                content = { Text(label) },
            )
        }
    }

    /**
     * Shows the name on one line and a status line under it. Stopping takes precedence over
     * paused. For example, isStopping = true with isPaused = true shows the stop-copying text in
     * the accent color. When both flags are false, the line shows the copied amount in the
     * secondary color.
     */
    @Composable
    fun CopyingStatus(
        name: String,
        copiedAmount: Money,
        modifier: Modifier,
        isStopping: Boolean = false,
        isPaused: Boolean = false,
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // A forced left-to-right direction keeps the name's layout fixed even under a
            // right-to-left locale, and one line with an ellipsis keeps the row height stable.
            Text(
                text = name,
                color = ThemeColors.current.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = ThemeTypography.current.body.copy(textDirection = TextDirection.Ltr),
            )
            if (!isStopping && !isPaused) {
                // The translated noun is joined to the formatted amount with a plain space, so the
                // noun always comes first whatever the locale's word order.
                val text = stringResource(R.string.copying_noun) + " " + formatMoney(copiedAmount)
                Text(
                    text = text,
                    color = ThemeColors.current.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = ThemeTypography.current.caption,
                )
            } else {
                val text = if (isStopping) {
                    stringResource(R.string.stop_copying)
                } else {
                    stringResource(R.string.traders_copyStatusOnPause)
                }
                Text(
                    text = text,
                    color = ThemeColors.current.accent,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = ThemeTypography.current.caption,
                )
            }
        }
    }

    /**
     * A thin wrapper that fixes the button size to Medium and leaves AppButton's default style in
     * place.
     */
    @Composable
    fun MediumActionButton(
        label: String,
        onClick: () -> Unit,
        modifier: Modifier,
        enabled: Boolean = true,
    ) {
        AppButton(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            size = ButtonSize.Medium,
            semantics = {},
            content = { Text(label) },
        )
    }

    /**
     * The side text is added inside the chip only when side is not null. A pending order dims that
     * text to the secondary color.
     */
    @Composable
    fun OrderTypeLabel(
        marker: Marker,
        modifier: Modifier = Modifier,
        side: OrderSide? = null,
        isPending: Boolean = false,
    ) {
        MarkerChip(marker, MarkerSize.L, modifier, {
            if (side != null) {
                Text(
                    text = stringResource(if (side == OrderSide.Buy) R.string.purchase else R.string.sale),
                    color = if (isPending) ThemeColors.current.textSecondary else ThemeColors.current.textPrimary,
                )
            }
        })
    }

    /**
     * Shows a title line and a caption line that reads: the status text in its own color, then the
     * lot count, then the pluralized lots word.
     */
    @Composable
    fun LotsSummary(
        title: String,
        statusText: String,
        statusColor: StatusColor,
        lots: BigDecimal,
        modifier: Modifier,
    ) {
        Column(modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(
                title,
                color = ThemeColors.current.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = ThemeTypography.current.body,
            )
            val details = buildAnnotatedString {
                // The span takes the caption style with the status color. Inside the span this
                // color overrides the outer Text's secondary color, so only the status word is
                // tinted.
                withStyle(ThemeTypography.current.caption.toSpanStyle().copy(color = statusColor.toColor())) {
                    append(statusText)
                }
                append(" ")
                append(lots.formatPrice(null))
                append(" ")
                // The plural form is chosen from lots.toInt(), which drops the fraction. For
                // example, 0.5 lots selects the quantity-0 form and 1.9 selects quantity 1, while
                // the number itself is still printed in full by formatPrice(null).
                append(pluralStringResource(R.plurals.lots, lots.toInt()))
            }
            Text(
                details,
                color = ThemeColors.current.textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = ThemeTypography.current.caption,
            )
        }
    }

    /**
     * Has the same two-line layout as LotsSummary, but the colored prefix comes from the order
     * side instead of a status, and the title is the formatted symbol.
     */
    @Composable
    fun PurchaseSaleSummary(
        symbol: String,
        side: OrderSide,
        lots: BigDecimal,
        modifier: Modifier,
    ) {
        Column(modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(
                formatSymbol(symbol),
                color = ThemeColors.current.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = ThemeTypography.current.body,
            )
            // Sell maps to the negative color and Buy to the positive color. Both this mapping and
            // the text mapping below cover every OrderSide case, so adding a side will fail to
            // compile until both are updated.
            val sideColor = when (side) {
                OrderSide.Sell -> ThemeColors.current.negative
                OrderSide.Buy -> ThemeColors.current.positive
            }
            val sideText = when (side) {
                OrderSide.Sell -> stringResource(R.string.sale)
                OrderSide.Buy -> stringResource(R.string.purchase)
            }
            val details = buildAnnotatedString {
                withStyle(SpanStyle(color = sideColor)) {
                    append(sideText)
                }
                append(" ")
                append(lots.formatPrice(null))
                append(" ")
                append(pluralStringResource(R.plurals.lots, lots.toInt()))
            }
            Text(
                details,
                color = ThemeColors.current.textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = ThemeTypography.current.caption,
            )
        }
    }

    /**
     * Draws a chip for take-profit, stop-loss or trailing-stop. A non-null value marks the level
     * as set. A set level shows a colored abbreviation and the value. An unset level shows a plus
     * icon and the level's full name.
     */
    @Composable
    fun StopLevelRow(
        value: String?,
        type: StopLevelType,
        onClick: () -> Unit,
        enabled: Boolean,
        modifier: Modifier = Modifier,
    ) {
        // Keyed on value, so the flag is recomputed only when the value changes.
        val isSet = remember(value) { value != null }
        Row(
            modifier,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A set chip gets a filled background. An unset chip stays transparent and gets a thin
            // rounded border instead, so both states keep the same 12dp corner shape.
            val background = if (isSet) ThemeColors.current.selectedBackground else Color.Transparent
            // Unset levels are drawn outlined
            val outline = if (isSet) {
                Modifier
            } else {
                Modifier.border(0.5.dp, ThemeColors.current.border, RoundedCornerShape(12.dp))
            }
            // The background and click come first, then the border, then the padding. The border
            // therefore wraps the whole clickable area, and the padding sits inside both. When the
            // row is disabled, null is passed in place of the click lambda.
            Row(
                Modifier
                    .clickableBackground(
                        background,
                        RoundedCornerShape(12.dp),
                        onClick = if (enabled) onClick else null,
                    )
                    .then(outline)
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Each StopLevelType maps to its own abbreviation and color: take-profit uses the
                // positive color, stop-loss the negative color, and trailing-stop the accent
                // color.
                if (isSet) {
                    val abbreviation = when (type) {
                        StopLevelType.TakeProfit -> stringResource(R.string.takeProfit_abbreviation)
                        StopLevelType.StopLoss -> stringResource(R.string.stopLoss_abbreviation)
                        StopLevelType.TrailingStop -> stringResource(R.string.trailingStop_abbreviation)
                    }
                    val style = ThemeTypography.current.badge
                    val color = when (type) {
                        StopLevelType.TakeProfit -> ThemeColors.current.positive
                        StopLevelType.StopLoss -> ThemeColors.current.negative
                        StopLevelType.TrailingStop -> ThemeColors.current.accent
                    }
                    Text(abbreviation, color = color, style = style)
                } else {
                    Icon(
                        painter = painterResource(R.drawable.ic_plus_24),
                        contentDescription = "plus icon",
                        modifier = Modifier.size(20.dp),
                        tint = ThemeColors.current.iconPrimary,
                    )
                }
                // For example, value "1.2345" with TakeProfit shows the take-profit abbreviation
                // followed by 1.2345 in the primary color. With a null value and the same type,
                // the row shows the plus icon and the full take-profit label in the secondary
                // color.
                val text = value ?: when (type) {
                    StopLevelType.TakeProfit -> stringResource(R.string.takeProfit)
                    StopLevelType.StopLoss -> stringResource(R.string.stopLoss)
                    StopLevelType.TrailingStop -> stringResource(R.string.trailingStop)
                }
                val style = ThemeTypography.current.label
                // The disabled check comes first, so a disabled chip uses secondary text at 40%
                // alpha whether or not its value is set.
                val textColor = when {
                    !enabled -> ThemeColors.current.textSecondary.copy(alpha = 0.4f)
                    isSet -> ThemeColors.current.textPrimary
                    else -> ThemeColors.current.textSecondary
                }
                Text(text, color = textColor, style = style)
            }
        }
    }

    /**
     * Places up to three clickable texts in a FlowRow, which wraps items onto new lines when the
     * width runs out, with 12dp spacing both across and down. One enabled flag controls all the
     * clicks.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun InfoCard(
        firstValue: String?,
        secondValue: String?,
        onFirstClick: () -> Unit,
        onSecondClick: () -> Unit,
        enabled: Boolean,
        modifier: Modifier = Modifier,
        thirdValue: String? = null,
        onThirdClick: () -> Unit = {},
    ) {
        FlowRow(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // A null first or second value becomes an empty string but still takes a slot and
            // stays clickable. The third text is left out entirely when its value is null.
            Text(
                firstValue.orEmpty(),
                modifier = Modifier.clickable(enabled = enabled, onClick = onFirstClick),
            )
            Text(
                secondValue.orEmpty(),
                modifier = Modifier.clickable(enabled = enabled, onClick = onSecondClick),
            )
            if (thirdValue != null) {
                Text(
                    thirdValue,
                    modifier = Modifier.clickable(enabled = enabled, onClick = onThirdClick),
                )
            }
        }
    }

    /**
     * Formats both prices with the same decimals argument. A non-null count becomes the third
     * text, for example 3 becomes "3". With a null count, onCountClick is passed on but has no
     * text to attach to.
     */
    @Composable
    fun PriceRangeCard(
        firstPrice: BigDecimal?,
        secondPrice: BigDecimal?,
        decimals: Int?,
        onFirstClick: () -> Unit,
        onSecondClick: () -> Unit,
        enabled: Boolean,
        modifier: Modifier = Modifier,
        count: Int? = null,
        onCountClick: () -> Unit = {},
    ) {
        InfoCard(
            firstPrice?.formatPrice(decimals),
            secondPrice?.formatPrice(decimals),
            onFirstClick,
            onSecondClick,
            enabled,
            modifier,
            count?.toString(),
            onCountClick,
        )
    }

    /**
     * Null amounts are passed as null, so InfoCard shows empty clickable texts for them. No third
     * value is supplied, so this card never has more than two items.
     */
    @Composable
    fun ValuePairRow(
        firstAmount: Money?,
        secondAmount: Money?,
        onFirstClick: () -> Unit,
        onSecondClick: () -> Unit,
        enabled: Boolean,
        modifier: Modifier = Modifier,
    ) {
        val firstText = if (firstAmount == null) null else formatMoney(firstAmount)
        val secondText = if (secondAmount == null) null else formatMoney(secondAmount)
        InfoCard(
            firstText,
            secondText,
            onFirstClick,
            onSecondClick,
            enabled,
            modifier,
        )
    }

    /**
     * Draws the amount with MoneyText in body style and uses no decimals override.
     */
    @Composable
    fun AmountText(
        amount: Money,
        modifier: Modifier = Modifier,
    ) {
        MoneyText(amount, ThemeTypography.current.body, modifier)
    }

    /**
     * Right-aligns the amount over a caption with the date and time. The amount uses the optional
     * decimals, and the timestamp uses the shared date-time format.
     */
    @Composable
    fun TimeStampRow(
        value: Money,
        timestamp: LocalDateTime,
        modifier: Modifier = Modifier,
        decimals: Int? = null,
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.End,
        ) {
            MoneyText(value, ThemeTypography.current.body, decimals = decimals)
            Text(
                formatDateTime(timestamp, dateTimeFormat()),
                color = ThemeColors.current.textSecondary,
                style = ThemeTypography.current.caption,
            )
        }
    }

    /**
     * The caption's color follows the sign of value, not the sign of change. For example, a
     * negative value with a positive change is drawn in the negative color. A zero value falls to
     * the secondary color, and a null change shows an empty caption.
     */
    @Composable
    fun ColoredValueRow(
        value: Money,
        change: BigDecimal?,
        modifier: Modifier = Modifier,
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.End,
        ) {
            MoneyText(value, ThemeTypography.current.body)
            val formatted = change?.formatChange()
            // The state is set to the latest formatted string on every recomposition, so the
            // caption always matches the current change.
            val text by rememberUpdatedState(formatted ?: "")
            val valueColor = when {
                value.isPositive() -> ThemeColors.current.positive
                value.isNegative() -> ThemeColors.current.negative
                else -> ThemeColors.current.textSecondary
            }
            Text(
                text = text,
                color = valueColor,
                style = ThemeTypography.current.caption,
            )
        }
    }

    /**
     * Right-aligns the amount over a time caption. How the time is shown depends on the
     * TimeDisplayMode taken from LocalTimeDisplayMode.
     */
    @Composable
    fun LocalTimeRow(
        value: Money,
        time: LocalTime,
        modifier: Modifier = Modifier,
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.End,
        ) {
            MoneyText(value, ThemeTypography.current.body)
            val formatter = timeFormatter()
            val mode = LocalTimeDisplayMode.current
            // Market prints the time at its own offset. Plain prints it with no offset. For
            // Converted, 10:00 at +03:00 on a device at +01:00 becomes 08:00 with +01:00. The
            // device offset is read from Instant.now() at composition, so a daylight-saving change
            // is picked up only on the next recomposition.
            val text = when (mode) {
                is TimeDisplayMode.Market -> time.atOffset(mode.offset).format(offsetFormatter(formatter))
                // Converted from the given offset to the device's current offset
                is TimeDisplayMode.Converted -> time.atOffset(mode.offset)
                    .withOffsetSameInstant(ZoneId.systemDefault().rules.getOffset(Instant.now()))
                    .format(offsetFormatter(formatter))
                is TimeDisplayMode.Plain -> time.format(formatter)
            }
            Text(
                text = text,
                color = ThemeColors.current.textSecondary,
                style = ThemeTypography.current.caption,
            )
        }
    }

    @Composable
    fun PendingLimitRow(
        price: BigDecimal,
        limit: BigDecimal,
        side: OrderSide,
        orderType: OrderType,
        modifier: Modifier = Modifier,
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.End,
        ) {
            // toPlainString prints the price without exponent notation, for example a value of
            // 1E+3 shows as 1000, and no decimals or grouping are applied.
            Text(
                text = price.toPlainString(),
                color = ThemeColors.current.textPrimary,
                style = ThemeTypography.current.body,
            )
            // Limit and stop map to opposite hints on each side: Sell Limit and Buy Stop show the
            // minimum-limit text, while Sell Stop and Buy Limit show the maximum-limit text. The
            // limit is placed into the string as a plain decimal.
            val hintRes = when (side) {
                OrderSide.Sell -> when (orderType) {
                    OrderType.Limit -> R.string.pendingOrder_minLimit
                    OrderType.Stop -> R.string.pendingOrder_maxLimit
                }
                OrderSide.Buy -> when (orderType) {
                    OrderType.Limit -> R.string.pendingOrder_maxLimit
                    OrderType.Stop -> R.string.pendingOrder_minLimit
                }
            }
            Text(
                text = stringResource(hintRes, limit.toPlainString()),
                color = ThemeColors.current.textSecondary,
                style = ThemeTypography.current.caption,
            )
        }
    }

    @Composable
    fun ArrowValueRow(
        label: String,
        from: Money,
        to: Money,
        modifier: Modifier,
    ) {
        Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(
                label,
                color = ThemeColors.current.textPrimary,
                style = ThemeTypography.current.body,
            )
            // The key "arrow" must match the id given to appendInlineContent below, or the
            // placeholder renders empty. The placeholder is 1.1em wide and 1em tall, centered on
            // the text line.
            val inlineContent = mapOf(
                "arrow" to InlineTextContent(
                    Placeholder(1.1.em, 1.em, PlaceholderVerticalAlign.Center),
                ) {
                    Text("→")
                },
            )
            val text = buildAnnotatedString {
                // The from amount passes false as the second argument of formatMoney, while the to
                // amount uses that argument's default, so the two sides can be formatted
                // differently.
                append(formatMoney(from, false))
                append(" ")
                // The arrow string resource is stored in the annotated text as the alternate text
                // for the placeholder, while the arrow shown on screen comes from the inline
                // content map.
                appendInlineContent("arrow", stringResource(R.string.arrow))
                append(" ")
                append(formatMoney(to))
            }
            Text(
                text,
                color = ThemeColors.current.textSecondary,
                inlineContent = inlineContent,
                style = ThemeTypography.current.caption,
            )
        }
    }
}
