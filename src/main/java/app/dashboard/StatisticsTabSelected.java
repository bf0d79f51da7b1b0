/*
 * Event value carrying the MainTab chosen on the statistics view. Equality and hashing use only
 * the tab, so two events for the same tab compare equal.
 */
package app.dashboard;

import app.copy.config.MainTab;

public final class StatisticsTabSelected implements StatisticsEvent {
    public final MainTab tab;

    public StatisticsTabSelected(MainTab tab) {
        this.tab = tab;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StatisticsTabSelected)) {
            return false;
        }
        StatisticsTabSelected that = (StatisticsTabSelected) other;
        // Tabs are compared with ==, by reference.
        return this.tab == that.tab;
    }

    @Override
    public final int hashCode() {
        // If tab is null, this throws NullPointerException, because hashCode is called on it
        // directly.
        return this.tab.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sbAppend = new StringBuilder().append("Statistics(tab=");
        return sbAppend.append(this.tab).append(")").toString();
    }
}
