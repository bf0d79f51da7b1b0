/*
 * Shows a chart in a web view by turning chart settings into a URL, with an optional settings card
 * and period list below it. The ChartViewModel comes from chartLocals, and its store dispatcher
 * feeds two IndexedFlowCollector flows. These are combined with the settings mapper and chart
 * constructor into one settings flow, which is collected as Compose state. Whenever settings,
 * theme, token, config or size change, the URL is rebuilt and passed to HtmlWebView. The same
 * settings state drives ChartCard when cardState is a BaseOption and ExpandablePeriodList when
 * panelControl is a PeriodExpandState.
 */
package app.chart3

import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import app.chart.flow2.IndexedFlowCollector
import chart.model.ChartConfig
import app.chart2.ChartConstructorReference
import app.chart2.ChartViewModel
import app.ui.compose2.FixedSpacer
import app.ui.compose2.HtmlWebView
import app.ui.compose2.ToolbarState
import app.ui.theme.ThemeTextStyles
import kotlinx.coroutines.flow.combine

/**
 * Because there is no default value, reading this local outside a provider throws "No
 * ChartViewModel provided", so every caller of ChartWebView must be inside a provider.
 */
val chartLocals = staticCompositionLocalOf<ChartViewModel> { error("No ChartViewModel provided") }

@Composable
fun ChartWebView(
    config: ChartConfig,
    toolbarState: ToolbarState,
    modifier: Modifier = Modifier,
    cardState: DialogState = ChartCardHidden,
    panelControl: ButtonState = CardStatus,
    size: SizeMode = SizeMode.Mini
) {
    val chartViewModel = chartLocals.current
    val target = config.type
    val instrumentChartRepository = chartViewModel.view
    val dispatch = instrumentChartRepository.store.dispatcher
    val chartSettingsMapper = instrumentChartRepository.mapper
    val chartConstructor = ChartConstructorReference.instance
    // The two collectors use the same dispatcher and target and differ only in their index
    // argument, 1 here and 0 below.
    val firstSourceFlow = IndexedFlowCollector(dispatch, target, 1)


    val secondSourceFlow = IndexedFlowCollector(dispatch, target, 0)
    val settingsFlow = combine(firstSourceFlow, secondSourceFlow, chartSettingsMapper, chartConstructor)
    // Settings are null until the combined flow first emits, so the URL stays empty and the card
    // and period selection have nothing to show until then.
    val settingsState = settingsFlow.collectAsState(null)
    Column(modifier) {
        val tokenState = chartViewModel.tokenFlow.collectAsState()
        // The theme flag is the inverse of isLight on the current text style, so a light style
        // sends isDarkTheme=false.
        val isDarkTheme = !ThemeTextStyles.localTextStyle.current.isLight
        val chartModifier = androidx.compose.foundation.layout.d_2.c(
            androidx.compose.foundation.layout.a_2.d(Modifier, config.aspectRatio),
            1.0f
        )
        val token = tokenState.value
        val chartSettings = settingsState.value
        // The URL is rebuilt only when the config, the chart settings, the theme, the token or the size change
        val url = remember(config, chartSettings, isDarkTheme, token, size) {
            // While chartSettings is null, no query parameters are built at all.
            if (chartSettings != null) {
                // appendQueryParameter adds parameters rather than replacing them, so a key in
                // additionalProperties that matches a fixed key appears twice, in append order.
                // For example, with a dark theme, Micro size and target ordinal 1, the query
                // contains isDarkTheme=true, then isMicroChart=true, and ends with
                // chartSourceType=profile.
                val buildUpon = Uri.parse(config.url).buildUpon()
                val pair = config.id
                buildUpon.appendQueryParameter(pair.key, pair.value)
                buildUpon.appendQueryParameter("token", token)
                buildUpon.appendQueryParameter("isDarkTheme", isDarkTheme.toString())
                when (size) {
                    SizeMode.Mini -> buildUpon.appendQueryParameter("isBelvaRa", "true")
                    SizeMode.Micro -> buildUpon.appendQueryParameter("isMicroChart", "true")
                }
                for (entry in config.additionalProperties.entries)
                    buildUpon.appendQueryParameter(entry.key, entry.value)
                buildUpon.appendQueryParameter("webviewType", "android")
                buildUpon.appendQueryParameter("chartType", chartSettings.view.key)
                buildUpon.appendQueryParameter("periodType", chartSettings.selectedPeriod.key)
                // Each chart property is sent under its own key as the string "true" or "false"
                // from isToggled.
                for (entry in chartSettings.properties)
                    buildUpon.appendQueryParameter(entry.key, entry.isToggled.toString())
                // Only ordinals 0, 1 and 2 are mapped, so a target with any other ordinal throws
                // NoWhenBranchMatchedException while the URL is being built.
                when (target.ordinal) {
                    0 -> buildUpon.appendQueryParameter("chartSourceType", "instrument")
                    1 -> buildUpon.appendQueryParameter("chartSourceType", "profile")
                    2 -> buildUpon.appendQueryParameter("chartSourceType", "trader")
                    else -> throw NoWhenBranchMatchedException()
                }

                buildUpon.build().toString()
            } else {
                ""
            }
        }
        HtmlWebView(url, chartModifier, null, null, null, null, null, toolbarState)
        // The 12-unit spacer is added for any BaseOption, even while settings are still null and
        // the card is skipped.
        if (cardState is BaseOption) {

            val currentSettings = settingsState.value
            if (currentSettings != null) {
                // Only ordinal 0, which is sent as "instrument" above, counts as the expanded
                // target.
                val isExpandedTarget = target.ordinal == 0
                val onSave = chartViewModel::saveProperties
                val onReset =
                    chartViewModel::resetProperties
                val onDismiss: BaseOption = cardState
                // The lambda captures the settings from this recomposition together with config.
                val onEditInstrument = { chartViewModel.editInstrument(currentSettings, config) }
                ChartCard(
                    currentSettings,
                    isExpandedTarget,
                    onSave,
                    onReset,
                    onDismiss,
                    onEditInstrument
                )
            }

            FixedSpacer(12, null)
        }
        // CardStatus adds nothing below the web view; only PeriodExpandState adds the spacer and
        // the period list.
        when (panelControl) {
            is CardStatus -> {

            }
            is PeriodExpandState -> {
                val periodExpandState: PeriodExpandState = panelControl
                FixedSpacer(16, null)
                val fillWidthModifier = androidx.compose.foundation.layout.d_2.c(Modifier, 1f)
                val currentSettings = settingsState.value
                // The selected period is null until settings load, while the period list itself
                // always comes from config.
                val pair2 = currentSettings?.selectedPeriod
                val periods = config.periods
                val expandState = ExpandState.Expand
                // A new DormantOption is created only when chartViewModel or config changes;
                // otherwise the remembered instance is reused.
                val onCancel = remember(chartViewModel, config) { DormantOption(chartViewModel, config, 1) }
                ExpandablePeriodList(pair2, periods, expandState, onCancel, periodExpandState.onExpandClick, fillWidthModifier)
            }
        }
    }
}
