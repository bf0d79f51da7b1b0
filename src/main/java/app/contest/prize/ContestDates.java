/*
 * Fixed start and end timestamps for the contest; contestStart also opens the current prize
 * period.
 */
package app.contest.prize;

import java.time.LocalDateTime;

public abstract class ContestDates {

public static final LocalDateTime contestStart = LocalDateTime.of(2026, 11, 1, 0, 0);

public static final LocalDateTime contestEnd = LocalDateTime.of(2027, 1, 31, 23, 59);
}
