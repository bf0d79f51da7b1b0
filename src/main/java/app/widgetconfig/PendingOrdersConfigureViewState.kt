/*
 * Holds the state of the widget configure screen and derives from it which primary button to show
 * and whether it may be pressed. activeSelection and selectedCount are computed once, when the
 * object is built. primaryAction and canSubmit are getters that are evaluated on every read.
 * canSubmit depends on primaryAction, so changing the button rules also changes when submitting is
 * allowed.
 */
package app.widgetconfig

import app.widget.rows.InstrumentRow
import app.widget.state.ConfigureButtonState
import app.widget.state2.ConfigureTab
import com.garmetor.jaldalia.feature.widget.domain.pendingorders.entity.PendingOrdersSnapshot

data class PendingOrdersConfigureViewState(
    val visibleTabs: List<ConfigureTab>,
    val selectedTab: ConfigureTab,
    val searchQuery: String,
    val instrumentRows: List<InstrumentRow>,
    val catalogInstruments: List<InstrumentRow>,
    val instruments: List<InstrumentRow>,
    val previewCards: List<InstrumentRow>,
    val previewTitleCount: Int,
    val previewUpdatedAt: String,
    val widgetInstalled: Boolean?,
    val canRequestPin: Boolean,
    val savedSelection: List<String>,
    val draftSelection: List<String>?,
    val pendingSnapshot: PendingOrdersSnapshot?,
) {
    /**
     * A non-null draft takes precedence; without one, the saved selection is active.
     */
    val activeSelection: List<String> =
        draftSelection ?: savedSelection

    /**
     * Counted from the row flags, not from either selection list.
     */
    val selectedCount: Int =
        instrumentRows.count { it.selected }

    val primaryAction: ConfigureButtonState
        get() = when {
            // An installed widget always saves, whatever canRequestPin says. When the install
            // state is unknown (null), pin support decides between AddWidget and SaveChanges.
            widgetInstalled == true -> {
                ConfigureButtonState.SaveChanges
            }

            widgetInstalled == false && !canRequestPin -> {
                ConfigureButtonState.SaveUnavailable
            }

            canRequestPin -> {
                ConfigureButtonState.AddWidget
            }

            else -> {
                ConfigureButtonState.SaveChanges
            }
        }

    val canSubmit: Boolean
        get() = when {
            // The checks run in order, so a missing snapshot or an unknown install state blocks
            // submitting before the button type is considered.
            pendingSnapshot == null -> {
                false
            }

            widgetInstalled == null -> {
                false
            }

            primaryAction == ConfigureButtonState.SaveUnavailable -> {
                false
            }

            // Having no selected rows blocks both saving and adding.
            selectedCount == 0 -> {
                false
            }

            primaryAction == ConfigureButtonState.SaveChanges -> {
                // Saving is allowed only when the selection differs from the saved list. List
                // equality makes order count.
                activeSelection != savedSelection
            }

            primaryAction == ConfigureButtonState.AddWidget -> {
                true
            }

            else -> {
                false
            }
        }
}
