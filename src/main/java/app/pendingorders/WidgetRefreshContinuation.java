/*
 * Suspension frame for app.sync.WidgetUpdateCollector.handleSnapshot. Each resume stores the value
 * in result and calls handleSnapshot(false, this). refreshing, accountServer and delayMillis are
 * public fields the collector can keep on the frame between suspensions.
 */
package app.pendingorders;

public final class WidgetRefreshContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public boolean refreshing;
    public String accountServer;
    public long delayMillis;
    public Object result;
    public int labelBits;
    public final app.sync.WidgetUpdateCollector owner;

    public WidgetRefreshContinuation(app.sync.WidgetUpdateCollector owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the frame as resumed for the suspend state machine.
        this.labelBits |= Integer.MIN_VALUE;
        // Returns handleSnapshot's value as is, so a suspension marker reaches this frame's
        // caller.
        return this.owner.handleSnapshot(false, this);
    }
}
