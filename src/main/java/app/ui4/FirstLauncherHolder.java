/*
 * Holds one shared z_2 built once from UuidProvider.NULL_A, whose invoke returns null.
 */
package app.ui4;

import app.task.z_2;

public abstract class FirstLauncherHolder {
    public static final z_2 first;

    static {
        UuidProvider uuidProvider = UuidProvider.NULL_A;
        first = new z_2(uuidProvider);
    }
}
