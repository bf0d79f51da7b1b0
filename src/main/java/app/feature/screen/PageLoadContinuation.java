/*
 * Continuation state for a suspending PageLoader.load call. On resume it stores the result, sets
 * the sign bit of resultState and re-enters load with this same instance, passing null as the
 * first argument. The remaining fields hold the loader's values between suspensions.
 */
package app.feature.screen;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PageLoadContinuation extends ContinuationImpl {
    public int pageKey;
    public Object result;
    public int resultState;
    public v1.f1_2 host;
    public int index;
    public int pageSize;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resultState |= Integer.MIN_VALUE;
        return PageLoader.load(null, this);
    }

    public PageLoadContinuation(Continuation completion) {
        super(completion);
    }
}
