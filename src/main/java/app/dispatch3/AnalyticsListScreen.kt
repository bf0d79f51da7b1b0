/*
 * Pairs an AnalyticsTab with a SettingsFeature view model as a screen node whose root component is
 * that view model; equality and hash use the tab, then the view model.
 */
package app.dispatch3

import app.coroutine.ViewModel
import app.navigation9.ScreenComponent
import markets.AnalyticsTab
import analytics4.SettingsFeature

class AnalyticsListScreen(
    val tab: AnalyticsTab,
    val viewModel: SettingsFeature,
): AnimatedValueNode, ScreenComponent {
    override fun getRootComponent(): ViewModel {
        return viewModel
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnalyticsListScreen) return false
        if (tab != other.tab) return false
        if (viewModel != other.viewModel) return false
        return true
    }
    override fun hashCode(): Int {
        var result = tab.hashCode()
        // Order matters: the tab hash is scaled by 31 before the view model hash is added.
        result = 31 * result + viewModel.hashCode()
        return result
    }
    override fun toString(): String {
        return "AnalyticsList(tab=$tab, viewModel=$viewModel)"
    }
}
