/*
 * Builds a single list at class initialisation holding one ChartProperty per ChartPropertyType
 * entry, in entry order. Each property copies the type's key, label and category. It gets a
 * starting toggle chosen by ordinal, and that same value is used as its default.
 */
package chart.model;

import app.collections.CollectionHelpers;
import app.enums.EnumEntries;
import app.jvm.EntryIterator;
import app.maps.MapHashing;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;

public abstract class ChartProperties {
    public static final ArrayList properties;

    static {
        EnumEntries entries = ChartPropertyType.entries;
        // The list is presized from the entry collection.
        ArrayList list = new ArrayList<>(CollectionHelpers.collectionSizeOrDefault(entries, 10));
        EntryIterator iterator = MapHashing.iteratorOf(entries, entries);
        while (iterator.hasNext()) {
            ChartPropertyType type = (ChartPropertyType) iterator.next();
            boolean toggled;
            // entries 1 to 4 start enabled
            switch (type.ordinal()) {
                case 0:
                case 5:
                case 6:
                case 7:
                    toggled = false;
                    break;
                case 1:
                case 2:
                case 3:
                case 4:
                    toggled = true;
                    break;
                // An ordinal above 7 throws here during class initialisation, so adding a ninth
                // type needs a matching case.
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // toggled is passed twice so every property starts at its default value.
            list.add(new ChartProperty(type.key, type.label, type.category, toggled, toggled));
        }
        properties = list;
    }
}
