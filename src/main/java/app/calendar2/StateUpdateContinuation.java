/*
 * Applies one of four fixed updates to a ViewState, picked by caseIndex. Each is a reaction to a
 * value that is cast but whose content is never read. invoke casts the value to the type its
 * branch expects (Throwable, Instrument, Unit or AccountItem), stores only the state on a fresh
 * instance and runs its body at once. Each body returns a copy of the state from copy$default with
 * one argument filled in. Case 0 gives a BannersAndHints built from s70.f0_2.a twice, case 1 a new
 * CardStatus, case 2 the boolean true, and the default branch a new TradersReady.
 */
package app.calendar2;

import app.dashboard.model.BannersAndHints;
import e80.ComposableContent;
import fx.Instrument;
import kotlin.Unit;
import app.ralvovo.model.AccountItem;
import r70.ResultUtils;

public final class StateUpdateContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements ComposableContent {
    /**
     * The only thing invoke passes on to invokeSuspend; null on an instance that has not gone
     * through invoke.
     */
    public ViewState state;
    // Selects which of the merged lambda bodies runs.
    public final int caseIndex;

    public StateUpdateContinuation(int arity, kotlin.coroutines.Continuation continuation, int caseIndex) {
        // invoke always passes arity 3, matching its receiver, value and completion.
        super(arity, continuation);
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object receiver, Object value, Object completion) {
        int i = this.caseIndex;
        ViewState viewState = (ViewState) receiver;
        // The receiver cast runs for every index, so it must be a ViewState whichever branch is
        // taken.
        switch (i) {
            case 0:
                Throwable error = (Throwable) value;
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) completion;
                StateUpdateContinuation next = new StateUpdateContinuation(3, continuation, 0);
                next.state = viewState;
                return next.invokeSuspend(Unit.INSTANCE);
            case 1:
                Instrument instrument = (Instrument) value;
                kotlin.coroutines.Continuation continuation2 = (kotlin.coroutines.Continuation) completion;
                StateUpdateContinuation next2 = new StateUpdateContinuation(3, continuation2, 1);
                next2.state = viewState;
                return next2.invokeSuspend(Unit.INSTANCE);
            case 2:
                Unit unit = (Unit) value;
                kotlin.coroutines.Continuation continuation3 = (kotlin.coroutines.Continuation) completion;
                StateUpdateContinuation next3 = new StateUpdateContinuation(3, continuation3, 2);
                next3.state = viewState;
                return next3.invokeSuspend(Unit.INSTANCE);
            // Index 3 and any unlisted index land here, expecting an AccountItem value.
            default:
                AccountItem accountItem = (AccountItem) value;
                kotlin.coroutines.Continuation continuation4 = (kotlin.coroutines.Continuation) completion;
                StateUpdateContinuation next4 = new StateUpdateContinuation(3, continuation4, 3);
                next4.state = viewState;
                return next4.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int i = this.caseIndex;
        ViewState viewState = this.state;
        switch (i) {
            case 0:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                // Each branch rethrows a failed resume value before building the copy.
                ResultUtils.throwOnFailure(result);
                // Both arguments of the new BannersAndHints are the same s70.f0_2.a value.
                return ViewState.copy$default(viewState, null, null, null, null, null, null, null, null, null, new BannersAndHints(s70.f0_2.a, s70.f0_2.a), null, false, null, 31743);
            case 1:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(result);
                // A fresh CardStatus replaces the one in the state on every call, whatever the
                // instrument was.
                return ViewState.copy$default(viewState, null, null, null, null, null, null, null, new CardStatus(), null, null, null, false, null, 32511);
            case 2:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons3 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(result);
                // Only this branch passes true for the boolean argument; the other three in this
                // method pass false.
                return ViewState.copy$default(viewState, null, null, null, null, null, null, null, null, null, null, null, true, null, 24575);
            default:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons4 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(result);
                // A fresh TradersReady goes into the state regardless of which account item
                // arrived.
                return ViewState.copy$default(viewState, null, null, null, null, null, null, new TradersReady(), null, null, null, null, false, null, 32639);
        }
    }
}
