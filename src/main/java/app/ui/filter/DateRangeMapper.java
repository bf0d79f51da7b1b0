/*
 * Turns a picked LocalDate into a new CustomDateRange and passes it to the callback. Kind 0
 * replaces the start and keeps the captured range's end; any other kind replaces the end and keeps
 * its start.
 */
package app.ui.filter;

import java.time.LocalDate;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.finance.CustomDateRange;
import app.finance.DateRange;

/**
 * Replaces the start (kind 0) or the end date of a custom range and passes the new range to the callback.
 */
public final class DateRangeMapper implements Function1 {
    public final int kind;
    public final Function1 callback;
    /**
     * Both branches cast this to CustomDateRange, so a range of another DateRange type throws
     * ClassCastException when invoked.
     */
    public final DateRange range;

    public DateRangeMapper(Function1 callback, DateRange range, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.range = range;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        LocalDate date = (LocalDate) value;
        switch (kind) {
            case 0: {
                // Example: for a captured range from day A to day B, picking day C with kind 0
                // gives C to B, and with kind 1 gives A to C.
                CustomDateRange customRange = new CustomDateRange(date, ((CustomDateRange) range).endDate);
                callback.invoke(customRange);
                return Unit.INSTANCE;
            }
            default: {
                CustomDateRange customRange = new CustomDateRange(((CustomDateRange) range).startDate, date);
                callback.invoke(customRange);
                return Unit.INSTANCE;
            }
        }
    }
}
