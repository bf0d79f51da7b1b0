/*
 * Exposes a shared raw set holding the integer codes 4 and 5.
 */
package app.constants;

import java.util.Set;

import util.ArrayUtils;

public abstract class IntegerSets {
    public static final Set codes = ArrayUtils.toSet(new Integer[]{4, 5});
}
