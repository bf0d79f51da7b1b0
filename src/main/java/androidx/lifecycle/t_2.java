/*
 * Binds a queue to a Lifecycle and a minimum state through a mode-0 s_2 observer. The constructor
 * registers that observer unless the lifecycle is already destroyed; in that case it cancels the
 * job and finishes at once.
 */
package androidx.lifecycle;

import app.coroutine.state.ActiveJob;

public final class t_2 {

    public final Lifecycle a;
    public final q_2 b;
    public final i_2 c;
    public final s_2 d;

    public t_2(Lifecycle lifecycle, q_2 minState, i_2 queue, ActiveJob activeJob) {
        this.a = lifecycle;
        this.b = minState;
        this.c = queue;
        // The observer is built before the destroyed check so that a() can pass it to
        // removeObserver even when it was never added.
        s_2 observer = new s_2(0, this, activeJob);
        this.d = observer;
        if (lifecycle.getCurrentState() == q_2.DESTROYED) {
            activeJob.cancel(null);
            a();
            return;
        }
        lifecycle.addObserver(observer);
    }

    /**
     * b is set before queue.a() runs, so any later attempt in s_2 to clear the queue's a flag
     * throws.
     */
    public final void a() {
        this.a.removeObserver(this.d);
        i_2 queue = this.c;
        queue.b = true;
        queue.a();
    }
}
