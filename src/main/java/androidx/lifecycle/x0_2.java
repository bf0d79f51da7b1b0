/*
 * Registers a new ReportFragment.LifecycleCallbacks on the activity; w0_2.b calls it only on API
 * 29 and above, where this Activity method exists.
 */
package androidx.lifecycle;

import android.app.Activity;

public final class x0_2 {
    public static void a(Activity activity) {
        activity.registerActivityLifecycleCallbacks(new ReportFragment.LifecycleCallbacks());
    }
}
