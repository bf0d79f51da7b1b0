/*
 * Continuation for AccountPreferences.editCurrentPreferences. Between suspensions it keeps the
 * edit block, the label and the resume value, and it re-enters the method with itself.
 */
package app.flow9;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendLambda;

// Continuation state for suspended AccountPreferences.editCurrentPreferences calls.
public final class FlowAContinuation extends ContinuationImpl {
    public int label;
    /**
     * Holds the edit block across a suspension; this is why the method is called with null on
     * resume.
     */
    public SuspendLambda block;
    public Object result;
    public final AccountPreferences owner;

    public FlowAContinuation(AccountPreferences owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, so editCurrentPreferences reads the block from here.
        this.label |= Integer.MIN_VALUE;
        return this.owner.editCurrentPreferences(null, this);
    }
}
