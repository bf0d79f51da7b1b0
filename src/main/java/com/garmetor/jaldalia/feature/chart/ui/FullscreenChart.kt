/*
 * Shows the chart full screen, using the same ChartModel, token and settings flows as BelvaRa. Its
 * URL carries fewer parameters than BelvaRa's: no view type, property flags, content-type marker
 * or additional properties, and no source type for instruments. The WebView takes all the height
 * left over by the period row. That row uses the Collapse action, and its size button calls
 * onDismiss.
 */
package com.garmetor.jaldalia.feature.chart.ui

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garmetor.jaldalia.feature.chart.domain.ChartModel
import com.garmetor.jaldalia.feature.chart.domain.entity.ChartConfig
import com.garmetor.jaldalia.feature.chart.domain.entity.ChartType
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.WebView
import com.garmetor.uikit.theme.AppTheme

@Suppress("LongMethod")
@Composable
fun FullscreenChart(
    config: ChartConfig,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    val model: ChartModel = LocalChartModel.current
    val token by model.token.collectAsState()
    val isDarkTheme = !AppTheme.colors.isLight
    val settings by model.settings(config.type).collectAsState(null)

    // Empty until the chart settings are loaded
    val url = remember(token, config, isDarkTheme, settings) {
        var url = ""
        // Copying the delegated state into a local lets the null check smart-cast it, which a
        // property read through "by" cannot do.
        val settings = settings
        if (settings != null) {
            url = Uri.parse(config.url)
                .buildUpon()
                .appendQueryParameter(config.id.key, config.id.value)
                .appendQueryParameter("token", token)
                .appendQueryParameter("isDarkTheme", isDarkTheme.toString())
                .appendQueryParameter("webviewType", "android")
                .apply {
                    // If no period is selected, periodType is still appended, with an empty value.
                    appendQueryParameter("periodType", settings.selectedPeriod?.value.orEmpty())

                    when (config.type) {
                        // Unlike BelvaRa's URL, instrument charts send no chartSourceType here.
                        ChartType.Instrument -> {} // Do nothing
                        ChartType.Profile -> appendQueryParameter("chartSourceType", "profile")
                        ChartType.Trader -> appendQueryParameter("chartSourceType", "trader")
                    }
                }
                .build()
                .toString()
        }

        url
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives the WebView all the vertical space that the spacer and the period row
        // do not use.
        Box(Modifier.weight(1f), Alignment.TopStart) {
            WebView(url = url)
        }

        VSpacer(16.dp)

        // The period is null until settings load. Tapping a period saves it through the model for
        // this chart type.
        ChartPeriodSettings(
            settings?.selectedPeriod,
            periods = config.periods,
            changeSizeAction = ChangeSizeAction.Collapse,
            onPeriodClick = { model.setSelectedChartPeriod(it, config.type) },
            onChangeSizeClick = onDismiss,
            modifier = Modifier.fillMaxWidth()
        )
    }
}
