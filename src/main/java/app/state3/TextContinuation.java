/*
 * Resumes FacebookSignIn.signIn after it suspends, storing the result and flagging the label, and
 * wraps a completed result in AccessToken.
 */
package app.state3;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;

public final class TextContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final FacebookSignIn this$0;

    public TextContinuation(FacebookSignIn facebookSignIn, ContinuationImpl completion) {
        super(completion);
        this.this$0 = facebookSignIn;
    }

    @org.jetbrains.annotations.Nullable
    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        Object accessToken = this.this$0.signIn(this);
        // The suspension marker passes through unwrapped; any other result must be a String, or
        // the cast throws ClassCastException.
        return accessToken != CoroutineSingletons.COROUTINE_SUSPENDED ? new AccessToken((String) accessToken) : accessToken;
    }
}
