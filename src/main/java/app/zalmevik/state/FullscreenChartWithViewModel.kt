/*
 * Pairs a UserId with a FullscreenChartViewModel, which getRootComponent returns as the ViewModel
 * for this ScreenComponent; equals and hashCode cover both fields.
 */
package app.zalmevik.state

import app.chart.fullscreen.FullscreenChartViewModel
import app.coroutine.ViewModel
import app.navigation9.ScreenComponent
import cache.model.UserId

class FullscreenChartWithViewModel(
    val userId: UserId,
    val viewModel: FullscreenChartViewModel
) : FilterMarker, ScreenComponent {

    override fun getRootComponent(): ViewModel = viewModel

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FullscreenChartWithViewModel) return false

        if (userId != other.userId) return false
        if (viewModel != other.viewModel) return false

        return true
    }

    override fun hashCode(): Int {
        // userId seeds the hash and viewModel is folded in with the factor 31, so equal pairs
        // always hash alike.
        var result = userId.hashCode()
        result = 31 * result + viewModel.hashCode()
        return result
    }

    override fun toString(): String {
        return "FullscreenChart(userId=$userId, viewModel=$viewModel)"
    }

}
