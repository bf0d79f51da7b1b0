/*
 * View model for the PIN screen: createMachine builds a ScreenSpec for PinViewState, attaches one
 * StateHolder per input source, binds the two auth actions and turns the spec into a MachineFlow.
 * Intents come from the PinIntentStore returned by intentHolder and are looked up through the
 * property-reference singletons. Debounced events, the auth view model's verified and notice flows
 * and the recovery and sign-in actions all feed the same spec. Every holder is appended to the one
 * list keyed by the PinViewState class, so registration order is the order in that list.
 */
package app.pin;

import app.auth.remote.FlowCombiner;
import app.auth4.AuthViewModel;
import app.common.ScreenSpec;
import app.contest2.ContestIntentHandler;
import app.coroutine.ViewModel;
import app.feature.SwitchedFlowCollector;
import app.share.ShareLauncher;
import app.transitions.MachineConfig;
import app.transitions.MachineFlow;
import app.transitions.StateHolder;
import app.ui2.TransitionKt;
import app.dashboard.SuspendEffectLambda;
import app.coroutine2.MapUtils;
import account.repository.IndexedFlowCollector;
import analytics5.MarketUpdateContinuation;
import app.login.DispatchFunction;
import permissions.PermissionManager;
import dispatch.EventDispatcher;
import binding.IntentBinder;

import intents.MviIntentHolder;

import kotlin.jvm.internal.Reflection;

import flows.Flow;
import flows.Flow2;
import flows.FlowUtils;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.reflect.KClass;

public final class PinPresenter extends ViewModel {
    public final AuthViewModel deps;
    public final EventDispatcher biometricsGateway;
    public final PermissionManager telemetry;
    public final ShareLauncher prefs;
    /**
     * Shared flow of screen events; createMachine debounces it by 200 before it reaches its
     * handler.
     */
    public final Flow2 events;
    public final PinIntentStore intents;

    public PinPresenter(AuthViewModel authViewModel, EventDispatcher eventDispatcher, PermissionManager permissionManager, ShareLauncher prefs) {
        this.deps = authViewModel;
        this.biometricsGateway = eventDispatcher;
        this.telemetry = permissionManager;
        this.prefs = prefs;
        this.events = FlowUtils.sharedFlow(0, 7, null);
        this.intents = new PinIntentStore();
    }

    @Override
    public final MachineFlow createMachine() {
        KClass stateClass;
        ScreenSpec screenSpec = new ScreenSpec(stateClass = Reflection.factory.getOrCreateKotlinClass(PinViewState.class));
        // Initial state holds an empty string, the FirstInput stage and two false flags.
        PinViewState pinViewState = new PinViewState("", null, InputStage.FirstInput, false, false);
        ContestIntentHandler contestIntentHandler = new ContestIntentHandler(this, null, 28);
        screenSpec.initial = new Pair(pinViewState, contestIntentHandler);
        Flow2 addDigitFlow = intentFlow(AddDigitProperty.addDigitInstance);
        StateHolder addDigitHolder = new StateHolder(addDigitFlow);
        // Holders may carry activeState, pendingState or both; later holders for dismissMismatch,
        // allowBiometrics and denyBiometrics set only one of the two.
        addDigitHolder.activeState = new MarketUpdateContinuation(3, null, 10);
        addDigitHolder.pendingState = new PinSubmitCoroutine(this, null, 0);
        // Every handler is registered under the state class
        LinkedHashMap linkedHashMap = (LinkedHashMap) screenSpec.handlers;
        // The first registration creates the list through MapUtils.putList, and later ones reuse
        // the list already stored for stateClass.
        Object existing = linkedHashMap.get(stateClass);
        ((List) (existing == null ? MapUtils.putList(linkedHashMap, stateClass) : existing)).add(addDigitHolder);
        // Events pass through FlowUtils.debounce with 200 before PinSubmitCoroutine kind 1 handles
        // them.
        Flow debouncedEvents = FlowUtils.debounce(this.events, 200L);
        IndexedFlowCollector indexedFlowCollector = new IndexedFlowCollector(debouncedEvents, 13);
        StateHolder eventsHolder = new StateHolder(indexedFlowCollector);
        eventsHolder.activeState = new AccountRowLambda(3, null, 0);
        eventsHolder.pendingState = new PinSubmitCoroutine(this, null, 1);
        Object existing2 = linkedHashMap.get(stateClass);
        ((List) (existing2 == null ? MapUtils.putList(linkedHashMap, stateClass) : existing2)).add(eventsHolder);
        Flow2 deleteDigitFlow = intentFlow(DeleteDigitProperty.deleteDigitInstance);
        StateHolder deleteDigitHolder = new StateHolder(deleteDigitFlow);
        deleteDigitHolder.activeState = new AccountRowLambda(3, null, 1);
        // Deleting a digit goes through ScreenEffectCoroutine kind 0, which launches
        // PinEffectCoroutine kind 0 in the presenter scope.
        deleteDigitHolder.pendingState = new ScreenEffectCoroutine(this, null, 0);
        Object existing3 = linkedHashMap.get(stateClass);
        ((List) (existing3 == null ? MapUtils.putList(linkedHashMap, stateClass) : existing3)).add(deleteDigitHolder);
        Flow2 dismissMismatchFlow = intentFlow(DismissMismatchProperty.dismissMismatchInstance);
        StateHolder dismissMismatchHolder = new StateHolder(dismissMismatchFlow);
        dismissMismatchHolder.activeState = new AccountRowLambda(3, null, 2);
        Object existing4 = linkedHashMap.get(stateClass);
        ((List) (existing4 == null ? MapUtils.putList(linkedHashMap, stateClass) : existing4)).add(dismissMismatchHolder);
        Flow2 allowBiometricsFlow = intentFlow(AllowBiometricsProperty.allowBiometricsInstance);
        StateHolder allowBiometricsHolder = new StateHolder(allowBiometricsFlow);
        // Allowing biometrics refreshes the Google sign-in action, while denying refreshes
        // verified and notice, through ScreenEffectCoroutine kinds 1 and 2.
        allowBiometricsHolder.pendingState = new ScreenEffectCoroutine(this, null, 1);
        Object existing5 = linkedHashMap.get(stateClass);
        ((List) (existing5 == null ? MapUtils.putList(linkedHashMap, stateClass) : existing5)).add(allowBiometricsHolder);
        Flow2 denyBiometricsFlow = intentFlow(DenyBiometricsProperty.denyBiometricsInstance);
        StateHolder denyBiometricsHolder = new StateHolder(denyBiometricsFlow);
        denyBiometricsHolder.pendingState = new ScreenEffectCoroutine(this, null, 2);
        Object existing6 = linkedHashMap.get(stateClass);
        ((List) (existing6 == null ? MapUtils.putList(linkedHashMap, stateClass) : existing6)).add(denyBiometricsHolder);
        AuthViewModel authViewModel = this.deps;
        // Recovery PIN results go to SetupHandler kind 0 and failures to ErrorHandler kind 0; the
        // Google sign-in binding below uses kind 1 of each.
        IntentBinder.bind(screenSpec, authViewModel.recoveryPin, new ErrorHandler(this, 0), new DispatchFunction(24), null, new DispatchFunction(25), new SetupHandler(this, 0), null, 72);
        IntentBinder.bind(screenSpec, authViewModel.googleSignIn, new ErrorHandler(this, 1), null, null, new DispatchFunction(26), new SetupHandler(this, 1), null, 76);
        SwitchedFlowCollector verifiedFlow = authViewModel.verified.flow.watch(false);
        SwitchedFlowCollector noticeFlow = authViewModel.notice.flow.watch(false);
        PairFactory pairFactory = PairFactory.pairFactoryInstance;
        // Both watched flows are combined into a Pair of their Results by PairFactory, and each
        // pair reaches SuspendEffectLambda kind 22.
        FlowCombiner flowCombiner = new FlowCombiner(verifiedFlow, noticeFlow, pairFactory, 1);
        StateHolder combinedHolder = new StateHolder(flowCombiner);
        combinedHolder.pendingState = new SuspendEffectLambda(this, null, 22);
        Object existing7 = linkedHashMap.get(stateClass);
        ((List) (existing7 == null ? MapUtils.putList(linkedHashMap, stateClass) : existing7)).add(combinedHolder);
        // Runs last so the graph is built from the complete set of holders and bindings.
        MachineConfig machineConfig = TransitionKt.buildTransitionGraph(screenSpec);
        return new MachineFlow(machineConfig);
    }

    @Override
    public final MviIntentHolder intentHolder() {
        // Returns the same store on every call, so intents sent through it reach the flows created
        // in createMachine.
        return this.intents;
    }
}
