/*
 * Resume hook for ComponentHolder.updateFlag: each resume keeps the incoming value in result, sets
 * the sign bit of label and calls updateFlag(0L, false, this); timestamp and enabled stay
 * untouched.
 */
package trading;

public final class FlagContinuationB extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public long timestamp;
    public boolean enabled;
    public Object result;
    public int label;
    public final ComponentHolder owner;

    public FlagContinuationB(ComponentHolder cls, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = cls;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateFlag(0L, false, this);
    }
}
