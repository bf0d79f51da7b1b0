package app.ui.widgets

import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextStyle
import androidx.glance.unit.ColorProvider
import com.garmetor.uikit.theme.AppColors
import com.garmetor.uikit.theme.AppTypography
import com.garmetor.uikit.theme.DarkAppColors
import com.garmetor.uikit.theme.LightAppColors

/**
 * The colours and text styles of the home-screen widgets, taken from the app's light theme.
 */
object WidgetTheme {
    @JvmField
    val colors = WidgetThemeColors()

    @JvmField
    val typography = WidgetTypography()
}

class WidgetThemeColors {
    @JvmField val background: ColorProvider = ColorProvider(LightAppColors.background)
    @JvmField val surface: ColorProvider = ColorProvider(LightAppColors.surface)
    @JvmField val textPrimary: ColorProvider = ColorProvider(LightAppColors.primaryText)
    @JvmField val textSecondary: ColorProvider = ColorProvider(LightAppColors.secondaryText)
    @JvmField val positive: ColorProvider = ColorProvider(LightAppColors.success)
    @JvmField val negative: ColorProvider = ColorProvider(LightAppColors.error)
}

class WidgetTypography(app: AppTypography = AppTypography()) {
    @JvmField val title: TextStyle = app.subhead1
    @JvmField val bodyText: TextStyle = app.body2
    @JvmField val buttonLabel: TextStyle = app.subhead2
    @JvmField val label: TextStyle = app.caption1
    @JvmField val caption: TextStyle = app.caption1
    @JvmField val footnote: TextStyle = app.caption2
    @JvmField val valueLarge: TextStyle = app.headline4
    @JvmField val valueCompact: TextStyle = app.headline5
}

/**
 * The theme colours that the widgets' chart pictures (SparklineRenderer, ChartUtils) draw with, as
 * ARGB ints, since those renderers are Java and cannot read Compose's Color: the tokens of the app's
 * own charts (GraphPlot), the line in the accent colour over the accent gradient, faded in from the
 * background; labels in the secondary text colour.
 */
class WidgetChartColors(colors: AppColors) {
    @JvmField val contentAccent: Int = colors.contentAccent.toArgb()
    @JvmField val contentSecondary: Int = colors.contentSecondary.toArgb()
    @JvmField val background: Int = colors.background.toArgb()
    @JvmField val gradientAccentPaleToBottom: List<Pair<Float, Int>> = colors.gradientAccentPaleToBottom.map { (stop, color) -> stop to color.toArgb() }

    companion object {
        @JvmField val light = WidgetChartColors(LightAppColors)
        @JvmField val dark = WidgetChartColors(DarkAppColors)
    }
}
