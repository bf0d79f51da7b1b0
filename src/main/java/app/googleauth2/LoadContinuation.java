/*
 * Holds the resume state of a suspended GoogleAuthRepository.fetchAuthGoogle call: once resumed,
 * it stores the incoming result and calls fetchAuthGoogle again with itself.
 */
package app.googleauth2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    /**
     * Written on each resumption, before fetchAuthGoogle is re-entered with this object.
     */
    public Object result;
    public int label;
    public final GoogleAuthRepository owner;

    public LoadContinuation(GoogleAuthRepository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed before re-entering the owner.
        this.label |= -2147483648;
        return this.owner.fetchAuthGoogle(this);
    }
}
