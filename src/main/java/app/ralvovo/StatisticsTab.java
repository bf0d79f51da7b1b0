/*
 * Value type that wraps a `MainTab` as a `StatisticsModel`, with equality, hashing and text form
 * all based on that one tab.
 */
package app.ralvovo;

import app.copy.config.MainTab;

public final class StatisticsTab implements StatisticsModel {
    public final MainTab tab;

    public StatisticsTab(MainTab tab) {
        this.tab = tab;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StatisticsTab)) {
            return false;
        }
        // Compares tabs with `==`, so two models are equal only when they hold the very same tab
        // instance.
        return this.tab == ((StatisticsTab) other).tab;
    }

    @Override
    public final int hashCode() {
        // A null tab makes this throw `NullPointerException`, although `equals` and `toString`
        // accept a null tab.
        return this.tab.hashCode();
    }

    @Override
    public final String toString() {
        // Produces text such as "Statistics(tab=X)", where X is the tab's own string form.
        return "Statistics(tab=" + this.tab + ')';
    }
}
