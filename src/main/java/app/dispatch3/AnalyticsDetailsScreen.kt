/*
 * Pairs an Analytics value with an InstrumentDetailsViewModel as a screen node; getRootComponent
 * hands out the view model as a ViewModel, and equality and hashing compare both fields.
 */
package app.dispatch3

import app.analytics3.Analytics
import app.coroutine.ViewModel
import app.navigation9.ScreenComponent
import instrument.InstrumentDetailsViewModel

class AnalyticsDetailsScreen(
    val analytics: Analytics,
    val viewModel: InstrumentDetailsViewModel,
): AnimatedValueNode, ScreenComponent {
    override fun getRootComponent(): ViewModel {
        return viewModel
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnalyticsDetailsScreen) return false
        if (analytics != other.analytics) return false
        // A different view model instance makes the screens unequal unless the view model's own
        // equals says otherwise.
        if (viewModel != other.viewModel) return false
        return true
    }
    override fun hashCode(): Int {
        var result = analytics.hashCode()
        result = 31 * result + viewModel.hashCode()
        return result
    }
    override fun toString(): String {
        return "AnalyticsDetails(analytics=$analytics, viewModel=$viewModel)"
    }
}
