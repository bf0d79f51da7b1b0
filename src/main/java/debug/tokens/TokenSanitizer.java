/*
 * Two state updates selected by type; each takes a ViewState and a String and returns a copy of
 * the state with one field replaced. Type 0 keeps only the digits of the input, passes them with 4
 * to v_2.f0 and stores the result in the fourth field. Any other type stores the raw string in the
 * third field. Neither path suspends.
 */
package debug.tokens;

import functions.ComposableContent;
import kotlin.Unit;
import kotlin.text.v_2;
import result.ResultUtils;
import continuation.Continuation;
import intrinsics.CoroutineSingletons;
import coroutines.SuspendLambda;

public final class TokenSanitizer extends SuspendLambda implements ComposableContent {
    public ViewState L$0;
    public String L$1;
    public final int type;

    public TokenSanitizer(int i, Continuation continuation, int i2) {
        super(i, continuation);
        this.type = i2;
    }

    @Override // functions.ComposableContent
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.type) {
            case 0:
                ViewState viewState = (ViewState) obj;
                String str = (String) obj2;
                Continuation continuation = (Continuation) obj3;
                // A fresh instance per call holds the arguments in L$0 and L$1, so separate
                // invocations never share them; arity 3 and the same type carry over.
                TokenSanitizer tokenSanitizer = new TokenSanitizer(3, continuation, 0);
                tokenSanitizer.L$0 = viewState;
                tokenSanitizer.L$1 = str;
                return tokenSanitizer.invokeSuspend(Unit.INSTANCE);
            default:
                ViewState viewState2 = (ViewState) obj;
                String str2 = (String) obj2;
                Continuation continuation2 = (Continuation) obj3;
                TokenSanitizer tokenSanitizer2 = new TokenSanitizer(3, continuation2, 1);
                tokenSanitizer2.L$0 = viewState2;
                tokenSanitizer2.L$1 = str2;
                return tokenSanitizer2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override // coroutines.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        switch (this.type) {
            case 0:
                ViewState viewState = this.L$0;
                String str = this.L$1;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                // Keep only the digits of the entered PIN.
                StringBuilder sb2 = new StringBuilder();
                int length = str.length();
                StringBuilder sb3 = sb2;
                // Character.isDigit also accepts non-ASCII Unicode decimal digits; for input "12
                // a3-4" the builder ends as "1234".
                for (int i = 0; i < length; i++) {
                    char charAt = str.charAt(i);
                    if (Character.isDigit(charAt)) {
                        sb3.append(charAt);
                    }
                }
                // Mask 7 sets the bits for the first three copy parameters, so they keep their
                // current values and only the fourth is replaced.
                return ViewState.copy$default(viewState, null, null, null, v_2.f0(4, sb3.toString()), 7);
            default:
                ViewState viewState2 = this.L$0;
                String str2 = this.L$1;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                // Mask 11 is binary 1011, so parameters one, two and four keep their values and
                // only the third takes str2 as given.
                return ViewState.copy$default(viewState2, null, null, str2, null, 11);
        }
    }
}
