/*
 * Runs a suspending block between a start event and a stop event. Each start event launches a
 * coroutine in the scope and stores its job in jobRef; the coroutine runs a t0_2 built from the
 * mutex and the block. The stop event cancels and clears that job. ON_DESTROY resumes the
 * continuation handle with Unit, so code suspended on it continues.
 */
package androidx.lifecycle;

import app.coroutine.state.ActiveJob;
import coroutines.ContinuationHandle;
import app.coroutine.state.CoroutineScope;
import app.coroutine.state.Coroutines;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.JobRef;

import stdlib.Outcome;

import suspending.SuspendLambda;

import sync.Mutex;

public final class u0_2 implements LifecycleEventObserver {

    public final p_2 a;
    public final JobRef b;
    public final CoroutineScope c;
    public final p_2 d;
    public final ContinuationHandle e;
    public final Mutex f;
    public final SuspendLambda g;

    public u0_2(p_2 startEvent, JobRef jobRef, CoroutineScope coroutineScope, p_2 stopEvent, ContinuationHandle continuationHandle, Mutex mutex, Function2 function2) {
        this.a = startEvent;
        this.b = jobRef;
        this.c = coroutineScope;
        this.d = stopEvent;
        this.e = continuationHandle;
        this.f = mutex;
        this.g = (SuspendLambda) function2;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, p_2 event) {
        p_2 startEvent = this.a;
        JobRef jobRef = this.b;
        // The start branch returns early, so the stop and destroy checks never run for the start
        // event itself.
        if (event == startEvent) {
            t0_2 block = new t0_2(this.f, (Function2) this.g, null);
            // Each start event stores a fresh job in the shared JobRef that the stop branch later
            // reads.
            jobRef.value = Coroutines.launch(this.c, null, null, block, 3);
            return;
        }
        // The stop and destroy checks are independent: if the stop event is ON_DESTROY, both the
        // job cancel and the continuation resume happen on that one event.
        if (event == this.d) {
            ActiveJob activeJob = (ActiveJob) jobRef.value;
            // The value is null when no start event has launched a job since the last stop.
            if (activeJob != null) {
                activeJob.cancel(null);
            }
            jobRef.value = null;
        }
        if (event == p_2.ON_DESTROY) {
            Outcome.Companion companion = Outcome.Companion;
            Unit unit = Unit.INSTANCE;
            this.e.resumeWith(unit);
        }
    }
}
