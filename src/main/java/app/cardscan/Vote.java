/*
 * Immutable vote holding a weight, a score and a strong flag, with equality and hashing over all
 * three.
 */
package app.cardscan;

public final class Vote {
    public final float score;
    public final boolean strong;
    public final float weight;

    public Vote(float weight, float score, boolean strong) {
        this.weight = weight;
        this.score = score;
        this.strong = strong;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Vote)) {
            return false;
        }
        Vote vote = (Vote) other;
        // The floats are compared with Float.compare, so NaN equals NaN and 0.0 differs from -0.0.
        if (Float.compare(this.weight, vote.weight) != 0 || Float.compare(this.score, vote.score) != 0 || this.strong != vote.strong) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The strong flag contributes 1231 or 1237, the values Boolean.hashCode uses.
        return a1.a_2.e(Float.floatToIntBits(this.weight) * 31, this.score, 31) + (this.strong ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "Vote(weight=" + this.weight + ", score=" + this.score + ", strong=" + this.strong + ")";
    }
}
