/*
 * Exposes DEFAULT_VALUE, a constant set to 0 in the static initializer.
 */
package app.util3;

import java.util.HashMap;

public abstract class CacheDefaults {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        new HashMap<>();
    }
}
