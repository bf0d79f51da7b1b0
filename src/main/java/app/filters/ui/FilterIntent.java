/*
 * A trader action that picks one account category. Equality compares the category by reference,
 * and the hash and text come from the category.
 */
package app.filters.ui;

import app.ralvovo.model.AccountItem;

public final class FilterIntent implements TraderAction {
    public final AccountItem category;

    public FilterIntent(AccountItem category) {
        this.category = category;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof FilterIntent) && this.category == ((FilterIntent) other).category;
    }

    @Override
    public final int hashCode() {
        // A null category would throw here, so the category must be set.
        return this.category.hashCode();
    }

    @Override
    public final String toString() {
        // Text takes the form Filter(category=…).
        return "Filter(category=" + this.category + ")";
    }
}
