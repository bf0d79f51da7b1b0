/*
 * Fieldless signals state tied to SignalsTab.DEFAULT. equals accepts any Signals when that
 * constant equals itself, and hashCode is one fixed value.
 */
package app.navigation;

import app.signals.SignalsTab;

public final class Signals implements SignalsState {
    @Override
    public final boolean equals(Object other) {
        return this == other || ((other instanceof Signals) && SignalsTab.DEFAULT.equals(SignalsTab.DEFAULT));
    }

    @Override
    public final int hashCode() {
        return -200441350;
    }

    @Override
    public final String toString() {
        return "Signals(targetTab=" + SignalsTab.DEFAULT + ")";
    }
}
