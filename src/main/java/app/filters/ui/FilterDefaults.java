/*
 * Builds a map once, when the class loads, from every AccountItem entry to its own new
 * TraderCategoryState, kept in the same order as the entries.
 */
package app.filters.ui;

import app.collections.CollectionHelpers;
import app.collections.MapSizing;
import app.ralvovo.model.AccountItem;
import app.enums.EntryList;
import app.iteration.IteratorFactory;
import app.reflect.MapHashing;

import java.util.LinkedHashMap;

public abstract class FilterDefaults {
    public static final LinkedHashMap defaults;

    // One empty category state per account category
    static {
        EntryList entries = AccountItem.entries;
        // The capacity comes from the entry count, or 10 if sizeOrDefault cannot give a size, and
        // never falls below 16.
        int iMapCapacity = MapSizing.mapCapacity(CollectionHelpers.sizeOrDefault(entries, 10));
        if (iMapCapacity < 16) {
            iMapCapacity = 16;
        }
        // A LinkedHashMap keeps the categories in the order the entries are iterated.
        LinkedHashMap linkedHashMap = new LinkedHashMap(iMapCapacity);
        MapHashing it = IteratorFactory.iteratorOf(entries, entries);
        while (it.hasNext()) {
            Object next = it.next();
            // A new state per key, so no two categories share one mutable instance.
            linkedHashMap.put((AccountItem) next, new TraderCategoryState());
        }
        defaults = linkedHashMap;
    }
}
