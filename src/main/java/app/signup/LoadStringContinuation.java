/*
 * Continuation for SignupRepository.loadToken. Resuming calls loadToken with this object and
 * converts its String result to a token.
 */
package app.signup;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import progress.SumSubToken;

public final class LoadStringContinuation extends c_2 {
    public Object result;
    public int label;
    public final SignupRepository source;

    public LoadStringContinuation(SignupRepository source, c_2 continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object value = this.source.loadToken(this);
        // The suspension marker must be passed up untouched. Only a finished String is wrapped as
        // a token.
        return value == a_2.COROUTINE_SUSPENDED ? value : new SumSubToken((String) value);
    }
}
