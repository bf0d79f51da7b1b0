/*
 * Holds a trader id and a DashboardViewModel used as rootComponent; toString prints both under the
 * QuateVel label.
 */
package app.navigation3

import app.coroutine.ViewModel
import app.dashboard.DashboardViewModel
import app.navigation9.ScreenComponent
import cache.model.UserId

data class QuateVelScreen(
    val traderId: UserId,
    @JvmField val viewModel: DashboardViewModel,
) : Presenter, ScreenComponent {
    override val rootComponent: ViewModel get() = viewModel

    override fun toString(): String = "QuateVel(traderId=$traderId, viewModel=$viewModel)"
}
