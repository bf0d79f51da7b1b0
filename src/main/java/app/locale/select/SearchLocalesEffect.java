/*
 * Reducer for the search-open and search-close intents. Given the current ViewState, it returns a
 * copy whose last flag is true in mode 0 and false in any other mode. invoke creates a new
 * instance with the caller's continuation, stores the incoming state in it and runs invokeSuspend
 * directly.
 */
package app.locale.select;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SearchLocalesEffect extends SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    /**
     * Written by invoke just before invokeSuspend runs; nothing else in this class sets it.
     */
    public ViewState state;
    public final int mode;

    public SearchLocalesEffect(int i, Continuation continuation, int mode) {
        super(i, continuation);
        this.mode = mode;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ViewState viewState = this.state;
        switch (this.mode) {
            case 0:
                ResultKt.throwOnFailure(obj);
                return ViewState.copy$default(viewState, null, null, null, null, true, 15);
            default:
                ResultKt.throwOnFailure(obj);
                return ViewState.copy$default(viewState, null, null, null, null, false, 15);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.mode) {
            case 0:
                // Only the first argument, the current state, and the third, the continuation, are
                // used; the second is ignored.
                SearchLocalesEffect searchLocalesEffect = new SearchLocalesEffect(3, (Continuation) obj3, 0);
                searchLocalesEffect.state = (ViewState) obj;
                return searchLocalesEffect.invokeSuspend(Unit.INSTANCE);
            default:
                SearchLocalesEffect searchLocalesEffect2 = new SearchLocalesEffect(3, (Continuation) obj3, 1);
                searchLocalesEffect2.state = (ViewState) obj;
                return searchLocalesEffect2.invokeSuspend(Unit.INSTANCE);
        }
    }
}
