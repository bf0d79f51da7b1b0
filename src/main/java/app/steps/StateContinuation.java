/*
 * Resumption object for StepsViewModel.submit. invokeSuspend stores the resumed value in result,
 * sets the top bit of label, and calls submit again with a null argument and this continuation.
 */
package app.steps;

import app.cabinet.application.ActionDispatcher;

public final class StateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final StepsViewModel owner;
    public ActionDispatcher state;
    public int label;

    public StateContinuation(StepsViewModel stepsViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = stepsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.submit(null, this);
    }
}
