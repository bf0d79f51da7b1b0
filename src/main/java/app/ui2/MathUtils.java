package app.ui2;

public abstract class MathUtils {
    /**
     * Returns f at f3 = 0 and f2 at f3 = 1, e.g. lerp(10, 20, 0.25) = 12.5.
     */
    public static final float lerp(float f, float f2, float f3) {
        return f3 * f2 + (1 - f3) * f;
    }

    public static final int lerpInt(int start, float fraction, int end) {
   
    int start2 = start;
            int end2 = end;

   

    double rounded = (double) (end2 - start2) * fraction;
        // The offset is rounded, e.g. lerpInt(0, 0.5f, 3) gives 0 + round(1.5) = 2.
        return start2 + (int) Math.round(rounded);
}

// Fast cube-root approximation: a bit-level first guess refined by two Newton steps.
public static final float cubeRoot(float f) {
        float y = Float.intBitsToFloat((int) ((Float.floatToRawIntBits(f) & 0x1ffffffffL) / 3) + 709952852);
        float y1 = y - (y - f / (y * y)) * 0.33333334F;
        return y1 - (y1 - f / (y1 * y1)) * 0.33333334F;
    }
}
