package app.widget.quotes2

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.text.TextPaint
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
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import app.calendar.jobs.HUNDRED
import com.garmetor.jaldalia.feature.widget.domain.quotes.entity.QuoteItem
import com.garmetor.jaldalia.feature.widget.domain.quotes.entity.QuotesSnapshot
import com.litefinance.cabinet.R
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import o50.InstrumentIcon
import o50.InstrumentIconImage
import app.ui.widgets.QuoteRowPlaceholder
import app.ui.widgets.SectionLayout
import app.ui.widgets.WidgetMessage
import app.ui.widgets.WidgetTheme
import app.ui.widgets.appLocale
import app.ui.widgets.isLargeSize

val PaddingLarge: Dp = 24.dp

val PaddingMedium: Dp = 16.dp

val PaddingSmall: Dp = 12.dp

val PaddingXSmall: Dp = 8.dp

@Composable
fun QuoteRow(
    item: QuoteItem,
    icon: InstrumentIcon?,
    locale: Locale,
    style: QuoteRowStyle,
    action: Action?,
) {
    val openPrice = item.openPrice
    val price = item.price
    // Percentage change relative to the opening price.
    val change = if (openPrice == null || openPrice.signum() == 0) {
        null
    } else {
        // Two decimals, rounded half up. For example, open 1.2000 and price 1.2120 give 0.0120 ×
        // 100 / 1.2000 = 1.00. A zero open price is excluded above, so this never divides by zero.
        price.subtract(openPrice).multiply(HUNDRED).divide(openPrice, 2, RoundingMode.HALF_UP)
    }

    val trendColor = QuotesFormatter.trendColor(change)
    val symbol = item.symbol
    val modifier = if (action != null) GlanceModifier.clickable(action) else GlanceModifier
    val formattedPrice = QuotesFormatter.formatPrice(price, item.digits, locale)
    val formattedChange = QuotesFormatter.formatChange(change, locale)
    val showTrend = style.showTrend
    val iconSlot: (@Composable () -> Unit)? = if (showTrend) {
        { InstrumentIconImage(icon) }
    } else {
        null
    }

    SectionLayout(
        symbol,
        modifier,
        formattedPrice,
        formattedChange,
        trendColor,
        iconSlot,
        if (showTrend && change != null && change.signum() != 0) {
            if (change.signum() > 0) {
                ImageProvider(R.drawable.ic_dot_up_16)
            } else {
                ImageProvider(R.drawable.ic_dot_down_16)
            }
        } else {
            null
        },
        if (showTrend) trendColor else null,
        style.spacing,
    )
}

@Composable
fun QuotesContent(
    context: Context,
    snapshot: QuotesSnapshot,
    icons: Map<String, InstrumentIcon>,
    isAuthorized: Boolean,
    locale: Locale,
    size: DpSize,
    action: Action?,
) {
    when (QuotesFormatter.resolveState(snapshot, isAuthorized)) {
        QuotesUiState.Content -> {
            val displayMetrics = context.resources.displayMetrics
            val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
            // The widths come from fixed sample texts, not the live quotes, so the layout stays
            // the same as prices change.
            val symbolWidth = QuoteRowMetrics.measureTextWidth(
                paint,
                displayMetrics,
                "EURUSD",
                WidgetTheme.typography.label.style.fontSize.value,
            )
            val priceWidth = QuoteRowMetrics.measureTextWidth(
                paint,
                displayMetrics,
                QuotesFormatter.formatPrice(BigDecimal.ZERO, 5, locale),
                10.0f,
            )
            val sampleChange = QuoteRowMetrics.sampleChange
            val positiveChangeWidth = QuoteRowMetrics.measureTextWidth(
                paint,
                displayMetrics,
                QuotesFormatter.formatChange(sampleChange, locale),
                10.0f,
            )
            val negativeChangeWidth = QuoteRowMetrics.measureTextWidth(
                paint,
                displayMetrics,
                QuotesFormatter.formatChange(sampleChange.negate(), locale),
                10.0f,
            )
            // The wider of the two signs is used, so a sign flip cannot push the row past the
            // width it was checked against.
            val changeWidth = maxOf(positiveChangeWidth, negativeChangeWidth)
            val fixedWidth = QuoteRowMetrics.iconSize * 2 + QuoteRowMetrics.rowPadding * 2 +
                QuoteRowMetrics.dotSize + QuoteRowMetrics.dotSpacing
            // Only the wider of the symbol and the price is counted.
            val requiredWidth = fixedWidth + maxOf(symbolWidth, priceWidth) + changeWidth

            // Prefer the wide spacing, fall back to the narrow one, and show the trend
            // column only when the row still fits the widget width.
            val wideSpacing = QuoteRowMetrics.wideSpacing
            // The spacing is multiplied by three for the three gaps in a row. Narrow spacing is
            // chosen only when wide spacing does not fit.
            val spacing = if (size.width >= wideSpacing * 3 + requiredWidth) {
                wideSpacing
            } else {
                QuoteRowMetrics.narrowSpacing
            }
            // This is checked again with the chosen spacing. If even the narrow spacing does not
            // fit, the trend column is hidden.
            val showTrend = size.width >= spacing * 3 + requiredWidth

            QuotesList(
                snapshot,
                icons,
                locale,
                QuoteRowStyle(if (showTrend) spacing else wideSpacing, showTrend),
                action,
            )
        }

        // The placeholder count follows the widget size: five rows when large, otherwise two.
        QuotesUiState.Loading -> QuotesLoading(size)

        QuotesUiState.AuthorizationRequired ->
            WidgetMessage(context.getString(R.string.widgets_authorizationRequired))

        QuotesUiState.NoConnection ->
            WidgetMessage(
                context.getString(R.string.widgets_noConnection),
                icon = ImageProvider(R.drawable.ic_wifi_off_24),
            )

        QuotesUiState.Empty ->
            WidgetMessage(context.getString(R.string.widgets_quotes_empty))
    }
}

@Composable
fun QuotesWidgetContent(
    context: Context,
    snapshot: QuotesSnapshot,
    icons: Map<String, InstrumentIcon>,
    isAuthorized: Boolean,
    openAppIntent: Intent?,
) {
    val size = LocalSize.current
    val locale = appLocale(context)
    // A missing launch intent means neither the card nor the rows respond to clicks.
    val action = if (openAppIntent != null) actionStartActivity(openAppIntent) else null

    val background = GlanceModifier.fillMaxWidth()
        .padding(PaddingLarge)
        .background(WidgetTheme.colors.background)
    // The card and every row share the same action, so a tap anywhere opens the app.
    val modifier = if (action != null) background.clickable(action) else background

    Box(GlanceModifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Box(modifier) {
            QuotesContent(context, snapshot, icons, isAuthorized, locale, size, action)
        }
    }
}

@Composable
fun QuotesList(
    snapshot: QuotesSnapshot,
    icons: Map<String, InstrumentIcon>,
    locale: Locale,
    style: QuoteRowStyle,
    action: Action?,
) {
    val modifier = GlanceModifier.fillMaxWidth().padding(PaddingMedium)
    Box(modifier.background(WidgetTheme.colors.surface)) {
        Column {
            snapshot.items.forEach { item ->
                QuoteRow(item, icons[item.id], locale, style, action)
            }
        }
    }
}

@Composable
fun QuotesLoading(size: DpSize) {
    val rowCount = if (isLargeSize(size)) 5 else 2
    Column(GlanceModifier.fillMaxSize()) {
        repeat(rowCount) { QuoteRowPlaceholder() }
    }
}

/**
 * Icons are loaded one item at a time, in list order. Items whose loader returns null are left
 * out, and for duplicate ids the last icon wins. An empty list gives an empty map.
 */
suspend fun loadIcons(
    items: List<QuoteItem>,
    loader: suspend (String, String, Int?) -> InstrumentIcon?,
): Map<String, InstrumentIcon> = buildMap {
    for (item in items) {
        val icon = loader(item.id, item.symbol, item.iconId)
        if (icon != null) {
            put(item.id, icon)
        }
    }
}
