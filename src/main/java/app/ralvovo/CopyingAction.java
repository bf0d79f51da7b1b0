/*
 * Value object holding the chosen TradesTab, with equality, hash and text all derived from that
 * single field.
 */
package app.ralvovo;

import app.ralvovo.model.TradesTab;

public final class CopyingAction implements AccessibilityCompat {

    public final TradesTab type;

    public CopyingAction(TradesTab tradesTab) {
        super();
        this.type = tradesTab;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CopyingAction)) {
            return false;
        }
        CopyingAction that = (CopyingAction) other;
        // Compares the tabs by reference, so two instances whose type is null are equal.
        return this.type == that.type;
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException when type is null.
        return this.type.hashCode();
    }

    @Override
    public final String toString() {
        return "Copying(type=" + this.type + ")";
    }
}
