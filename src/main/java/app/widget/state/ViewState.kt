/*
 * Holds the widget configuration screen's state as an immutable data class and works out from it
 * which primary button to show and whether saving is allowed. primaryAction picks the button from
 * the kind's ordinal, widgetInstalled and canRequestPin; canSave builds on primaryAction, so
 * changing one means checking the other.
 */
package app.widget.state

import calendar.CalendarPeriod
import calendarpreview.CalendarPreviewState
import com.garmetor.jaldalia.feature.widget.domain.onepair.entity.OnePairSnapshot
import app.widget.state2.ConfigureTab
import app.widget.state2.OpenPositionsConfigureState
import app.widget.state2.ProfitLossConfigureState
import app.widget.state2.QuotesConfigureState
import app.widget.state2.WidgetPreviewUi
import widget.WidgetKind

data class ViewState(
    val kind: WidgetKind,
    val instruments: List<Any>,
    val visibleTabs: List<Any>,
    val selectedTab: ConfigureTab,
    val searchQuery: String,
    val selectedSymbol: String?,
    val preview: WidgetPreviewUi?,
    val widgetSnapshot: OnePairSnapshot?,
    val calendarPreviewEvents: List<Any>,
    val calendarPreviewStatus: CalendarPreviewState,
    val calendarUpdatedAtEpochMs: Long,
    val calendarPeriod: CalendarPeriod,
    val showCalendarPeriodBottomSheet: Boolean,
    val profitLoss: ProfitLossConfigureState,
    val quotes: QuotesConfigureState,
    val openPositions: OpenPositionsConfigureState,
    val widgetInstalled: Boolean?,
    val canRequestPin: Boolean,
) {
    // Kinds are matched by their declaration order.
    val primaryAction: ConfigureButtonState
        get() = when (kind.ordinal) {
            // Installed widgets get SaveChanges, uninstalled ones without pin support get
            // SaveUnavailable, and pin support offers AddWidget; e.g. widgetInstalled null with
            // canRequestPin false falls through to SaveChanges.
            1, 2 -> when {
                widgetInstalled == true -> ConfigureButtonState.SaveChanges
                widgetInstalled == false && !canRequestPin -> ConfigureButtonState.SaveUnavailable
                canRequestPin -> ConfigureButtonState.AddWidget
                else -> ConfigureButtonState.SaveChanges
            }

            // Ordinals outside both lists always show AddWidget, while canSave is false for them.
            0, 4, 5, 7 -> when {
                widgetInstalled == true -> ConfigureButtonState.SaveChanges
                widgetInstalled == false && !canRequestPin -> ConfigureButtonState.SaveUnavailable
                canRequestPin -> ConfigureButtonState.AddWidget
                else -> ConfigureButtonState.SaveChanges
            }

            else -> ConfigureButtonState.AddWidget
        }

    // Kinds at ordinals 1 and 2 also need a selected symbol.
    val canSave: Boolean
        get() = when (kind.ordinal) {
            // A null widgetInstalled blocks saving even when primaryAction is AddWidget; e.g.
            // (null, true, "X") gives false.
            1, 2 -> widgetInstalled != null &&
                primaryAction != ConfigureButtonState.SaveUnavailable &&
                !selectedSymbol.isNullOrBlank()

            // Without the symbol check, a null or blank selectedSymbol does not block saving for
            // these kinds.
            0, 4, 5, 7 -> widgetInstalled != null &&
                primaryAction != ConfigureButtonState.SaveUnavailable

            else -> false
        }
}

/**
 * SaveUnavailable also makes canSave false for every kind that canSave checks.
 */
enum class ConfigureButtonState {
    AddWidget,
    SaveChanges,
    SaveUnavailable,
}
