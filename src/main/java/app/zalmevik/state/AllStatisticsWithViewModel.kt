/*
 * Holds the same tab and NavigationOrigin pair as AllStatistics plus an AllStatisticsViewModel,
 * which is exposed as the root ViewModel of a ScreenComponent. Equality and hashing cover all
 * three fields, so two instances with equal tab and origin still differ when their view models are
 * unequal.
 */
package app.zalmevik.state

import app.coroutine.ViewModel
import app.copy.config.MainTab
import app.navigation9.ScreenComponent
import app.statistics.all.AllStatisticsViewModel
import app.statistics.navigation.NavigationOrigin

class AllStatisticsWithViewModel(
    val tab: MainTab,
    val navigateFrom: NavigationOrigin,
    val viewModel: AllStatisticsViewModel
) : FilterMarker, ScreenComponent {

    override fun getRootComponent(): ViewModel = viewModel

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AllStatisticsWithViewModel) return false

        if (tab != other.tab) return false
        if (navigateFrom != other.navigateFrom) return false
        if (viewModel != other.viewModel) return false

        return true
    }

    override fun hashCode(): Int {
        // Fields fold in declaration order, and Int overflow in 31 * result simply wraps around.
        var result = tab.hashCode()
        result = 31 * result + navigateFrom.hashCode()
        result = 31 * result + viewModel.hashCode()
        return result
    }

    override fun toString(): String {
        return "AllStatistics(tab=$tab, navigateFrom=$navigateFrom, viewModel=$viewModel)"
    }

}
