/*
 * Destination holding one CalendarTab, compared by tab reference and hashed by the tab's hashCode.
 */
package app.navigation3;

import app.calendar.model.CalendarTab;

public final class Calendar2 implements Destination {
    public final CalendarTab tab;

    public Calendar2(CalendarTab calendarTab) {
        this.tab = calendarTab;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Calendar2)) {
            return false;
        }
        return this.tab == ((Calendar2) obj).tab;
    }

    @Override
    public final int hashCode() {
        // A null tab is accepted by the constructor but throws NullPointerException here.
        return this.tab.hashCode();
    }

    @Override
    public final String toString() {
        // The label reads Calendar, not Calendar2.
        return "Calendar(tab=" + this.tab + ")";
    }
}
