/*
 * Reads a local date-time at a fixed UTC+2 offset. Being a ZoneOffset, it never shifts for
 * daylight saving.
 */
package app.time;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;

public abstract class TimeConverter {
    public static final ZoneOffset offset = ZoneOffset.ofHours(2);

    public static final ZonedDateTime toZonedDateTime(LocalDateTime time) {
        return time.atZone(offset);
    }
}
