package app.time2;

import j$.time.Instant;
import j$.time.ZoneId;
import j$.time.ZoneOffset;

public abstract class KaliningradTime {
    /**
     * Computed once at class load; later offset changes are not picked up.
     */
    public static final ZoneOffset kaliningradOffset = ZoneId.of("Europe/Kaliningrad").getRules().getOffset(Instant.now());
}
