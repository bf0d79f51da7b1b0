/*
 * Holds the suspended state of AccountCoroutines.collectWhenLinked between resumptions: the
 * repository scope, the two-argument block, the last result and a label that records where
 * execution resumes.
 */
package app.account3;

import app.coroutines.UserRepository;

import kotlin.jvm.functions.Function2;

final public class FunctionTwoContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public UserRepository scope;
    public Function2 block;
    public Object result;
    public int label;

    public FunctionTwoContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the label as a resumption, and the function is then
        // re-entered with this continuation instead of real arguments.
        this.label |= Integer.MIN_VALUE;
        return AccountCoroutines.collectWhenLinked(null, null, this);
    }
}
