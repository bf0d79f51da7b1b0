/*
 * Puts composable content into an activity: reuses the first child of the content root when it is
 * a k1_2, otherwise creates one, prepares the decor view and installs it as the content view.
 */
package app.ui4;

import app.ui2.be;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.c1_2;

import network.l;

import o3.k1_2;

public abstract class ComposeHost {
    public static final ViewGroup.LayoutParams DefaultLayoutParams;

    public static void setContent(l activity, k2.b_2 content) {
        k1_2 existingView;
        View childAt = ((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        if (childAt instanceof k1_2) {
            existingView = (k1_2) childAt;
        } else {
            existingView = null;
        }
        if (existingView != null) {
            existingView.setParentCompositionContext(null);
            existingView.setContent(content);
            return;
        }
        k1_2 composeView = new k1_2(activity);
        composeView.setParentCompositionContext(null);
        composeView.setContent(content);
        View decorView = activity.getWindow().getDecorView();
        // Each of the three checks calls its paired method with the activity only when the decor
        // view's lookup returns null, so values already present are kept.
        if (c1_2.e(decorView) == null) {
            c1_2.k(decorView, activity);
        }
        if (c1_2.f(decorView) == null) {
            c1_2.l(decorView, activity);
        }
        if (be.a(decorView) == null) {
            be.c(decorView, activity);
        }
        activity.setContentView(composeView, DefaultLayoutParams);
    }

    static {
        // -2 is WRAP_CONTENT for both width and height.
        DefaultLayoutParams = new ViewGroup.LayoutParams(-2, -2);
    }
}
