package app.cardscan;

import java.time.YearMonth;

/**
 * YearMonth.of throws DateTimeException when the month is outside 1..12, so only valid months may
 * reach here.
 */
public final class YearMonthProperty extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final YearMonthProperty YEAR_MONTH = new YearMonthProperty(ExpiryCandidate.class, "yearMonth", "getYearMonth()Ljava/time/YearMonth;", 0);

    @Override
    public final Object get(Object obj) {
        ExpiryCandidate candidate = (ExpiryCandidate) obj;
        return YearMonth.of(candidate.year, candidate.month);
    }

    public YearMonthProperty(Class cls, String str, String str2, int i3) {
        super(cls, str, str2, i3);
    }
}
