/*
 * Suspending handler that RankingViewModel attaches to the PreviousChallengeRatings feature-flag
 * stream. When the emitted flag is true and the state says previous rankings are visible, it asks
 * the ratings repository's client for up to three periods before the current one. The request is
 * keyed by Week or Month according to the view model's period type, and it carries the formatted
 * start date of the challenge held in state. It returns Unit without suspending.
 */
package history;

import app.ui2.StatusRow;

import async.Resumable;

import app.competition.Challenge;

import app.competition.Period2;

import coroutines.SuspendingLambda;

import functions.QuadFunction;

import intrinsics.SuspendMarker;

import java.util.Collections;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import ratings.RatingsRepository;

import results.ResultUtils;

public final class RankingHistoryLambda extends SuspendingLambda implements QuadFunction {
    /**
     * Set only on the copy made in invoke, from the previous-state argument; the current-state
     * argument is ignored.
     */
    public PreviousRankingsState state;
    /**
     * Flag value delivered with the emission, copied onto the fresh instance in the same way.
     */
    public boolean shouldLoad;
    public final Challenge challenge;
    public final RankingViewModel viewModel;

    public RankingHistoryLambda(final Challenge challenge, final RankingViewModel viewModel, final Resumable continuation) {
        this.challenge = challenge;
        this.viewModel = viewModel;
        super(4, continuation);
    }

    @Override
    public final Object invoke(final Object p0, final Object p1, final Object p2, final Object p3) {
        PreviousRankingsState previous = (PreviousRankingsState) p0;
        PreviousRankingsState current = (PreviousRankingsState) p1;
        boolean shouldLoad = (Boolean) p2;
        Resumable continuation = (Resumable) p3;
        // A new instance per emission keeps the state and flag of concurrent calls apart.
        final RankingHistoryLambda rankingHistoryLambda = new RankingHistoryLambda(this.challenge, this.viewModel, continuation);
        rankingHistoryLambda.state = previous;
        rankingHistoryLambda.shouldLoad = shouldLoad;
        return rankingHistoryLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        final RankingViewModel rankingViewModel = this.viewModel;
        final RatingsRepository repository = rankingViewModel.repository;
        final PreviousRankingsState previousRankingsState = this.state;
        final boolean shouldLoad = this.shouldLoad;
        final SuspendMarker coroutine_SUSPENDED = SuspendMarker.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(result);
        if (shouldLoad) {
            boolean visible = previousRankingsState.previousRankingsVisible;
            final Challenge state2 = previousRankingsState.challenge;
            if (visible) {
                // The period number comes from the Challenge captured at construction, not from
                // the one in state, while the start date below comes from state.
                int numberCurrentPeriod = this.challenge.numberCurrentPeriod;
                // Worked example: current period 5 gives until(2, 5), so periods 2 to 4. Current
                // period 2 gives from = -1, clamped to 1, so only period 1. Current period 1 gives
                // until(1, 1), an empty range.
                int from = numberCurrentPeriod - 3;
                // up to three periods before the current one, never below the first
                IntRange range = RangesKt.until(from < 1 ? 1 : from, numberCurrentPeriod < 1 ? 1 : numberCurrentPeriod);
                // Ordinal 0 requests with a Week key and ordinal 1 with a Month key. Ordinal 2
                // makes no request, and any other ordinal throws NoWhenBranchMatchedException.
                int ordinal = rankingViewModel.period.type.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw new NoWhenBranchMatchedException();
                        }
                        Unit state = Unit.INSTANCE;
                    } else {
                        // The request map holds a single Month key mapped to the computed range.
                        // The call's return value is not used.
                        StatusRow.dispatchCall(repository.getClient(), Collections.singletonMap(Period2.Month, range), state2.startDate.format(), Boolean.FALSE);
                    }
                } else {
                    StatusRow.dispatchCall(repository.getClient(), Collections.singletonMap(Period2.Week, range), state2.startDate.format(), Boolean.FALSE);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
