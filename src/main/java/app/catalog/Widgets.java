/*
 * Selection state for a category's widget list, carrying its WidgetCategory. Two instances are
 * equal only when they hold the identical category object, since equals uses ==. hashCode calls
 * category.hashCode, so category must not be null.
 */
package app.catalog;

import catalogmodel.WidgetCategory;

public final class Widgets implements SelectionState {
    public final WidgetCategory category;

    public Widgets(WidgetCategory category) {
        this.category = category;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Widgets)) {
            return false;
        }
        return this.category == ((Widgets) obj).category;
    }

    @Override
    public final int hashCode() {
        return this.category.hashCode();
    }

    @Override
    public final String toString() {
        return "Widgets(category=" + this.category + ")";
    }
}
