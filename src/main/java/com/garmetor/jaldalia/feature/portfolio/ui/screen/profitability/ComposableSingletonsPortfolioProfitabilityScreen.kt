/*
 * Renders the portfolio profitability screen from a ViewState and ViewIntents. The screen has a
 * top bar with back navigation, followed by either a full-size error message or a scrollable
 * column. That column holds an optional chart, a divider and a statistics section. The lambda
 * value forwards to PortfolioProfitabilityContent, which uses the private helpers for the back
 * action, the chart header content and the statistics block. Both the system back press and the
 * top bar's back action call intents.navigateBack.
 */
package com.garmetor.jaldalia.feature.portfolio.ui.screen.profitability

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.garmetor.common.feature.bottombar.BottomBarStateRestoreEffect
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.jaldalia.feature.chart.ui.ChartFooter
import com.garmetor.jaldalia.feature.chart.ui.ChartHeader
import com.garmetor.jaldalia.feature.chart.ui.BelvaRa
import com.garmetor.jaldalia.feature.portfolio.ui.screen.profitability.component.StatisticsChart
import com.garmetor.uikit.component.ErrorMessage
import com.garmetor.uikit.component.LceContent
import com.garmetor.uikit.component.SurfaceDivider
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.rememberWebViewScrollInterop
import com.garmetor.uikit.component.webViewScrollInterop

/**
 * Wraps PortfolioProfitabilityContent as a composable function value with the same two parameters,
 * so callers can hold and pass it as a lambda.
 */
@Suppress("TestFunctionName")
internal val lambda: @Composable (ViewState, ViewIntents) -> Unit = { state: ViewState, intents: ViewIntents ->
    PortfolioProfitabilityContent(state = state, intents = intents)
}

@Suppress("TestFunctionName")
@Composable
private fun invokeBackAction(intents: ViewIntents) {
    TopAppBar.BackAction(intents.navigateBack)
}

@Suppress("TestFunctionName")
@Composable
private fun invokeProfitChart(state: ViewState) {
    // This is only reached through the header lambda, which is built only when userAbout is
    // non-null. The !! holds there, and the second read relies on the smart cast that !! gives.
    BelvaRa.Profit(
        state.userAbout!!.profitPercent,
        state.userAbout.dayProfitPercent,
    )
}

@Suppress("TestFunctionName")
@Composable
internal fun PortfolioProfitabilityContent(state: ViewState, intents: ViewIntents) {
    // Sends the system back press to the same intent as the top bar's back icon, so both paths
    // leave the screen the same way.
    OnBackPressedHandler(intents.navigateBack)
    BottomBarStateRestoreEffect(false)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarPaddings(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TopAppBar(
            title = stringResource(R.string.account_profitability_chart_title),
            navigationIcon = { invokeBackAction(intents) },
        )

        // An Error load state replaces the whole body, chart included, and the smart cast to Error
        // is what allows reading error.message. Any other state shows the chart and hands
        // loadState to LceContent.
        if (state.loadState is ContentLoadState.Error) {
            ErrorMessage(
                message = state.loadState.error.message,
                modifier = Modifier.fillMaxSize(),
            )
        } else {
            // One interop instance is shared by the scroll modifier and BelvaRa so the chart's
            // web view and this column coordinate scrolling; separate instances would break that
            // link.
            val interop = rememberWebViewScrollInterop()
            // weight with fill set to false lets this column take at most the space left under the
            // top bar, without being stretched beyond its content.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .webViewScrollInterop(interop)
                    .fillMaxWidth()
                    .weight(1f, false),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                VSpacer(height = 16.dp)

                // With no chart config the chart is skipped entirely, and the statistics block
                // then adds a top spacer in its place.
                if (state.chartConfig != null) {
                    BelvaRa(
                        state.chartConfig,
                        interop,
                        header = ChartHeader.Settings(
                            if (state.userAbout != null) {
                                { invokeProfitChart(state) }
                            } else {
                                // Passing null instead of a content lambda when userAbout is
                                // missing keeps invokeProfitChart from running with a null
                                // userAbout.
                                null
                            },
                        ),
                        footer = ChartFooter.Period(intents.expandChart),
                    )
                }

                SurfaceDivider()

                // Errors never reach this call because they are handled above, so only non-error
                // states are passed to LceContent.
                LceContent(
                    state = state.loadState,
                    ready = { invokeStatistics(state) },
                )
            }
        }
    }
}

@Suppress("TestFunctionName")
@Composable
private fun invokeStatistics(state: ViewState) {
    // Emits nothing when userAbout is null, even if the load state is otherwise ready.
    if (state.userAbout != null) {
        if (state.chartConfig == null) {
            // Matches the 16 dp spacer that sits before the chart, so the statistics keep the same
            // top gap when no chart is drawn.
            VSpacer(height = 16.dp)
        }
        StatisticsChart(
            state.userAbout.statistics,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
        )
        VSpacer(height = 16.dp)
    }
}
