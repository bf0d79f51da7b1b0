/*
 * Immutable holder for a list of fields, whose equality, hash and string form all come from that
 * list.
 */
package app.finance;

import java.util.ArrayList;

public final class HoldInformation {
    public final ArrayList fields;

    public HoldInformation(ArrayList fields) {
        this.fields = fields;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HoldInformation)) {
            return false;
        }
        HoldInformation holdInformation = (HoldInformation) obj;
        // Equality is ArrayList equality: the same elements in the same order, so [a, b] and [b,
        // a] differ.
        return this.fields.equals(holdInformation.fields);
    }

    @Override
    public final int hashCode() {
        // Matches equals by hashing the same list.
        return this.fields.hashCode();
    }

    @Override
    public final String toString() {
        return "HoldInformation(fields=" + this.fields + ")";
    }
}
