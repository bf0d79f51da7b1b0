/*
 * Resume hook for ComponentHolder.loadState: invokeSuspend keeps the resumed value in result, sets
 * label's top bit and calls loadState(0L, 0, this); timestamp and retryCount are not written here.
 */
package trading;

public final class LoadStateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public long timestamp;
    public int retryCount;
    public Object result;
    public int label;
    public final ComponentHolder owner;

    public LoadStateContinuation(ComponentHolder cls, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = cls;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadState(0L, 0, this);
    }
}
