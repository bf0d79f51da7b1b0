package app.ui.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.action.clickable
import androidx.glance.ImageProvider
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.Alignment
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
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider

// The widgets' shared composables, written in Kotlin from their decompiled forms (SectionLayout,
// SectionContent and HeaderContent; StatusComponents.showMessage and its content lambda; SizeBreakpoints), whose Compose
// calls Java cannot make.

/**
 * One row: the optional leading content, the title over its subtitle, an optional label and an
 * optional icon (tinted when [iconTint] is given), [spacing] apart, padded 12 by 4 dp. In a
 * right-to-left locale the title aligns to the other side than the label.
 */
@Composable
fun SectionLayout(
    title: String,
    modifier: GlanceModifier,
    subtitle: String,
    label: String?,
    labelColor: ColorProvider,
    content: (@Composable () -> Unit)?,
    icon: ImageProvider?,
    iconTint: ColorProvider?,
    spacing: androidx.compose.ui.unit.Dp,
) {
    val rtl = LocaleUtils.isRtl(androidx.compose.runtime.currentComposer)
    val titleAlign = if (rtl) TextAlign.End else TextAlign.Start
    val labelAlign = if (rtl) TextAlign.Start else TextAlign.End
    Row(modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        if (content != null) {
            content()
            Spacer(GlanceModifier.width(spacing))
        }
        Column(GlanceModifier.defaultWeight()) {
            Text(title, GlanceModifier.fillMaxWidth(), TextStyle(WidgetTheme.colors.textPrimary, WidgetTheme.typography.title.fontSize, textAlign = titleAlign), maxLines = 1)
            Spacer(GlanceModifier.height(4.dp))
            Text(subtitle, GlanceModifier.fillMaxWidth(), TextStyle(WidgetTheme.colors.textPrimary, 10.sp, textAlign = titleAlign), maxLines = 1)
        }
        if (label != null) {
            Spacer(GlanceModifier.width(spacing))
            Text(label, style = TextStyle(labelColor, 10.sp, textAlign = labelAlign), maxLines = 1)
        }
        if (icon != null) {
            Spacer(GlanceModifier.width(spacing))
            Image(icon, null, GlanceModifier.size(16.dp), colorFilter = iconTint?.let { ColorFilter.tint(it) })
        }
    }
}

/** A message, after its icon when one is given. */
@Composable
fun WidgetMessage(text: String, icon: ImageProvider? = null, iconSize: androidx.compose.ui.unit.Dp = 24.dp) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        if (icon != null) {
            Image(icon, text, GlanceModifier.size(iconSize), colorFilter = ColorFilter.tint(WidgetTheme.colors.textSecondary))
            Spacer(GlanceModifier.width(4.dp))
        }
        Text(text, style = TextStyle(WidgetTheme.colors.textSecondary, WidgetTheme.typography.bodyText.fontSize))
    }
}

/** A grey bar where a quote row will show once the quotes are loaded. */
@Composable
fun QuoteRowPlaceholder() {
    Row(GlanceModifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp)) {
        Spacer(GlanceModifier.fillMaxWidth().height(32.dp).background(WidgetTheme.colors.surface))
    }
}

/** Both sides reach 250 dp, the large size of the widgets' breakpoints. */
fun isLargeSize(size: DpSize): Boolean = size.width >= 250.dp && size.height >= 250.dp

/** The width reaches 250 dp, the wide size of the widgets' breakpoints. */
fun isWideOrLarge(size: DpSize): Boolean = size.width >= 250.dp

/**
 * A widget's header: its title over an optional label (the instrument) and value, optional
 * [content] beside them (the profit/loss widget's small chart), the time of the last update and a
 * refresh button, which reads as running while [refreshing].
 */
@Composable
fun WidgetHeader(
    title: String,
    updatedLabel: String,
    refreshing: Boolean,
    refreshAction: androidx.glance.action.Action,
    refreshLabel: String,
    label: String? = null,
    value: String? = null,
    valueStyle: androidx.compose.ui.text.TextStyle = WidgetTheme.typography.valueLarge,
    content: (@Composable () -> Unit)? = null,
) {
    Row(GlanceModifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(GlanceModifier.defaultWeight()) {
            Text(title, style = TextStyle(WidgetTheme.colors.textPrimary, WidgetTheme.typography.title.fontSize), maxLines = 1)
            if (label != null) {
                Text(label, style = TextStyle(WidgetTheme.colors.textSecondary, WidgetTheme.typography.caption.fontSize), maxLines = 1)
            }
            if (value != null) {
                Text(value, style = TextStyle(WidgetTheme.colors.textPrimary, valueStyle.fontSize), maxLines = 1)
            }
        }
        content?.invoke()
        Text(updatedLabel, style = TextStyle(WidgetTheme.colors.textSecondary, WidgetTheme.typography.caption.fontSize), maxLines = 1)
        Spacer(GlanceModifier.width(8.dp))
        val tint = if (refreshing) WidgetTheme.colors.textSecondary else WidgetTheme.colors.textPrimary
        Image(
            ImageProvider(com.litefinance.cabinet.R.drawable.ic_refresher_24),
            refreshLabel,
            if (refreshing) GlanceModifier.size(24.dp) else GlanceModifier.size(24.dp).clickable(refreshAction),
            colorFilter = ColorFilter.tint(tint),
        )
    }
}

/** A rounded panel on the widget's surface colour that holds a row of values. */
@Composable
fun WidgetPanel(content: @Composable androidx.glance.layout.RowScope.() -> Unit) {
    Row(
        GlanceModifier.fillMaxWidth().cornerRadius(12.dp).background(WidgetTheme.colors.surface).padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        content = content,
    )
}

/** A label over its value, in [valueColor] when given. */
@Composable
fun androidx.glance.layout.RowScope.LabeledValue(label: String, value: String, valueColor: ColorProvider? = null) {
    Column(GlanceModifier.defaultWeight()) {
        Text(label, style = TextStyle(WidgetTheme.colors.textSecondary, WidgetTheme.typography.caption.fontSize), maxLines = 1)
        Text(value, style = TextStyle(valueColor ?: WidgetTheme.colors.textPrimary, WidgetTheme.typography.bodyText.fontSize), maxLines = 1)
    }
}
