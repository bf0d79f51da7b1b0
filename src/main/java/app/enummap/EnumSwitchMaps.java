/*
 * Builds lookup tables, once in the static initializer, that turn an enum constant's ordinal into
 * a small case number for switches over ItemType and ItemStatus. Each table is sized to its enum's
 * value count and starts as all zeros. Listed ordinals then get numbers from 1 upward. Each store
 * sits in its own try, so a NoSuchFieldError skips only that entry.
 */
package app.enummap;

import app.enums.ItemCategory;
import app.enums.ItemCategoryCompanion;
import app.enums.ItemStatus;
import app.enums.ItemStatusCompanion;
import app.enums.ItemType;
import app.enums.ItemTypeCompanion;

public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$app$enums$ItemType;
    public static final int[] $SwitchMap$app$enums$ItemStatus;

    static {
        // The indices are fixed, so ItemType needs at least nine constants; a shorter enum throws
        // ArrayIndexOutOfBoundsException, which no catch here handles, and initialization fails.
        int[] typeMap = new int[ItemType.values().length];
        try {
            // Example: an ItemType of ordinal 7 reads typeMap[7], which is set to 4 below;
            // ordinals never assigned keep 0.
            typeMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // Reading ItemType.Companion does not touch the array; only a failure to link that
            // field ends this try early with NoSuchFieldError.
            ItemTypeCompanion companion = ItemType.Companion;
            typeMap[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ItemTypeCompanion companion = ItemType.Companion;
            typeMap[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ItemTypeCompanion companion = ItemType.Companion;
            typeMap[7] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ItemTypeCompanion companion = ItemType.Companion;
            typeMap[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ItemTypeCompanion companion = ItemType.Companion;
            typeMap[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ItemTypeCompanion companion = ItemType.Companion;
            typeMap[1] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ItemTypeCompanion companion = ItemType.Companion;
            typeMap[6] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            ItemTypeCompanion companion = ItemType.Companion;
            typeMap[8] = 9;
        } catch (NoSuchFieldError e) {}
        // Assigned only after all nine stores, so the field is never set to a partly filled table.
        $SwitchMap$app$enums$ItemType = typeMap;
        // The status map is built here and published in the second field.
        int[] statusMap = new int[ItemStatus.values().length];
        // ItemStatus needs at least four constants here; ordinals 2, 3, 1 and 0 get cases 1 to 4.
        try {
            statusMap[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ItemStatusCompanion companion = ItemStatus.Companion;
            statusMap[3] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ItemStatusCompanion companion = ItemStatus.Companion;
            statusMap[1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ItemStatusCompanion companion = ItemStatus.Companion;
            statusMap[0] = 4;
        } catch (NoSuchFieldError e) {}
        // ItemCategory needs at least six constants: ordinals 0 to 3 get cases 1 to 4, index 5
        // gets 5 and index 4 gets 6.
        int[] categoryMap = new int[ItemCategory.values().length];
        try {
            categoryMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ItemCategoryCompanion companion = ItemCategory.Companion;
            categoryMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ItemCategoryCompanion companion = ItemCategory.Companion;
            categoryMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ItemCategoryCompanion companion = ItemCategory.Companion;
            categoryMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ItemCategoryCompanion companion = ItemCategory.Companion;
            categoryMap[5] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ItemCategoryCompanion companion = ItemCategory.Companion;
            categoryMap[4] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$enums$ItemStatus = statusMap;
    }
}
