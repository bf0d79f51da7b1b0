/*
 * Provides the building blocks of a trade row. The TradeCard function lays out three row slots and
 * an optional footer, and the TradeCard object's composables fill those slots with avatars,
 * instrument badges, volume lines, profit figures, limit chips and action buttons. Each piece
 * takes prepared values such as Money, BigDecimal, dates and direction enums and formats them
 * through shared formatter extensions. Limit chips pass through a chain of OrderLimits overloads:
 * the BigDecimal and Money ones turn values into strings, and one String overload lays out the
 * three chips. The Limit enum and its private extensions map each chip kind to its abbreviation,
 * color and title.
 */
package com.garmetor.jaldalia.feature.trade.ui.component

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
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
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.common.ui.entity.formatter.formatMoney
import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.core.domain.formatter.format
import com.garmetor.core.domain.formatter.formatPercent
import com.garmetor.core.translations.R
import com.garmetor.core.translations.R as TranslationsR
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.formatter.UI_DATE_FORMATTER_DAY_MONTH_LONG_YEAR_TIME
import com.garmetor.core.ui.formatter.UI_TIME_FORMATTER_HOURS_MINUTES
import com.garmetor.core.ui.formatter.formatWithTimeZone
import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade
import com.garmetor.jaldalia.feature.trade.domain.entity.ClosedTrade
import com.garmetor.jaldalia.feature.trade.ui.mapper.extractInstrumentName
import com.garmetor.jaldalia.feature.trade.ui.mapper.formattedOrderOpenPrice
import com.garmetor.jaldalia.feature.trade.ui.mapper.color
import com.garmetor.uikit.component.Avatar
import com.garmetor.uikit.component.AvatarSize
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.ButtonSize
import com.garmetor.uikit.component.DisableClickBehavior
import com.garmetor.uikit.component.SecondaryButton
import com.garmetor.uikit.component.SeparatedIcon
import com.garmetor.uikit.component.SeparatedIconScope
import com.garmetor.uikit.component.SeparatedIconSize
import com.garmetor.uikit.component.Text
import com.garmetor.uikit.theme.AppTheme
import java.math.BigDecimal
import java.time.LocalDateTime
import java.time.LocalTime

@Composable
private fun ButtonScope.changeLabel() = Text(stringResource(R.string.change))

// The slot's string argument is not used; the icon has no content description.
@Composable
private fun arrowRightIcon(@Suppress("UNUSED_PARAMETER") value: String) {
    Icon(
        painter = painterResource(
            com.garmetor.uikit.R.drawable.ic_arrow_right_20
        ),
        contentDescription = null,
        tint = AppTheme.colors.contentSecondary
    )
}

/**
 * Groups the slot composables under one name so call sites read TradeCard.Avatar, TradeCard.Profit
 * and so on; the object holds no state.
 */
object TradeCard {

    /**
     * Draws a large avatar and, when either flag is set, a 16dp warning-tinted badge on a circular
     * surface in the bottom-end corner. The badge is offset 4dp right and 2dp down so it overlaps
     * the avatar's edge. When both flags are true, isClockIcon wins for both the drawable and the
     * content description.
     */
    @Composable
    fun Avatar(
        uri: UrlPath?,
        name: String?,
        modifier: Modifier = Modifier,
        isClockIcon: Boolean = false,
        isPaused: Boolean = false
    ) = Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Resolves to the uikit Avatar through its url, text and size parameter names, not
        // recursively to this TradeCard.Avatar, whose parameters are uri and name.
        Avatar(
            url = uri,
            text = name,
            size = AvatarSize.L
        )

        if (isClockIcon || isPaused) {
            Box(
                modifier = Modifier
                    .offset(
                        x = 4.dp,
                        y = 2.dp
                    )
                    .align(Alignment.BottomEnd)
                    .size(16.dp)
                    .surface(
                        color = AppTheme.colors.surfaceLayer1,
                        shape = CircleShape
                    ),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    painter = painterResource(id = if (isClockIcon) R.drawable.ic_clock_circle_bold_24 else R.drawable.ic_pause_24),
                    contentDescription = if (isClockIcon) "clock icon" else "pause icon",
                    modifier = Modifier.size(16.dp),
                    tint = AppTheme.colors.contentWarning
                )
            }
        }
    }

    /**
     * Lays out two equal-width small secondary buttons 12dp apart. The first shows a fixed Change
     * label and calls onClick; the second shows text in the negative color and calls onLongClick.
     * Both share enabled and the disable behaviour. Passing null for disableButtonClickBehavior
     * selects ChangeStyleAndDisable rather than the ChangeStyle default.
     */
    @Composable
    fun ChangeActionWithDestructive(
        text: String,
        onClick: () -> Unit,
        onLongClick: () -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        disableButtonClickBehavior: DisableClickBehavior? = DisableClickBehavior.ChangeStyle
    ) = Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Disabled content keeps the button's own content color at 40% alpha, so a disabled pair
        // looks faded rather than switching to another color.
        SecondaryButton(
            onClick = onClick,
            modifier = Modifier.weight(1f),
            enabled = enabled,
            size = ButtonSize.Small,
            colors = { colors ->
                colors.copy(
                    contentColor = AppTheme.colors.contentSecondary,
                    disabledContentColor = AppTheme.colors.contentSecondary.copy(alpha = .4f)
                )
            },
            disableClickBehavior = disableButtonClickBehavior ?: DisableClickBehavior.ChangeStyleAndDisable
        ) {
            Text(text = stringResource(id = TranslationsR.string.change))
        }
        SecondaryButton(
            onClick = onLongClick,
            modifier = Modifier.weight(1f),
            enabled = enabled,
            size = ButtonSize.Small,
            colors = { colors ->
                colors.copy(
                    contentColor = AppTheme.colors.contentNegative,
                    disabledContentColor = AppTheme.colors.contentNegative.copy(alpha = .4f)
                )
            },
            disableClickBehavior = disableButtonClickBehavior ?: DisableClickBehavior.ChangeStyleAndDisable
        ) {
            Text(text = text)
        }
    }

    /**
     * Shows the trader's name on one ellipsized line, then a status line. When neither flag is
     * set, the status is the copying noun and the formatted amount in the secondary color.
     * Otherwise it is a warning-colored status, and isStopCopying takes precedence over
     * isPauseCopying.
     */
    @Composable
    fun CopyingVolume(
        traderName: String,
        copyAmount: Money,
        modifier: Modifier = Modifier,
        isStopCopying: Boolean = false,
        isPauseCopying: Boolean = false,
    ) = Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(space = 4.dp)
    ) {
        // TextDirection.Content lets the characters of the name decide its direction, so a
        // right-to-left name lays out right to left inside this start-aligned column.
        Text(
            text = traderName,
            color = AppTheme.colors.contentPrimary,
            style = AppTheme.typography.body1.copy(textDirection = TextDirection.Content),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )

        if (!isStopCopying && !isPauseCopying) {
            // The line is built as the localized noun, one space, then copyAmount.formatMoney();
            // with noun N and formatted amount A, the text is "N A".
            val builder = buildString {
                append(
                    stringResource(id = TranslationsR.string.copying_noun)
                )
                append(' ')
                append(
                    copyAmount.formatMoney()
                )
            }

            Text(
                text = builder,
                color = AppTheme.colors.contentSecondary,
                style = AppTheme.typography.caption1,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        } else {
            val text = if (isStopCopying)
                stringResource(id = TranslationsR.string.stop_copying)
            else
                stringResource(id = TranslationsR.string.traders_copyStatusOnPause)

            Text(
                text = text,
                color = AppTheme.colors.contentWarning,
                style = AppTheme.typography.caption1,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )

        }
    }

    /**
     * A medium secondary button with negative-colored content that fades to 40% alpha when
     * disabled. Unlike ChangeActionWithDestructive, it passes no disableClickBehavior, so
     * SecondaryButton's own default applies.
     */
    @Composable
    fun DestructiveAction(
        text: String,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean = true
    ) {
        SecondaryButton(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            size = ButtonSize.Medium,
            colors = { colors ->
                colors.copy(
                    contentColor = AppTheme.colors.contentNegative,
                    disabledContentColor = AppTheme.colors.contentNegative.copy(alpha = .4f)
                )
            }
        ) {
            Text(text = text)
        }
    }

    /**
     * Wraps a SeparatedIcon and overlays a status badge from SeparatedIconScope. Pending wins over
     * direction, and Buying or Selling then picks the badge. With isPending false and direction
     * null, no badge is drawn. leadingIcon may be null and is passed through unchanged.
     */
    @Composable
    fun InstrumentIcon(
        leadingIcon: SeparatedIcon?,
        modifier: Modifier = Modifier,
        direction: ActiveTrade.Instrument.Direction? = null,
        isPending: Boolean = false
    ) {
        SeparatedIcon(
            icon = leadingIcon,
            size = SeparatedIconSize.L,
            modifier = modifier,
            content = {
            with(SeparatedIconScope) {
                when {
                    isPending -> PendingStatusIcon()
                    direction == ActiveTrade.Instrument.Direction.Buying -> BuyingStatusIcon()
                    direction == ActiveTrade.Instrument.Direction.Selling -> SellingStatusIcon()
                }
            }
            },
        )
    }

    /**
     * Variant for closed trades. The side string is styled with caption1 in the color mapped from
     * ClosedTrade.Color, followed by the formatted lot and the lots plural. The name is shown as
     * given, without extractInstrumentName.
     */
    @Composable
    fun InstrumentVolume(
        name: String,
        side: String,
        color: ClosedTrade.Color,
        lot: BigDecimal,
        modifier: Modifier = Modifier
    ) = Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(space = 4.dp)
    ) {
        Text(
            text = name,
            color = AppTheme.colors.contentPrimary,
            style = AppTheme.typography.body1,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )

        Text(
            text = buildAnnotatedString {
                withStyle(
                    style = AppTheme.typography.caption1.toSpanStyle()
                        .copy(color = color.color)
                ) {
                    append(side)
                }
                append(' ')
                append(lot.format())
                append(' ')
                // The plural form is picked from lot.toInt(), which drops the fraction: 0.5 lots
                // uses count 0, 1.5 uses count 1, and 2 uses count 2.
                append(pluralStringResource(id = TranslationsR.plurals.lots, count = lot.toInt()))
            },
            color = AppTheme.colors.contentSecondary,
            style = AppTheme.typography.caption1,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }

    /**
     * Variant for active trades. It trims the name with extractInstrumentName and derives the side
     * word and its color from direction: positive for buying, negative for selling.
     */
    @Composable
    fun InstrumentVolume(
        name: String,
        direction: ActiveTrade.Instrument.Direction,
        lot: BigDecimal,
        modifier: Modifier = Modifier
    ) = Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(space = 4.dp)
    ) {
        Text(
            text = name.extractInstrumentName(),
            color = AppTheme.colors.contentPrimary,
            style = AppTheme.typography.body1,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )

        // Both whens here are exhaustive over Direction, so adding a direction forces a color and
        // a label in this function.
        val directionColor = when (direction) {
            ActiveTrade.Instrument.Direction.Buying -> AppTheme.colors.contentPositive
            ActiveTrade.Instrument.Direction.Selling -> AppTheme.colors.contentNegative
        }
        val directionText = when (direction) {
            ActiveTrade.Instrument.Direction.Buying -> stringResource(id = TranslationsR.string.purchase)
            ActiveTrade.Instrument.Direction.Selling -> stringResource(id = TranslationsR.string.sale)
        }

        Text(
            text = buildAnnotatedString {
                withStyle(
                    style = SpanStyle(color = directionColor)
                ) {
                    append(directionText)
                }

                append(' ')
                append(lot.format())
                append(' ')
                // Same truncation as the closed-trade variant: the plural count is the integer
                // part of lot.
                append(pluralStringResource(id = TranslationsR.plurals.lots, count = lot.toInt()))
            },
            color = AppTheme.colors.contentSecondary,
            style = AppTheme.typography.caption1,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }

    /**
     * Draws one limit chip. A non-null title means the limit is set and gives a translucent filled
     * chip with a colored abbreviation and the title text. A null title gives a transparent chip
     * with a 0.5dp border, a plus icon and the limit's default title. When enabled is false,
     * surface receives null instead of onClick and the text fades to 40% alpha.
     */
    @Composable
    private fun LimitsItem(
        title: String?,
        type: TradeCard.Limit,
        onClick: () -> Unit,
        enabled: Boolean,
        modifier: Modifier = Modifier
    ) {
        // Keyed on title, which is its only input, so the flag equals title != null on every pass
        // and is recomputed only when the text changes.
        val isFilledValue = remember(title) { title != null }

        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(space = 12.dp),
        ) {
            // Padding comes after surface in the chain, so the 8dp by 12dp inset is part of the
            // chip's background and click area, and the border follows the same 12dp-rounded
            // shape.
            Row(
                modifier = Modifier
                    .surface(
                        color = if (isFilledValue) AppTheme.colors.surfaceLayerTranslucent else Color.Transparent,
                        shape = RoundedCornerShape(size = 12.dp),
                        onClick = if (enabled) onClick else null
                    )
                    .then(
                        if (isFilledValue) {
                            Modifier
                        } else {
                            Modifier.border(
                                width = .5.dp,
                                color = AppTheme.colors.borderRegular,
                                shape = RoundedCornerShape(size = 12.dp)
                            )
                        }
                    )
                    .padding(
                        vertical = 8.dp,
                        horizontal = 12.dp
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(space = 4.dp),
            ) {
                if (isFilledValue) {
                    Text(
                        text = type.getAbbreviation(),
                        color = type.getAbbreviationColor(),
                        style = AppTheme.typography.subhead2,
                    )
                } else {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_plus_24),
                        contentDescription = "plus icon",
                        modifier = Modifier.size(size = 20.dp),
                        tint = AppTheme.colors.contentTertiary,
                    )
                }

                val titleText = title ?: type.getTitle()
                // The disabled check comes first, so a disabled chip that is filled still uses the
                // faded secondary color instead of contentPrimary.
                val textColor = when {
                    !enabled -> AppTheme.colors.contentSecondary.copy(alpha = .4f)
                    isFilledValue -> AppTheme.colors.contentPrimary
                    else -> AppTheme.colors.contentSecondary
                }

                Text(
                    text = titleText,
                    color = textColor,
                    style = AppTheme.typography.body2,
                )
            }
        }
    }

    /**
     * Formats BigDecimal limits and forwards them to the String overload. The trailingStop
     * argument here caps the fraction digits of both prices. trailingStepSize, turned into text,
     * becomes the third chip's title, and a null trailingStepSize leaves that chip empty.
     */
    @Composable
    fun OrderLimits(
        takeProfit: BigDecimal?,
        stopLoss: BigDecimal?,
        trailingStop: Int?,
        onTakeProfitClick: () -> Unit,
        onStopLossClick: () -> Unit,
        enabled: Boolean,
        modifier: Modifier = Modifier,
        trailingStepSize: Int? = null,
        onTrailingStopClick: () -> Unit = {},
    ) = OrderLimits(
        takeProfit = takeProfit?.format(maximumFractionDigits = trailingStop),
        stopLoss = stopLoss?.format(maximumFractionDigits = trailingStop),
        onTakeProfitClick = onTakeProfitClick,
        onStopLossClick = onStopLossClick,
        enabled = enabled,
        modifier = modifier,
        trailingStop = trailingStepSize?.toString(),
        onTrailingStopClick = onTrailingStopClick
    )

    /**
     * Formats Money limits with formatMoney and forwards no trailing-stop text or click. The third
     * chip therefore always appears empty, and pressing it runs the default no-op lambda.
     */
    @Composable
    fun OrderLimits(
        takeProfit: Money?,
        stopLoss: Money?,
        onTakeProfitClick: () -> Unit,
        onStopLossClick: () -> Unit,
        enabled: Boolean,
        modifier: Modifier = Modifier
    ) = OrderLimits(
        takeProfit = takeProfit?.formatMoney(),
        stopLoss = stopLoss?.formatMoney(),
        onTakeProfitClick = onTakeProfitClick,
        onStopLossClick = onStopLossClick,
        enabled = enabled,
        modifier = modifier
    )

    /**
     * Final overload: places three chips in a FlowRow with 12dp gaps both ways, so chips that do
     * not fit on one line wrap to the next. All three chips are always drawn and share one enabled
     * flag; null strings render as empty chips.
     */
    @Composable
    fun OrderLimits(
        takeProfit: String?,
        stopLoss: String?,
        onTakeProfitClick: () -> Unit,
        onStopLossClick: () -> Unit,
        enabled: Boolean,
        modifier: Modifier = Modifier,
        trailingStop: String? = null,
        onTrailingStopClick: () -> Unit = {},
    ) = FlowRow(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(space = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(space = 12.dp)
    ) {
        TradeCard.LimitsItem(
            title = takeProfit,
            type = Limit.TakeProfit,
            onClick = onTakeProfitClick,
            enabled = enabled
        )

        TradeCard.LimitsItem(
            title = stopLoss,
            type = Limit.StopLoss,
            onClick = onStopLossClick,
            enabled = enabled
        )

        TradeCard.LimitsItem(
            title = trailingStop,
            type = Limit.TrailingStop,
            onClick = onTrailingStopClick,
            enabled = enabled
        )
    }

    /**
     * Shortcut that fixes the style to body1 and delegates to the Profit overload that takes a
     * style.
     */
    @Composable
    fun Profit(
        money: Money,
        modifier: Modifier = Modifier
    ) {
        Profit(
            money = money,
            style = AppTheme.typography.body1,
            modifier = modifier
        )
    }

    /**
     * equivalentRate is forwarded as Profit's integer digits. The date is formatted through
     * formatWithTimeZone with the long day-month-year-time pattern.
     */
    @Composable
    fun ProfitWithDateTime(
        money: Money,
        dateTime: LocalDateTime,
        modifier: Modifier = Modifier,
        equivalentRate: Int? = null
    ) = Column(
        modifier = modifier,
        horizontalAlignment = Alignment.End,
        verticalArrangement = Arrangement.spacedBy(space = 4.dp)
    ) {
        // This Profit call gets no modifier; the outer Column carries it, and both lines align to
        // the end.
        Profit(
            money = money,
            style = AppTheme.typography.body1,
            integer = equivalentRate
        )

        Text(
            text = dateTime.formatWithTimeZone(
                formatter = UI_DATE_FORMATTER_DAY_MONTH_LONG_YEAR_TIME
            ),
            color = AppTheme.colors.contentSecondary,
            style = AppTheme.typography.caption1
        )
    }

    /**
     * Shows the profit with a percent beneath it. A null percent becomes an empty string, so the
     * second Text is still composed, just with no content. The percent's color follows the sign of
     * money, not of percent: positive money is positive-colored, negative money is
     * negative-colored, and zero is secondary.
     */
    @Composable
    fun ProfitWithPercent(
        money: Money,
        percent: BigDecimal?,
        modifier: Modifier = Modifier
    ) = Column(
        modifier = modifier,
        horizontalAlignment = Alignment.End,
        verticalArrangement = Arrangement.spacedBy(space = 4.dp)
    ) {
        Profit(
            money = money,
            style = AppTheme.typography.body1
        )

        val percentValue = percent?.formatPercent() ?: ""
        // rememberUpdatedState only wraps the string computed just above, so reading it yields the
        // percentValue of the same pass.
        val currentPercent by rememberUpdatedState(percentValue)
        val percentColor = when {
            money.isPositive() -> AppTheme.colors.contentPositive
            money.isNegative() -> AppTheme.colors.contentNegative
            else -> AppTheme.colors.contentSecondary
        }

        Text(
            text = currentPercent,
            color = percentColor,
            style = AppTheme.typography.caption1
        )
    }

    /**
     * Profit with an hours-and-minutes time under it, both end-aligned; the time goes through
     * formatWithTimeZone like the date in ProfitWithDateTime.
     */
    @Composable
    fun ProfitWithTime(
        money: Money,
        time: LocalTime,
        modifier: Modifier = Modifier
    ) = Column(
        modifier = modifier,
        horizontalAlignment = Alignment.End,
        verticalArrangement = Arrangement.spacedBy(space = 4.dp)
    ) {
        Profit(
            money = money,
            style = AppTheme.typography.body1
        )

        Text(
            text = time.formatWithTimeZone(
                formatter = UI_TIME_FORMATTER_HOURS_MINUTES
            ),
            color = AppTheme.colors.contentSecondary,
            style = AppTheme.typography.caption1
        )
    }

    /**
     * Right-aligned pair for pending orders: the quote as a plain string, then the order's open
     * price, formatted by formattedOrderOpenPrice from direction and pending type.
     */
    @Composable
    fun QuoteWithLimit(
        quote: BigDecimal,
        limit: BigDecimal,
        direction: ActiveTrade.Instrument.Direction,
        type: ActiveTrade.Instrument.Pending.Type,
        modifier: Modifier = Modifier
    ) = Column(
        modifier = modifier,
        horizontalAlignment = Alignment.End,
        verticalArrangement = Arrangement.spacedBy(space = 4.dp)
    ) {
        // toPlainString avoids exponent notation and keeps the BigDecimal's scale, so 1E-5 shows
        // as 0.00001 and 1.2300 keeps its trailing zeros.
        Text(
            text = quote.toPlainString(),
            color = AppTheme.colors.contentPrimary,
            style = AppTheme.typography.body1
        )

        Text(
            text = formattedOrderOpenPrice(
                limit,
                direction = direction,
                type = type
            ),
            color = AppTheme.colors.contentSecondary,
            style = AppTheme.typography.caption1
        )
    }

    /**
     * Shows a title and then a money line of the form before, arrow, after, where the arrow is an
     * inline icon rather than a text character.
     */
    @Composable
    fun SumChanging(
        title: String,
        before: Money,
        after: Money,
        modifier: Modifier = Modifier
    ) = Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(space = 4.dp)
    ) {
        Text(
            text = title,
            color = AppTheme.colors.contentPrimary,
            style = AppTheme.typography.body1
        )

        // The "arrow" key must match the id given to appendInlineContent below, because the icon
        // is looked up by it. The placeholder reserves 1.1em by 1em, centred on the text line, so
        // it scales with the caption font.
        val inlineContent = mapOf(
            "arrow" to InlineTextContent(
                placeholder = Placeholder(
                    width = 1.1.em,
                    height = 1.em,
                    placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter,
                )
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_right_24),
                    contentDescription = null
                )
            }
        )

        Text(
            text = buildAnnotatedString {
                // before is formatted with formatMoney(false) while after uses the default call,
                // so the two amounts go through different formatMoney arguments.
                append(before.formatMoney(false))
                append(' ')
                // alternateText is the localized arrow word that stands in for the icon in the
                // annotated string's plain text.
                appendInlineContent(
                    id = "arrow",
                    alternateText = stringResource(id = TranslationsR.string.arrow)
                )
                append(' ')
                append(after.formatMoney())
            },
            color = AppTheme.colors.contentSecondary,
            style = AppTheme.typography.caption1,
            inlineContent = inlineContent
        )
    }

    /**
     * The three chip kinds that OrderLimits draws. Every when over Limit below is exhaustive, so a
     * new entry needs an abbreviation, a color and a title.
     */
    enum class Limit {
        TakeProfit,
        StopLoss,
        TrailingStop,
    }

    /**
     * Short label shown inside a filled chip.
     */
    @Composable
    private fun Limit.getAbbreviation() = when (this) {
        Limit.TakeProfit -> stringResource(id = TranslationsR.string.takeProfit_abbreviation)
        Limit.StopLoss -> stringResource(id = TranslationsR.string.stopLoss_abbreviation)
        Limit.TrailingStop -> stringResource(id = TranslationsR.string.trailingStop_abbreviation)
    }

    /**
     * Take profit is positive-colored, stop loss negative-colored and trailing stop
     * warning-colored; LimitsItem uses these only for the abbreviation text.
     */
    @Composable
    private fun Limit.getAbbreviationColor(): Color {
        val colors = AppTheme.colors

        return when (this) {
            Limit.TakeProfit -> colors.contentPositive
            Limit.StopLoss -> colors.contentNegative
            Limit.TrailingStop -> colors.contentWarning
        }
    }


    /**
     * Default title for an empty chip; a filled chip shows the caller's string instead.
     */
    @Composable
    private fun Limit.getTitle() = when (this) {
        Limit.TakeProfit -> stringResource(id = TranslationsR.string.takeProfit)
        Limit.StopLoss -> stringResource(id = TranslationsR.string.stopLoss)
        Limit.TrailingStop -> stringResource(id = TranslationsR.string.trailingStop)
    }
}

/**
 * A trade card container.
 *
 * This component arranges three horizontal slots and an optional extra column below:
 * - Layout: [rowFirst] + [rowSecond] + [rowThird] in one full-width row
 * - [extra]: Optional column below the row
 * - [contentPadding]: Padding around the whole card
 *
 * Example:
 * ```
 * TradeCard(
 *   rowFirst = { LeftSlot() },
 *   rowSecond = { CenterSlot() },
 *   rowThird = { RightSlot() },
 *   extra = { BottomInfo() },
 * )
 * ```
 *
 * @param rowFirst    RowScope content for left slot.
 * @param rowSecond  RowScope content for center slot.
 * @param rowThird    RowScope content for right slot.
 * @param modifier   Modifier applied to the outer container.
 * @param extra      Optional content below the row (card footer).
 * @param contentPadding  Padding applied to the outer container.
 */
@Composable
fun TradeCard(
    rowFirst: @Composable (RowScope.() -> Unit),
    rowSecond: @Composable (RowScope.() -> Unit),
    rowThird: @Composable (RowScope.() -> Unit),
    modifier: Modifier = Modifier,
    extra: (@Composable ColumnScope.() -> Unit)? = null,
    contentPadding: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 12.dp)
) {
    // contentPadding is applied after the caller's modifier, so a background or click area set in
    // modifier also covers the padding. The 12dp vertical spacing only shows when extra draws
    // something.
    Column(
        modifier = modifier.padding(contentPadding),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The three slots share one full-width row with 12dp gaps, and each slot takes only its
        // measured width. A slot that should stretch must apply weight itself through its RowScope
        // receiver.
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth()
        ) {
            rowFirst()
            rowSecond()
            rowThird()
        }

        // extra runs with the Column as receiver, so it can use ColumnScope modifiers; a null
        // extra adds nothing below the row.
        extra?.invoke(this)
    }
}
