/*
 * Same as FirstLauncherHolder but built from UuidProvider.NULL_B, which also returns null.
 */
package app.ui4;

import app.task.z_2;

public abstract class SecondLauncherHolder {
    public static final z_2 second;

    static {
        UuidProvider uuidProvider = UuidProvider.NULL_B;
        second = new z_2(uuidProvider);
    }
}
