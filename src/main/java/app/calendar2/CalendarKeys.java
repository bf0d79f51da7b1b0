/*
 * Publishes one static Set created from the two new-year alias strings.
 */
package app.calendar2;

import java.util.Set;

public abstract class CalendarKeys {

    public static final Set newYearAliases = s70.s_2.C(new
            String[]{"new_year", "new-year"});
}
