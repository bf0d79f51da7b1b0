/*
 * Activity hook that, when installed, switches the activity to its post-splash theme and watches
 * the decor view for the splash screen view. The listener is built once in the constructor and
 * registered at the end of install.
 */
package app.splash;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.ViewGroup;

import com.litefinance.cabinet.R;

import analytics3.ActivityHook;

import app.cabinet3.CabinetActivity2;

public final class SplashScreenHandler extends ActivityHook {
    public final SplashScreenHierarchyListener hierarchyListener;

    public SplashScreenHandler(CabinetActivity2 activity) {
        super(6, activity);
        this.hierarchyListener = new SplashScreenHierarchyListener(this, activity);
    }

    @Override
    public final void install() {
        CabinetActivity2 activity = (CabinetActivity2) this.host;
        Resources.Theme theme = activity.getTheme();
        TypedValue typedValue = new TypedValue();
        // resolveAttribute with resolveRefs true follows references; the theme changes only when
        // the attribute resolves to a nonzero resource id, and otherwise the current theme stays.
        if (theme.resolveAttribute(R.attr.postSplashScreenTheme, typedValue, true)) {
            int resourceId = typedValue.resourceId;
            if (resourceId != 0) {
                activity.setTheme(resourceId);
            }
        }
        ((ViewGroup) activity.getWindow().getDecorView()).setOnHierarchyChangeListener(this.hierarchyListener);
    }
}
