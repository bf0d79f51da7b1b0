/*
 * Wraps a fixed coroutine context as a CoroutineScope that is also AutoCloseable, so
 * try-with-resources or an explicit close() cancels that context.
 */
package app.closeable;

import kotlinx.coroutines.CoroutineScope;
import app.coroutine.state.Coroutines;

import kotlin.coroutines.CoroutineContext;

public final class ContextScope implements AutoCloseable, CoroutineScope {
    public final CoroutineContext context;

    public ContextScope(CoroutineContext coroutineContext) {
        this.context = coroutineContext;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.context;
    }

    @Override
    public final void close() {
        Coroutines.cancel(this.context, null);
    }
}
