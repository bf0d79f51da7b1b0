/*
 * Builds a table, indexed by DayOfWeek ordinal, that gives each day a position from 1 for MONDAY
 * to 7 for SUNDAY; it is filled once when the class loads.
 */
package app.mapping;

import java.time.DayOfWeek;

public abstract class DayOfWeekMappings {
    public static final int[] $SwitchMap$j$$time$DayOfWeek;

    static {
        // Sized from DayOfWeek.values() so every ordinal has a slot; a slot not written below
        // stays 0.
        int[] ordinals = new int[DayOfWeek.values().length];
        try {
            // Each assignment has its own try block, so a NoSuchFieldError for one constant leaves
            // only that slot at 0 and the others still filled.
            ordinals[DayOfWeek.MONDAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[DayOfWeek.TUESDAY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[DayOfWeek.WEDNESDAY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[DayOfWeek.THURSDAY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[DayOfWeek.FRIDAY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[DayOfWeek.SATURDAY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[DayOfWeek.SUNDAY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$j$$time$DayOfWeek = ordinals;
    }
}
