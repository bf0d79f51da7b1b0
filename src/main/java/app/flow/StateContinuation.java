/*
 * Keeps the Backstack saved by run, along with the resumed result and a label; resuming stores the
 * result, sets label's sign bit and calls run again with null and this object.
 */
package app.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state of {@link BackstackNavigator#run}.
 */
public final class StateContinuation extends ContinuationImpl {

    public Backstack savedState;
    public Object result;
    public int label;
    public final BackstackNavigator flow;

    public StateContinuation(BackstackNavigator navigator, ContinuationImpl continuation) {
        super(continuation);
        this.flow = navigator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.run(null, this);
    }

}
