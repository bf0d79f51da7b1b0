/*
 * Suspension frame for PendingOrdersSyncer.start. On resume it stores the delivered value in
 * result and re-enters start with itself, returning that call's value, which may be
 * COROUTINE_SUSPENDED.
 */
package app.pendingorders;

public final class PendingOrdersLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int labelBits;
    public final PendingOrdersSyncer owner;

    public PendingOrdersLoadContinuation(PendingOrdersSyncer owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the frame as resumed for the suspend state machine.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.start(this);
    }
}
