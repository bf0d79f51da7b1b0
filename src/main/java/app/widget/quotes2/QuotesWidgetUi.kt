/*
 * Draws the quotes widget with Glance composables. QuotesWidgetContent wraps everything in a
 * padded box that may be clickable and hands off to QuotesContent. QuotesContent asks
 * QuotesFormatter.resolveState for one of five states and shows placeholder rows, a message or the
 * list. For the list it measures sample texts to choose the row spacing and decide whether the
 * icon and trend column fits, then QuotesList draws one QuoteRow per item with the same tap
 * action. loadIcons builds the symbol-keyed icon map that the rows read.
 */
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
import app.flowutil.DecimalMath.HUNDRED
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

/**
 * Outer padding around the whole widget content.
 */
val PaddingLarge: Dp = 24.dp

val PaddingMedium: Dp = 16.dp

val PaddingSmall: Dp = 12.dp

val PaddingXSmall: Dp = 8.dp

@Composable
fun QuoteRow(
    item: QuoteItem,
    icon: InstrumentIcon?,
    locale: Locale,
    style: QuotesLayout,
    action: Action?,
) {
    // A missing or zero opening price gives a null change, which avoids dividing by zero and
    // passes null to the color and percent formatting.
    val openPrice = item.startPrice
    val price = item.bid
    // Percentage change relative to the opening price.
    val change = if (openPrice == null || openPrice.signum() == 0) {
        null
    } else {
        // Rounded to two decimals, half up; for example, an open of 1.2000 and a bid of 1.2120
        // give 0.0120 times 100 divided by 1.2000, which is 1.00.
        price.subtract(openPrice).multiply(HUNDRED).divide(openPrice, 2, RoundingMode.HALF_UP)
    }

    val trendColor = QuotesFormatter.trendColor(change)
    val symbol = item.symbol
    val modifier = if (action != null) GlanceModifier.clickable(action) else GlanceModifier
    val formattedPrice = QuotesFormatter.formatPrice(price, item.digits, locale)
    val formattedChange = QuotesFormatter.formatPercent(change, locale)
    // When the layout hides icons, the icon slot, the trend dot and the trend tint are all passed
    // as null.
    val showTrend = style.showIcons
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
            // Only a nonzero change reaches here, so its sign picks the up or down dot; a zero or
            // null change shows no dot.
            if (change.signum() > 0) {
                ImageProvider(R.drawable.ic_dot_up_16)
            } else {
                ImageProvider(R.drawable.ic_dot_down_16)
            }
        } else {
            null
        },
        if (showTrend) trendColor else null,
        style.rowSpacing.dp,
    )
}

@Composable
fun QuotesContent(
    context: Context,
    snapshot: QuotesSnapshot,
    icons: Map<String, InstrumentIcon>,
    refreshing: Boolean,
    locale: Locale,
    size: DpSize,
    action: Action?,
) {
    when (QuotesFormatter.resolveState(snapshot, refreshing)) {
        QuotesState.Content -> {
            val displayMetrics = context.resources.displayMetrics
            val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
            // Sample strings are measured to estimate the widest symbol, price and change a row
            // can hold: the symbol at the label font size, the others at size 10.
            val symbolWidth = QuotesDimens.measureTextDp(
                paint,
                displayMetrics,
                "EURUSD",
                WidgetTheme.typography.label.fontSize.value,
            ).dp
            val priceWidth = QuotesDimens.measureTextDp(
                paint,
                displayMetrics,
                QuotesFormatter.formatPrice(BigDecimal.ZERO, 5, locale),
                10.0f,
            ).dp
            val sampleChange = QuotesDimens.maxPrice
            val positiveChangeWidth = QuotesDimens.measureTextDp(
                paint,
                displayMetrics,
                QuotesFormatter.formatPercent(sampleChange, locale),
                10.0f,
            ).dp
            // Both signs of the sample change are measured because the negative form carries a
            // minus sign and may be wider.
            val negativeChangeWidth = QuotesDimens.measureTextDp(
                paint,
                displayMetrics,
                QuotesFormatter.formatPercent(sampleChange.negate(), locale),
                10.0f,
            ).dp
            val changeWidth = maxOf(positiveChangeWidth, negativeChangeWidth)
            // Width that does not depend on any text, summed from QuotesDimens constants.
            val fixedWidth = QuotesDimens.sizeHeading.dp * 2 + QuotesDimens.sizeSmall.dp * 2 +
                QuotesDimens.sizeHeading.dp + QuotesDimens.spacingSmall.dp
            val requiredWidth = fixedWidth + maxOf(symbolWidth, priceWidth) + changeWidth

            // Prefer the wide spacing, fall back to the narrow one, and show the trend
            // column only when the row still fits the widget width.
            val wideSpacing = QuotesDimens.spacingLarge.dp
            // For example, with a required width of 200.dp and a wide spacing of 16.dp, the widget
            // must be at least 248.dp wide to use the wide spacing.
            val spacing = if (size.width >= wideSpacing * 3 + requiredWidth) {
                wideSpacing
            } else {
                QuotesDimens.spacingSmall.dp
            }
            // If the wide spacing was chosen, this check repeats the one above and is always true;
            // otherwise the trend column shows only if the narrow spacing fits.
            val showTrend = size.width >= spacing * 3 + requiredWidth

            QuotesList(
                snapshot,
                icons,
                locale,
                QuotesLayout(spacing.value, showTrend),
                action,
            )
        }

        QuotesState.Loading -> QuotesLoading(size)

        QuotesState.LoggedOut ->
            WidgetMessage(context.getString(R.string.widgets_authorizationRequired))

        QuotesState.NoConnection ->
            WidgetMessage(
                context.getString(R.string.widgets_noConnection),
                icon = ImageProvider(R.drawable.ic_wifi_off_24),
            )

        QuotesState.Empty ->
            WidgetMessage(context.getString(R.string.widgets_quotes_empty))
    }
}

@Composable
fun QuotesWidgetContent(
    context: Context,
    snapshot: QuotesSnapshot,
    icons: Map<String, InstrumentIcon>,
    refreshing: Boolean,
    openAppIntent: Intent?,
) {
    // With the Single size mode set on the widget, this is the minimum size declared for the
    // widget.
    val size = LocalSize.current
    val locale = appLocale(context)
    val action = if (openAppIntent != null) actionStartActivity(openAppIntent) else null

    val background = GlanceModifier.fillMaxWidth()
        .padding(PaddingLarge)
        .background(WidgetTheme.colors.background)
    // The same action is attached here and to every row, so a tap anywhere opens the app; with no
    // launch intent nothing is clickable.
    val modifier = if (action != null) background.clickable(action) else background

    Box(GlanceModifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Box(modifier) {
            QuotesContent(context, snapshot, icons, refreshing, locale, size, action)
        }
    }
}

@Composable
fun QuotesList(
    snapshot: QuotesSnapshot,
    icons: Map<String, InstrumentIcon>,
    locale: Locale,
    style: QuotesLayout,
    action: Action?,
) {
    val modifier = GlanceModifier.fillMaxWidth().padding(PaddingMedium)
    Box(modifier.background(WidgetTheme.colors.surface)) {
        Column {
            // Rows look up icons by display symbol; a symbol without a loaded icon gets null.
            snapshot.items.forEach { item ->
                QuoteRow(item, icons[item.symbol], locale, style, action)
            }
        }
    }
}

@Composable
fun QuotesLoading(size: DpSize) {
    // Larger widgets show five placeholder rows, smaller ones two.
    val rowCount = if (isLargeSize(size)) 5 else 2
    Column(GlanceModifier.fillMaxSize()) {
        repeat(rowCount) { QuoteRowPlaceholder() }
    }
}

/**
 * Calls the loader one item at a time with the original symbol, display symbol and category, keys
 * the results by display symbol and drops null icons; an empty list gives an empty map, and a
 * repeated symbol keeps the last icon loaded.
 */
suspend fun loadIcons(
    items: List<QuoteItem>,
    loader: suspend (String, String, Int?) -> InstrumentIcon?,
): Map<String, InstrumentIcon> = buildMap {
    for (item in items) {
        val icon = loader(item.symbolOriginal, item.symbol, item.category)
        if (icon != null) {
            put(item.symbol, icon)
        }
    }
}
