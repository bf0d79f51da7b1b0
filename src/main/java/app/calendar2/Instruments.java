/*
 * Wraps an InstrumentsTab as a PromoAction value whose equality, hash and text all come from the
 * held tab.
 */
package app.calendar2;

import instruments.InstrumentsTab;

public final class Instruments implements PromoAction {
    public final InstrumentsTab tab;

    public Instruments(InstrumentsTab tab) {
        this.tab = tab;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Instruments)) {
            return false;
        }
        Instruments instruments = (Instruments) obj;
        // Compares by reference, so two wrappers are equal only when they hold the very same tab
        // object.
        return this.tab == instruments.tab;
    }

    public final int hashCode() {
        return this.tab.hashCode();
    }

    public final String toString() {
        return "Instruments(tab=" + this.tab + ")";
    }
}
