/*
 * On invoke, picks a window controller by SDK level and passes lightStatusBars to its d method,
 * ignoring the argument. It then returns a type 0 WindowActionTask for the same window carrying
 * lightNavigationBars, which later passes that value to d on a new controller.
 */
package app.ui.statusbar;

import android.os.Build;
import android.view.View;
import android.view.Window;

import kotlin.jvm.functions.Function1;

import o5.f2_2;
import o5.g2_2;
import o5.h2_2;

public final class StatusBarInitializer implements Function1 {

    public final Window window;
    public final boolean lightStatusBars;
    public final boolean lightNavigationBars;

    public StatusBarInitializer(Window window, boolean lightStatusBars, boolean lightNavigationBars) {
        this.window = window;
        this.lightStatusBars = lightStatusBars;
        this.lightNavigationBars = lightNavigationBars;
    }

    @Override
    public final Object invoke(Object obj) {
        Window window = this.window;
        View decorView = window.getDecorView();
        jf.c_2 keyboardController = new jf.c_2(decorView);
        int sdk = Build.VERSION.SDK_INT;
        (sdk >= 30 ? new h2_2(window, keyboardController) : sdk >= 26 ? new g2_2(window, keyboardController) : new f2_2(window, keyboardController)).d(this.lightStatusBars);
        return new WindowActionTask(window, this.lightNavigationBars, 0);
    }
}
