/*
 * Immutable page of current trades: a list plus a total count, compared by value.
 */
package app.ralvovo.model;

import java.util.ArrayList;

public final class CurrentTradesPage {
    public final ArrayList list;
    public final Integer totalCount;

    public CurrentTradesPage(ArrayList arrayList, Integer num) {
        this.list = arrayList;
        this.totalCount = num;
    }

    /**
     * Builds a new page with the given list and the same totalCount; the source page is left
     * unchanged.
     */
    public static CurrentTradesPage withList(CurrentTradesPage currentTradesPage, ArrayList arrayList) {
        return new CurrentTradesPage(arrayList, currentTradesPage.totalCount);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof CurrentTradesPage) {
            CurrentTradesPage currentTradesPage = (CurrentTradesPage) obj;
            // Both fields are dereferenced here and in hashCode, so neither may be null.
            return this.list.equals(currentTradesPage.list) && this.totalCount.equals(currentTradesPage.totalCount);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.totalCount.hashCode() + (this.list.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // Prints as Current(...) rather than the class name.
        return "Current(list=" + this.list + ", totalCount=" + this.totalCount + ")";
    }
}
