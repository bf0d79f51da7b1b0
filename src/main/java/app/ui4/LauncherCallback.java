/*
 * Forwards a(obj) to whatever launcher the shared LauncherHolder holds at call time; b() always
 * throws UnsupportedOperationException.
 */
package app.ui4;

import kotlin.Unit;

public final class LauncherCallback extends h.c_2 {
    public final LauncherHolder holder;

    public LauncherCallback(LauncherHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void a(Object obj) {
        h.e_2 launcher = this.holder.launcher;
        Unit result;
        if (launcher != null) {
            launcher.a(obj);
            result = Unit.INSTANCE;
        } else {
            result = null;
        }
        // A null launcher leaves result null, so calling a before the holder's launcher is
        // assigned throws IllegalStateException instead of doing nothing.
        if (result == null) {
            throw new IllegalStateException("Launcher has not been initialized");
        }
    }

    @Override
    public final void b() {
        throw new UnsupportedOperationException("Registration is automatically handled by rememberLauncherForActivityResult");
    }
}
