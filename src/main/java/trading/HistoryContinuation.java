/*
 * Resume hook for ComponentHolder.loadHistory: invokeSuspend saves the resumed value to result,
 * sets label's top bit and calls loadHistory(0L, this); the timestamp field is not written here.
 */
package trading;

public final class HistoryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public long timestamp;
    public Object result;
    public int label;
    public final ComponentHolder owner;

    public HistoryContinuation(ComponentHolder cls, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = cls;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadHistory(0L, this);
    }
}
