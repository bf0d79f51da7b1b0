/*
 * Holds the selected instruments tab and each tab's instrument list.
 */
package instruments

import fx.InstrumentsTab
import app.chartui.InstrumentUi

data class ViewState(
    val currentInstrumentsTab: InstrumentsTab,
    val instruments: Map<InstrumentsTab, List<InstrumentUi>>,
)
