/*
 * Parses a loose textual date into GMT epoch milliseconds. skipDelimiters alternately jumps over
 * delimiter runs and runs of date characters, which splits the text into tokens. Each token is
 * tried against the time, day, month and year patterns, and each field is filled at most once. The
 * fields are then range-checked, and any missing or bad field throws IllegalArgumentException
 * before a non-lenient calendar builds the timestamp.
 */
package app.ui2;

import dates.DatePatterns;
import timeutil.DateConstants;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.regex.Matcher;

public abstract class HttpDateParser {
    // Returns the first index whose date-character status equals !stopAtNull, or endExclusive.
    public static int skipDelimiters(String src, int startIndex, int endExclusive, boolean stopAtNull) {
        while (startIndex < endExclusive) {
            char ch = src.charAt(startIndex);
            // The test is true for date characters: digits, ASCII letters, colon, code 127 and
            // above, and control characters other than tab. Space, tab and other ASCII punctuation
            // are delimiters. Because colon counts, a time such as 08:49:37 stays one token.
            if (((ch < ' ' && ch != '\t') || ch >= 127 || ('0' <= ch && ch < ':') || ('a' <= ch && ch < '{')
                    || ('A' <= ch && ch < '[') || ch == ':') == !stopAtNull) {
                return startIndex;
            }
            startIndex++;
        }
        return endExclusive;
    }

    public static long parseHttpDate(int len, String source) {
        // Scanning starts at the first date character, and only source positions below len are
        // read.
        int idx = skipDelimiters(source, 0, len, false);
        Matcher timeMatcher = DatePatterns.timePattern.matcher(source);
        int year = -1;
        int hour = -1;
        int dayOfMonth = -1;
        int month = -1;
        int minute = -1;
        int second = -1;
        int end;
        for (; idx < len; idx = skipDelimiters(source, end, len, false)) {
            // end is the first delimiter after idx, so the token [idx, end) holds at least one
            // character.
            end = skipDelimiters(source, idx + 1, len, true);
            timeMatcher.region(idx, end);
            // The first matching pattern wins and a filled field is never retried. A second
            // time-like token is therefore tested against the day, month and year patterns
            // instead.
            if (hour == -1 && timeMatcher.usePattern(DatePatterns.timePattern).matches()) {
                hour = Integer.parseInt(timeMatcher.group(1));
                minute = Integer.parseInt(timeMatcher.group(2));
                second = Integer.parseInt(timeMatcher.group(3));
            } else if (dayOfMonth == -1 && timeMatcher.usePattern(DatePatterns.dayPattern).matches()) {
                dayOfMonth = Integer.parseInt(timeMatcher.group(1));
            } else if (month == -1 && timeMatcher.usePattern(DatePatterns.monthPattern).matches()) {
                String monthName = timeMatcher.group(1).toLowerCase(Locale.US);
                // The month comes from the lowercased name and the month pattern's own text,
                // divided by 4. It must come out 1-based, since it is decremented for the calendar
                // below.
                month = kotlin.text.t_2.w(DatePatterns.monthPattern.pattern(), monthName, 0, false, 6) / 4;
            } else if (year == -1 && timeMatcher.usePattern(DatePatterns.yearPattern).matches()) {
                year = Integer.parseInt(timeMatcher.group(1));
            }
            // Steps past the delimiter at end. When end already equals len this passes len + 1,
            // and skipDelimiters returns len because its loop never runs, which ends the outer
            // loop.
            end++;
        }
        // Two-digit years: 70-99 become 19xx, 00-69 become 20xx.
        if (70 <= year && year < 100) {
            year += 1900;
        }
        if (year >= 0 && year < 70) {
            year += 2000;
        }
        // Runs after the two-digit mapping, so 94 has become 1994 and 05 has become 2005. A
        // missing year stays -1 and fails here.
        if (year < 1601) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (month == -1) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (1 > dayOfMonth || dayOfMonth >= 32) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (hour < 0 || hour >= 24) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (minute < 0 || minute >= 60) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (second < 0 || second >= 60) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        Calendar calendar = new GregorianCalendar(DateConstants.gmt);
        // Non-lenient mode makes getTimeInMillis throw for impossible dates such as day 31 in a
        // 30-day month, instead of rolling over.
        calendar.setLenient(false);
        // Field constants are Calendar's YEAR, MONTH, DAY_OF_MONTH, HOUR_OF_DAY, MINUTE, SECOND
        // and MILLISECOND. MONTH is zero-based, hence month - 1.
        calendar.set(1, year);
        calendar.set(2, month - 1);
        calendar.set(5, dayOfMonth);
        calendar.set(11, hour);
        calendar.set(12, minute);
        calendar.set(13, second);
        calendar.set(14, 0);
        return calendar.getTimeInMillis();
    }

    public abstract String getDateSource();
}
