/*
 * Turns a selection intent into an event sent through ChallengesFeature.sendEvent, using the
 * current ContestViewState and the chosen ChallengePeriod. Type 0 handles a current challenge and
 * sends SelectedChallenge. Type 1 handles a completed one and sends CompletedChallenge, or
 * CompletedChallengeRanking for the year. invoke builds a fresh instance per call that carries the
 * state and the period, then runs invokeSuspend on it directly. The body has no suspension point
 * of its own and ends with Unit.
 */
package app.actions2;

import app.competition.Anniversary;
import app.competition.AnniversaryChallengeCurrent;
import app.competition.Challenge;
import app.competition.ChallengeResults;

import challenges.ChallengeData;
import challenges.ChallengeWindow;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import s70.o0_2;

public final class ChallengeSelectSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function4 {
    /**
     * Filled in by invoke on the fresh copy before invokeSuspend runs; an instance made only by
     * the constructor leaves it null.
     */
    public ContestViewState state;
    public ChallengePeriod period;
    /**
     * 0 means current-challenge selection and any other value means completed-challenge selection;
     * ChallengesFeature creates one instance of each.
     */
    public final int type;
    public final ChallengesFeature feature;

    public ChallengeSelectSuspendLambda(ChallengesFeature challengesFeature, kotlin.coroutines.Continuation continuation, int i) {
        super(4, continuation);
        this.type = i;
        this.feature = challengesFeature;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Arguments arrive untyped: the first is the view state, the third the period, and the
        // last the continuation handed to the new instance.
        int i = this.type;
        ContestViewState contestViewState = (ContestViewState) obj;
        ChallengePeriod challengePeriod = (ChallengePeriod) obj3;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj4;
        return switch (i) {
            case 0 -> {
                // A new instance per call gives each invocation its own state and period fields
                // instead of overwriting this one's.
                ChallengeSelectSuspendLambda lambda = new ChallengeSelectSuspendLambda(this.feature, continuation, 0);
                lambda.state = contestViewState;
                lambda.period = challengePeriod;
                yield lambda.invokeSuspend(Unit.a);
            }
            default -> {
                ChallengeSelectSuspendLambda lambda = new ChallengeSelectSuspendLambda(this.feature, continuation, 1);
                lambda.state = contestViewState;
                lambda.period = challengePeriod;
                yield lambda.invokeSuspend(Unit.a);
            }
        };
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Challenge challenge;
        int i = this.type;
        ChallengesFeature challengesFeature = this.feature;
        switch (i) {
            case 0:
                ContestViewState contestViewState = this.state;
                ChallengePeriod challengePeriod = this.period;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the incoming result carries a failure, before any state is read.
                kotlin.ResultKt.throwOnFailure(obj);
                AnniversaryChallengeCurrent anniversaryChallengeCurrent2 = contestViewState.challengeCurrent;
                // If no current-challenge data is loaded yet, the selection is dropped and no
                // event is sent.
                if (anniversaryChallengeCurrent2 != null) {
                    // Relies on the ChallengePeriod declaration order, 0 Week, 1 Month, 2 Year;
                    // reordering that enum would pick the wrong challenge here.
                    int ordinal = challengePeriod.ordinal();
                    if (ordinal == 0) {
                        challenge = anniversaryChallengeCurrent2.weekChallenge;
                    } else if (ordinal == 1) {
                        challenge = anniversaryChallengeCurrent2.monthChallenge;
                    } else if (ordinal == 2) {
                        challenge = anniversaryChallengeCurrent2.yearChallenge;
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                    // The event carries the period, the challenge's numberCurrentPeriod and its
                    // start date reduced to a local date.
                    challengesFeature.sendEvent(new SelectedChallenge(new ChallengeData(challengePeriod, challenge.numberCurrentPeriod, challenge.startDate.toLocalDate())));
                }
                return Unit.a;
            default:
                ContestViewState contestViewState2 = this.state;
                ChallengePeriod challengePeriod2 = this.period;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                Anniversary anniversary = contestViewState2.contest;
                // If no contest is loaded, nothing is sent.
                if (anniversary != null) {
                    int ordinal2 = challengePeriod2.ordinal();
                    // Week and Month share one event type, built from the contest's start and end
                    // dates.
                    if (ordinal2 == 0 || ordinal2 == 1) {
                        challengesFeature.sendEvent(new CompletedChallenge(new ChallengeWindow(challengePeriod2, anniversary.startDate, anniversary.endDate)));
                    } else {
                        if (ordinal2 != 2) {
                            throw new NoWhenBranchMatchedException();
                        }
                        // The year instead gets a ranking event that also carries the value o0_2.c
                        // returns for previousChallenges and this period, cast to
                        // ChallengeResults; any other type there throws ClassCastException.
                        challengesFeature.sendEvent(new CompletedChallengeRanking(new ChallengeWindow(challengePeriod2, anniversary.startDate, anniversary.endDate), (ChallengeResults) o0_2.c(contestViewState2.previousChallenges, challengePeriod2)));
                    }
                }
                return Unit.a;
        }
    }
}
