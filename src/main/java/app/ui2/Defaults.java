/*
 * Holds one constant, DEFAULT_FLAGS, set to zero.
 */
package app.ui2;

public abstract class Defaults {
    public static final int DEFAULT_FLAGS;

    static {
        Defaults.class.getClassLoader();
        DEFAULT_FLAGS = 0;
    }
}
