/*
 * Keeps the state that GoogleSignIn.signInLoad needs to resume after suspending: on resumption it
 * stores the result, sets the label's sign bit and calls that method again with itself.
 */
package app.state3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;

public final class LoadContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final GoogleSignIn this$0;

    public LoadContinuation(GoogleSignIn googleSignIn, ContinuationImpl completion) {
        super(completion);
        this.this$0 = googleSignIn;
    }

    @org.jetbrains.annotations.Nullable
    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // Whatever signInLoad returns is passed back unchanged.
        return this.this$0.signInLoad(this);
    }
}
