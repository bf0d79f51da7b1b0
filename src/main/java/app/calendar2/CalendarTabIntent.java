/*
 * Wraps one CalendarTab as a value implementing RatesResponseCompanion. Two instances are equal
 * when they hold the same tab reference, the hash is the tab's hash, and toString prints
 * Calendar(tab=…) with the tab's own text inside.
 */
package app.calendar2;

import app.tabs.CalendarTab;

public final class CalendarTabIntent implements RatesResponseCompanion
{
    public CalendarTabIntent(final CalendarTab tab) {
        this.tab = tab;
    }

    @Override
    public final boolean equals(final Object instance) {
        if (this == instance) {
            return true;
        }
        if (!(instance instanceof CalendarTabIntent)) {
            return false;
        }
        final CalendarTabIntent calendarTabIntent = (CalendarTabIntent)instance;
        // Tabs are compared with ==, so equality is by reference, in step with hashCode delegating
        // to the tab.
        return this.tab == calendarTabIntent.tab;
    }

    @Override
    public final int hashCode() {
        return this.tab.hashCode();
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("Calendar(tab=");
        sb.append(this.tab);
        sb.append(")");
        return sb.toString();
    }

    public final CalendarTab tab;
}
