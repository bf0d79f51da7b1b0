/*
 * Holds the resume state of a suspended GoogleAuthRepository.pollListStatusAuth call: once
 * resumed, it stores the incoming result and calls pollListStatusAuth again with itself.
 */
package app.googleauth2;

import jb0.z1_2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    /**
     * invokeSuspend leaves these three fields untouched, so their values are still there when
     * pollListStatusAuth is re-entered with this object.
     */
    public z1_2 savedFlow;
    public Object savedValue;
    public int savedCount;
    public Object result;
    public int label;
    public final GoogleAuthRepository owner;

    public ResultContinuation(GoogleAuthRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed before re-entering the owner.
        this.label |= -2147483648;
        return this.owner.pollListStatusAuth(this);
    }
}
