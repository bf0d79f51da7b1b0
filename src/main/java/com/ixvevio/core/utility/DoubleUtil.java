package com.ixvevio.core.utility;

public final class DoubleUtil {
    private DoubleUtil() {
    }

    /**
     * A real number is neither NaN nor infinite.
     */
    public static boolean isRealNumber(double value) {
        return !Double.isNaN(value) && !Double.isInfinite(value);
    }
}
