package app.ui2;

public abstract class MathUtils {
    /**
     * Returns start at fraction = 0 and stop at fraction = 1, e.g. lerp(10, 20, 0.25) = 12.5.
     */
    public static final float lerp(float start, float stop, float fraction) {
        return fraction * stop + (1 - fraction) * start;
    }

    public static final int lerpInt(int start, float fraction, int end) {
        double offset = (double) (end - start) * fraction;
        // The offset is rounded, e.g. lerpInt(0, 0.5f, 3) gives 0 + round(1.5) = 2.
        return start + (int) Math.round(offset);
}

// Fast cube-root approximation: a bit-level first guess refined by two Newton steps.
public static final float cubeRoot(float value) {
        float y = Float.intBitsToFloat((int) ((Float.floatToRawIntBits(value) & 0x1ffffffffL) / 3) + 709952852);
        float y1 = y - (y - value / (y * y)) * 0.33333334F;
        return y1 - (y1 - value / (y1 * y1)) * 0.33333334F;
    }
}
