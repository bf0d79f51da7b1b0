/*
 * One-shot decor-view listener: when the first SplashScreenView child is added, it computes system
 * window insets from the splash view's root and then unregisters itself. Children of other types
 * leave it registered.
 */
package app.splash;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.window.SplashScreenView;

import app.cabinet3.CabinetActivity2;

/**
 * Слушатель иерархии decor view: при добавлении SplashScreenView
 * вычисляет системные insets и снимает себя с decor view.
 */
public final class SplashScreenHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    public final CabinetActivity2 activity;

    /**
     * The handler argument is not stored; only the activity is kept, to reach its decor view.
     */
    public SplashScreenHierarchyListener(SplashScreenHandler handler, CabinetActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
        if (child instanceof SplashScreenView) {
            SplashScreenView splashScreenView = (SplashScreenView) child;
            WindowInsets windowInsets = new WindowInsets.Builder().build();
            Rect rect = new Rect();
            rect.left = Integer.MIN_VALUE;
            rect.top = Integer.MIN_VALUE;
            rect.right = Integer.MAX_VALUE;
            rect.bottom = Integer.MAX_VALUE;
            WindowInsets windowInsetsComputeSystemWindowInsets = splashScreenView.getRootView().computeSystemWindowInsets(windowInsets, rect);
            if (windowInsets == windowInsetsComputeSystemWindowInsets) {
                rect.isEmpty();
            }
            ((ViewGroup) this.activity.getWindow().getDecorView()).setOnHierarchyChangeListener(null);
        }
    }

    /**
     * Removals are ignored.
     */
    @Override
    public final void onChildViewRemoved(View parent, View child) {
    }
}
