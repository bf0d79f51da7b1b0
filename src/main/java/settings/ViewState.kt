/*
 * Holds the theme options as untyped groups, the selected mode or null when none is chosen, and a
 * listeners flag.
 */
package settings

import app.accounttypes.ThemeMode

data class ViewState(
    val modeGroups: List<Any>,
    val selected: ThemeMode?,
    val listenersEnabled: Boolean,
)
