/*
 * Holds a target, a boolean and a type, and a() switches on type. Type 0 treats the target as a
 * Window and passes value to d on a controller picked by SDK level. Any other type casts the
 * target to v0_2 and then a0_2 and sets its field c to value. StatusBarInitializer creates the
 * type 0 form.
 */
package app.ui.statusbar;

import android.os.Build;
import android.view.View;
import android.view.Window;

import app.task.f0_2;

import o5.f2_2;
import o5.g2_2;
import o5.h2_2;

import gesture.a0_2;
import gesture.v0_2;

/**
 * Disposal handle: type 0 applies the value to the window's bars,
 * any other type writes it into the target's state.
 */
public final class WindowActionTask implements f0_2 {
    public final int type;
    /**
     * The type must match the target: a Window for 0, otherwise something castable to both v0_2
     * and a0_2; a mismatch throws ClassCastException in a().
     */
    public final Object target;
    public final boolean value;

    public WindowActionTask(Object target, boolean value, int type) {
        this.type = type;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void a() {
        switch (this.type) {
            case 0:
                {
                    Window window = (Window) this.target;
                    View decorView = window.getDecorView();
                    jf.c_2 keyboardController = new jf.c_2(decorView);
                    int sdk = Build.VERSION.SDK_INT;
                    (sdk >= 30 ? new h2_2(window, keyboardController) : sdk >= 26 ? new g2_2(window, keyboardController) : new f2_2(window, keyboardController)).d(this.value);
                    return;
                }
            default:
                ((a0_2) (v0_2) this.target).c.setValue(this.value);
                return;
        }
    }
}
