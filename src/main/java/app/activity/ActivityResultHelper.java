/*
 * Builds an activity helper holding a client from a lazily created static factory, a coroutine
 * scope and an activity result launcher registered on the given CabinetActivity2. The factory is
 * made once under a class lock and reused by every later helper.
 */
package app.activity;

import android.content.Context;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.e1_2;

import app.cabinet3.CabinetActivity2;

import ql.TaskDispatcher;

public final class ActivityResultHelper {
    public final oe.d_2 client;
    public final lb0.d_2 scope;
    public final ActivityResultLauncher activityResultLauncher;

    public ActivityResultHelper(CabinetActivity2 activity) {
        oe.e_2 clientFactory;
        // Locking on the oe.b_2 class makes the null check and the assignment one step, so
        // concurrent constructors create the factory at most once.
        synchronized (oe.b_2.class) {
            if (oe.b_2.a == null) {
                Context appContext = activity.getApplicationContext();
                // Prefers the application context and falls back to the activity itself only when
                // getApplicationContext returns null.
                c4.a_2 config = new c4.a_2(appContext == null ? activity : appContext, 2);
                oe.b_2.a = new oe.e_2(config);
            }
            clientFactory = oe.b_2.a;
        }
        
        this.client = (oe.d_2) clientFactory.a.a();
        nb0.e_2 dispatcher = gb0.q0_2.a;
        this.scope = gb0.e0_2.b(lb0.m_2.a.e.plus(gb0.e0_2.d()));
        // AndroidX requires this registration before the activity is started, so the helper must
        // be constructed early in the activity's lifecycle.
        ActivityResultLauncher launcher = activity.registerForActivityResult(
                new e1_2(5), 
                new TaskDispatcher(7, activity)
        );
        this.activityResultLauncher = launcher;
    }
}
