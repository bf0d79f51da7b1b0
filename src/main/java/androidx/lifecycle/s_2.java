/*
 * Reacts to lifecycle events in one of two modes chosen by a. Mode 0 serves a t_2 controller: once
 * the owner is destroyed it cancels the job and tears the controller down. Otherwise it sets or
 * clears the queue's a flag as the current state drops below, or returns to, the controller's
 * minimum state. Any other mode acts on each ON_RESUME event: it asks the permission watcher to
 * request permissions again when a recorded result is not Granted.
 */
package androidx.lifecycle;

import android.app.Activity;

import app.coroutine.state.ActiveJob;

import app.permission2.PermissionResult;

import permissions.PermissionWatcher;
import app.result.QueryResult;

import java.util.Collection;
import java.util.Iterator;

public final class s_2 implements LifecycleEventObserver {

    /**
     * Mode selector; b and c hold that mode's two collaborators and are cast on every event, so
     * they must match the mode given at construction.
     */
    public final int a;
    public final Object b;
    public final Object c;

    public s_2(int i, Object obj, Object obj2) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, p_2 event) {
        switch (this.a) {
            case 0:
                t_2 controller = (t_2) this.b;
                ActiveJob activeJob = (ActiveJob) this.c;
                // Destruction is judged by the owner's current state, not by the event passed in;
                // the job is cancelled before controller.a() unregisters this observer and sets
                // the queue's b flag.
                if (lifecycleOwner.getLifecycle().getCurrentState() == q_2.DESTROYED) {
                    activeJob.cancel(null);
                    controller.a();
                } else {
                    q_2 state = lifecycleOwner.getLifecycle().getCurrentState();
                    q_2 minState = controller.b;
                    i_2 queue = controller.c;
                    // When the current state orders below the minimum, only queue.a is set to
                    // true. Once the state is back at or above the minimum, a set flag is cleared
                    // and queue.a() runs.
                    if (state.compareTo(minState) < 0) {
                        queue.a = true;
                    } else if (queue.a) {
                        // queue.b is set by t_2.a(), so an attempt to clear the flag after the
                        // controller has finished throws instead of running the queue.
                        if (queue.b) {
                            throw new IllegalStateException("Cannot resume a finished dispatcher");
                        }
                        queue.a = false;
                        queue.a();
                    }
                }
                break;
            default:
                PermissionWatcher permissionWatcher = (PermissionWatcher) this.b;
                Activity activity = (Activity) this.c;
                if (event == p_2.ON_RESUME) {
                    // Reads the result values from the watcher's current status; only these values
                    // are checked, not their keys.
                    Iterable iterable = (Iterable) ((QueryResult) permissionWatcher.statusHolder.status.getValue()).results.values();
                    // An empty result collection means nothing to request, so the event is
                    // ignored.
                    if ((iterable instanceof Collection) && ((Collection) iterable).isEmpty()) {
                        break;
                    } else {
                        Iterator it = iterable.iterator();
                        while (true) {
                            if (it.hasNext()) {
                                // The scan stops at the first result that is not Granted and
                                // requests once; for results {Granted, Denied} one request is
                                // made, and for all Granted none is made.
                                if (((PermissionResult) it.next()) != PermissionResult.Granted) {
                                    permissionWatcher.requestPermissions(activity);
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                    }
                }
                break;
        }
    }
}
