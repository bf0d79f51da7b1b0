/*
 * Wires the contest screen's state machine. buildStateMachine starts a ScreenSpec for
 * ContestViewState with an initial state and ContestIntentHandler. It then appends holders and
 * handlers for that state class in a fixed order: navigate back, the repository's primary flow and
 * request handler, the secondary flow and handler, open all numbers and open promo URL. Intent
 * flows are selected through the property reference objects, and the finished spec becomes a
 * MachineFlow. The repository is shared with ContestCallback, which issues its requests again.
 */
package app.contest5;

import app.actions.ViewModelActionLambda;
import app.common.ScreenSpec;
import app.compose4.ValueMapper;
import app.contest2.ContestIntentHandler;
import app.coroutine.ViewModel;
import app.coroutine2.MapUtils;
import app.dashboard.MultiStepSuspendLambda;
import app.dashboard.StateUpdateLambda;
import app.flowutil.FlowUtilsKt;
import app.intents.MviIntentHolder;
import app.menu.Currency2;
import app.share.ShareLauncher;
import app.tasks2.ContestRepository;
import app.transitions.MachineConfig;
import app.transitions.MachineFlow;
import app.transitions.StateHolder;
import app.ui2.TransitionKt;

import com.google.android.gms.internal.measurement.e4_2;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import jb0.n1_2;

import kotlin.Pair;
import kotlin.reflect.KClass;

import lorlato.HandlerRegistry;

import twofactor.ComposeLambdaDispatcher;

public final class ContestViewModel extends ViewModel {
    public final ContestRepository contestRepo;
    public final ShareLauncher settings;
    public final boolean keepAlive;
    public final ContestIntents intents;

    public ContestViewModel(ContestRepository contestRepo, ShareLauncher settings) {
        this.contestRepo = contestRepo;
        this.settings = settings;
        // Always true, so getKeepAlive reports true for every instance.
        this.keepAlive = true;
        this.intents = new ContestIntents();
    }

    @Override
    public MachineFlow buildStateMachine() {
        KClass stateClass;
        ScreenSpec spec = new ScreenSpec(stateClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ContestViewState.class));
        Currency2 initial;
        // The initial state puts Currency2.INSTANCE in the first and third slots and null in the
        // other two.
        ContestViewState initialState = new ContestViewState(initial = Currency2.INSTANCE, null, initial, null);
        ContestIntentHandler intentHandler = new ContestIntentHandler(this, null, 23);
        spec.initial = new Pair<>(initialState, intentHandler);

        // The navigate-back intent runs ContestEffectLambda index 1, which calls finish.
        n1_2 navigateBackFlow = intentFlow(NavigateBackProperty.instance);
        StateHolder navigateBackHolder = new StateHolder(navigateBackFlow);
        navigateBackHolder.pendingState = new ContestEffectLambda(this, null, 1);
        // Every holder is filed under the same stateClass key. The list is created on first use
        // and then reused, so holders keep the order they are added in.
        LinkedHashMap map = (LinkedHashMap) spec.transitions;
        Object iterable = map.get(stateClass);
        if (iterable == null) {
            iterable = MapUtils.putNewList(map, stateClass);
        }
        ((Collection) (List) iterable).add(navigateBackHolder);

        ContestRepository contestRepo = this.contestRepo;
        // The primary flow passes through flatTransform with a MultiStepSuspendLambda, whereas the
        // secondary flow is used as it comes from the repository.
        jb0.i_2 primaryFlow = FlowUtilsKt.flatTransform(contestRepo.primaryFlow, new MultiStepSuspendLambda(2, null, 4));
        StateHolder primaryHolder = new StateHolder(primaryFlow);
        primaryHolder.activeState = new StateUpdateLambda(3, null, 11);
        Object iterable_2 = map.get(stateClass);
        if (iterable_2 == null) {
            iterable_2 = MapUtils.putNewList(map, stateClass);
        }
        ((Collection) (List) iterable_2).add(primaryHolder);

        // The primary handler gets ContestCallback index 0, which re-sends primaryRequest through
        // ActionSender.
        HandlerRegistry.addPrimaryHandler(spec, contestRepo.primaryRequest, new ValueMapper(19), new ComposeLambdaDispatcher(23), new e4_2(new ContestCallback(this, 0)), 48);

        jb0.i_2 secondaryFlow = contestRepo.secondaryFlow;
        StateHolder secondaryHolder = new StateHolder(secondaryFlow);
        secondaryHolder.activeState = new StateUpdateLambda(3, null, 12);
        Object iterable_3 = map.get(stateClass);
        if (iterable_3 == null) {
            iterable_3 = MapUtils.putNewList(map, stateClass);
        }
        ((Collection) (List) iterable_3).add(secondaryHolder);

        // The secondary handler gets ContestCallback index 1, which requests secondaryRequest
        // again with CacheMode.SkipCache.
        HandlerRegistry.addSecondaryHandler(spec, contestRepo.secondaryRequest, new ValueMapper(20), new ComposeLambdaDispatcher(24), new e4_2(new ContestCallback(this, 1)), 32);

        n1_2 openAllNumbersFlow = intentFlow(OpenAllNumbersProperty.instance);
        StateHolder openAllNumbersHolder = new StateHolder(openAllNumbersFlow);
        // Index 0 emits FromAccountLambda.INSTANCE as a screen effect.
        openAllNumbersHolder.pendingState = new ContestEffectLambda(this, null, 0);
        Object iterable_4 = map.get(stateClass);
        if (iterable_4 == null) {
            iterable_4 = MapUtils.putNewList(map, stateClass);
        }
        ((Collection) (List) iterable_4).add(openAllNumbersHolder);

        n1_2 openPromoUrlFlow = intentFlow(OpenPromoUrlProperty.instance);
        StateHolder openPromoUrlHolder = new StateHolder(openPromoUrlFlow);
        openPromoUrlHolder.pendingState = new ViewModelActionLambda(this, null, 21);
        Object iterable_5 = map.get(stateClass);
        if (iterable_5 == null) {
            iterable_5 = MapUtils.putNewList(map, stateClass);
        }
        ((Collection) (List) iterable_5).add(openPromoUrlHolder);

        MachineConfig config = TransitionKt.buildTransitionGraph(spec);
        return new MachineFlow(config);
    }

    @Override
    public MviIntentHolder getIntents() {
        return this.intents;
    }

    @Override
    public boolean getKeepAlive() {
        return this.keepAlive;
    }
}
