/*
 * Switches which page the contest view state shows. Kind 0 opens CurrentRating, kind 1 opens
 * PreviousRating, and any other kind steps back from either rating page to ContestDetails. invoke
 * creates a fresh instance of the same kind, stores the incoming state and runs invokeSuspend
 * immediately. invokeSuspend returns the resulting state without suspending.
 */
package app.contest2;

import continuations.Resumable;
import coroutines.SuspendBlock;
import functions.ComposableContent;
import intrinsics.SuspendState;
import results.ResultChecks;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

public final class RatingStateCoroutine extends SuspendBlock implements ComposableContent {
    /**
     * invoke sets this before invokeSuspend reads it.
     */
    public ContestViewState state;
    public final int kind;

    public RatingStateCoroutine(int arity, Resumable continuation, int kind) {
        super(arity, continuation);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object state, Object unit, Object continuation) {
        int i = this.kind;
        ContestViewState contestViewState = (ContestViewState) state;
        // Each call gets its own instance, so this instance's state is left untouched.
        RatingStateCoroutine ratingStateCoroutine = new RatingStateCoroutine(3, (Resumable) continuation, i);
        switch (i) {
            case 0:
                ratingStateCoroutine.state = contestViewState;
                return ratingStateCoroutine.invokeSuspend(Unit.INSTANCE);
            case 1:
                ratingStateCoroutine.state = contestViewState;
                return ratingStateCoroutine.invokeSuspend(Unit.INSTANCE);
            default:
                ratingStateCoroutine.state = contestViewState;
                return ratingStateCoroutine.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        ContestViewState contestViewState = this.state;
        switch (i) {
            case 0:
                SuspendState coroutineSingletons = SuspendState.COROUTINE_SUSPENDED;
                ResultChecks.throwOnFailure(obj);
                // Kinds 0 and 1 make the same copy call and differ only in the page value passed.
                return ContestViewState.copy$default(contestViewState, null,
                        null, null, ContestPage.CurrentRating,
                        null, null, null, null, false, null,
                        null, null, null, 32751);
            case 1:
                SuspendState coroutineSingletons2 = SuspendState.COROUTINE_SUSPENDED;
                ResultChecks.throwOnFailure(obj);
                return ContestViewState.copy$default(contestViewState, null,
                        null, null, ContestPage.PreviousRating,
                        null, null, null, null, false, null,
                        null, null, null, 32751);
            default:
                SuspendState coroutineSingletons3 = SuspendState.COROUTINE_SUSPENDED;
                ResultChecks.throwOnFailure(obj);
                // Ordinal 0 returns the state unchanged, and ordinals 1 and 2 go to
                // ContestDetails. Any further ordinal throws NoWhenBranchMatchedException, so
                // adding a page constant needs a case here.
                switch (contestViewState.contentState.ordinal()) {
                    case 0:
                        // The same object is returned, so no copy is made for ordinal 0.
                        return contestViewState;
                    case 1:
                    case 2:
                        return ContestViewState.copy$default(contestViewState, null,
                                null, null, ContestPage.ContestDetails,
                                null, null, null, null, false, null,
                                null, null, null, 32751);
                    default:
                        throw new NoWhenBranchMatchedException();
                }
        }
    }
}
