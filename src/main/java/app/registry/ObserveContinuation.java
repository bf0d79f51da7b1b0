/*
 * Continuation record for ViewModelRegistry.register. The fields key, tags and sink carry a
 * string, a set and a Mutex across the suspension. Resuming re-enters register with null arguments
 * and this record.
 */
package app.registry;

import java.util.Set;

import locks.Mutex;

public final class ObserveContinuation extends coroutineimpl.Continuation {
    public String key;
    public int label;
    public final ViewModelRegistry owner;
    public Object result;
    public Set tags;
    public Mutex sink;

    public ObserveContinuation(ViewModelRegistry viewModelRegistry, coroutines.Continuation continuation) {
        super(continuation);
        this.owner = viewModelRegistry;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit to mark a resumed call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.register(null, null, this);
    }
}
