/*
 * Resume hook for ComponentHolder.poll: each resume keeps the incoming value in result, sets
 * label's Integer.MIN_VALUE bit and calls poll(0L, this); the timestamp field is not written here.
 */
package trading;

public final class PollContinuationLong extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public long timestamp;
    public Object result;
    public int label;
    public final ComponentHolder owner;

    public PollContinuationLong(ComponentHolder cls, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = cls;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.poll(0L, this);
    }
}
