/*
 * Immutable data holder for screen state: user, finance actions, contest, two load states and
 * display flags.
 */
package app.actions

import app.competition.Task2
import app.menu.MenuMarker
import user.UserUi

data class ViewState(
    val showResetRateAppDataButton: Boolean = false,
    val contentLoadState: MenuMarker,
    val user: UserUi?,
    val financeActions: List<Any>,
    val hasUnverifiedWallets: Boolean,
    val contest: Task2?,
    val contestLoadState: MenuMarker,
    val showWidgets: Boolean
)
