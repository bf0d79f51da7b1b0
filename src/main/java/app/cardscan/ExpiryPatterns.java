/*
 * Shared regular expressions and keyword lists for spotting expiry dates in recognised card text,
 * with separate keyword lists for expiry wording and for issue or membership dates.
 */
package app.cardscan;

import java.util.Arrays;
import java.util.List;

import kotlin.text.Regex;

public abstract class ExpiryPatterns {
    /**
     * Month of one or two digits, a slash, hyphen or dot with optional spaces, then a two- or
     * four-digit year; the lookarounds reject digits embedded in longer runs, so "12/25" matches
     * but "112/25" does not.
     */
    public static final Regex expiryDateRegex = new Regex("(?<!\\d)(\\d{1,2})\\s*[/\\-.]\\s*(\\d{2}(?:\\d{2})?)(?!\\d)");
    /**
     * Two two-digit numbers split only by whitespace, such as "12 25".
     */
    public static final Regex spacedDatePairRegex = new Regex("(?<!\\d)(\\d{2})\\s+(\\d{2})(?!\\d)");
    public static final Regex yearRegex = new Regex("(?<!\\d)(\\d{4})(?!\\d)");
    public static final List<String> expiryKeywords = Arrays.asList("VALID", "THRU", "GOOD", "EXPIR", "EXP", "MONTH", "YEAR", "СРОК", "ДЕЙСТВ", "ГОДЕН");
    public static final List<String> issuedKeywords = Arrays.asList("MEMBER SINCE", "SINCE", "ISSUED", "ОТКРЫТ", "ВЫДАН");
}
