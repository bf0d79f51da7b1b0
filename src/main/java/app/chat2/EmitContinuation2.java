/*
 * Keeps a FilteredCollector, a resumed value and a step label; invokeSuspend saves the value and
 * calls the owner's emit with null and itself.
 */
package app.chat2;

import kotlin.coroutines.Continuation;

public final class EmitContinuation2 extends suspending.Continuation {
    public final FilteredCollector owner;
    public Object result;
    /**
     * Only bit 31 changes, so label 1 becomes -2147483647.
     */
    public int label;

    public EmitContinuation2(FilteredCollector filteredCollector, Continuation continuation) {
        super(continuation);
        this.owner = filteredCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resumption of emit.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
