package app.time;

import j$.time.LocalDateTime;
import j$.time.ZoneOffset;
import j$.time.ZonedDateTime;

public abstract class TimeConverter {
    /**
     * A fixed +02:00 offset, so no daylight-saving shift is ever applied.
     */
    public static final ZoneOffset offset = ZoneOffset.ofHours(2);

    public static final ZonedDateTime toZonedDateTime(LocalDateTime time) {
        return time.atZone(offset);
    }
}
