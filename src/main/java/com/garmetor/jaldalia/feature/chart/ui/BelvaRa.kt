/*
 * Shows a profit summary and an embedded web chart whose page URL is built from the chart
 * settings. BelvaRa.Profit formats two percentages, and only the one-day change is coloured. The
 * BelvaRa composable reads its ChartModel from LocalChartModel and collects the settings flow for
 * config.type, starting from null, along with the token. It turns both into a URL for the WebView,
 * so the page stays empty until settings arrive. The optional settings header and period footer
 * write user choices back through ChartModel methods, always passing config.type.
 */
package com.garmetor.jaldalia.feature.chart.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.garmetor.core.domain.formatter.formatPercent
import com.garmetor.core.translations.R
import com.garmetor.uikit.compose.profitColor
import com.garmetor.uikit.theme.AppTheme
import java.math.BigDecimal
import android.net.Uri
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import com.garmetor.jaldalia.feature.chart.domain.ChartModel
import com.garmetor.jaldalia.feature.chart.domain.entity.ChartConfig
import com.garmetor.jaldalia.feature.chart.domain.entity.ChartSettings
import com.garmetor.jaldalia.feature.chart.domain.entity.ChartType
import com.garmetor.jaldalia.feature.chart.domain.entity.ChartView
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.WebView
import com.garmetor.uikit.component.WebViewScrollInterop

object BelvaRa {
    @Composable
    fun Profit(
        profit: BigDecimal,
        profit1d: BigDecimal,
        modifier: Modifier = Modifier
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val profitString = profit.formatPercent(true)
            Text(
                text = profitString,
                color = AppTheme.colors.contentPrimary,
                style = AppTheme.typography.headline4
            )

            val profit1dAnnotated = buildAnnotatedString {
                // The span colour comes from profit1d.profitColor, given the secondary content
                // colour. The trailing space keeps the percentage apart from the localized day
                // label appended after it.
                withStyle(SpanStyle(profit1d.profitColor(AppTheme.colors.contentSecondary))) {
                    append("${profit1d.formatPercent(true, true)} ")
                }

                // stringResource is a composable call, and it works here because
                // buildAnnotatedString runs its block inline during composition.
                append(stringResource(R.string.in_one_day))
            }
            Text(
                text = profit1dAnnotated,
                color = AppTheme.colors.contentSecondary,
                style = AppTheme.typography.caption1
            )
        }
    }
}

/**
 * Reading this without a provider throws, so every BelvaRa needs a ChartModel supplied above it.
 */
val LocalChartModel: ProvidableCompositionLocal<ChartModel> =
    compositionLocalOf { error("chart model is not provided") }

@Composable
fun BelvaRa(
    config: ChartConfig,
    interop: WebViewScrollInterop,
    modifier: Modifier = Modifier,
    header: ChartHeader = ChartHeader.None,
    footer: ChartFooter = ChartFooter.None,
    type: ContentType = ContentType.Mini,
) {
    val model = LocalChartModel.current
    // The flow has no current value, so the first composition sees null settings until the model
    // emits.
    val settings = model.settings(config.type).collectAsState(initial = null)
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // collectAsState without an initial value reads the token flow's current value, so the
        // token is available on the first frame.
        val token = model.token.collectAsState().value
        val isDarkTheme = !AppTheme.colors.isLight
        // While settings is null this is an empty string, so the WebView is created before there
        // is a real page to load.
        val url = rememberChartUrl(token, config, settings.value, type, isDarkTheme)
        WebView(url, Modifier.aspectRatio(config.aspectRatio).fillMaxWidth(), interop = interop)
        // Only the Settings header shows settings controls. The 12dp spacer below is added even
        // when settings is still null and the header itself is skipped.
        if (header is ChartHeader.Settings) {
            settings.value?.let {
                ChartSettingsHeader(
                    settings = it,
                    showSettingsButton = config.type.getAllowsSettings(),
                    onPropertyChange = model::saveProperties,
                    onSave = model::resetProperties,
                    onViewToggle = {
                        // Switches between candle and line view
                        val newView = when (it.view) {
                            ChartView.Candles -> ChartView.Line
                            ChartView.Line -> ChartView.Candles
                        }
                        model.setSelectedChartView(newView, config.type)
                    },
                    header = header,
                )
            }
            VSpacer(12.dp)
        }
        // Period is the only footer with content. Before settings load, the selected period passed
        // to it is null.
        if (footer is ChartFooter.Period) {
            VSpacer(16.dp)
            ChartPeriodSettings(
                period = settings.value?.selectedPeriod,
                periods = config.periods,
                changeSizeAction = ChangeSizeAction.Expand,
                onPeriodClick = { model.setSelectedChartPeriod(it, config.type) },
                onChangeSizeClick = footer.onExpandClick,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

// Builds the chart page URL; empty while the settings are not loaded yet
@Composable
private fun rememberChartUrl(
    token: String,
    config: ChartConfig,
    settings: ChartSettings?,
    type: ContentType,
    isDarkTheme: Boolean,
): String {
    // The URL is rebuilt only when config, settings, theme, token or content type change.
    return remember(config, settings, isDarkTheme, token, type) {
        // With no settings there is nothing to describe the chart, so the empty string is
        // returned.
        return@remember if (settings == null) "" else {
            val uri = Uri.parse(config.url).buildUpon()
            uri.appendQueryParameter(config.id.key, config.id.value)
            uri.appendQueryParameter("token", token)
            uri.appendQueryParameter("isDarkTheme", isDarkTheme.toString())
            // Each ContentType adds exactly one marker flag, so the page can tell micro and mini
            // layouts apart.
            when (type) {
                ContentType.Micro -> uri.appendQueryParameter("isMicroChart", "true")
                ContentType.Mini -> uri.appendQueryParameter("isBelvaRa", "true")
            }
            // appendQueryParameter adds and never replaces. If a key here matches a fixed key
            // added later, the URL carries both entries.
            for ((key, value) in config.additionalProperties) {
                uri.appendQueryParameter(key, value)
            }
            uri.appendQueryParameter("webviewType", "android")
            uri.appendQueryParameter("chartType", settings.view.value)
            uri.appendQueryParameter("periodType", settings.selectedPeriod.value)
            // Each property becomes its own boolean flag. A toggled property whose key value is
            // "grid" would add grid=true, and an untoggled one would add grid=false.
            for (property in settings.properties) {
                uri.appendQueryParameter(property.key.value, property.isToggled.toString())
            }
            // Every ChartType names its source explicitly here, including Instrument.
            when (config.type) {
                ChartType.Instrument -> uri.appendQueryParameter("chartSourceType", "instrument")
                ChartType.Profile -> uri.appendQueryParameter("chartSourceType", "profile")
                ChartType.Trader -> uri.appendQueryParameter("chartSourceType", "trader")
            }
            return@remember uri.build().toString()
        }
    }
}

/**
 * Settings are offered for instrument charts only. Profile and trader charts always return false.
 */
private fun ChartType.getAllowsSettings(): Boolean {
    return when (this) {
        ChartType.Instrument -> true
        ChartType.Profile -> false
        ChartType.Trader -> false
    }
}
