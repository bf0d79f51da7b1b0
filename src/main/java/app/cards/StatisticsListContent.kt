/*
 * Renders the statistics list for one selected tab as a padded column. The tab picks both which of
 * the three item lists is shown and which row composable draws each item. An empty list falls back
 * to a tab-specific empty-state message instead. The instance holds the lists and display
 * settings, and each invoke call supplies the tab, so one instance can render any of the three
 * views.
 */
package app.cards

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.copy.config.MainTab
import app.ralvovo.model.Statistics2
import app.util3.UiFormatUtils
import java.util.Locale

// Composable content for the copy trading statistics tab
internal class StatisticsListContent(
    private val dayItems: List<Statistics2>,
    private val weekItems: List<Statistics2>, 
    private val monthItems: List<Statistics2>,
    private val fontSize: Float,
    private val colorRes: Int?
) {
    
    /**
     * Called as a function with the tab to draw. StatisticsTabContent passes AnimatedContent's
     * target here, so during a tab change the outgoing and incoming content each render their own
     * tab's list.
     */
    @Composable
    operator fun invoke(composeScope: AnimatedContentScope, tab: MainTab) {
        Column(
            modifier = Modifier.fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Get the relevant items based on the selected tab
            val items = remember(tab, dayItems, weekItems, monthItems) {
                // This when is used as an expression with no else branch, so it must name every
                // MainTab value; a new tab value will not compile here until it is given a list.
                when (tab) {
                    MainTab.DAY -> dayItems
                    MainTab.WEEK -> weekItems
                    MainTab.MONTH -> monthItems
                }
            }
            
            // For example, WEEK with an empty weekItems shows only the empty-state message, even
            // when the day or month lists have items.
            if (items.isNotEmpty()) {
                // Display each item as a row for the selected tab
                items.forEach { item ->
                    when (tab) {
                        MainTab.DAY -> {
                            TradeStatisticsComposables.ProfitItem(
                                title = item.month.format(UiFormatUtils.monthYearFormatter()
                                    .withLocale(Locale.getDefault())),
                                profitRate = item.profit,
                                fontSize = fontSize,
                                modifier = Modifier.fillMaxWidth()
                            )
                        }
                        // WEEK rows show the item's investor count as text in the profit-rate
                        // slot, and format the month title without an explicit locale.
                        MainTab.WEEK -> {
                            TradeStatisticsComposables.InvestorsItem(
                                investors = colorRes ?: 0,  // Using colorRes field as investors
                                title = item.month.format(UiFormatUtils.monthYearFormatter()),
                                profitRate = item.investors.toString(),
                                modifier = Modifier.fillMaxWidth()
                            )
                        }
                        // MONTH rows show the item's risk level, and a null risk is drawn as 0.
                        MainTab.MONTH -> {
                            TradeStatisticsComposables.RiskItem(
                                riskLevel = item.risk ?: 0,
                                title = item.month.format(UiFormatUtils.monthYearFormatter()),
                                modifier = Modifier.fillMaxWidth()
                            )
                        }
                    }
                }
            } else {
                // Show empty state if no items
                EmptyStateMessage(
                    tab = tab,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 108.dp)
                        .fillMaxWidth()
                )
            }
        }
    }
}
