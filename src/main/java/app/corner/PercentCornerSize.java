/*
 * A corner size given as a percent of a value derived from the shape size, so the pixel result
 * scales with the shape.
 */
package app.corner;

public final class PercentCornerSize implements CornerSize {
    public final float percent;

    public PercentCornerSize(float percent) {
        this.percent = percent;
        // The field is assigned before the check, and values below 0 or above 100 are passed to
        // h1.a_2.a.
        if (percent < 0 || percent > 100) {
            h1.a_2.a("The percent should be in the range of [0, 100]");
        }
    }

    @Override
    public float toPx(long shapeSize, k4.c_2 density) {
        float value = u2.d_2.d(shapeSize);
        // Example: percent 25 and a value of 80 from u2.d_2.d give 25 / 100 * 80 = 20.
        return (percent) / 100 * value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PercentCornerSize)) return false;

        PercentCornerSize that = (PercentCornerSize) o;

        return Float.compare(percent, that.percent) == 0;

    }

    @Override
    public int hashCode() {
        return Float.floatToIntBits(percent);
    }

    @Override
    public String toString() {
        return "CornerSize(size = " + percent + "%)";
    }
}
