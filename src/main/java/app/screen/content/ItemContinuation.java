/*
 * Suspension frame for NavFlowsKt.openEvent: it keeps a controller, an event, an item id, an
 * enabled flag, the label and the result across a suspension, and on resume it calls openEvent
 * again with itself as the continuation.
 */
package app.screen.content;

import app.dashboard.StatisticsEvent;

import app.flow.FlowController;

import app.ui2.NavFlowsKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ItemContinuation extends ContinuationImpl {
    public FlowController controller;
    public StatisticsEvent event;
    public long itemId;
    public boolean enabled;
    public int label;
    public Object result;

    public ItemContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells openEvent this frame is resuming and that it should continue
        // from the stored label.
        this.label |= Integer.MIN_VALUE;
        return NavFlowsKt.openEvent(null, 0L, false, this);
    }
}
