/*
 * Holds a shared formatter for minute-precision timestamps like "2024-01-31 13:05".
 */
package app.constants;

import java.time.format.DateTimeFormatter;

public abstract class DateTimeFormats {
    public static final DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
}
