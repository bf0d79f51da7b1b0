/*
 * Wraps one CabinetApplicationDelegate in an immutable field, set once by the constructor and
 * never replaced.
 */
package app.camera;

import com.garmetor.jaldalia.app.CabinetApplicationDelegate;

/** Holds the application delegate. */
public final class AppDelegateHolder {

    public final CabinetApplicationDelegate delegate;

    public AppDelegateHolder(CabinetApplicationDelegate appDelegate) {
        this.delegate = appDelegate;
    }
}
