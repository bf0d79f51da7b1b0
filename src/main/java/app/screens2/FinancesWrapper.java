/*
 * Wraps a TopUp as an AccountKind. Equality delegates to TopUp.equals, while the hash comes from
 * the TopUp's uuid field, so state must be non-null for hashing.
 */
package app.screens2;

import app.screen.TopUp;

public final class FinancesWrapper implements AccountKind {
    public final TopUp state;

    public FinancesWrapper(TopUp topUp) {
        this.state = topUp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof FinancesWrapper) && this.state.equals(((FinancesWrapper) obj).state);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.state.uuid.hashCode();
    }

    @Override
    public final String toString() {
        return "Finances(state=" + this.state + ")";
    }
}
