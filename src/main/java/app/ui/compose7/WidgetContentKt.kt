/*
 * Jetpack Compose pieces for widget configuration screens: preview cards for currency quotes, open
 * positions, a profit/loss block, a single-instrument pair card with a sparkline and an economic
 * calendar list, plus an instrument selection row and a period selector. Each section composable
 * wraps a titled, weighted, vertically scrolling column around a content composable. That content
 * composable reduces its snapshot and refreshing flag to a state with resolveQuotesState or
 * resolveOpenPositionsState, then branches between data rows, shimmer placeholders and status
 * messages. Colours and text styles come from LocalAppColors and LocalAppTypography, except in the
 * calendar rows, which read WidgetTheme. The only remembered state is scroll positions and
 * rendered sparkline bitmaps.
 */
package app.ui.compose7

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.widget.onepair.SparklineRenderer
import com.garmetor.jaldalia.feature.widget.domain.economiccalendar.entity.EconomicCalendarEventItem
import com.garmetor.jaldalia.feature.widget.domain.openpositions.entity.OpenPositionItem
import com.garmetor.jaldalia.feature.widget.domain.openpositions.entity.OpenPositionsSnapshot
import com.garmetor.jaldalia.feature.widget.domain.quotes.entity.QuoteItem
import com.garmetor.jaldalia.feature.widget.domain.quotes.entity.QuotesSnapshot
import com.garmetor.uikit.compose.shimmerPlaceholder
import com.litefinance.cabinet.R
import controls.SelectorField
import designsystem.HorizontalSpace
import designsystem.InstrumentIcon
import designsystem.InstrumentIconSize
import designsystem.SelectionIndicator
import designsystem.VerticalSpace
import flags.FlagResources
import instrument.InstrumentOption
import java.math.RoundingMode
import java.text.DateFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import localization.resolveLocale
import logos.InstrumentLogo
import modifiers.cardBackground
import numbers.formatAmount
import numbers.formatVolume
import period.WidgetPeriod
import positionmath.profitOf
import app.util3.OpenPositionsState
import app.widget.state2.OpenPositionsConfigureState
import app.widget.state2.ProfitLossConfigureState
import app.widget.state2.QuotesConfigureState
import app.widget.state2.WidgetPreviewUi
import pricemath.PERCENT_SCALE
import app.widget.quotes2.QuotesState
import quotesui.formatChangePercent
import quotesui.formatPrice
import quotesui.resolveQuotesState
import theme.LocalAppColors
import theme.LocalAppTypography
import widgetui.WidgetTheme
import widgetui.instrumentIconOf
import widgetui.positionProfitText
import widgetui.resolveOpenPositionsState

/**
 * Quotes preview section for the configuration screen. As a ColumnScope extension it can take
 * weight(1f), so it fills whatever height the parent Column has left, and the content scrolls
 * inside that space.
 */
@Composable
fun ColumnScope.CurrencyQuotesSection(
    state: QuotesConfigureState,
) {
    // Modifier order matters: weight and fillMaxWidth size the viewport, verticalScroll makes it
    // scroll, and padding comes after the scroll, so the 16dp inset scrolls with the content
    // instead of staying fixed around the viewport.
    Column(
        modifier = Modifier
            .weight(1f)
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
    ) {
        Text(
            text = stringResource(R.string.widgets_configure_preview_sectionTitle),
            color = LocalAppColors.current.textSecondary,
            style = LocalAppTypography.current.sectionTitle,
        )
        VerticalSpace(8.dp)
        // The snapshot, refreshing flag and icon map are passed through unchanged, so
        // QuotesContent decides on its own whether to show rows, placeholders or a status message.
        QuotesContent(
            snapshot = state.snapshot,
            refreshing = state.refreshing,
            icons = state.icons,
        )
    }
}

/**
 * Quote card: a header with the update time, then one of three bodies chosen from the state that
 * resolveQuotesState derives from the snapshot and refreshing flag. The Content state shows a
 * scrollable list, Loading shows shimmer placeholders, and any other state shows a status message.
 */
@Composable
fun QuotesContent(
    snapshot: QuotesSnapshot,
    refreshing: Boolean,
    icons: Map<String, InstrumentLogo>,
) {
    val colors = LocalAppColors.current
    val locale = resolveLocale(LocalContext.current)
    // The state is resolved on every recomposition from the current arguments and is never stored,
    // so a new snapshot or a change to refreshing switches the body at once.
    val state = resolveQuotesState(snapshot, refreshing)

    // The 158dp minimum height keeps the card from shrinking when the body is only a short status
    // message or two placeholders.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 158.dp)
            .cardBackground(colors.surface, RoundedCornerShape(24.dp))
            .padding(horizontal = 16.dp, vertical = 14.dp),
    ) {
        CurrencyQuotesHeader(
            updatedAtMs = snapshot.updatedAtEpochMs,
            refreshing = refreshing,
            locale = locale,
        )
        VerticalSpace(12.dp)

        when (state) {
            QuotesState.Content -> {
                // The 180dp maximum height is needed, not cosmetic: this LazyColumn sits inside
                // the verticalScroll column of CurrencyQuotesSection, and a lazy list measured
                // with an unbounded maximum height makes Compose throw. Rows past 180dp scroll
                // inside the inner list.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(max = 180.dp)
                        .cardBackground(colors.surfaceVariant, RoundedCornerShape(16.dp)),
                ) {
                    // Logos are looked up by item.symbol. A symbol missing from the map yields
                    // null, and QuoteRow then passes null to InstrumentIcon.
                    items(snapshot.items) { item ->
                        QuoteRow(
                            item = item,
                            logo = icons[item.symbol],
                            locale = locale,
                        )
                    }
                }
            }
            QuotesState.Loading -> {
                // Two placeholder rows while the quotes are loading
                repeat(2) { index ->
                    if (index > 0) {
                        // The spacer is added only before the second placeholder, so the two 35dp
                        // bars are separated by 8dp with no gap above the first.
                        VerticalSpace(8.dp)
                    }
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(35.dp)
                            .shimmerPlaceholder(true, RoundedCornerShape(12.dp)),
                    )
                }
            }
            else -> CurrencyQuotesStatusMessage(state = state)
        }
    }
}

/**
 * Header row of the quote card. The left title takes all free width, and a fixed 44dp column on
 * the right holds a spinner or refresh icon over the update time.
 */
@Composable
fun CurrencyQuotesHeader(
    updatedAtMs: Long,
    refreshing: Boolean,
    locale: Locale,
) {
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    // Zero or negative timestamps count as "never updated" and give an empty string. The time uses
    // the locale's SHORT time style, so it can read as 24-hour or as 12-hour with a marker,
    // depending on the locale.
    val updatedTime = if (updatedAtMs > 0L) {
        DateFormat.getTimeInstance(DateFormat.SHORT, locale).format(Date(updatedAtMs))
    } else {
        ""
    }

    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.widgets_currencyQuotes_header),
            modifier = Modifier.weight(1f),
            color = colors.textTertiary,
            style = typography.caption,
        )
        // The fixed 44dp width keeps the title from shifting when the spinner and the icon swap,
        // or when the time string changes length.
        Column(
            modifier = Modifier.width(44.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The spinner replaces the icon while refreshing is true. Both are 20dp, so the time
            // text below stays in the same place.
            if (refreshing) {
                CircularProgressIndicator(
                    modifier = Modifier.size(20.dp),
                    color = colors.accent,
                )
            } else {
                Icon(
                    painter = painterResource(R.drawable.ic_refresher_24),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = colors.textTertiary,
                )
            }
            VerticalSpace(4.dp)
            Text(
                text = updatedTime,
                color = colors.textTertiary,
                style = typography.caption,
            )
        }
    }
}

/**
 * One quote line: logo, symbol, and bid price on the left; on the right the percentage change of
 * the bid against item.startPrice, coloured by its sign, with an up or down dot icon when the
 * change is nonzero.
 */
@Composable
fun QuoteRow(
    item: QuoteItem,
    logo: InstrumentLogo?,
    locale: Locale,
) {
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    val bid = item.bid
    val startPrice = item.startPrice
    // Change in percent against the start price
    val delta = if (startPrice == null || startPrice.signum() == 0) {
        null
    } else {
        // The difference is scaled by PERCENT_SCALE before the division, so the division itself
        // yields the percentage. It is rounded HALF_UP to exactly two decimal places, so a
        // quotient of 0.455 becomes 0.46 and one of -0.004 becomes 0.00. A null or zero start
        // price is caught first, so this division never sees a zero divisor.
        bid.subtract(startPrice)
            .multiply(PERCENT_SCALE)
            .divide(startPrice, 2, RoundingMode.HALF_UP)
    }
    // A positive change gets the profit colour and a negative one the loss colour. A zero or
    // missing change (null start price) gets the neutral secondary colour.
    val deltaColor = when {
        delta != null && delta.signum() > 0 -> colors.profit
        delta != null && delta.signum() < 0 -> colors.loss
        else -> colors.textSecondary
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null logo still emits InstrumentIcon, with a null icon argument, so rows without a
        // logo keep the same left slot.
        InstrumentIcon(
            if (logo != null) instrumentIconOf(logo) else null,
            InstrumentIconSize.ListItem,
        )
        HorizontalSpace(12.dp)
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = item.symbol,
                color = colors.textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = typography.caption,
            )
            VerticalSpace(4.dp)
            // The bid is formatted with the instrument's own digits and the resolved locale, so
            // decimal separators follow the app locale rather than the device default.
            Text(
                text = formatPrice(bid, item.digits, locale),
                color = colors.textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = typography.caption.copy(fontSize = 10.sp),
            )
        }
        HorizontalSpace(12.dp)
        Text(
            text = formatChangePercent(delta, locale),
            color = deltaColor,
            maxLines = 1,
            style = typography.caption.copy(fontSize = 10.sp),
        )
        // The arrow is shown only for a strictly nonzero change. A change that rounds to 0.00 has
        // signum 0 and shows no icon and no 12dp gap.
        if (delta != null && delta.signum() != 0) {
            HorizontalSpace(12.dp)
            Icon(
                painter = painterResource(
                    if (delta.signum() > 0) R.drawable.ic_dot_up_16 else R.drawable.ic_dot_down_16,
                ),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = deltaColor,
            )
        }
    }
}

/**
 * Profit/loss preview section, with the same weighted, scrolling, titled layout as the quotes and
 * open-positions sections. The card body is delegated to ProfitLossWidget with the snapshot and
 * refreshing flag.
 */
@Composable
fun ColumnScope.ProfitLossSection(
    state: ProfitLossConfigureState,
) {
    Column(
        modifier = Modifier
            .weight(1f)
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
    ) {
        Text(
            text = stringResource(R.string.widgets_configure_preview_sectionTitle),
            color = LocalAppColors.current.textSecondary,
            style = LocalAppTypography.current.sectionTitle,
        )
        VerticalSpace(8.dp)
        ProfitLossWidget(
            snapshot = state.snapshot,
            refreshing = state.refreshing,
        )
    }
}

/**
 * Label on the left and value on the right of a full-width row, pushed apart by SpaceBetween. A
 * null color falls back to textPrimary for the value, and the label always uses textSecondary.
 */
@Composable
fun LabelValueText(
    label: String,
    value: String,
    color: Color? = null,
) {
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    val valueColor = color ?: colors.textPrimary
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = label,
            color = colors.textSecondary,
            style = typography.caption,
        )
        Text(
            text = value,
            color = valueColor,
            style = typography.caption,
        )
    }
}

/**
 * Horizontal 1dp rule with 6dp of space above and below, 13dp tall in all. The spacers are emitted
 * into the caller's layout, so this is meant to be called inside a Column.
 */
@Composable
fun DividerWithSpacing() {
    VerticalSpace(6.dp)
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(LocalAppColors.current.divider),
    )
    VerticalSpace(6.dp)
}

/**
 * Rounded 12dp surfaceVariant box. The background is drawn before the padding, so it covers the
 * 12dp by 8dp inset around the caller's content.
 */
@Composable
fun PreviewCard(
    content: @Composable () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(LocalAppColors.current.surfaceVariant, RoundedCornerShape(12.dp))
            .padding(horizontal = 12.dp, vertical = 8.dp),
    ) {
        content()
    }
}

/**
 * Header for the pair card in PairSection: the tool title caption and the symbol on the left, and
 * a static refresh icon over a preformatted update time on the right. Unlike the quote header,
 * this header never shows a spinner.
 */
@Composable
fun ToolSection(
    symbol: String,
    updatedAt: String,
) {
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
    ) {
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 16.dp, top = 16.dp),
        ) {
            Text(
                text = stringResource(R.string.widgets_tool_title),
                color = colors.textTertiary,
                style = typography.caption,
            )
            Text(text = symbol, color = colors.textPrimary, style = typography.title)
        }
        Column(
            modifier = Modifier.padding(top = 12.dp, end = 12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_refresher_24),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = colors.textTertiary,
            )
            VerticalSpace(4.dp)
            Text(text = updatedAt, color = colors.textTertiary, style = typography.caption)
        }
    }
}

/**
 * Header of the economic calendar card: the title on the left and a refresh icon on the right,
 * with the time-of-day of dateMs below the icon.
 */
@Composable
fun EconomicCalendarHeader(
    dateMs: Long,
    locale: Locale,
) {
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    // Only the time part of dateMs is shown, in the locale's SHORT time style. A zero or negative
    // value gives an empty string, and the Text below is then left out entirely.
    val dateText = if (dateMs > 0L) {
        DateFormat.getTimeInstance(DateFormat.SHORT, locale).format(Date(dateMs))
    } else {
        ""
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = stringResource(R.string.widgets_economicCalendar_header_title),
            modifier = Modifier
                .weight(1f)
                .padding(start = 16.dp, top = 16.dp),
            color = colors.textTertiary,
            style = typography.caption,
        )
        Column(
            modifier = Modifier.padding(top = 12.dp, end = 12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_refresher_24),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = colors.textTertiary,
            )
            VerticalSpace(4.dp)
            if (dateText.isNotBlank()) {
                Text(text = dateText, color = colors.textTertiary, style = typography.caption)
            }
        }
    }
}

/**
 * Line-chart strip 56dp tall, drawn as a bitmap by SparklineRenderer and sized to the width the
 * parent actually offers.
 */
@Composable
fun ChartSection(
    points: List<Float>,
    startLabel: String,
    endLabel: String,
    modifier: Modifier = Modifier,
) {
    // With fewer than two points no line can be drawn, so nothing is emitted at all, not even the
    // 12dp spacer that normally follows the chart.
    if (points.size < 2) return

    val context = LocalContext.current
    val density = context.resources.displayMetrics.density
    // Dark mode is read from the Android configuration's night-mode bits, not from a Compose
    // theme, so the sparkline follows the system or app night setting.
    val isDarkTheme = (context.resources.configuration.uiMode and
        Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    BoxWithConstraints(
        modifier = modifier
            .fillMaxWidth()
            .height(56.dp),
    ) {
        // maxWidth is in dp, and multiplying by density gives pixels: 320dp at density 2.75 gives
        // 880px. toInt truncates any fractional pixel.
        val widthPx = (maxWidth.value * density).toInt()
        // The bitmap is rebuilt only when one of these keys changes. Width and theme are keys, so
        // resizing or switching night mode redraws the chart, while ordinary recompositions reuse
        // the cached bitmap.
        val chartBitmap = remember(points, widthPx, density, isDarkTheme, startLabel, endLabel) {
            SparklineRenderer.createSparkline(
                values = points,
                widthPx = widthPx,
                density = density,
                isDarkTheme = isDarkTheme,
                contentDescription = startLabel,
                hint = endLabel,
                fallbackHeightDp = maxHeight.value,
            )
        }
        // createSparkline can return null. The 56dp box is still laid out in that case, so the
        // card keeps its height with an empty chart area.
        if (chartBitmap != null) {
            Image(
                bitmap = chartBitmap.asImageBitmap(),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
            )
        }
    }
    VerticalSpace(12.dp)
}

/**
 * Two-line label over value, each clipped to one line. The modifier has no default, so each caller
 * decides the width: weight inside a Row, or a fixed width.
 */
@Composable
fun LabeledValue(
    label: String,
    value: String,
    modifier: Modifier,
) {
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    Column(
        modifier = modifier,
    ) {
        Text(
            text = label,
            color = colors.textSecondary,
            maxLines = 1,
            style = typography.caption,
        )
        VerticalSpace(4.dp)
        Text(
            text = value,
            color = colors.textPrimary,
            maxLines = 1,
            style = typography.caption,
        )
    }
}

/**
 * Position title line: the bold symbol, a middle dot, and a purchase or sale label. The dot and
 * the label share one colour chosen from the trade direction.
 */
@Composable
fun PositionTitle(
    item: OpenPositionItem,
) {
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    // cmd equal to 0 picks the purchase label and the profit colour. Any other value picks the
    // sale label and the loss colour.
    val isBuy = item.cmd == 0
    val color = if (isBuy) colors.profit else colors.loss
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f, fill = false) lets the symbol take only the width it needs, but makes it
        // ellipsize first when space runs out, so the dot and the direction label always stay
        // visible.
        Text(
            text = item.symbolOriginal,
            modifier = Modifier.weight(1f, fill = false),
            color = colors.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = typography.caption.copy(fontWeight = FontWeight.Bold),
        )
        HorizontalSpace(2.dp)
        Text(text = "\u00b7", color = color, style = typography.caption)
        HorizontalSpace(2.dp)
        Text(
            text = stringResource(
                if (isBuy) R.string.purchase else R.string.sale,
            ),
            color = color,
            maxLines = 1,
            style = typography.caption,
        )
    }
}

/**
 * Centred status body used when open positions cannot be listed. A wifi-off icon with a 10dp gap
 * appears only for NoConnection.
 */
@Composable
fun OpenPositionsStatus(
    state: OpenPositionsState,
) {
    val colors = LocalAppColors.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 100.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (state == OpenPositionsState.NoConnection) {
            Icon(
                painter = painterResource(R.drawable.ic_wifi_off_24),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = colors.textTertiary,
            )
            VerticalSpace(10.dp)
        }
        // AuthorizationRequired and NoConnection each have their own message. Every other state,
        // including an empty list, falls back to the empty-positions text.
        Text(
            text = stringResource(
                when (state) {
                    OpenPositionsState.AuthorizationRequired -> R.string.widgets_authorizationRequired
                    OpenPositionsState.NoConnection -> R.string.widgets_noConnection
                    else -> R.string.widgets_openPositions_empty
                },
            ),
            color = colors.textTertiary,
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.caption,
        )
    }
}

/**
 * One open-position line: logo, title, and the profit text from positionProfitText coloured by the
 * sign of profitOf(item). The current price and the volume appear in one of two layouts depending
 * on refreshing.
 */
@Composable
fun OpenPositionRow(
    snapshot: OpenPositionsSnapshot,
    item: OpenPositionItem,
    logo: InstrumentLogo?,
    locale: Locale,
    refreshing: Boolean,
) {
    val colors = LocalAppColors.current
    val profit = profitOf(item)
    val volume = item.volume
    val digits = item.digits
    val price = item.currentPrice
    // signum -1 gives the loss colour and 1 the profit colour; zero profit falls through to the
    // neutral secondary colour.
    val color = when (profit.signum()) {
        -1 -> colors.loss
        1 -> colors.profit
        else -> colors.textSecondary
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 52.dp)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        InstrumentIcon(
            if (logo != null) instrumentIconOf(logo) else null,
            InstrumentIconSize.ListItem,
        )
        HorizontalSpace(12.dp)
        Column(modifier = Modifier.weight(1f)) {
            PositionTitle(item = item)
            VerticalSpace(4.dp)
            Text(
                text = positionProfitText(snapshot, item, locale),
                color = color,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalAppTypography.current.caption,
            )
            // While refreshing, price and volume go into a second row under the profit text,
            // splitting the weighted column evenly with an 8dp gap. The right-hand space is then
            // left free.
            if (refreshing) {
                VerticalSpace(4.dp)
                Row {
                    LabeledValue(
                        label = stringResource(R.string.price),
                        value = formatPrice(price, digits, locale),
                        modifier = Modifier.weight(1f),
                    )
                    HorizontalSpace(8.dp)
                    LabeledValue(
                        label = stringResource(R.string.volume),
                        value = formatVolume(volume, null),
                        modifier = Modifier.weight(1f),
                    )
                }
            }
        }
        // When not refreshing, the same two values sit to the right of the weighted column
        // instead: price in a fixed 64dp slot with 8dp padding on both sides, then volume at its
        // natural width. The two if-blocks exclude each other, so each value appears exactly once.
        if (!refreshing) {
            LabeledValue(
                label = stringResource(R.string.price),
                value = formatPrice(price, digits, locale),
                modifier = Modifier
                    .width(64.dp)
                    .padding(horizontal = 8.dp),
            )
            LabeledValue(
                label = stringResource(R.string.volume),
                value = formatVolume(volume, null),
                modifier = Modifier.padding(start = 8.dp),
            )
        }
    }
}

/**
 * Header of the open-positions card, laid out like CurrencyQuotesHeader, with a 44dp right column
 * and a spinner while refreshing. It formats the time with the fixed pattern HH:mm, always 24-hour
 * whatever the locale, and uses the footnote style.
 */
@Composable
fun UpdatedHeader(
    updatedAtMs: Long,
    refreshing: Boolean,
    locale: Locale,
) {
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    val updatedTime = if (updatedAtMs > 0L) {
        // The locale affects only the digits here, not the pattern. Zero or negative timestamps
        // give an empty string, but the Text is still emitted.
        SimpleDateFormat("HH:mm", locale).format(Date(updatedAtMs))
    } else {
        ""
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.widgets_openPositions_title),
            modifier = Modifier.weight(1f),
            color = colors.textTertiary,
            style = typography.caption,
        )
        Column(
            modifier = Modifier.width(44.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            if (refreshing) {
                CircularProgressIndicator(
                    modifier = Modifier.size(20.dp),
                    color = colors.accent,
                )
            } else {
                Icon(
                    painter = painterResource(R.drawable.ic_refresher_24),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = colors.textTertiary,
                )
            }
            VerticalSpace(4.dp)
            Text(text = updatedTime, color = colors.textTertiary, style = typography.footnote)
        }
    }
}

/**
 * Open-positions preview section: the weighted, scrolling, titled column shared with the other
 * sections, wrapping OpenPositionsContent.
 */
@Composable
fun ColumnScope.OpenPositionsSection(
    state: OpenPositionsConfigureState,
) {
    Column(
        modifier = Modifier
            .weight(1f)
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
    ) {
        Text(
            text = stringResource(R.string.widgets_configure_preview_sectionTitle),
            color = LocalAppColors.current.textSecondary,
            style = LocalAppTypography.current.sectionTitle,
        )
        VerticalSpace(8.dp)
        OpenPositionsContent(
            snapshot = state.snapshot,
            refreshing = state.refreshing,
            icons = state.icons,
        )
    }
}

/**
 * Header, then either one row per position or a single status body, chosen by
 * resolveOpenPositionsState from the snapshot and refreshing flag.
 */
@Composable
fun OpenPositionsContent(
    snapshot: OpenPositionsSnapshot,
    refreshing: Boolean,
    icons: Map<String, InstrumentLogo>,
) {
    val locale = resolveLocale(LocalContext.current)
    val state = resolveOpenPositionsState(snapshot, refreshing)
    BoxWithConstraints(
        modifier = Modifier.fillMaxWidth(),
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            UpdatedHeader(
                updatedAtMs = snapshot.updatedAtEpochMs,
                refreshing = refreshing,
                locale = locale,
            )
            if (state == OpenPositionsState.Content) {
                // Rows are emitted with forEach rather than a lazy list, so every position is
                // composed at once. The enclosing section's verticalScroll handles overflow. Logos
                // are keyed by symbolOriginal, not by a display symbol.
                snapshot.items.forEach { item ->
                    OpenPositionRow(
                        snapshot = snapshot,
                        item = item,
                        logo = icons[item.symbolOriginal],
                        locale = locale,
                        refreshing = refreshing,
                    )
                }
            } else {
                OpenPositionsStatus(state = state)
            }
        }
    }
}

/**
 * Selectable instrument row. Clicking anywhere on the row or on the trailing SelectionIndicator
 * calls the same onClick.
 */
@Composable
fun ClickableQuoteRow(
    instrument: InstrumentOption,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(start = 16.dp, top = 4.dp, end = 4.dp, bottom = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val logo = instrument.logo
        val icon = if (logo != null) instrumentIconOf(logo) else null
        // The icon and its 12dp gap are both skipped when there is no logo or instrumentIconOf
        // returns null, so the text then starts at the row's 16dp padding.
        if (icon != null) {
            InstrumentIcon(icon, InstrumentIconSize.Selector)
            HorizontalSpace(12.dp)
        }
        Column(modifier = Modifier.weight(1f)) {
            // A blank name falls back to the symbol, so the primary line is never empty while the
            // symbol is set.
            Text(
                text = if (instrument.name.isBlank()) instrument.symbol else instrument.name,
                color = colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = typography.bodyStrong,
            )
            val price = instrument.price
            if (price != null) {
                VerticalSpace(2.dp)
                val digits = instrument.digits
                // The price is rounded HALF_UP to digits places, with negative digits treated as
                // 0, before formatting: 1.23456 with 3 digits gives 1.235.
                val rounded = price.setScale(if (digits < 0) 0 else digits, RoundingMode.HALF_UP)
                // The formatter uses the device default locale, not the locale resolved elsewhere
                // in this file. Its minimum and maximum fraction digits are both pinned to digits,
                // so 1.2 with 3 digits prints as 1.200.
                val numberFormat = NumberFormat.getNumberInstance(Locale.getDefault())
                numberFormat.minimumFractionDigits = digits
                numberFormat.maximumFractionDigits = digits
                // Grouping is off, so 12345.6 prints without thousands separators.
                numberFormat.isGroupingUsed = false
                Text(
                    text = numberFormat.format(rounded),
                    color = colors.textSecondary,
                    style = typography.caption,
                )
            }
        }
        val change = instrument.change
        if (change != null) {
            HorizontalSpace(12.dp)
            // formatAmount is called with withSign = true. Only a negative change gets the loss
            // colour; zero and positive changes both get the profit colour.
            Text(
                text = change.formatAmount(withSign = true),
                color = if (change.signum() < 0) colors.loss else colors.profit,
                style = typography.bodyStrong,
            )
        }
        HorizontalSpace(4.dp)
        SelectionIndicator(selected = selected, onClick = onClick)
    }
}

/**
 * Pair preview section: a title, then a 16dp rounded card that shows emptyTitle when no snapshot
 * is selected, or the tool header, chart, price card and change card for the snapshot.
 */
@Composable
fun PairSection(
    snapshot: WidgetPreviewUi?,
    emptyTitle: String,
    modifier: Modifier = Modifier,
) {
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        Text(
            text = stringResource(R.string.widgets_configure_preview_sectionTitle),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = colors.textSecondary,
            style = typography.sectionTitle,
        )
        VerticalSpace(8.dp)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .cardBackground(colors.surface, RoundedCornerShape(16.dp)),
        ) {
            if (snapshot == null) {
                Text(
                    text = emptyTitle,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    color = colors.textTertiary,
                    textAlign = TextAlign.Center,
                    style = typography.body,
                )
            } else {
                ToolSection(symbol = snapshot.symbol, updatedAt = snapshot.updatedAt)
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                ) {
                    VerticalSpace(12.dp)
                    // ChartSection draws nothing, including its trailing spacer, when chartPoints
                    // has fewer than two values. The price card then follows the 12dp spacer
                    // directly.
                    ChartSection(
                        points = snapshot.chartPoints,
                        startLabel = snapshot.chartStartLabel,
                        endLabel = snapshot.chartEndLabel,
                    )
                    PreviewCard {
                        LabelValueText(
                            label = stringResource(R.string.price),
                            value = snapshot.price,
                        )
                    }
                    VerticalSpace(12.dp)
                    // The change card uses the symbol as its label and colours the change text by
                    // isGrowing: profit when true, loss otherwise.
                    PreviewCard {
                        LabelValueText(
                            label = snapshot.symbol,
                            value = snapshot.change,
                            color = if (snapshot.isGrowing) colors.profit else colors.loss,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Economic calendar preview: a title, then a card with the date header and either the event list
 * or an optional empty message.
 */
@Composable
fun EconomicCalendarSection(
    events: List<EconomicCalendarEventItem>,
    dateMs: Long,
    locale: Locale,
    emptyMessage: String?,
    modifier: Modifier = Modifier,
) {
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        Text(
            text = stringResource(R.string.widgets_configure_preview_sectionTitle),
            color = colors.textSecondary,
            style = typography.sectionTitle,
        )
        VerticalSpace(8.dp)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .cardBackground(colors.surface, RoundedCornerShape(16.dp)),
        ) {
            EconomicCalendarHeader(dateMs = dateMs, locale = locale)
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            ) {
                VerticalSpace(8.dp)
                // Three outcomes. No events with a non-blank message shows the message. Any events
                // show the list. No events with a null or blank message shows nothing, so only the
                // header and the 8dp spacer appear.
                when {
                    events.isEmpty() && emptyMessage?.isNotBlank() == true -> {
                        Text(
                            text = emptyMessage,
                            color = colors.textTertiary,
                            style = typography.body,
                        )
                    }
                    events.isNotEmpty() -> {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .cardBackground(colors.surfaceVariant, RoundedCornerShape(12.dp)),
                        ) {
                            // A divider goes before every row except the first, so n events get
                            // n−1 dividers. Each is inset 12dp from the start to line up with the
                            // row content.
                            events.forEachIndexed { index, item ->
                                if (index > 0) {
                                    Row(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(start = 12.dp),
                                    ) {
                                        HorizontalDivider(
                                            modifier = Modifier.fillMaxWidth(),
                                            color = colors.divider,
                                        )
                                    }
                                }
                                EconomicCalendarItemRow(
                                    item = item,
                                    locale = locale,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * One calendar event: a round country flag, the event name, a forecast label with the actual
 * value, and on the right a priority icon over the event time.
 */
@Composable
fun EconomicCalendarItemRow(
    item: EconomicCalendarEventItem,
    locale: Locale,
) {
    val context = LocalContext.current
    val forecastLabel = stringResource(R.string.talraDex_value_forecast)
    // A blank actual value is replaced by an em dash, so the second line never ends in an empty
    // slot.
    val actualText = if (item.actual.isBlank()) "\u2014" else item.actual
    // Events with a zero or negative timestamp get no time text, and the Text in the right column
    // is then skipped.
    val timeText = if (item.dateEpochMs <= 0L) {
        ""
    } else {
        DateFormat.getTimeInstance(DateFormat.SHORT, locale).format(Date(item.dateEpochMs))
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 10.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // The flag drawable comes from FlagResources for the country code and is clipped to a
        // circle at 24dp.
        Image(
            painter = painterResource(FlagResources.getFlagResId(context, item.countryCode)),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .clip(CircleShape),
        )
        HorizontalSpace(10.dp)
        Column(modifier = Modifier.weight(1f)) {
            // These rows read WidgetTheme colours and typography, while the card around them uses
            // LocalAppColors and LocalAppTypography.
            Text(
                text = item.eventName,
                color = WidgetTheme.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = WidgetTheme.typography.caption,
            )
            VerticalSpace(4.dp)
            Row {
                // The label is built as the forecast string followed by " - ", and the value text
                // beside it is item.actual.
                Text(
                    text = "$forecastLabel - ",
                    color = WidgetTheme.colors.textSecondary,
                    maxLines = 1,
                    style = WidgetTheme.typography.footnote,
                )
                Text(
                    text = actualText,
                    color = WidgetTheme.colors.textPrimary,
                    maxLines = 1,
                    style = WidgetTheme.typography.footnote,
                )
            }
        }
        HorizontalSpace(12.dp)
        Column(horizontalAlignment = Alignment.End) {
            // Priority 1 maps to the low icon and 2 to medium. Every other value, including 0, 3
            // and negatives, shows the high-priority icon.
            Image(
                painter = painterResource(
                    when (item.priority) {
                        1 -> R.drawable.widget_calendar_priority_low_16
                        2 -> R.drawable.widget_calendar_priority_medium_16
                        else -> R.drawable.widget_calendar_priority_high_16
                    },
                ),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
            )
            VerticalSpace(4.dp)
            if (timeText.isNotBlank()) {
                Text(
                    text = timeText,
                    color = WidgetTheme.colors.textPrimary,
                    style = WidgetTheme.typography.footnote,
                )
            }
        }
    }
}

/**
 * Period picker: a section title above a SelectorField showing the period's toString and a down
 * arrow. A tap on the field calls onClick.
 */
@Composable
fun PeriodSelector(
    period: WidgetPeriod,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = LocalAppColors.current
    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        Text(
            text = stringResource(R.string.period),
            color = colors.textSecondary,
            style = LocalAppTypography.current.sectionTitle,
        )
        VerticalSpace(8.dp)
        SelectorField(
            content = { Text(text = period.toString()) },
            modifier = Modifier.clickable(onClick = onClick),
            trailing = {
                Icon(
                    imageVector = Icons.Filled.KeyboardArrowDown,
                    contentDescription = null,
                    tint = colors.textTertiary,
                )
            },
        )
    }
}

/**
 * Small 28dp-high sparkline for the compact pair preview. Unlike ChartSection, it renders at a
 * fixed width and has no check for too few points.
 */
@Composable
fun SparklineChart(
    chartPoints: List<Float>,
) {
    val context = LocalContext.current
    val density = context.resources.displayMetrics.density
    val isDarkTheme = (context.resources.configuration.uiMode and
        Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    // The bitmap is rendered at a fixed 127dp width converted to pixels: at density 3 that is
    // 381px. It is cached until the points, density or night mode change.
    val sparklineBitmap = remember(chartPoints, density, isDarkTheme) {
        SparklineRenderer.createSparkline(
            values = chartPoints,
            widthPx = (127 * density).toInt(),
            density = density,
            isDarkTheme = isDarkTheme,
            contentDescription = "",
            hint = "",
            fallbackHeightDp = 28f,
        )
    }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(28.dp),
    ) {
        if (sparklineBitmap != null) {
            // FillBounds scales the bitmap to the box's width and its 28dp height independently,
            // so it is stretched or squeezed whenever the available width differs from 127dp.
            Image(
                bitmap = sparklineBitmap.asImageBitmap(),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds,
            )
        }
    }
}

/**
 * Header of the compact pair card: tool title and symbol in a weighted column, and a static
 * refresh icon over the update time on the right. All texts are clipped to one line.
 */
@Composable
fun PairHeader(
    snapshot: WidgetPreviewUi,
) {
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = stringResource(R.string.widgets_tool_title),
                color = colors.textTertiary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = typography.caption,
            )
            VerticalSpace(4.dp)
            Text(
                text = snapshot.symbol,
                color = colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = typography.title,
            )
        }
        Column(
            modifier = Modifier.padding(start = 4.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_refresher_24),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = colors.textTertiary,
            )
            VerticalSpace(4.dp)
            Text(
                text = snapshot.updatedAt,
                color = colors.textTertiary,
                maxLines = 1,
                style = typography.captionSmall,
            )
        }
    }
}

/**
 * Compact pair card body: header, sparkline, the price in headline style, and the change coloured
 * profit when isGrowing is true and loss otherwise.
 */
@Composable
fun PairSummary(
    snapshot: WidgetPreviewUi,
) {
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        PairHeader(snapshot = snapshot)
        VerticalSpace(8.dp)
        SparklineChart(chartPoints = snapshot.chartPoints)
        VerticalSpace(4.dp)
        Text(
            text = snapshot.price,
            color = colors.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = typography.headline,
        )
        Text(
            text = snapshot.change,
            color = if (snapshot.isGrowing) colors.profit else colors.loss,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = typography.caption,
        )
    }
}

/**
 * Fixed-size pair preview centred under its title. It shows a select-instrument prompt without a
 * snapshot and PairSummary with one.
 */
@Composable
fun PairSelectionPreview(
    snapshot: WidgetPreviewUi?,
    modifier: Modifier = Modifier,
) {
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        Text(
            text = stringResource(R.string.widgets_configure_preview_sectionTitle),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = colors.textSecondary,
            style = typography.sectionTitle,
        )
        VerticalSpace(8.dp)
        // A box of 159dp by 158dp, minus 16dp padding on each side, leaves 127dp of content width.
        // That matches the fixed width SparklineChart renders at, so the bitmap fills the box
        // without stretching here.
        Box(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .size(159.dp, 158.dp)
                .cardBackground(colors.surface, RoundedCornerShape(24.dp))
                .padding(horizontal = 16.dp, vertical = 12.dp),
            contentAlignment = Alignment.Center,
        ) {
            if (snapshot == null) {
                Text(
                    text = stringResource(R.string.widgets_onePair_emptyState_selectInstrument),
                    color = colors.textTertiary,
                    textAlign = TextAlign.Center,
                    style = typography.sectionTitle,
                )
            } else {
                PairSummary(snapshot = snapshot)
            }
        }
    }
}

/**
 * Status body for the quote card. Its minimum height is 86dp, and the wifi-off icon shown for
 * NoConnection has no gap below it.
 */
@Composable
fun CurrencyQuotesStatusMessage(
    state: QuotesState,
) {
    val colors = LocalAppColors.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 86.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (state == QuotesState.NoConnection) {
            Icon(
                painter = painterResource(R.drawable.ic_wifi_off_24),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = colors.textTertiary,
            )
        }
        // AuthorizationRequired and NoConnection get their own messages. Every other state that
        // reaches here falls back to the empty-quotes text.
        Text(
            text = stringResource(
                when (state) {
                    QuotesState.AuthorizationRequired -> R.string.widgets_authorizationRequired
                    QuotesState.NoConnection -> R.string.widgets_noConnection
                    else -> R.string.widgets_quotes_empty
                },
            ),
            color = colors.textTertiary,
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.caption,
        )
    }
}
