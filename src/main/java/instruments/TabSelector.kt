/*
 * Animates a pager to the tab's position in InstrumentsTab.entries; call from a coroutine.
 */
package instruments

import androidx.compose.foundation.pager.PagerState
import fx.InstrumentsTab

class TabSelector(
    private val pagerState: PagerState,
    private val tab: InstrumentsTab
) {
    suspend operator fun invoke() =
        pagerState.animateScrollToPage(InstrumentsTab.entries.indexOf(tab))
}
