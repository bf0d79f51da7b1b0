/*
 * Runs one-shot side effects for the contest details screen, chosen by kind: dispatching a contest
 * application, opening the user's own rating entry, sending an apply signal, loading the next
 * page, or opening the contest conditions. invoke builds a fresh instance that carries the
 * previous view state, then runs invokeSuspend at once with Unit as the resume value. No branch
 * suspends, so every call returns Unit.INSTANCE after its effect. Every effect goes through the
 * shared ContestDetailsModel, either as a dispatch, a navigation, a signal on its repository or a
 * page load.
 */
package app.contest2;

import app.competition.BestOfTheBest;
import app.competition.ContestInfo;
import app.competition.MyRating;
import app.competition.Participant;
import app.ui2.ActionSender;

import continuations.Resumable;
import coroutines.SuspendBlock;
import functions.QuadFunction;
import intrinsics.SuspendState;
import results.ResultChecks;

import kotlin.Unit;

public final class EffectCoroutine extends SuspendBlock implements QuadFunction {
    /**
     * Snapshot of the view state that the effect reads. invoke sets it on the new instance right
     * after construction and before invokeSuspend reads it.
     */
    public ContestViewState state;
    /**
     * Selects the effect. It is fixed per instance and copied into each instance that invoke
     * creates.
     */
    public final int kind;
    public final ContestDetailsModel model;

    public EffectCoroutine(ContestDetailsModel model, Resumable continuation, int kind) {
        super(4, continuation);
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final Object invoke(Object prevState, Object nextState, Object intent, Object continuation) {
        int i = this.kind;
        ContestViewState contestViewState = (ContestViewState) prevState;
        Resumable resumable = (Resumable) continuation;
        ContestDetailsModel contestDetailsModel = this.model;
        switch (i) {
            case 0:
                // Each call gets a new instance, so this instance's own state field is never
                // written.
                EffectCoroutine effectCoroutine = new EffectCoroutine(contestDetailsModel, resumable, 0);
                effectCoroutine.state = contestViewState;
                return effectCoroutine.invokeSuspend(Unit.INSTANCE);
            case 1:
                EffectCoroutine effectCoroutine2 = new EffectCoroutine(contestDetailsModel, resumable, 1);
                effectCoroutine2.state = contestViewState;
                return effectCoroutine2.invokeSuspend(Unit.INSTANCE);
            case 2:
                EffectCoroutine effectCoroutine3 = new EffectCoroutine(contestDetailsModel, resumable, 2);
                effectCoroutine3.state = contestViewState;
                return effectCoroutine3.invokeSuspend(Unit.INSTANCE);
            case 3:
                EffectCoroutine effectCoroutine4 = new EffectCoroutine(contestDetailsModel, resumable, 3);
                effectCoroutine4.state = contestViewState;
                return effectCoroutine4.invokeSuspend(Unit.INSTANCE);
            default:
                // Any kind other than 0 to 3 produces a kind-4 instance, which invokeSuspend
                // handles in its default branch.
                EffectCoroutine effectCoroutine5 = new EffectCoroutine(contestDetailsModel, resumable, 4);
                effectCoroutine5.state = contestViewState;
                return effectCoroutine5.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        String str = null;
        ContestDetailsModel contestDetailsModel = this.model;
        switch (i) {
            case 0:
                ContestViewState contestViewState = this.state;
                SuspendState coroutineSingletons = SuspendState.COROUTINE_SUSPENDED;
                // The resume value is checked before any effect runs.
                ResultChecks.throwOnFailure(obj);
                ContestInfo contestInfo = contestViewState.contestInfo;
                // Both contestInfo and the contest's accountType are required. str starts as null
                // and stays null when contest is null, so a missing contest or a missing account
                // type dispatches nothing.
                if (contestInfo != null) {
                    BestOfTheBest bestOfTheBest = contestViewState.contest;
                    if (bestOfTheBest != null) {
                        str = bestOfTheBest.accountType;
                    }
                    if (str != null) {
                        contestDetailsModel.dispatch(new ContestApplication(contestInfo, str));
                    }
                }
                return Unit.INSTANCE;
            case 1:
                ContestViewState contestViewState2 = this.state;
                SuspendState coroutineSingletons2 = SuspendState.COROUTINE_SUSPENDED;
                ResultChecks.throwOnFailure(obj);
                MyRating myRating = contestViewState2.myRating;
                if (myRating != null) {
                    // The participant is rebuilt field by field from the user's rating entry.
                    Participant participant = new Participant(myRating.nickname, myRating.accountNumber, myRating.profit, myRating.risk, myRating.leverage,
                            myRating.equity, myRating.balance, myRating.avatarUrl,
                            myRating.avatarName, myRating.prize);
                    Long l = myRating.rating;
                    // rating is narrowed with a plain long-to-int cast. A null rating gives 0 and
                    // 7L gives 7. A value beyond the int range keeps only its low 32 bits, so
                    // 4294967303L also gives 7.
                    contestDetailsModel.navigate(new ContestBodyFactory(participant, l != null ? (int) l.longValue() : 0));
                }
                return Unit.INSTANCE;
            case 2:
                ContestViewState contestViewState3 = this.state;
                SuspendState coroutineSingletons3 = SuspendState.COROUTINE_SUSPENDED;
                ResultChecks.throwOnFailure(obj);
                // The apply signal is sent only while a contest is loaded, and it carries a null
                // payload.
                if (contestViewState3.contest != null) {
                    ActionSender.send(contestDetailsModel.repository.applySignal, null, 3);
                }
                return Unit.INSTANCE;
            case 3:
                ContestViewState contestViewState4 = this.state;
                SuspendState coroutineSingletons4 = SuspendState.COROUTINE_SUSPENDED;
                ResultChecks.throwOnFailure(obj);
                ContestPage page = contestViewState4.contentState;
                // lookup table mapping page ordinals to switch cases
                switch (ContestPageMappings.pageCases[page.ordinal()]) {
                    // Only pages that the table maps to case 1 trigger a load. Every other page
                    // leaves the model untouched.
                    case 1:
                        contestDetailsModel.loadNextPage();
                        break;
                    default:
                        break;
                }
                return Unit.INSTANCE;
            // Kind 4 and any other value not matched above end up here.
            default:
                ContestViewState contestViewState5 = this.state;
                SuspendState coroutineSingletons5 = SuspendState.COROUTINE_SUSPENDED;
                ResultChecks.throwOnFailure(obj);
                ContestInfo contestInfo2 = contestViewState5.contestInfo;
                if (contestInfo2 != null) {
                    // Opens the content screen for the contest's conditionCompetition. Nothing
                    // happens when contestInfo is null.
                    contestDetailsModel.navigate(new ContentFactory(contestInfo2.conditionCompetition, 0));
                }
                return Unit.INSTANCE;
        }
    }
}
