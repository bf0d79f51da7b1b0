/*
 * Suspension frame for PendingOrdersSyncer.isEnabled. On resume it records the delivered value in
 * result and calls isEnabled again with itself, returning that call's value, which may be
 * COROUTINE_SUSPENDED.
 */
package app.pendingorders;

public final class ObserveSnapshotContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int labelBits;
    public final PendingOrdersSyncer owner;

    public ObserveSnapshotContinuation(PendingOrdersSyncer owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the frame as resumed for the suspend state machine.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.isEnabled(this);
    }
}
