/*
 * Resume hook for ComponentHolder.loadPulseAuthor: invokeSuspend saves the resumed value to
 * result, sets label's top bit and calls loadPulseAuthor(0L, this); timestamp and author, a
 * PulseAuthorInfoResponse, are not written here.
 */
package trading;

import com.garmetor.jaldalia.feature.trade.data.entity.PulseAuthorInfoResponse;

public final class PulseAuthorContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public long timestamp;
    public PulseAuthorInfoResponse author;
    public Object result;
    public int label;
    public final ComponentHolder owner;

    public PulseAuthorContinuation(ComponentHolder cls, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = cls;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadPulseAuthor(0L, this);
    }
}
