/*
 * Kotlin property reference named yearMonth on ExpiryCandidate. Unlike a field read, get builds a
 * new YearMonth from the candidate's year and month on each call.
 */
package app.cardscan;

import java.time.YearMonth;

public final class YearMonthProperty2 extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final YearMonthProperty2 YEAR_MONTH = new YearMonthProperty2(ExpiryCandidate.class, "yearMonth", "getYearMonth()Ljava/time/YearMonth;", 0);

    @Override
    public final Object get(Object receiver) {
        ExpiryCandidate candidate = (ExpiryCandidate) receiver;
        // YearMonth.of throws DateTimeException when month is outside 1 to 12, for example a
        // candidate with month 13.
        return YearMonth.of(candidate.year, candidate.month);
    }

    public YearMonthProperty2(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
