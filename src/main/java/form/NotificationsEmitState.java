/*
 * Holds the state for resuming a suspended FlowMapper.emit call. On resume it stores the incoming
 * result, sets the sign bit of label, and calls emit again with null as the value and itself as
 * the continuation.
 */
package form;

import continuation.Continuation;

import coroutines.ContinuationImpl;

import app.deposit3.FlowMapper;

public final class NotificationsEmitState extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowMapper mapper;

    public NotificationsEmitState(FlowMapper flowMapper, Continuation continuation) {
        super(continuation);
        this.mapper = flowMapper;
    }

    @Override // coroutines.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.mapper.emit(null, this);
    }
}
