/*
 * Holds two shared static values, a setting key for the new-year promo banner flag and a date
 * formatter.
 */
package api;

import app.config3.SettingKey;

public abstract class AppConstants {
    public static final SettingKey newYearPromoFlag;
    public static final j$.time.format.DateTimeFormatter dateFormatter;

    static {
        newYearPromoFlag = new SettingKey("newYearPromoBannerShown");
        // The pattern gives a four-digit year, two-digit month and two-digit day joined by dashes;
        // the formatter is a j$.time type, not java.time.
        dateFormatter = j$.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd");
    }
}
