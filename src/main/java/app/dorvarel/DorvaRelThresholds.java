/*
 * Immutable value holder for one margin-call level, compared and hashed by that float alone.
 */
package app.dorvarel;

public final class DorvaRelThresholds {
    public final float marginCallLevel;

    public DorvaRelThresholds(float marginCallLevel) {
        this.marginCallLevel = marginCallLevel;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Float.compare counts NaN equal to NaN and tells 0.0f from -0.0f, matching floatToIntBits
        // in hashCode, so equal instances always hash alike.
        return (other instanceof DorvaRelThresholds) && Float.compare(this.marginCallLevel, ((DorvaRelThresholds) other).marginCallLevel) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(this.marginCallLevel);
    }

    @Override
    public final String toString() {
        return "DorvaRelThresholds(marginCallLevel=" + this.marginCallLevel + ")";
    }
}
