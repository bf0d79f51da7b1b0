/*
 * Ties a coroutine scope to a Lifecycle. The context is cancelled at construction when the
 * lifecycle is already destroyed. Afterwards, any event that finds the lifecycle destroyed makes
 * the observer unregister itself and cancel the context.
 */
package androidx.lifecycle;

import app.coroutine.state.CoroutineScope;
import app.coroutine.state.Coroutines;

import kotlin.coroutines.CoroutineContext;

public final class u_2 implements LifecycleEventObserver, CoroutineScope {

    public final Lifecycle a;
    public final CoroutineContext b;

    public u_2(Lifecycle lifecycle, CoroutineContext coroutineContext) {
        this.a = lifecycle;
        this.b = coroutineContext;
        // The constructor never adds this observer to the lifecycle; registration is left to
        // whoever builds it.
        if (lifecycle.getCurrentState() == q_2.DESTROYED) {
            Coroutines.cancel(coroutineContext, null);
        }
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.b;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, p_2 event) {
        Lifecycle lifecycle = this.a;
        // compareTo(DESTROYED) <= 0 treats DESTROYED and any state ordered before it the same way.
        if (lifecycle.getCurrentState().compareTo(q_2.DESTROYED) <= 0) {
            lifecycle.removeObserver(this);
            Coroutines.cancel(this.b, null);
        }
    }
}
