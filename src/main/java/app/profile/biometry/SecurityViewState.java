/*
 * Immutable state of the Security screen that holds only the biometry availability. Equality
 * compares that field by reference, so two states match only when they share the same
 * AvailabilityStatus instance.
 */
package app.profile.biometry;

import account.AvailabilityStatus;

public final class SecurityViewState {
    public final AvailabilityStatus biometry;

    public SecurityViewState(AvailabilityStatus biometry) {
        super();
        this.biometry = biometry;
    }

    @Override
    public final boolean equals(Object otherObject) {
        if (this == otherObject) {
            return true;
        }
        if (!(otherObject instanceof SecurityViewState)) {
            return false;
        }
        SecurityViewState other = (SecurityViewState) otherObject;
        return biometry == other.biometry;
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException if biometry is null.
        return biometry.hashCode();
    }

    @Override
    public final String toString() {
        return "ViewState(biometry=" + this.biometry + ")";
    }
}
