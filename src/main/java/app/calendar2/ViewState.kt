/*
 * A value snapshot of the calendar screen with the current tab of each section, the traders,
 * calendar and signals blocks, banners and hints, counters and the refresh flags. A screen update
 * is a new instance, and a data class copy can change single fields.
 */
package app.calendar2

import app.competition.NewYear
import app.ralvovo.model.AccountItem
import app.dashboard.model.BannersAndHints
import fx.CalendarEventsTab
import fx.InstrumentsTab
import fx.SignalsTab
import lists.CalendarHolder

data class ViewState(
    val listState: CalendarHolder,
    val groupName: String?,
    val currentInstrumentsTab: InstrumentsTab,
    val instruments: Map<out InstrumentsTab, List<Elemental>?>?,
    val currentCalendarEventsTab: CalendarEventsTab,
    val currentTradersTab: AccountItem,
    val currentSignalsTab: SignalsTab,
    val tradersBlock: ErrorContent,
    val calendarBlock: ViewContent,
    val signalsBlock: SignalsBlock,
    val bannersAndHints: BannersAndHints?,
    val favoriteInstrumentCount: Int?,
    val stopCopyingInProgress: Boolean = false,
    val refreshing: Boolean,
    val newYearPromo: NewYear?,
)
