/*
 * Value type holding a current and a total count. Equality and the hash use both counts, and
 * toString renders, for example, Determinate(current=3, total=10).
 */
package progress;

import app.animation.SpecialEffectsUtil;

public final class DeterminateProgress implements Progress {
    public final int current;
    public final int total;

    public DeterminateProgress(int current, int total) {
        this.current = current;
        this.total = total;
    }

    @Override
    public boolean equals(Object that) {
        if (this == that) {
            return true;
        } else if (!(that instanceof DeterminateProgress)) {
            return false;
        } else {
            DeterminateProgress other = (DeterminateProgress) that;
            if (this.current != other.current) {
                return false;
            } else {
                return this.total == other.total;
            }
        }
    }

    @Override
    public int hashCode() {
        // For example, current 3 and total 10 give 3 * 31 + 10 = 103.
        return (Integer.hashCode(this.current) * 31) + Integer.hashCode(this.total);
    }

    @Override
    public String toString() {
        return SpecialEffectsUtil.buildIdentifier("Determinate(current=", this.current, ", total=", this.total, ")");
    }
}
