/*
 * Merges a MyRatingData bundle into a ContestViewState and returns the updated copy rather than
 * Unit, so it works as a combine step over the view state and the user's rating data. invoke
 * creates an instance of the same kind, stores both inputs on it and runs invokeSuspend at once.
 * Kind 0 and every other kind copy different fields of the bundle into the state.
 */
package app.contest2;

import app.competition.MyRatingData;

import continuations.Resumable;
import coroutines.SuspendBlock;
import functions.ComposableContent;
import intrinsics.SuspendState;
import results.ResultChecks;

import kotlin.Unit;

public final class MergeUserDataCoroutine extends SuspendBlock implements ComposableContent {
    public ContestViewState state;
    public MyRatingData data;
    public final int kind;

    /**
     * arity is passed through to SuspendBlock, and invoke always passes 3.
     */
    public MergeUserDataCoroutine(int arity, Resumable continuation, int kind) {
        super(arity, continuation);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object state, Object data, Object continuation) {
        int i = this.kind;
        ContestViewState contestViewState = (ContestViewState) state;
        MyRatingData myRatingData = (MyRatingData) data;
        // A new instance is made per call, and state and data are set on it before invokeSuspend
        // reads them.
        MergeUserDataCoroutine mergeUserDataCoroutine = new MergeUserDataCoroutine(3, (Resumable) continuation, i);
        switch (i) {
            case 0:
                mergeUserDataCoroutine.state = contestViewState;
                mergeUserDataCoroutine.data = myRatingData;
                return mergeUserDataCoroutine.invokeSuspend(Unit.INSTANCE);
            default:
                mergeUserDataCoroutine.state = contestViewState;
                mergeUserDataCoroutine.data = myRatingData;
                return mergeUserDataCoroutine.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        ContestViewState contestViewState = this.state;
        switch (i) {
            case 0:
                MyRatingData myRatingData = this.data;
                SuspendState coroutineSingletons = SuspendState.COROUTINE_SUSPENDED;
                ResultChecks.throwOnFailure(obj);
                // Kind 0 takes second, first and fourth from the bundle. A null data throws
                // NullPointerException at the first field read.
                return ContestViewState.copy$default(contestViewState, null, null, null, null,
                        null, null, null, myRatingData.second, false,
                        null, null, myRatingData.first, myRatingData.fourth, 7935);
            default:
                MyRatingData myRatingData2 = this.data;
                SuspendState coroutineSingletons2 = SuspendState.COROUTINE_SUSPENDED;
                ResultChecks.throwOnFailure(obj);
                // Every other kind takes third, first, second, fourth and fifth, and places them
                // in different argument positions than kind 0.
                return ContestViewState.copy$default(contestViewState, null, null,
                        null, null, myRatingData2.third, myRatingData2.first,
                        myRatingData2.second, null, false, myRatingData2.fourth,
                        myRatingData2.fifth, null, null, 26399);
        }
    }
}
