/*
 * Keeps the state of a suspended call to the service's r method: a task, the last result and a
 * resume label. When resumed, it stores the result, flags the label and calls r again with this
 * continuation.
 */
package trading;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FirebaseRetryContinuation extends ContinuationImpl {
    public RetryTask task;
    public Object result;
    public int label;
    public final com.google.firebase.messaging.t_2 service;

    public FirebaseRetryContinuation(com.google.firebase.messaging.t_2 service, ContinuationImpl continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the suspend function that it is being resumed
        this.label |= 1 << 31;
        return this.service.r(0L, null, this);
    }
}
