/*
 * Declares three static f_2 values, each built once at class load from a fixed name string.
 */
package app.copiers;

import app.config3.f_2;

public abstract class PreferenceKeys {
    public static final f_2 tradersCategoryKey = new f_2("SELECTED_TRADERS_CATEGORY");
    public static final f_2 tradersPeriodKey = new f_2("SELECTED_TRADERS_PERIOD");
    public static final f_2 favoriteSortKey = new f_2("SELECTED_FAVORITE_SORT");
}
