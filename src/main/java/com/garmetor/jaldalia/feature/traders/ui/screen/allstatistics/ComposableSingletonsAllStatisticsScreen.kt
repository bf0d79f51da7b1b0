/*
 * Renders the all-statistics screen from a ViewState and reports user actions through ViewIntents.
 * screenContent builds a top bar with a back action, a tab row over every StatisticTab entry, and
 * an AnimatedContent keyed by state.currentTab whose body comes from tabContent. The screen holds
 * no tab state of its own: a tab click only calls intents.changeTab, and the visible tab changes
 * once a ViewState with a new currentTab arrives. tabContent picks the list for a tab and either
 * stacks one bar per entry so the bars read as a single card, or shows an empty-state message.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.allstatistics

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.bottombar.BottomBarStateRestoreEffect
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.compose.resolveRef
import com.garmetor.core.ui.formatter.UI_DATE_TIME_FORMATTER_MONTH_YEAR
import com.garmetor.jaldalia.feature.traders.ui.component.CopyingStatisticsBar
import com.garmetor.jaldalia.feature.traders.ui.component.MAX_RISK
import com.garmetor.jaldalia.feature.traders.ui.component.ProfitStatisticsBar
import com.garmetor.jaldalia.feature.traders.ui.component.RiskStatisticsBar
import com.garmetor.jaldalia.feature.traders.ui.component.StatisticsTabEmptyMessage
import com.garmetor.jaldalia.feature.traders.ui.entity.StatisticTab
import com.garmetor.uikit.component.TabRow
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.compose.enumAnimationSpec
import com.garmetor.uikit.theme.AppTheme

object ComposableSingletonsAllStatisticsScreen {

    @Composable
    fun screenContent(state: ViewState, intents: ViewIntents) {
        BottomBarStateRestoreEffect(false)
        // System back goes to the same navigateBack intent as the top bar's back action, so both
        // paths leave the screen the same way.
        OnBackPressedHandler(
            intents.navigateBack,
        )

        Column(
            modifier = Modifier
                .fillMaxSize()
                .navigationBarPaddings()
                .background(AppTheme.colors.surfaceLayerTranslucent),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            TopAppBar(
                title = stringResource(R.string.statistics),
                actions = {
                    topAppBarActions(intents)
                },
            )

            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Selection is derived from state on every recomposition through isCurrentTab
                // rather than remembered here, so the row always matches state.currentTab.
                TabRow(
                    tabs = StatisticTab.entries,
                    isSelected = {
                        isCurrentTab(state, it)
                    },
                    tabTitle = {
                        tabTitle(it)
                    },
                    onTabClick = {
                        onTabSelected(intents, it)
                    },
                )

                // AnimatedContent can keep the outgoing tab composed during the transition, so
                // tabContent is given targetTab instead of reading state.currentTab; this keeps
                // each animating tab showing its own list.
                AnimatedContent(
                    targetState = state.currentTab,
                    modifier = Modifier.fillMaxSize(),
                    transitionSpec = enumAnimationSpec(),
                    label = "statistics tab animation",
                ) { targetTab ->
                    tabContent(state, targetTab)
                }
            }
        }
    }

    @Composable
    private fun topAppBarActions(intents: ViewIntents) {
        TopAppBar.BackAction(
            onClick = intents.navigateBack,
        )
    }

    private fun isCurrentTab(
        state: ViewState,
        tab: StatisticTab
    ): Boolean {
        return tab == state.currentTab
    }

    @Composable
    private fun tabTitle(tab: StatisticTab): String {
        return resolveRef(tab.title)
    }

    @Composable
    private fun AnimatedContentScope.tabContent(
        state: ViewState,
        tab: StatisticTab
    ) {
        // Keyed on the tab and all three lists, so the chosen list is recomputed when any of them
        // changes. For example, a new riskStatistics while Profit is shown recomputes but still
        // returns the profit list.
        val stats = remember(
            state.profitStatistics,
            tab,
            state.investorsStatistics,
            state.riskStatistics
        ) {
            when (tab) {
                StatisticTab.Profit -> state.profitStatistics
                StatisticTab.Copying -> state.investorsStatistics
                StatisticTab.Risk -> state.riskStatistics
            }
        }

        // An empty list for the tab shows the tab-specific message instead of an empty card.
        if (stats.isNotEmpty()) {
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                val barCornerShape = RoundedCornerShape(16.dp)
                stats.forEachIndexed { index, statistics ->
                    // Only the outer corners of the first and last bars are rounded, so the bars form one card
                    val shape: Shape = remember(index, stats.size) {
                        // The single-bar case is checked first because index 0 is then also
                        // lastIndex and would otherwise lose its bottom corners. With three bars:
                        // index 0 rounds only the top, index 1 is a rectangle, and index 2 rounds
                        // only the bottom.
                        when {
                            stats.size == 1 -> barCornerShape
                            index == 0 -> barCornerShape.copy(
                                bottomStart = CornerSize(0),
                                bottomEnd = CornerSize(0),
                            )

                            index == stats.lastIndex -> barCornerShape.copy(
                                topStart = CornerSize(0),
                                topEnd = CornerSize(0)
                            )

                            else -> RectangleShape
                        }
                    }
                    // The surface is applied before the padding, so its background also covers the
                    // padding. Only the last bar gets bottom padding; every other bar relies on
                    // the next bar's 16dp top padding. This gives even 16dp gaps inside the card
                    // plus 16dp at its bottom edge.
                    val barModifier = Modifier
                        .fillMaxWidth()
                        .surface(
                            color = AppTheme.colors.surfaceLayer1,
                            shape = shape,
                        )
                        .padding(
                            start = 16.dp,
                            top = 16.dp,
                            end = 16.dp,
                            bottom = if (index == stats.lastIndex) 16.dp else 0.dp,
                        )

                    // Every branch formats statistics.month with the same month-year formatter.
                    // The branch only chooses which bar and which field of the entry are shown.
                    when (tab) {
                        StatisticTab.Profit -> {
                            // The profit bar is scaled against state.maxProfit, which is passed
                            // through unchanged.
                            ProfitStatisticsBar(
                                month = statistics.month.format(
                                    UI_DATE_TIME_FORMATTER_MONTH_YEAR,
                                ),
                                profit = statistics.profit,
                                maxProfit = state.maxProfit,
                                modifier = barModifier,
                            )
                        }

                        StatisticTab.Copying -> {
                            // A missing maxCopying becomes 0 as the investors scale. The investor
                            // count is passed as text.
                            CopyingStatisticsBar(
                                month = statistics.month.format(
                                    UI_DATE_TIME_FORMATTER_MONTH_YEAR
                                ),
                                investors = statistics.investors.toString(),
                                maxInvestors = state.maxCopying ?: 0,
                                modifier = barModifier,
                            )
                        }

                        StatisticTab.Risk -> {
                            // The risk scale is the fixed MAX_RISK rather than a value taken from
                            // state. A null risk is shown as 0.
                            RiskStatisticsBar(
                                month = statistics.month.format(
                                    UI_DATE_TIME_FORMATTER_MONTH_YEAR,
                                ),
                                risk = statistics.risk ?: 0,
                                maxRisk = MAX_RISK,
                                modifier = barModifier,
                            )
                        }
                    }
                }
            }
        } else {
            // The tab is passed so the message can differ per tab. The message fills the available
            // size with horizontal padding only.
            StatisticsTabEmptyMessage(
                tab = tab,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxSize(),
            )
        }
    }

    /**
     * Only forwards the click as an intent. The shown tab changes when the new currentTab comes
     * back in ViewState.
     */
    private fun onTabSelected(intents: ViewIntents, tab: StatisticTab) {
        intents.changeTab(tab)
    }

}
