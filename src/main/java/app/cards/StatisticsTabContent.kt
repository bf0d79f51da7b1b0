/*
 * Lays out a tab strip above an animated statistics list and passes the current tab and the three
 * item lists down to StatisticsListContent. The caller holds the selected tab: a tap only calls
 * onTabSelected, and the view changes once the caller recomposes this content with the new tab.
 * AnimatedContent then moves from the old list to the new one.
 */
package app.cards

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.common.RetryPolicy
import app.copy.config.MainTab
import app.ralvovo.model.Statistics2
import app.screens2.ActionDispatcher
import app.settings2.ComposeSlotRenderer
import app.ui.compose2.ArticleBlocks
import app.ui.theme.ThemeTextStyles
import app.ui2.applyGlowDefaults

// Composable content for the copy trading statistics tab
internal class StatisticsTabContent(
    private val tab: MainTab,
    private val onTabSelected: (MainTab) -> Unit,
    private val dayItems: List<Statistics2>,
    private val weekItems: List<Statistics2>, 
    private val monthItems: List<Statistics2>,
    private val fontSize: Float,
    private val colorRes: Int?
) {
    
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Kept across recompositions and rebuilt only when the selected tab changes.
            val categories = remember(tab) {
                ActionDispatcher(24, tab)
            }
            
            // Draws one entry per MainTab value and reports taps through onTabSelected.
            ArticleBlocks.drawBlockList(
                MainTab.entries,
                categories,
                ComposeSlotRenderer(28),
                onTabSelected,
            )
            
            // The lambda gets the tab of each content on screen, so during a transition it runs
            // for both the old and new tabs. It builds a new StatisticsListContent on every
            // composition and invokes it with the animation scope as receiver.
            AnimatedContent(
                targetState = tab,
                modifier = Modifier.fillMaxWidth().applyGlowDefaults(
                    0.5.dp,
                    ThemeTextStyles.localTextStyle.current.outline,
                ),
                transitionSpec = RetryPolicy(20),
                label = "statistics tab animation",
            ) { target ->
                StatisticsListContent(
                    dayItems = dayItems,
                    weekItems = weekItems,
                    monthItems = monthItems,
                    fontSize = fontSize,
                    colorRes = colorRes
                )(this, target)
            }
        }
    }
}
