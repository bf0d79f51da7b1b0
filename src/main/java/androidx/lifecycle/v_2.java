/*
 * Activity callback that hands each newly created activity to w0_2.b, which attaches the lifecycle
 * reporting hooks.
 */
package androidx.lifecycle;

import android.app.Activity;
import android.os.Bundle;

import org.jetbrains.annotations.NotNull;

public final class v_2 extends j_2 {
    @Override
    public void onActivityCreated(@NotNull Activity activity, Bundle savedInstanceState) {
        int i = ReportFragment.b;
        w0_2.b(activity);
    }
}
