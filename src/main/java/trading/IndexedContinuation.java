/*
 * Resume hook for ComponentHolder.loadAtIndex: invokeSuspend stores the resumed value in result,
 * sets label's top bit and calls loadAtIndex(null, 0, this); the index field stays untouched here.
 */
package trading;

public final class IndexedContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int index;
    public Object result;
    public int label;
    public final ComponentHolder owner;

    public IndexedContinuation(ComponentHolder cls, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = cls;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadAtIndex(null, 0, this);
    }
}
