/*
 * Holds one AnalyticsTab as an immutable value. Equality compares the held tab by reference, while
 * hashCode and toString both delegate to that tab, so a null tab makes hashCode throw
 * NullPointerException.
 */
package app.dispatch3;

import markets.AnalyticsTab;

public final class AnalyticsList implements AccessibilityStateHolder {
    public final AnalyticsTab tab;

    public AnalyticsList(AnalyticsTab tab) {
        this.tab = tab;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AnalyticsList)) {
            return false;
        }

        AnalyticsList that = (AnalyticsList) other;
        return this.tab == that.tab;
    }

    @Override
    public final int hashCode() {
        return this.tab.hashCode();
    }

    @Override
    public final String toString() {
        return "AnalyticsList(tab=" + this.tab + ")";
    }
}
