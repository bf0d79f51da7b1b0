/*
 * Suspension frame for SwitchingCollector.handlePair. When resumed, invokeSuspend stores the
 * incoming value in result and calls handlePair again with this frame, returning whatever that
 * call produces.
 */
package app.pendingorders;

import app.profile.settings.SwitchingCollector;

public final class BalanceSyncContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public long timestamp;
    public Object result;
    public int labelBits;
    /**
     * Set once at construction and re-entered on every resume; timestamp and result are public so
     * that the collector can read and write them between suspensions.
     */
    public final SwitchingCollector collector;

    public BalanceSyncContinuation(SwitchingCollector collector, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the frame as resumed for the suspend state machine.
        this.labelBits |= Integer.MIN_VALUE;
        return this.collector.handlePair(null, this);
    }
}
