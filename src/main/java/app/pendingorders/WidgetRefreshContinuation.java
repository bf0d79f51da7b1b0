package app.pendingorders;

/**
 * Continuation frame for WidgetUpdateCollector.handleSnapshot; refreshing, accountServer and
 * delayMillis keep its locals across suspension points.
 */
public final class WidgetRefreshContinuation extends x70.c_2 {
    public boolean refreshing;
    public String accountServer;
    public long delayMillis;
    public Object result;
    public int labelBits;
    public final app.sync.WidgetUpdateCollector owner;

    public WidgetRefreshContinuation(app.sync.WidgetUpdateCollector owner, v70.a_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the frame as resumed for the suspend state machine.
        this.labelBits |= Integer.MIN_VALUE;
        // Resumes with false as the first argument; the real state comes from this frame.
        return this.owner.handleSnapshot(false, this);
    }
}
