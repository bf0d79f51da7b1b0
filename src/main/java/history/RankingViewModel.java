/*
 * View model for the previous-rankings screen that builds a state machine over
 * PreviousRankingsState. createMachine first obtains the current Challenge through a blocking wait
 * and derives the initial state from it. It then registers five handlers under the state's class:
 * back navigation, a flow derived from the period type, opening all previous rankings, opening one
 * ranking, and the PreviousChallengeRatings feature flag. Each handler is appended to the
 * transitions list for that class, and the finished spec is built into a MachineFlow. The intents
 * holder is created once in the constructor and returned by getIntents, so intentsOf reads the
 * same factories that the UI fires.
 */
package history;

import actions.MachineBuilders;

import blocking.BlockingRunner;

import challenges.ChallengeData;

import channels.TransformedFlow;

import collections.EmptyItems;

import app.competition.Challenge;

import app.coroutines2.SuspendLambdaDispatch;

import featureflags.Feature;

import app.continuation2.FlagResolver;

import flows.FlowOps;

import flows.FlowSource;

import flows.IntentFlow;

import app.chat4.ActionSuspendLambda;

import intents.MviIntentHolder;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.reflect.KClass;

import lambdas.SharedLambda;

import app.coroutine2.MapUtils;

import app.coroutine2.MultiStateContinuation;

import app.transitions.MachineConfig;

import app.transitions.MachineFlow;

import app.transitions.StateHolder;

import app.actions2.ChallengePeriod;

import ratings.RatingsRepository;

import reflect.ClassReflection;

import app.coroutine.ViewModel;

import app.common.ScreenSpec;

import app.profile.security.StateUpdateLambda;

public final class RankingViewModel extends ViewModel {
    public final ChallengeData period;
    public final RatingsRepository repository;
    public final FlagResolver experiments;
    public final RankingIntents intents;
    /**
     * The intents are created here rather than per machine, so every handler and the UI share one
     * holder.
     */
    public RankingViewModel(final ChallengeData period, final RatingsRepository repository, final FlagResolver experiments) {
        this.period = period;
        this.repository = repository;
        this.experiments = experiments;
        this.intents = new RankingIntents();
    }

    @Override
    public final MachineFlow createMachine() {
        KClass clazz;
        // The spec is keyed by the KClass of PreviousRankingsState, and that same clazz is the key
        // for every handler list below.
        final ScreenSpec contestConfig = new ScreenSpec(clazz = ClassReflection.FACTORY.getKotlinClass(PreviousRankingsState.class));
        final LinkedHashMap machineAndConfig = (LinkedHashMap) contestConfig.transitions;
        final MultiStateContinuation multiStateContinuation = new MultiStateContinuation(this, null, 2);
        // Waits on the caller for the loading continuation to yield the Challenge, because the
        // initial state cannot be built without it.
        final Challenge challenge = (Challenge) BlockingRunner.awaitBlocking(EmptyCoroutineContext.INSTANCE, multiStateContinuation);
        final ChallengeData challengeData = this.period;
        boolean showPrevious;
        // Worked example: a Year period never shows previous rankings. Otherwise current period 3
        // gives true, while period 1 gives false because there is no earlier period.
        if (challengeData.type != ChallengePeriod.Year) {
            int numberCurrentPeriod = challenge.numberCurrentPeriod;
            showPrevious = true;
            if (numberCurrentPeriod <= 1) {
                showPrevious = false;
            }
        } else {
            showPrevious = false;
        }
        final EmptyItems emptyList = EmptyItems.INSTANCE;
        // Rankings start as an empty list; nothing in this method fills them.
        final PreviousRankingsState previousRankingsState = new PreviousRankingsState(challenge, showPrevious, emptyList);
        contestConfig.initialState = new Pair<>(previousRankingsState, null);
        final IntentFlow backIntents = intentsOf(NavigateBackProperty.INSTANCE);
        // Back intents drive a RankingEffectLambda with label 0, which finishes the view model.
        final StateHolder reliableStatusIntents = new StateHolder(backIntents);
        reliableStatusIntents.pendingState = new RankingEffectLambda(this, null, 0);
        // The lookup-or-create step appends to an existing list, so the handlers run in the order
        // they are registered here.
        final Object effect = machineAndConfig.get(clazz);
        ((Collection) (List) (effect == null ? MapUtils.putNewList(machineAndConfig, clazz) : effect)).add(reliableStatusIntents);
        final ChallengePeriod type = challengeData.type;
        // The period type seeds a flow that is transformed through a suspend lambda bound to this
        // view model.
        final TransformedFlow periodFlow = FlowOps.transform(new SharedLambda(18, type), new SuspendLambdaDispatch(null, this, 1));
        final StateHolder state11 = new StateHolder(periodFlow);
        // Unlike the other handlers, this one is installed as activeState rather than
        // pendingState.
        state11.activeState = new StateUpdateLambda(3, null, 18);
        final Object effect2 = machineAndConfig.get(clazz);
        ((Collection) (List) (effect2 == null ? MapUtils.putNewList(machineAndConfig, clazz) : effect2)).add(state11);
        final IntentFlow allRankingsIntents = intentsOf(OpenAllPreviousRankingsProperty.INSTANCE);
        final StateHolder requestChallengeIntents = new StateHolder(allRankingsIntents);
        // Label 1 makes the effect open the challenge history for this period.
        requestChallengeIntents.pendingState = new RankingEffectLambda(this, null, 1);
        final Object effect3 = machineAndConfig.get(clazz);
        ((Collection) (List) (effect3 == null ? MapUtils.putNewList(machineAndConfig, clazz) : effect3)).add(requestChallengeIntents);
        final IntentFlow rankingIntents = intentsOf(OpenRankingProperty.INSTANCE);
        final StateHolder effect6 = new StateHolder(rankingIntents);
        // A single-ranking open is handled by an ActionSuspendLambda bound to this view model.
        effect6.pendingState = new ActionSuspendLambda(this, null, 7);
        final Object effect4 = machineAndConfig.get(clazz);
        ((Collection) (List) (effect4 == null ? MapUtils.putNewList(machineAndConfig, clazz) : effect4)).add(effect6);
        final FlowSource flagFlow = this.experiments.observe(Feature.PreviousChallengeRatings);
        final StateHolder effect8 = new StateHolder(flagFlow);
        // The Challenge loaded above is captured here and later supplies the current period number
        // for the range request.
        effect8.pendingState = new RankingHistoryLambda(challenge, this, null);
        final Object effect5 = machineAndConfig.get(clazz);
        ((Collection) (List) (effect5 == null ? MapUtils.putNewList(machineAndConfig, clazz) : effect5)).add(effect8);
        // Building must come after all handlers are added, since the config is made from the
        // filled spec.
        final MachineConfig config = MachineBuilders.build(contestConfig);
        return new MachineFlow(config);
    }

    @Override
    public final MviIntentHolder getIntents() {
        return intents;
    }
}
