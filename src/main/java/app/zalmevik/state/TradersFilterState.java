/*
 * A UI state that carries an AccountItem category and is built by FilterActionLambda kind 0.
 */
package app.zalmevik.state;

import app.ralvovo.model.AccountItem;

public final class TradersFilterState implements UiState {
    public final AccountItem category;

    public TradersFilterState(AccountItem category) {
        this.category = category;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TradersFilterState)) {
            return false;
        }
        TradersFilterState other = (TradersFilterState) obj;
        // The category is compared by reference while hashCode uses category.hashCode(), which
        // throws for null.
        return this.category == other.category;
    }

    @Override
    public final int hashCode() {
        return this.category.hashCode();
    }

    @Override
    public final String toString() {
        return "TradersFilter(category=" + this.category + ")";
    }
}
