/*
 * Four-parameter suspending handler that RankingViewModel attaches to two intent streams. Label 0
 * is used for back navigation and finishes the view model. Any other label is used for opening all
 * previous rankings and asks the view model to display challenge history. Neither branch suspends,
 * so each call returns Unit directly.
 */
package history;

import async.Resumable;

import coroutines.SuspendingLambda;

import functions.QuadFunction;

import intrinsics.SuspendMarker;

import kotlin.Unit;

import results.ResultUtils;

public final class RankingEffectLambda extends SuspendingLambda implements QuadFunction {
    /**
     * 0 selects the finish branch; any other value selects the challenge-history branch.
     */
    public final int resumeLabel;
    public final RankingViewModel viewModel;

    public RankingEffectLambda(final RankingViewModel viewModel, final Resumable continuation, final int resumeLabel) {
        this.resumeLabel = resumeLabel;
        this.viewModel = viewModel;
        super(4, continuation);
    }

    @Override
    public final Object invoke(final Object p0, final Object p1, final Object p2, final Object p3) {
        int resumeLabel = this.resumeLabel;
        PreviousRankingsState previous = (PreviousRankingsState) p0;
        PreviousRankingsState current = (PreviousRankingsState) p1;
        Unit unit = (Unit) p2;
        Resumable continuation = (Resumable) p3;
        switch (resumeLabel) {
            case 0:
                // Each call builds a fresh instance that carries the incoming continuation and the
                // same branch choice. The two state arguments and the Unit payload are not used by
                // either branch.
                return new RankingEffectLambda(this.viewModel, continuation, 0).invokeSuspend(Unit.INSTANCE);
            default:
                return new RankingEffectLambda(this.viewModel, continuation, 1).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int resumeLabel = this.resumeLabel;
        final RankingViewModel rankingViewModel = this.viewModel;
        switch (resumeLabel) {
            case 0: {
                SuspendMarker coroutine_SUSPENDED = SuspendMarker.COROUTINE_SUSPENDED;
                // Rethrows if the resumed result carries a failure, so no side effect runs after a
                // failed resume.
                ResultUtils.throwOnFailure(result);
                rankingViewModel.finish();
                return Unit.INSTANCE;
            }
            default: {
                SuspendMarker coroutine_SUSPENDED2 = SuspendMarker.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(result);
                // The effect is built from the view model's own period data, so history opens for
                // the same challenge period as this screen.
                rankingViewModel.displayChallengeHistory(new OpenAllRankingsEffect(rankingViewModel.period));
                return Unit.INSTANCE;
            }
        }
    }
}
