package app.screen.content;

import app.ui2.NavFlowsKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Keeps the resumed result for NavFlowsKt.awaitFlow across a suspension.
 */
public final class ThirdStepContinuation extends ContinuationImpl {
    public int label;
    public Object result;

    public ThirdStepContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks the next entry into awaitFlow as a resumption.
        this.label |= Integer.MIN_VALUE;
        return NavFlowsKt.awaitFlow(null, null, this);
    }
}
