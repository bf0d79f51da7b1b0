/*
 * Holds the resume state of a suspended ScreenSupport.handleScreenResult call, with store and key
 * fields that nothing in this class reads or writes.
 */
package auth.events;

import app.auth.keys.AuthKey;

import app.state2.DelegatingStore;

import app.util3.ScreenSupport;

public final class StepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public DelegatingStore store;
    public AuthKey key;
    public Object result;
    public int label;

    public StepContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        // Each resumption records the value in result, sets the sign bit of label, and re-enters
        // with two null arguments and this continuation.
        return ScreenSupport.handleScreenResult(
                null, null, this);
    }
}
