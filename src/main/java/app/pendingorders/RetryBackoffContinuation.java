/*
 * Suspension frame for PendingOrdersSyncer.syncSnapshot. On resume it stores the value in result
 * and calls syncSnapshot(false, this), returning that call's value. The failed, delayMillis,
 * attempt and error fields are public, so syncSnapshot can keep them on this frame between
 * suspensions.
 */
package app.pendingorders;

public final class RetryBackoffContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int labelBits;
    public boolean failed;
    public long delayMillis;
    public int attempt;
    public Throwable error;
    public Object result;
    public final PendingOrdersSyncer owner;

    public RetryBackoffContinuation(PendingOrdersSyncer owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the frame as resumed for the suspend state machine.
        this.labelBits |= Integer.MIN_VALUE;
        // The literal false is what each resume passes as the first argument, whatever was passed
        // on the first call.
        return this.owner.syncSnapshot(false, this);
    }
}
