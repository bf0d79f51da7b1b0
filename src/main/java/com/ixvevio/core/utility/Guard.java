/*
 * Argument checks that throw at the first violated condition, plus a cast helper that returns null
 * instead of throwing. Most failures throw IllegalArgumentException, but the real-number and type
 * checks throw UnsupportedOperationException, so callers catching one type will not see the other.
 */
package com.ixvevio.core.utility;

public class Guard {
    public static void argumentIsNotNan(double value) {
        if (Double.isNaN(value)) {
            throw new IllegalArgumentException("Value is Double.NaN");
        }
    }

    /**
     * Delegates the test to DoubleUtil.isRealNumber and reports the rejected value in the message.
     */
    public static void argumentIsRealNumber(double value) {
        if (!DoubleUtil.isRealNumber(value)) {
            throw new UnsupportedOperationException(String.format("Value %s is not a real number", Double.toString(value)));
        }
    }

    /**
     * Returns null both when value is null and when it has the wrong type, so the two cases cannot
     * be told apart.
     */
    public static <T> T as(Object value, Class<T> cl) {
        if (cl.isInstance(value)) {
            return cl.cast(value);
        }
        return null;
    }

    public static <T> T instanceOf(Object value, Class<T> cl) {
        return instanceOf(value, cl, "Expected instance of %s");
    }

    /**
     * Null is rejected here with its own message; the delegate would also reject it, since
     * isInstance(null) is false, but with the generic text.
     */
    public static <T> T instanceOfAndNotNull(Object value, Class<T> cl) {
        if (value == null) {
            throw new UnsupportedOperationException(String.format("Expected non null instance of %s", cl.getSimpleName()));
        }

        return instanceOf(value, cl);
    }

    /**
     * The error is a format string whose first %s receives the simple class name, e.g. "Expected
     * instance of %s" with String.class gives "Expected instance of String".
     */
    public static <T> T instanceOf(Object value, Class<T> cl, String error) {
        if (!cl.isInstance(value)) {
            error = String.format(error, cl.getSimpleName());
            throw new UnsupportedOperationException(error);
        }
        return cl.cast(value);
    }

    public static void isTrue(boolean value, String msg) {
        if (!value) {
            throw new IllegalArgumentException(msg);
        }
    }

    public static void notNull(Object value, String msg) {
        if (value == null) {
            throw new IllegalArgumentException(msg);
        }
    }

}
