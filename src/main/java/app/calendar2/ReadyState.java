/*
 * Holds a signals map and a favorite count as an immutable value whose equality, hash and text are
 * all built from both fields.
 */
package app.calendar2;

import java.util.LinkedHashMap;

public final class ReadyState implements PromoViewState {
    public final LinkedHashMap signals;
    public final int favoriteCount;

    public ReadyState(LinkedHashMap linkedHashMap, int i) {
        this.signals = linkedHashMap;
        this.favoriteCount = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReadyState)) {
            return false;
        }
        ReadyState readyState = (ReadyState) obj;
        // signals must be non-null, because equals and hashCode both call methods on it.
        if (!this.signals.equals(readyState.signals) || this.favoriteCount != readyState.favoriteCount) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: a signals hash of 7 and a favoriteCount of 2 give 7 * 31 + 2 = 219.
        return (this.signals.hashCode() * 31) + this.favoriteCount;
    }

    @Override
    public final String toString() {
        return "Ready(signals=" + this.signals + ", favoriteCount=" + this.favoriteCount + ")";
    }
}
