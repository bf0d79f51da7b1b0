/*
 * Resume hook for ComponentHolder.loadById: each resume saves the incoming value to result, sets
 * the sign bit of label and calls loadById(0L, this); timestamp is not written here.
 */
package trading;

public final class LoadContinuationLong extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public long timestamp;
    public Object result;
    public int label;
    public final ComponentHolder owner;

    public LoadContinuationLong(ComponentHolder cls, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = cls;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadById(0L, this);
    }
}
