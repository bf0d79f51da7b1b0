/*
 * Holds every DayOfWeek constant, in declaration order, wrapped once at class load in a y70.b_2.
 */
package app.mapping;

import java.time.DayOfWeek;

public abstract class DayOfWeekValues {

    public static final y70.b_2 weekDays;

    static {
        DayOfWeek[] weekValues = DayOfWeek.values();
        weekDays = new y70.b_2(weekValues);
    }
}
