/*
 * Immutable expiry guess holding a month, a year and a score, compared and hashed by value over
 * all three fields.
 */
package app.cardscan;

public final class ExpiryCandidate {
    public final int month;
    public final float score;
    public final int year;

    /**
     * Arguments come in month, score, year order, which differs from the field and toString order.
     */
    public ExpiryCandidate(int month, float score, int year) {
        this.month = month;
        this.year = year;
        this.score = score;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExpiryCandidate)) {
            return false;
        }
        ExpiryCandidate expiryCandidate = (ExpiryCandidate) other;
        // Float.compare makes NaN scores equal and 0.0 unequal to -0.0, which matches the
        // floatToIntBits used by hashCode.
        if (this.month != expiryCandidate.month || this.year != expiryCandidate.year || Float.compare(this.score, expiryCandidate.score) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return (((this.month * 31) + this.year) * 31) + Float.floatToIntBits(this.score);
    }

    @Override
    public final String toString() {
        return "ExpiryCandidate(month=" + this.month + ", year=" + this.year + ", score=" + this.score + ")";
    }
}
