/*
 * Resume hook for ComponentHolder.setFlag: invokeSuspend stores the resumed value in result, sets
 * label's top bit and calls setFlag(0L, false, this); timestamp and enabled are not written here.
 */
package trading;

public final class FlagContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public long timestamp;
    public boolean enabled;
    public Object result;
    public int label;
    public final ComponentHolder owner;

    public FlagContinuation(ComponentHolder cls, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = cls;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.setFlag(0L, false, this);
    }
}
