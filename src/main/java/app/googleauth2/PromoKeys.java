/*
 * Defines three static f_2 constants, each built once from its own fixed name string and shared
 * through this abstract holder.
 */
package app.googleauth2;

import app.config3.f_2;

public abstract class PromoKeys {
    public static final f_2 impressionCountKey = new f_2("NUMBER_OF_IMPRESSIONS");
    public static final f_2 lastShowingKey = new f_2("LAST_SHOWING");
    public static final f_2 openGoogleKey = new f_2("OPEN_GOOGLE_2F");
}
