/*
 * Suspended state of the syncer's w call. invokeSuspend stores the resume result in response, sets
 * the sign bit of stateBits to flag resumption, and re-enters w with zero ids, null arguments and
 * itself. The fields accountId, login, ids, reply and request are not set by this class.
 */
package trading;

import com.garmetor.jaldalia.feature.trade.data.entity.PulseReplyCommentRequest;

import java.util.Set;

public final class SyncPulseReplyContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int stateBits;
    public final com.google.firebase.messaging.t_2 syncer;
    public long accountId;
    public long login;
    public Object response;
    public Set ids;
    public PendingReply reply;
    public PulseReplyCommentRequest request;

    public SyncPulseReplyContinuation(com.google.firebase.messaging.t_2 syncer, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.syncer = syncer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.response = result;
        this.stateBits |= Integer.MIN_VALUE;
        return this.syncer.w(0L, 0L, null, null, this);
    }
}
