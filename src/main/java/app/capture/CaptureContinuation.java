/*
 * Continuation for MetaTraderOption.capture. Its public fields carry depth, position, owner,
 * viewport and saved state across a suspension. Resuming stores the value in result, sets the high
 * bit of suspendFlags, and re-enters capture with null arguments and this continuation.
 */
package app.capture;

import density.AppContainer;

import suspending.Continuation;

public final class CaptureContinuation extends Continuation {
    public int depth;
    public int position;
    public MetaTraderOption owner;
    public Object result;
    public int suspendFlags;
    public final MetaTraderOption receiver;
    public Object savedState;
    public AppContainer viewport;

    public CaptureContinuation(MetaTraderOption receiver, Continuation completion) {
        super(completion);
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        suspendFlags |= Integer.MIN_VALUE;
        return MetaTraderOption.capture(receiver, null, null, this);
    }
}
