/*
 * A reducer step that sets one boolean of a SearchViewState to a given value, with mode choosing
 * which field. invoke creates a fresh instance holding the state and the flag and runs it at once.
 * invokeSuspend returns the updated copy without suspending.
 */
package app.globalsearch;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.functions.ComposableContent;
import app.results.ResultUtils;

import kotlin.Unit;

public final class SearchStateUpdate extends SuspendLambda implements ComposableContent {
    public SearchViewState state;
    public boolean enabled;

    public final int mode;


    public SearchStateUpdate(int arity, Continuation completion, int mode) {
        super(arity, completion);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object p1,
                               Object p2,
                               Object p3) {

        SearchViewState state = (SearchViewState) p1;
        boolean enabled = (Boolean) p2;

        // The arguments are stored on a new instance rather than on this one, so one shared
        // instance can be invoked repeatedly without its own fields being overwritten.
        SearchStateUpdate update = new SearchStateUpdate(3, (Continuation) p3, mode);
        update.state = state;
        update.enabled = enabled;

        Object result = update.invokeSuspend(Unit.INSTANCE);

        return result;

    }

    @Override
    public final Object invokeSuspend(Object result) {

        SearchViewState state = this.state;
        boolean enabled = this.enabled;

        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        // Modes 0, 1 and 2 each pass enabled at a different argument position of copy$default,
        // with a mask of their own. Any other mode, not only 3, takes the last branch. In every
        // branch a failed result is rethrown before the copy is made.
        if (mode == 0) {
            ResultUtils.throwOnFailure(result);
            return SearchViewState.copy$default(state, false, null, null, null, enabled, false, false, null, false, false, false, 2031);
        } else if (mode == 1) {
            ResultUtils.throwOnFailure(result);
            return SearchViewState.copy$default(state, false, null, null, null, false, false, false, null, enabled, false, false, 1791);
        } else if (mode == 2) {
            ResultUtils.throwOnFailure(result);
            return SearchViewState.copy$default(state, false, null, null, null, false, false, enabled, null, false, false, false, 1983);
        } else {
            ResultUtils.throwOnFailure(result);
            return SearchViewState.copy$default(state, false, null, null, null, false, false, false, null, false, false, enabled, 1023);
        }

    }


}
