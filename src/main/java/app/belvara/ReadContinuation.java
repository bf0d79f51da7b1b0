/*
 * Continuation for ComponentHolder.read with no saved locals. Resuming stores the value in result,
 * sets label's sign bit and calls read again with this object.
 */
package app.belvara;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadContinuation extends ContinuationImpl {
    public final ComponentHolder owner;
    public int label;
    public Object result;

    public ReadContinuation(ComponentHolder componentHolder, ContinuationImpl continuation) {
        super(continuation);
        this.owner = componentHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.read(this);
    }
}
