/*
 * Renders one pager page of instruments, choosing the tab from the page index and showing that
 * tab's list from a tab-to-instruments map. The variant decides whether the page is a lazily
 * composed list or an eagerly composed column. Each has its own empty-state messages and a tap
 * callback that returns the clicked instrument. Pages and tabs share one order: page n shows
 * InstrumentsTab.entries[n], so the pager's page count must not exceed the number of tabs.
 */
package instruments

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.compose2.withBorder
import com.litefinance.cabinet.R
import app.ui3.EmptyFavorites
import app.ui3.EmptyInstruments
import fx.InstrumentsTab
import app.ui.theme.LocalActualTextStyle
import app.trading.ui.InstrumentItem
import app.chartui.InstrumentUi
import app.calendar2.EmptyListMessage
import app.calendar2.cardWidth
import v20.stringRes

class InstrumentsTabContent(
    private val instrumentsByTab: Map<InstrumentsTab, List<InstrumentUi>>,
    private val onInstrumentClick: (InstrumentUi) -> Unit,
    // 0 renders the page as a lazy list, any other value as a plain column.
    private val variant: Int,
) {

    /**
     * The pager calls this for each page, and it dispatches on variant: 0 goes to LazyListPage,
     * while 1 or -1 go to ColumnPage.
     */
    @Composable
    operator fun invoke(
        pagerScope: PagerScope,
        page: Int,
    ) {
        if (variant == 0) {
            LazyListPage(page)
        } else {
            ColumnPage(page)
        }
    }

    @Composable
    private fun LazyListPage(page: Int) {
        // The page index is used as the tab ordinal, so a page outside entries throws
        // IndexOutOfBoundsException.
        val tab = InstrumentsTab.entries[page]
        // Keyed on both the map and the tab, so the lookup reruns only when either changes; a tab
        // absent from the map yields an empty list.
        val tabInstruments = remember(instrumentsByTab, tab) {
            instrumentsByTab[tab].orEmpty()
        }
        if (tabInstruments.isEmpty()) {
            // Favorites gets its own empty state; every other tab shares the generic one.
            if (tab == InstrumentsTab.Favorites) {
                EmptyFavorites(
                    subtitle = stringRes(R.string.instruments_empty_favorites_subtitle),
                    modifier = Modifier.fillMaxSize(),
                )
            } else {
                EmptyInstruments(modifier = Modifier.fillMaxSize())
            }
        } else {
            // LazyColumn composes only the rows on screen, so long lists stay cheap.
            LazyColumn {
                // Each row's click lambda captures its own instrument, so the callback reports the
                // row that was tapped.
                items(tabInstruments) { instrument ->
                    InstrumentItem(
                        instrument = instrument,
                        onClick = { onInstrumentClick(instrument) },
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            }
        }
    }

    @Composable
    private fun ColumnPage(page: Int) {
        val tab = InstrumentsTab.entries[page]
        val tabInstruments = remember(instrumentsByTab, tab) {
            instrumentsByTab[tab].orEmpty()
        }
        // Unlike the lazy variant, every row is composed at once inside a plain Column.
        Column {
            if (tabInstruments.isEmpty()) {
                if (tab == InstrumentsTab.Favorites) {
                    // Empty messages are inset 16dp on each side and kept at least cardWidth wide.
                    EmptyListMessage(
                        title = stringRes(R.string.emptyFavorites),
                        subtitle = stringRes(R.string.instruments_empty_favorites_subtitle),
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth()
                            .widthIn(min = cardWidth),
                    )
                } else {
                    EmptyListMessage(
                        title = stringRes(R.string.empty_list_title),
                        subtitle = stringRes(R.string.empty_list_subtitle),
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth()
                            .widthIn(min = cardWidth),
                    )
                }
            } else {
                tabInstruments.forEachIndexed { index, instrument ->
                    // Every item except the first is separated from the previous one by a border.
                    InstrumentItem(
                        instrument = instrument,
                        onClick = { onInstrumentClick(instrument) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .withBorder(LocalActualTextStyle.current.divider, index != 0),
                    )
                }
            }
        }
    }
}
