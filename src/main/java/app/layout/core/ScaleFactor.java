/*
 * Static helpers for a scale factor packed into one long, with the float bits of scaleX in the
 * upper 32 bits and those of scaleY in the lower 32.
 */
package app.layout.core;

public abstract class ScaleFactor {

    public static final int UNSPECIFIED;

    static {
        UNSPECIFIED = 0;
        Float.floatToRawIntBits(Float.NaN);
        Float.floatToRawIntBits(Float.NaN);
    }

    /**
     * Compares raw bits, so scales of +0.0 and -0.0 count as different.
     */
    public static final boolean areEqual(long receiver, long scale) {
        return receiver == scale;
    }

    public static final float getScaleX(long receiver) {
        return Float.intBitsToFloat((int) (receiver >> 32));
    }

    public static final float getScaleY(long receiver) {
        return Float.intBitsToFloat((int) (receiver & 0xffffffffL));
    }

    public static final long times(long receiver, float v) {
        // Both halves are unpacked, multiplied and repacked; the mask on scaleY's bits keeps its
        // sign bit out of the upper half. For example, scaling (2.0, 0.5) by 2 gives (4.0, 1.0).
        float scaledX = Float.intBitsToFloat((int) (receiver >> 32)) * v;
        float scaledY = Float.intBitsToFloat((int) (receiver & 0xffffffffL)) * v;
        return (long) Float.floatToRawIntBits(scaledX) << 32 | Float.floatToRawIntBits(scaledY) & 0xffffffffL;
    }

    public static String toText(long scale) {
        return "ScaleFactor(" + Float.intBitsToFloat((int) (scale >> 32)) +
                ", " + Float.intBitsToFloat((int) (scale & 0xffffffffL)) + ')';
    }
}
