/*
 * Three-argument suspend lambda taking a String, a Boolean and a continuation. It yields the
 * string when the flag is true and null otherwise. Both mode values run the same logic, and it
 * never suspends.
 */
package app.pendingorders;

import kotlin.Unit;

public final class ToggleTextFunction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3 {
    public String text;
    public boolean showText;
    public final int mode;

    public ToggleTextFunction(int arity, kotlin.coroutines.Continuation completion, int mode) {
        super(arity, completion);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.mode;
        String text = (String) obj;
        boolean showText = (Boolean) obj2;
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) obj3;
        switch (i) {
            case 0:
                // A fresh instance is built per call and the arguments are copied into its fields.
                // Concurrent invocations therefore never share text or showText.
                ToggleTextFunction fn = new ToggleTextFunction(3, completion, 0);
                fn.text = text;
                fn.showText = showText;
                // Runs the body immediately with Unit.a, so invoke returns the final value rather
                // than a suspension marker.
                return fn.invokeSuspend(Unit.a);
            default:
                ToggleTextFunction fn2 = new ToggleTextFunction(3, completion, 1);
                fn2.text = text;
                fn2.showText = showText;
                return fn2.invokeSuspend(Unit.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.mode;
        String str = null;
        switch (i) {
            case 0:
                String str2 = this.text;
                boolean z = this.showText;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                // throwOnFailure rethrows if the value handed in is a failed Result. Otherwise it
                // does nothing.
                kotlin.ResultKt.throwOnFailure(obj);
                // Example: ("EURUSD", true) returns "EURUSD", and ("EURUSD", false) returns null.
                return z ? str2 : str;
            default:
                String str3 = this.text;
                boolean z2 = this.showText;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                return z2 ? str3 : str;
        }
    }
}
