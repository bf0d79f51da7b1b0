/*
 * Resume hook for ComponentHolder.mark: on resume the incoming value goes to result, label gets
 * its top bit set, and mark(0L, this) is called; timestamp and flag stay untouched.
 */
package trading;

public final class MarkContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public long timestamp;
    public int flag;
    public Object result;
    public int label;
    public final ComponentHolder owner;

    public MarkContinuation(ComponentHolder cls, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = cls;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.mark(0L, this);
    }
}
