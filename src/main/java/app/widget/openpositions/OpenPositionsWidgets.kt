/*
 * Draws a home-screen widget card that lists open trading positions under a title and the time of
 * the last update. renderWidget measures the header text with Android text layout, works out the
 * row height, how many rows fit and how tall the card should be, and bundles these into a
 * CardStatus passed down to every row. renderContent then picks what fills the card from
 * openPositionsViewState: rows, placeholder squares, or a message. The same click action, built
 * from the launch intent, is set on the card and on each row.
 */
package app.widget.openpositions

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.text.StaticLayout
import android.text.TextPaint
import android.util.TypedValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.LocalSize
import androidx.glance.action.Action
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import app.state6.ViewState
import app.ui.widgets.LocaleUtils
import app.ui.widgets.WidgetMessage
import app.ui.widgets.WidgetTheme
import app.ui.widgets.isWideOrLarge
import app.widget.quotes2.QuotesState
import o50.InstrumentIcon
import com.garmetor.jaldalia.feature.widget.domain.openpositions.entity.OpenPositionItem
import com.garmetor.jaldalia.feature.widget.domain.openpositions.entity.OpenPositionsSnapshot
import com.litefinance.cabinet.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.ceil
import kotlin.math.max

/**
 * Used as the corner radius of the whole card.
 */
val OuterPadding = 24.dp
/**
 * Corner radius of the rounded surface that holds the rows.
 */
val InnerPadding = 16.dp
/**
 * Horizontal padding of the header; renderWidget also subtracts it twice from the widget width to
 * get the text width.
 */
val TitleSpacing = InnerPadding
val IconSpacing = 4.dp
val RowSpacing = 12.dp
val ItemSpacing = RowSpacing
/**
 * Upper bound on the side of each loading placeholder square in renderBalance.
 */
val MinItemHeight = 68.dp
val SectionSpacing = ItemSpacing
val TinySpacing = 8.dp
val SmallSpacing = IconSpacing
val HairlineSpacing = 2.dp
val MaxContentHeight = 64.dp

@Composable
fun renderItem(
    context: Context,
    item: OpenPositionItem,
    snapshot: OpenPositionsSnapshot,
    icon: InstrumentIcon?,
    locale: Locale,
    measures: CardStatus,
    action: Action?
) {
    // The row's height is fixed to the height renderWidget measured, so the visible-row count it
    // computed stays true; the row is clickable only when an action was given.
    Row(
        modifier = (if (action != null) GlanceModifier.clickable(action) else GlanceModifier)
            .fillMaxWidth()
            .height(measures.rowHeight)
            .padding(vertical = measures.verticalPadding),
    ) {
        renderStatusIcon(context, item)
        Spacer(GlanceModifier.width(SmallSpacing))
        renderLabel(
            text = item.symbol,
            subtitle = item.symbolOriginal,
            modifier = GlanceModifier.defaultWeight(),
        )
    }
}

@Composable
fun renderContent(
    context: Context,
    snapshot: OpenPositionsSnapshot,
    icons: Map<String, InstrumentIcon>,
    refreshing: Boolean,
    locale: Locale,
    size: DpSize,
    measures: CardStatus,
    action: Action?
) {
    // Every QuotesState branch is handled, so the card body is always one of rows, placeholders or
    // a message.
    when (openPositionsViewState(snapshot, refreshing)) {
        QuotesState.Content ->
            renderRows(
                context = context,
                snapshot = snapshot,
                icons = icons,
                locale = locale,
                measures = measures,
                action = action
            )
        // While loading, placeholders are sized from the list height left under the header rather
        // than from the whole widget.
        QuotesState.Loading ->
            renderBalance(size, measures.listHeight)
        QuotesState.LoggedOut ->
            WidgetMessage(context.getString(R.string.widgets_authorizationRequired))
        QuotesState.NoConnection ->
            WidgetMessage(
                text = context.getString(R.string.widgets_noConnection),
                icon = ImageProvider(R.drawable.ic_wifi_off_24),
                iconSize = 10.dp,
            )
        QuotesState.Empty ->
            WidgetMessage(context.getString(R.string.widgets_openPositions_empty))
    }
}

@Composable
fun renderWidget(
    context: Context,
    snapshot: OpenPositionsSnapshot,
    icons: Map<String, InstrumentIcon>,
    refreshing: Boolean,
    launchIntent: Intent?,
) {
    val size = LocalSize.current
    val locale = LocaleUtils.getLocale(context)
    val title = context.getString(R.string.widgets_openPositions_title)
    // Stays empty when the snapshot has never been updated (time 0 or less), so no time is shown.
    val subtitle = snapshot.updatedAtEpochMs.takeIf { it > 0 }?.let { timestamp ->
        SimpleDateFormat("HH:mm", locale).format(Date(timestamp))
    }.orEmpty()
    val positions = snapshot.items

    // Measure the header texts to know how much height is left for the rows.
    val displayMetrics = context.resources.displayMetrics
    // One paint is reused: it is set to the title size for the title measure, then reset to the
    // caption size for the time, so the order of these steps matters.
    val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    val typography = WidgetTheme.typography
    paint.textSize = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        typography.title.fontSize.value,
        displayMetrics
    )
    val fontMetrics = paint.fontMetricsInt
    // Line height in dp, from the font's top-to-bottom extent in pixels divided by density and
    // rounded up.
    val lineHeight = ceil((fontMetrics.bottom - fontMetrics.top) / displayMetrics.density)
    val contentWidth = size.width - TitleSpacing * 2f
    val timeWidth = OpenPositionsLayout.TimeWidth
    val density = displayMetrics.density
    // The title shares the width with the time column; keeping at least 1 px gives the layout a
    // positive width on very narrow widgets.
    val titleWidthPx = ((contentWidth - timeWidth).value * density).toInt().coerceAtLeast(1)
    val titleHeight = StaticLayout.Builder.obtain(title, 0, title.length, paint, titleWidthPx)
        .build().height / density
    paint.textSize = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        typography.caption.fontSize.value,
        displayMetrics
    )
    val timeWidthPx = (timeWidth.value * displayMetrics.density).toInt().coerceAtLeast(1)
    val subtitleHeight = StaticLayout.Builder.obtain(subtitle, 0, subtitle.length, paint, timeWidthPx)
        .build().height / displayMetrics.density
    // Gap between rows, rounded up to whole pixels.
    val rowGap = (ceil(OpenPositionsLayout.RowGap.value * displayMetrics.density) / displayMetrics.density).dp
    // The header is as tall as the taller of the title block and the time block, plus the padding
    // under it.
    val headerHeight = max(
        OpenPositionsLayout.TitleVerticalPadding.value + titleHeight,
        OpenPositionsLayout.TimeVerticalPadding.value + subtitleHeight
    ).dp + OpenPositionsLayout.HeaderBottomPadding

    val compact = size.width < OpenPositionsLayout.CompactWidth
    // Narrow widgets give each row room for four lines of text instead of two.
    val lines = if (compact) 4 else 2
    val wide = isWideOrLarge(size)
    val verticalPadding = if (wide) OpenPositionsLayout.RowPaddingWide else OpenPositionsLayout.RowPadding
    // Row height is twice the vertical padding plus the lines and the spacing between them, but
    // never below the minimum for the size class.
    val rowHeight = (verticalPadding * 2f + (OpenPositionsLayout.LineSpacing * (lines - 1) + (lineHeight * lines).dp))
        .coerceAtLeast(if (wide) OpenPositionsLayout.MinRowHeightWide else OpenPositionsLayout.MinRowHeight)
    // Clamped at zero so a tiny widget gives no rows instead of a negative height.
    val listHeight = (size.height - headerHeight - RowSpacing - IconSpacing).coerceAtLeast(0.dp)
    // n rows need n·rowHeight + (n−1)·gap, so adding one gap to both sides gives the count.
    // Example: list 200 dp, row 56 dp, gap 8 dp: 208 / 64 = 3.25, so 3, then capped by the number
    // of positions and by 5 on wide widgets or 2 otherwise.
    val visibleCount = ((listHeight + rowGap) / (rowHeight + rowGap)).toInt()
        .coerceIn(0, positions.size.coerceIn(0, if (wide) 5 else 2))
    val iconSize = if (wide) 16.dp else 12.dp
    // Arguments are positional, so their order must match the CardStatus constructor.
    val measures = CardStatus(rowHeight, visibleCount, compact, rowGap, iconSize, verticalPadding, listHeight, headerHeight)

    // Shrink the card to its rows unless the user is logged out or nothing fits.
    val widgetHeight = if (snapshot.status != ViewState.LoggedOut && visibleCount > 0) {
        (rowGap * (visibleCount - 1).coerceAtLeast(0) + (rowHeight * visibleCount + (headerHeight + RowSpacing)) +
            OpenPositionsLayout.ListBottomPadding).coerceAtMost(size.height)
    } else {
        size.height
    }
    // Null when there is no launch intent; the card and the rows then are not clickable.
    val clicked = launchIntent?.let { actionStartActivity(it) }
    val cardModifier = GlanceModifier.fillMaxWidth()
        .height(widgetHeight)
        .cornerRadius(OuterPadding)
        .background(WidgetTheme.colors.background)
        .let { if (clicked != null) it.clickable(clicked) else it }

    // The full-size box centres the card, so a card shrunk to its rows sits in the middle of the
    // widget.
    Box(
        modifier = GlanceModifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        Column(modifier = cardModifier) {
            renderLabel(
                text = title,
                subtitle = subtitle,
                modifier = GlanceModifier.fillMaxWidth().padding(horizontal = TitleSpacing),
            )
            renderContent(
                context = context,
                snapshot = snapshot,
                icons = icons,
                refreshing = refreshing,
                locale = locale,
                size = size,
                measures = measures,
                action = clicked,
            )
        }
    }
}

@Composable
fun renderRows(
    context: Context,
    snapshot: OpenPositionsSnapshot,
    icons: Map<String, InstrumentIcon>,
    locale: Locale,
    measures: CardStatus,
    action: Action?
) {
    // Shows only the rows that fit, in snapshot order.
    val positions = snapshot.items.take(measures.visibleCount)
    if (positions.isEmpty()) {
        // Reached when positions exist but no row fits the current size.
        WidgetMessage(context.getString(R.string.widgets_openPositions_increaseSize))
        return
    }

    Column(
        modifier = GlanceModifier.fillMaxWidth()
            .cornerRadius(InnerPadding)
            .background(WidgetTheme.colors.surface),
    ) {
        positions.forEachIndexed { index, item ->
            if (index > 0) {
                // Gaps go only between rows, matching the n−1 gaps counted in renderWidget.
                Spacer(GlanceModifier.height(measures.rowGap))
            }
            renderItem(
                context = context,
                item = item,
                snapshot = snapshot,
                icon = icons[item.symbol],
                locale = locale,
                measures = measures,
                action = action
            )
        }
    }
}

@Composable
fun renderBalance(size: DpSize, available: Dp) {
    // Three placeholders on wide or large widgets, one otherwise.
    val required = if (isWideOrLarge(size)) 3 else 1
    val gap = ItemSpacing * (required - 1)
    // Each square gets an equal share of the space after the gaps, between 1 dp and MinItemHeight.
    // Example: 200 dp wide with three squares: (200 − 24) / 3 ≈ 58.7 dp.
    val width = ((available - gap) / required).coerceIn(1.dp, MinItemHeight)
    Column(modifier = GlanceModifier.fillMaxSize()) {
        Row {
            repeat(required) { index ->
                if (index > 0) {
                    Spacer(GlanceModifier.width(ItemSpacing))
                }
                // size() sets width and height alike, so each placeholder is a square.
                Spacer(GlanceModifier.size(width).background(WidgetTheme.colors.surface))
            }
        }
    }
}

@Composable
fun renderStatusIcon(context: Context, item: OpenPositionItem) {
    // A cmd of 0 is shown as Buy in the positive colour; every other value is shown as Sell in the
    // negative colour.
    val isBuy = item.cmd == 0
    val color = if (isBuy) {
        WidgetTheme.colors.positive
    } else {
        WidgetTheme.colors.negative
    }
    Row {
        Text(text = if (isBuy) "Buy" else "Sell", style = TextStyle(color = color))
    }
}

@Composable
fun renderLabel(
    text: String,
    subtitle: String,
    modifier: GlanceModifier
) {
    Column(modifier = modifier) {
        // Both lines are cut to a single line each, which the header height measured in
        // renderWidget assumes for the time.
        Text(text = text, maxLines = 1)
        Text(text = subtitle, maxLines = 1)
    }
}

/**
 * Resolves each position in order. Null results get no entry, and a repeated symbol keeps the last
 * resolved icon.
 */
suspend fun collectItemStatuses(
    positions: List<OpenPositionItem>,
    resolve: suspend (String, String, Int?) -> InstrumentIcon?
): Map<String, InstrumentIcon> = buildMap {
    for (item in positions) {
        // Calls run one after another, so each resolve finishes before the next position starts.
        val icon = resolve(item.symbol, item.symbolOriginal, item.digits)
        if (icon != null) {
            put(item.symbol, icon)
        }
    }
}

/**
 * Logged out wins over everything, then any position shows content even when the snapshot is stale
 * or in error. Without positions, a snapshot never updated (time 0 or less) shows Loading while a
 * refresh runs and NoConnection otherwise; an error also gives NoConnection, anything else Empty.
 */
fun openPositionsViewState(snapshot: OpenPositionsSnapshot, isLoading: Boolean): QuotesState = when {
    snapshot.status == ViewState.LoggedOut -> QuotesState.LoggedOut
    snapshot.items.isNotEmpty() -> QuotesState.Content
    // Example: no positions, time 0, refresh running gives Loading; the same with no refresh gives
    // NoConnection.
    snapshot.updatedAtEpochMs <= 0 && isLoading -> QuotesState.Loading
    snapshot.updatedAtEpochMs <= 0 || snapshot.status == ViewState.Error -> QuotesState.NoConnection
    else -> QuotesState.Empty
}
