/*
 * Undoes one registration made by StatusBarStyleUpdater. a() removes the entry keyed by
 * StateId(appearanceId) from StateHolder.appearances, then passes lightIcons to e on a window
 * controller chosen by SDK level. The removal comes before the window call in every run of a().
 */
package app.ui.statusbar;

import android.os.Build;
import android.view.View;
import android.view.Window;

import appearance.StateHolder;

import app.task.f0_2;

import java.util.Map;

import jb0.z1_2;

import o5.f2_2;
import o5.g2_2;
import o5.h2_2;

import s70.o0_2;

import app.stateid.StateId;

public final class StatusBarSyncAction implements f0_2 {

    public final StateHolder stateHolder;
    public final String appearanceId;
    public final Window window;
    public final boolean lightIcons;

    public StatusBarSyncAction(StateHolder stateHolder, String appearanceId, Window window, boolean lightIcons) {
        this.stateHolder = stateHolder;
        this.appearanceId = appearanceId;
        this.window = window;
        this.lightIcons = lightIcons;
    }

    @Override
    public final void a() {
        z1_2 appearances = this.stateHolder.appearances;
        Object value;
        // Retry until the registration is removed by compare-and-set
        while (!appearances.n(value = appearances.getValue(), o0_2.f((Map) value, new StateId(this.appearanceId)))) {}
        Window window = this.window;
        View decorView = window.getDecorView();
        jf.c_2 keyboardController = new jf.c_2(decorView);
        int sdk = Build.VERSION.SDK_INT;
        (sdk >= 30 ? new h2_2(window, keyboardController) : sdk >= 26 ? new g2_2(window, keyboardController) : new f2_2(window, keyboardController)).e(this.lightIcons);
    }
}
