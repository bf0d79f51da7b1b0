/*
 * Holds the progress of a suspended VisibilityHolder.show call, so resuming re-enters show with
 * this same continuation.
 */
package app.core;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final VisibilityHolder owner;

    public ResumeContinuation(VisibilityHolder owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit, the usual Kotlin convention, tells show it is being resumed rather
        // than called afresh.
        this.label |= Integer.MIN_VALUE;
        return this.owner.show(this);
    }
}
