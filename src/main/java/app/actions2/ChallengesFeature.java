/*
 * Builds the state machine behind the contest and challenge screen. createMachine registers an
 * initial ContestViewState and a series of holders. Each holder maps an intent flow or an
 * environment flow into a reducer, an action or both. It then registers handlers for the dialog,
 * alert, sheet and UI event channels and wraps the result in a MachineFlow. Intent flows come from
 * ChallengeUiIntents through the property singletons. Challenge selections go to
 * ChallengeSelectSuspendLambda and event callbacks go to ContestActionFunction, and both call back
 * into this object's environment, sink or sendEvent.
 */
package app.actions2;

import app.cabinet.copying.CollectorFlow;
import app.cabinet.copying.ProcessingContinuation;
import app.cabinet.ui2.BranchSuspendLambda;
import app.cardscan.MappingFunction;
import app.common.ScreenSpec;
import app.compose.lambdas.SuspendActionHandler;
import app.competition.Period2;
import app.ralvovo.ActionCoroutine;
import app.flow3.ComposableLambda;
import app.menu.Currency2;
import app.profile.security.StateUpdateLambda;
import app.share.ShareLauncher;
import app.tasks2.TasksEnvironment;
import app.ui2.TransitionKt;

import com.google.android.gms.internal.measurement.e4_2;

import events.UiEventFlow;

import app.profile.settings.CoroutineLambda;
import app.profile.settings.FlowOperator;

import intents.MviIntentHolder;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import jb0.e_2;
import jb0.i_2;
import jb0.n1_2;
import jb0.u_2;

import kotlin.Pair;
import kotlin.reflect.KClass;

import app.transitions.MachineConfig;
import app.transitions.MachineFlow;
import app.transitions.StateHolder;

import app.coroutine.ViewModel;

import lorlato.HandlerRegistry;

import s70.o0_2;

import app.feature.SwitchedFlowCollector;

import app.coroutine2.MapUtils;

public final class ChallengesFeature extends ViewModel {
    /**
     * Event stream taken from the environment at construction. ContestActionFunction type 1
     * dispatches to it, and createMachine registers it as the source of the secondary handler.
     */
    public final UiEventFlow sink;
    public final TasksEnvironment environment;
    public final ShareLauncher analytics;
    public final ChallengeUiIntents intents;
    /**
     * Set to true in the constructor and never changed, so isActive never reports false.
     */
    public final boolean active;

    public ChallengesFeature(TasksEnvironment env, ShareLauncher analytics) {
        this.environment = env;
        this.analytics = analytics;
        this.active = true;
        this.sink = env.uiEvents();
        this.intents = new ChallengeUiIntents();
    }

    /**
     * Exposes the single ChallengeUiIntents created in the constructor, the same object the
     * property singletons read intent factories from.
     */
    @Override
    public final MviIntentHolder intentHolder() {
        return this.intents;
    }

    @Override
    public final boolean isActive() {
        return this.active;
    }

    @Override
    public final MachineFlow createMachine() {
        KClass stateClass;
        // Every holder below is filed under this one class key, so all of them apply to
        // ContestViewState.
        ScreenSpec screenSpec = new ScreenSpec(stateClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ContestViewState.class));
        Currency2 empty;
        // This starting state is paired with ActionCoroutine as screenSpec.initial and holds until
        // flows emit. The one Currency2.EMPTY object fills four slots.
        ContestViewState initialState = new ContestViewState(null, ContestTab.ENTRIES, ContestTab.Tasks, null, null, o0_2.b(), empty = Currency2.EMPTY, empty, empty, empty, null);
        ActionCoroutine action = new ActionCoroutine(this, null, 8);
        screenSpec.initial = new Pair<>(initialState, action);
        n1_2 navigateBack = intentFlow(NavigateBackProperty.INSTANCE);
        StateHolder stateHolder = new StateHolder(navigateBack);
        ProcessingContinuation action2 = new ProcessingContinuation(this, null, 21);
        // The back intent gets an action only, so it runs ProcessingContinuation without a reducer
        // changing state.
        stateHolder.action = action2;
        // state holders are grouped per state class
        LinkedHashMap holdersByState = (LinkedHashMap) screenSpec.handlers;
        // handlers is cast to LinkedHashMap, so any other map type there throws ClassCastException
        // on the first registration. The list for the state class comes from MapUtils.putNewList
        // on first use and is reused afterwards. Holders are appended, so the list keeps this
        // registration order.
        Object holders = holdersByState.get(stateClass);
        ((Collection) (List) (holders == null ? MapUtils.putNewList(holdersByState, stateClass) : holders)).add(stateHolder);
        n1_2 selectTab = intentFlow(SelectTabProperty.INSTANCE);
        StateHolder stateHolder1 = new StateHolder(selectTab);
        StateUpdateLambda function = new StateUpdateLambda(3, null, 9);
        // Tab selection is handled only by a reducer, with no action.
        stateHolder1.reducer = function;
        Object holders1 = holdersByState.get(stateClass);
        ((Collection) (List) (holders1 == null ? MapUtils.putNewList(holdersByState, stateClass) : holders1)).add(stateHolder1);
        n1_2 subscribe = intentFlow(SubscribeProperty.INSTANCE);
        CollectorFlow collectorFlow = new CollectorFlow(subscribe, 6);
        n1_2 openSocialNetwork = intentFlow(OpenSocialNetworkProperty.INSTANCE);
        // The subscribe and social-network intents are each wrapped in CollectorFlow (6 and 7) and
        // then passed together to u_2.E. One holder and one action, BranchSuspendLambda 28,
        // therefore serve both.
        e_2 flowC = u_2.E(collectorFlow, new CollectorFlow(openSocialNetwork, 7));
        StateHolder stateHolder2 = new StateHolder(flowC);
        BranchSuspendLambda function2 = new BranchSuspendLambda(this, null, 28);
        stateHolder2.action = function2;
        Object holders2 = holdersByState.get(stateClass);
        ((Collection) (List) (holders2 == null ? MapUtils.putNewList(holdersByState, stateClass) : holders2)).add(stateHolder2);
        TasksEnvironment tasksCoordinator = this.environment;
        // The repository source is observed with false, and its emissions go to
        // SubscriptionStatusLambda as an action rather than a reducer.
        SwitchedFlowCollector flow2 = tasksCoordinator.repository.source.observe(false);
        StateHolder stateHolder3 = new StateHolder(flow2);
        SubscriptionStatusLambda functionN2 = new SubscriptionStatusLambda(this, null, 0);
        stateHolder3.action = functionN2;
        Object holders3 = holdersByState.get(stateClass);
        ((Collection) (List) (holders3 == null ? MapUtils.putNewList(holdersByState, stateClass) : holders3)).add(stateHolder3);
        n1_2 selectChallenge = intentFlow(SelectChallengeProperty.INSTANCE);
        StateHolder stateHolder4 = new StateHolder(selectChallenge);
        // Variant 0 sends SelectedChallenge for the chosen period when current-challenge data is
        // loaded.
        ChallengeSelectSuspendLambda functionN22 = new ChallengeSelectSuspendLambda(this, null, 0);
        stateHolder4.action = functionN22;
        Object holders4 = holdersByState.get(stateClass);
        ((Collection) (List) (holders4 == null ? MapUtils.putNewList(holdersByState, stateClass) : holders4)).add(stateHolder4);
        n1_2 selectCompletedChallenge = intentFlow(SelectCompletedChallengeProperty.INSTANCE);
        StateHolder stateHolder5 = new StateHolder(selectCompletedChallenge);
        // Variant 1 sends CompletedChallenge, or CompletedChallengeRanking for Year, when a
        // contest is loaded.
        ChallengeSelectSuspendLambda functionN23 = new ChallengeSelectSuspendLambda(this, null, 1);
        stateHolder5.action = functionN23;
        Object holders5 = holdersByState.get(stateClass);
        ((Collection) (List) (holders5 == null ? MapUtils.putNewList(holdersByState, stateClass) : holders5)).add(stateHolder5);
        n1_2 openAllTerms = intentFlow(OpenAllTermsProperty.INSTANCE);
        StateHolder stateHolder6 = new StateHolder(openAllTerms);
        CoroutineLambda function3 = new CoroutineLambda(this, null, 9);
        stateHolder6.action = function3;
        Object holders6 = holdersByState.get(stateClass);
        ((Collection) (List) (holders6 == null ? MapUtils.putNewList(holdersByState, stateClass) : holders6)).add(stateHolder6);
        // From here on, holders feed environment data rather than user intents, each through its
        // own StateUpdateLambda variant.
        SwitchedFlowCollector anniversaryCurrent = tasksCoordinator.anniversaryCurrent;
        StateHolder stateHolder7 = new StateHolder(anniversaryCurrent);
        StateUpdateLambda function4 = new StateUpdateLambda(3, null, 4);
        stateHolder7.reducer = function4;
        Object holders7 = holdersByState.get(stateClass);
        ((Collection) (List) (holders7 == null ? MapUtils.putNewList(holdersByState, stateClass) : holders7)).add(stateHolder7);
        i_2 weekAnniversary = tasksCoordinator.weekAnniversary;
        StateHolder stateHolder8 = new StateHolder(weekAnniversary);
        StateUpdateLambda function5 = new StateUpdateLambda(3, null, 5);
        stateHolder8.reducer = function5;
        // Weekly anniversary data is the only environment flow here with both a reducer and an
        // action, so it updates state and also runs BranchSuspendLambda 29.
        BranchSuspendLambda functionN24 = new BranchSuspendLambda(this, null, 29);
        stateHolder8.action = functionN24;
        Object holders8 = holdersByState.get(stateClass);
        ((Collection) (List) (holders8 == null ? MapUtils.putNewList(holdersByState, stateClass) : holders8)).add(stateHolder8);
        i_2 monthAnniversary = tasksCoordinator.monthAnniversary;
        StateHolder stateHolder9 = new StateHolder(monthAnniversary);
        StateUpdateLambda function6 = new StateUpdateLambda(3, null, 6);
        stateHolder9.reducer = function6;
        Object holders9 = holdersByState.get(stateClass);
        ((Collection) (List) (holders9 == null ? MapUtils.putNewList(holdersByState, stateClass) : holders9)).add(stateHolder9);
        i_2 yearAnniversary = tasksCoordinator.yearAnniversary;
        StateHolder stateHolder10 = new StateHolder(yearAnniversary);
        StateUpdateLambda function7 = new StateUpdateLambda(3, null, 7);
        stateHolder10.reducer = function7;
        Object holders10 = holdersByState.get(stateClass);
        ((Collection) (List) (holders10 == null ? MapUtils.putNewList(holdersByState, stateClass) : holders10)).add(stateHolder10);
        // Challenge results for Week, Month and Year are passed together to u_2.l with a
        // four-parameter SuspendActionHandler, and what it yields feeds reducer variant 8.
        FlowOperator flowL = u_2.l(tasksCoordinator.challengeResults(Period2.Week), tasksCoordinator.challengeResults(Period2.Month), tasksCoordinator.challengeResults(Period2.Year), new SuspendActionHandler(4, null, 9));
        StateHolder stateHolder11 = new StateHolder(flowL);
        StateUpdateLambda function8 = new StateUpdateLambda(3, null, 8);
        stateHolder11.reducer = function8;
        Object holders11 = holdersByState.get(stateClass);
        ((Collection) (List) (holders11 == null ? MapUtils.putNewList(holdersByState, stateClass) : holders11)).add(stateHolder11);
        // Each primary handler pairs an environment event channel with a mapping, a composable and
        // a callback. The callback is the ContestActionFunction that sends to that same channel: 2
        // for dialog events, 3 for alert events and 0 for sheet events.
        HandlerRegistry.addPrimaryHandler(screenSpec, tasksCoordinator.dialogEvents, new MappingFunction(22), new ComposableLambda(18), new e4_2(new ContestActionFunction(this, 2)), 48);
        HandlerRegistry.addPrimaryHandler(screenSpec, tasksCoordinator.alertEvents, new MappingFunction(24), new ComposableLambda(19), new e4_2(new ContestActionFunction(this, 3)), 48);
        HandlerRegistry.addPrimaryHandler(screenSpec, tasksCoordinator.sheetEvents, new MappingFunction(25), new ComposableLambda(20), new e4_2(new ContestActionFunction(this, 0)), 48);
        MappingFunction mappingFunction = new MappingFunction(23);
        ComposableLambda composableLambda = new ComposableLambda(17);
        e4_2 callback = new e4_2(new ContestActionFunction(this, 1));
        // The sink is registered as secondary, with ContestActionFunction 1 as its callback. That
        // callback reads the current contest and dispatches the period ranges back to this same
        // sink.
        HandlerRegistry.addSecondaryHandler(screenSpec, this.sink, mappingFunction, composableLambda, callback, 48);
        // All registrations above come before this call, which builds the MachineConfig from
        // screenSpec; MachineFlow wraps it as the returned machine.
        MachineConfig config = TransitionKt.buildTransitionGraph(screenSpec);
        MachineFlow dispatcher = new MachineFlow(config);
        return dispatcher;
    }
}
