/*
 * Compose UI for a chart screen: a toolbar with chart-type and settings buttons, a bottom sheet of
 * setting toggles, a scrolling row of period chips, and a panel that shows the chart in a web
 * view. WebChartPanel takes the facade from LocalChartFacade and merges two per-source setting
 * flows with repository updates into one state. It builds the chart URL from that state, the token
 * and the theme. Period taps go to the facade's selectPeriod, and the highlighted chip is read
 * back from the same merged state.
 */
package app.chart3

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import apptheme.LocalAppColors
import apptheme.LocalAppTypography
import chartfacade.mergeChartState
import chart.model.ChartConfig
import chartmodel.ChartSetting
import chartmodel.ChartSource
import chartmodel.ChartState
import chartmodel.ChartType
import chartmodel.PeriodType
import chartsource.SourceSettingFlow
import com.litefinance.cabinet.R
import designsystem.AppBottomSheet
import designsystem.AppIconButton
import designsystem.AppSwitch
import designsystem.AppWebView
import designsystem.FillSpacer
import designsystem.HorizontalSpacer
import designsystem.IconButtonSize
import designsystem.VerticalSpacer
import kotlinx.coroutines.flow.combine
import layoututils.fillRemaining
import uikit.clickableSurface

/**
 * Shows every period as a chip, with at most one highlighted, followed by a toggle button whose
 * icon depends only on expandState. The function holds no state, so the caller decides what the
 * toggle does and whether expandState changes.
 */
@Composable
fun ExpandablePeriodList(
    selectedPeriodType: PeriodType?,
    periods: List<PeriodType>,
    expandState: ExpandState,
    onPeriodTap: (PeriodType) -> Unit,
    onToggleExpandButtonTap: () -> Unit,
    modifier: Modifier,
) {
    Row(
        modifier = modifier.padding(end = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        LazyRow(
            modifier = Modifier.weight(1f),
            state = rememberLazyListState(),
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            items(periods) { period ->
                PeriodChip(
                    period = period,
                    selected = period == selectedPeriodType,
                    onClick = { onPeriodTap(period) },
                )
            }
        }
        val expandIcon = when (expandState) {
            ExpandState.Expand -> R.drawable.ic_expand_20
            ExpandState.Collapse -> R.drawable.ic_collapse_20
        }
        AppIconButton(
            expandIcon,
            onToggleExpandButtonTap,
            size = IconButtonSize.Small,
            contentPadding = PaddingValues(20.dp, 8.dp, 20.dp, 8.dp),
        ) {}
    }
}

/**
 * Places ChartSettingsContent inside a bottom sheet and passes onDismiss both to the sheet's
 * dismiss request and to the content.
 */
@Composable
fun ChartSettingsSheet(
    settings: List<ChartSetting>,
    onSettingClick: (ChartSetting) -> Unit,
    onResetClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    AppBottomSheet(onDismissRequest = onDismiss) {
        ChartSettingsContent(settings, onSettingClick, onResetClick, onDismiss)
    }
}

/**
 * Tapping anywhere on the row and toggling the switch both call the same onClick. The caller must
 * flip the setting itself, because checked is only displayed here.
 */
@Composable
fun SettingRow(title: String, checked: Boolean, onClick: () -> Unit, modifier: Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickableSurface(LocalAppColors.current.cardBackground, RoundedCornerShape(16.dp), onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = LocalAppColors.current.textPrimary,
            style = LocalAppTypography.current.bodyMedium,
        )
        AppSwitch(checked, onClick)
    }
}

/**
 * Lays out optional leading content, then a chart-type button, then a settings button shown only
 * when showSettings is true. The settings button opens ChartSettingsSheet listing state.settings.
 */
@Composable
fun ChartToolbar(
    state: ChartState,
    showSettings: Boolean,
    onSettingClick: (ChartSetting) -> Unit,
    onResetClick: () -> Unit,
    content: ToolbarContent,
    onChartTypeClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Held with remember, so the sheet's open flag lives only while this toolbar stays in
        // composition and starts closed each time it enters.
        var settingsVisible by remember { mutableStateOf(false) }

        content.leading?.invoke()
        FillSpacer()

        val chartTypeIcon = when (state.chartType) {
            ChartType.Bar -> R.drawable.ic_chart_bar_24
            ChartType.Line -> R.drawable.ic_chart_line_24
        }
        AppIconButton(chartTypeIcon, onChartTypeClick, size = IconButtonSize.Medium) {}

        if (showSettings) {
            HorizontalSpacer(16.dp)
            AppIconButton(R.drawable.ic_setting_24, { settingsVisible = true }, size = IconButtonSize.Medium) {}
        }

        // This check sits outside the showSettings branch, so an already open sheet stays shown
        // even if showSettings turns false. Dismissing the sheet clears the flag.
        if (settingsVisible) {
            ChartSettingsSheet(
                state.settings,
                onSettingClick,
                onResetClick,
                onDismiss = { settingsVisible = false },
            )
        }
    }
}

/**
 * Shows a web view with the chart for config.source above a period selector. The URL is rebuilt
 * whenever the token, config, theme flag or merged chart state changes.
 */
@Composable
fun WebChartPanel(config: ChartConfig, onRefresh: () -> Unit, modifier: Modifier) {

    Column(modifier) {

        val webChartFacade = LocalChartFacade.current

        // region Fetch present settings from store
        val token = webChartFacade.token.collectAsState().value
        // True when the current theme is not light, and it feeds the isDarkTheme query value; for
        // example, a dark theme yields isDarkTheme=true.
        val profile = !LocalAppColors.current.isLight

        val settings = webChartFacade.repository.store.settings
        // combine emits only after all three flows have each emitted once, and after that on any
        // new value from any of them. Until then collectAsState yields its null initial value.
        val profileState = combine(
            SourceSettingFlow(settings, config.source, 1),
            SourceSettingFlow(settings, config.source, 0),
            webChartFacade.repository.updates,
            ::mergeChartState,
        ).collectAsState(null)
        // endregion
        // region Avoid concatenation, remember result of build
        val uri = remember(token, config, profile, profileState.value) {
            // With no merged state yet, an empty string is returned instead of a URL, so no
            // request is built before a period is known.
            if (profileState.value == null) return@remember ""
            Uri
                .parse(config.url)
                .buildUpon()
                .apply {
                    appendQueryParameter(config.queryParam.name, config.queryParam.value)
                    appendQueryParameter("token", token)
                    appendQueryParameter("isDarkTheme", profile.toString())
                    appendQueryParameter("webviewType", "android")
                    // If the merged state has no period, periodType is still appended, with an
                    // empty value.
                    appendQueryParameter(
                        "periodType",
                        profileState.value?.period?.queryValue ?: ""
                    )
                    // Account charts are requested without a source type
                    when (config.source) {
                        // Account adds nothing, while Profile and Trader each add chartSourceType
                        // with their own value.
                        ChartSource.Account -> {}
                        ChartSource.Profile -> appendQueryParameter("chartSourceType", "profile")
                        ChartSource.Trader -> appendQueryParameter("chartSourceType", "trader")
                    }
                }
                .build()
                .toString()
        }
        // endregion

        // region Show chart
        Box(fillRemaining(Modifier)) {
            // The web view receives the URI string, which stays empty until the merged state first
            // arrives.
            AppWebView(uri)
        }
        VerticalSpacer(16.dp)
        // endregion
        // region Show bottom panel for period selection
        ExpandablePeriodList(
            selectedPeriodType = profileState.value?.period,
            periods = config.periods,
            expandState = ExpandState.Collapse,
            onPeriodTap = { periodType ->
                webChartFacade.selectPeriod(config.source, periodType)
            },
            onToggleExpandButtonTap = onRefresh,
            modifier = Modifier.fillMaxWidth(),
        )
        // endregion
    }
}
