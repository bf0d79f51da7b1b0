/*
 * Builds int arrays that turn an enum constant's ordinal into a case number, so switch statements
 * elsewhere can index them instead of comparing constants. Each slot is filled inside its own try,
 * so a NoSuchFieldError leaves that slot at 0, a value that no case number uses.
 */
package app.account2;

import accounts.AccountOption;
import accounts.AccountType;

// Ordinal lookup tables for switches over enums.
public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$accounts$AccountType;
    public static final int[] $SwitchMap$openaccount$FilterCategory;

    static {
        int[] typeMap = new int[AccountType.values().length];
        try {
            typeMap[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            AccountType demo = AccountType.Demo;
            typeMap[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$accounts$AccountType = typeMap;
        // FilterCategory ordinals 0, 2, 3 and 1 receive 1, 2, 3 and 4, so the stored table is [1,
        // 4, 2, 3]; Result, at ordinal 3, maps to case 3.
        int[] categoryMap = new int[FilterCategory.values().length];
        try {
            categoryMap[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            FilterCategory availability = FilterCategory.Availability;
            categoryMap[2] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            FilterCategory availability = FilterCategory.Availability;
            categoryMap[3] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            FilterCategory availability = FilterCategory.Availability;
            categoryMap[1] = 4;
        } catch (NoSuchFieldError e) {
        }
        int[] optionMap = new int[AccountOption.values().length];
        try {
            optionMap[2] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$openaccount$FilterCategory = categoryMap;
    }
}
