/*
 * Builds a java.time.YearMonth from an ExpiryCandidate's year and month fields on every read, with
 * YEAR_MONTH as the shared property-reference instance.
 */
package app.cardscan;

import java.time.YearMonth;

public final class YearMonthProperty extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final YearMonthProperty YEAR_MONTH = new YearMonthProperty(ExpiryCandidate.class, "yearMonth", "getYearMonth()Ljava/time/YearMonth;", 0);

    @Override
    public final Object get(Object receiver) {
        ExpiryCandidate candidate = (ExpiryCandidate) receiver;
        // YearMonth.of throws DateTimeException when the month is outside 1 to 12 or the year is
        // out of range, so candidates must hold valid values.
        return YearMonth.of(candidate.year, candidate.month);
    }

    public YearMonthProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
