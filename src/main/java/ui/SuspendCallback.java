/*
 * Continuation frame for a suspending call to ContentFlow.a. When resumed, it stores the result,
 * sets the top bit of label and calls ContentFlow.a again with itself.
 */
package ui;

import app.ui2.ContentFlow;

import h3.FrameScope;

import kotlin.coroutines.Continuation;

import x70.BaseContinuation;

public final class SuspendCallback extends BaseContinuation {
    public FrameScope owner;
    public Object result;
    public int label;

    @Override // x70.BaseContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR sets the sign bit and keeps the lower label bits.
        this.label |= Integer.MIN_VALUE;
        return ContentFlow.a(null, this);
    }

    public SuspendCallback(Continuation continuation) {
        super(continuation);
    }
}
