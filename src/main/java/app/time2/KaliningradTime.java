/*
 * Holds the zone's UTC offset, computed once at class initialization for the instant then current.
 */
package app.time2;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZoneOffset;

public abstract class KaliningradTime {
    public static final ZoneOffset kaliningradOffset = ZoneId.of("Europe/Kaliningrad").getRules().getOffset(Instant.now());
}
