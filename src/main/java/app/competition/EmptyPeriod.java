/*
 * Immutable pairing of a period number with a Period2 type, one of the PeriodNumbered kinds of
 * PreviousRating; equality needs both fields to match.
 */
package app.competition;

public final class EmptyPeriod implements PeriodNumbered {
    public final int periodNumber;
    public final Period2 type;

    public EmptyPeriod(int periodNumber, Period2 type) {
        this.periodNumber = periodNumber;
        this.type = type;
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
        return (obj instanceof EmptyPeriod) && this.periodNumber == ((EmptyPeriod) obj).periodNumber && this.type == ((EmptyPeriod) obj).type;
    }

    @Override
    public final int hashCode() {
        // Example: periodNumber 2 gives 62 plus the enum's identity hash, so the result differs
        // between runs; a null type throws here.
        return (this.periodNumber * 31) + this.type.hashCode();
    }

    @Override
    public final String toString() {
        return "Empty(periodNumber=" + this.periodNumber + ", type=" + this.type + ")";
    }
}
