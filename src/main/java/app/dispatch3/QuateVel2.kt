package app.dispatch3

import app.coroutine.ViewModel
import app.dashboard.DashboardViewModel
import app.navigation9.ScreenComponent
import cache.model.UserId

data class QuateVel2(
    val traderId: UserId,
    val viewModel: DashboardViewModel
) : NavTarget,
    ScreenComponent {
    override val rootComponent: ViewModel? get() = viewModel

    /**
     * Prints QuateVel, without the 2; equality still covers traderId and viewModel.
     */
    override fun toString(): String =
        "QuateVel(traderId=$traderId, viewModel=$viewModel)"
}
