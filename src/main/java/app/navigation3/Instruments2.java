/*
 * Navigation destination holding an InstrumentsTab: equality compares the tab by reference (==),
 * and hashCode delegates to the tab, so it throws NullPointerException for a null tab. toString
 * prints it as Instruments(tab=...).
 */
package app.navigation3;

import app.instruments.InstrumentsTab;

public final class Instruments2 implements Destination {
    public final InstrumentsTab tab;

    public Instruments2(InstrumentsTab tab) {
        this.tab = tab;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Instruments2)) {
            return false;
        }
        return this.tab == ((Instruments2) other).tab;
    }

    @Override
    public final int hashCode() {
        return this.tab.hashCode();
    }

    @Override
    public final String toString() {
        return "Instruments(tab=" + this.tab + ')';
    }
}
