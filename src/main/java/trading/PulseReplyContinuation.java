/*
 * Keeps the state of a suspended call to the service's q method: a request, an error, a set of
 * items, a timestamp and the last result. When resumed, it stores the result, flags the label and
 * calls q again with this continuation, which then reads this saved state.
 */
package trading;

import com.garmetor.jaldalia.feature.trade.data.entity.PulseReplyCommentRequest;

import java.util.Set;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PulseReplyContinuation extends ContinuationImpl {
    public int label;
    public Throwable error;
    public PulseReplyCommentRequest request;
    public Set items;
    public long timestamp;
    public Object result;
    public final com.google.firebase.messaging.t_2 service;

    public PulseReplyContinuation(com.google.firebase.messaging.t_2 service, ContinuationImpl continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the suspend function that it is being resumed
        this.label |= 1 << 31;
        return this.service.q(null, null, null, this);
    }
}
