/*
 * Suspension frame for PendingOrdersSyncer.shouldRefresh. On resume it stores the delivered value
 * in result and calls shouldRefresh with itself. accountServer, snapshot and timestamp are public
 * fields that shouldRefresh can use to keep its working values on the frame across suspensions.
 */
package app.pendingorders;

import com.garmetor.jaldalia.feature.widget.domain.pendingorders.entity.PendingOrdersSnapshot;

public final class SnapshotRefreshContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String accountServer;
    public PendingOrdersSnapshot snapshot;
    public long timestamp;
    public Object result;
    public int labelBits;
    public final PendingOrdersSyncer owner;

    public SnapshotRefreshContinuation(PendingOrdersSyncer owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the frame as resumed for the suspend state machine.
        this.labelBits |= Integer.MIN_VALUE;
        // Returns shouldRefresh's value unchanged, so a COROUTINE_SUSPENDED marker propagates to
        // this frame's caller.
        return this.owner.shouldRefresh(this);
    }
}
