/*
 * Immutable page number plus previous-rating flag with value equality and hash over both fields.
 */
package app.competition;

public final class ParticipantsParams {
    public final long page;
    public final boolean isPreviousRating;

    public ParticipantsParams(long page, boolean isPreviousRating) {
        this.page = page;
        this.isPreviousRating = isPreviousRating;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof ParticipantsParams) && this.page == ((ParticipantsParams) obj).page && this.isPreviousRating == ((ParticipantsParams) obj).isPreviousRating);
    }

    @Override
    public final int hashCode() {
        long v = this.page;
        // Long.hashCode of page times 31 plus the Boolean hash constant; page 2 with false gives 2
        // * 31 + 1237 = 1299.
        return (((int) (v ^ (v >>> 32))) * 31) + (this.isPreviousRating ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "ParticipantsParams(page=" + this.page + ", isPreviousRating=" + this.isPreviousRating + ')';
    }
}
