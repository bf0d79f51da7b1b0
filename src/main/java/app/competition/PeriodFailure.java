/*
 * PreviousRating that carries only a period number, implemented directly rather than through
 * PeriodNumbered; equality and hash depend on that number alone.
 */
package app.competition;

import strings.StringConcat;

public final class PeriodFailure implements PreviousRating {
    public final int periodNumber;

    public PeriodFailure(int periodNumber) {
        this.periodNumber = periodNumber;
    }

    @Override
    public final int getPeriodNumber() {
        return this.periodNumber;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof PeriodFailure) && this.periodNumber == ((PeriodFailure) obj).periodNumber;
    }

    @Override
    public final int hashCode() {
        // The period number is returned as the hash, so a failure for period 7 hashes to 7.
        return this.periodNumber;
    }

    @Override
    public final String toString() {
        return StringConcat.wrap(this.periodNumber, "Failure(periodNumber=", ")");
    }
}
