/*
 * Pairs an addition with a removal on the shared StateHolder.appearances map. invoke stores the
 * appearance under a StateId made from a fresh pe_2.b() string and passes lightStatusBars to e on
 * an SDK-chosen controller. It then returns a StatusBarSyncAction holding that same string, which
 * deletes the entry when its a() runs. The invoke argument is ignored.
 */
package app.ui.statusbar;

import app.ui2.pe_2;

import android.os.Build;
import android.view.View;
import android.view.Window;

import appearance.StateHolder;

import java.util.Map;

import jb0.z1_2;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import o5.f2_2;
import o5.g2_2;
import o5.h2_2;

import s70.o0_2;

import stateid.AppearanceKey;
import app.stateid.StateId;

/**
 * Registers the appearance under a new id, applies the light status bar setting
 * and returns a handle that removes the registration again.
 */
public final class StatusBarStyleUpdater implements Function1 {

    public final StateHolder stateHolder;
    public final AppearanceKey appearance;
    public final Window window;
    public final boolean lightStatusBars;
    public final boolean lightNavigationBars;

    public StatusBarStyleUpdater(StateHolder stateHolder, AppearanceKey appearance, Window window, boolean lightStatusBars, boolean lightNavigationBars) {
        this.stateHolder = stateHolder;
        this.appearance = appearance;
        this.window = window;
        this.lightStatusBars = lightStatusBars;
        this.lightNavigationBars = lightNavigationBars;
    }

    @Override
    public final Object invoke(Object obj) {
        StateHolder holder = this.stateHolder;
        // The id stays a plain String and is passed to StatusBarSyncAction, which wraps it in
        // StateId again; both sides must build equal keys for the removal to match.
        String appearanceId = pe_2.b();
        z1_2 appearances = holder.appearances;
        Object current;
        // Retry until the compare-and-set succeeds
        do {
            // Each pass builds a new map with o0_2.j from the value just read plus the new pair;
            // if n returns false, the map is read again and the entry is rebuilt on that value.
            current = appearances.getValue();
        } while (!appearances.n(current, o0_2.j((Map) current, new Pair<>(new StateId(appearanceId), this.appearance))));
        Window window = this.window;
        View decorView = window.getDecorView();
        jf.c_2 keyboardController = new jf.c_2(decorView);
        int sdk = Build.VERSION.SDK_INT;
        (sdk >= 30 ? new h2_2(window, keyboardController) : sdk >= 26 ? new g2_2(window, keyboardController) : new f2_2(window, keyboardController)).e(this.lightStatusBars);
        // The returned action re-applies lightNavigationBars through e after removal, not the
        // lightStatusBars value set above.
        return new StatusBarSyncAction(holder, appearanceId, window, this.lightNavigationBars);
    }
}
