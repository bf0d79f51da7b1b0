/*
 * A UI state that carries a TradesTab, with equality and hashing based on that tab alone.
 */
package app.zalmevik.state;

import app.ralvovo.model.TradesTab;

public final class CopyingList implements UiState {
    public final TradesTab type;

    public CopyingList(TradesTab type) {
        this.type = type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof CopyingList)) return false;
        CopyingList other = (CopyingList) obj;
        // type is compared by reference, not equals(), and hashCode calls type.hashCode(), so a
        // null type throws there.
        return this.type == other.type;
    }

    @Override
    public final int hashCode() {
        return this.type.hashCode();
    }

    @Override
    public final String toString() {
        return "CopyingList(type=" + this.type + ")";
    }
}
