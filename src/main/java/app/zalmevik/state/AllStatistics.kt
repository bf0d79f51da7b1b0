/*
 * Value holder that pairs a MainTab with the NavigationOrigin it was opened from, as an
 * AccessibilityStateHolder; equals and hashCode both use exactly these two fields.
 */
package app.zalmevik.state

import app.copy.config.MainTab
import app.statistics.navigation.NavigationOrigin

class AllStatistics(
    val tab: MainTab,
    val navigateFrom: NavigationOrigin
) : AccessibilityStateHolder {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AllStatistics) return false

        if (tab != other.tab) return false
        if (navigateFrom != other.navigateFrom) return false

        return true
    }

    override fun hashCode(): Int {
        // Example: a tab hash of 2 and a navigateFrom hash of 5 give 31 * 2 + 5 = 67.
        var result = tab.hashCode()
        result = 31 * result + navigateFrom.hashCode()
        return result
    }

    override fun toString(): String {
        return "AllStatistics(tab=$tab, navigateFrom=$navigateFrom)"
    }

}
