package app.gateway;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspend-style calls: each returns its result or the coroutine suspension marker.
 */
public abstract interface SuspendGateway {
    public abstract Object fetch(Continuation continuation);

    public abstract Object update(boolean enabled, ContinuationImpl continuation);

    public abstract Object submit(Continuation continuation);
}
