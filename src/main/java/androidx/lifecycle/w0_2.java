/*
 * Static helpers for activity lifecycle reporting. a pushes an event into an activity's
 * LifecycleRegistry. b installs reporting on an activity: it registers
 * ReportFragment.LifecycleCallbacks on API 29 and above and adds a ReportFragment with no view
 * under a fixed tag when none is present.
 */
package androidx.lifecycle;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Build;

public abstract class w0_2 {
    public static void a(Activity activity, p_2 event) {
        // Activities that are not a LifecycleOwner, or whose Lifecycle is not a LifecycleRegistry,
        // are skipped without error.
        if (activity instanceof LifecycleOwner) {
            Lifecycle lifecycle = ((LifecycleOwner) activity).getLifecycle();
            if (lifecycle instanceof LifecycleRegistry) {
                ((LifecycleRegistry) lifecycle).handleLifecycleEvent(event);
            }
        }
    }

    public static void b(Activity activity) {
        // registerActivityLifecycleCallbacks on an Activity exists only from API 29, so the
        // callbacks are registered only there; the fragment below is added on every API level.
        if (Build.VERSION.SDK_INT >= 29) {
            ReportFragment.LifecycleCallbacks.Companion.getClass();
            x0_2.a(activity);
        }
        FragmentManager fragmentManager = activity.getFragmentManager();
        // The tag lookup keeps repeat calls for the same activity from adding a second fragment.
        if (fragmentManager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
            ReportFragment reportFragment = new ReportFragment();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(reportFragment, "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag");
            fragmentTransaction.commit();
            // Running pending transactions makes the commit take effect now, so a later lookup by
            // the same tag finds the fragment.
            fragmentManager.executePendingTransactions();
        }
    }
}
