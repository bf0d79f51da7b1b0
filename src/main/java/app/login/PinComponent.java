/*
 * Builds the PIN screen's state machine on a LoginViewState and returns it as a MachineFlow. Seven
 * intent flows, obtained from intentFlow with the Ref singletons, and two AuthViewModel-derived
 * flows each become a StateHolder with a state handler, an effect handler, or both; all nine go
 * into the one handler list for LoginViewState. Two IntentBinder.bind calls attach the form UI and
 * Facebook sign-in sources to the same spec. Every registration precedes buildTransitionGraph,
 * which turns the spec into the MachineConfig.
 */
package app.login;

import app.auth.remote.FlowCombiner;
import app.auth4.AuthViewModel;
import app.binding.IntentBinder;
import app.cabinet.application.ToggleSuspendLambda;
import app.chat.ApplyFlagLambda;
import app.common.ScreenSpec;
import app.compose.lambdas.SuspendActionHandler;
import app.coroutine.ViewModel;
import app.coroutine2.MapUtils;
import app.dashboard.StateUpdateLambda;
import app.dashboard.SuspendEffectLambda;
import app.feature.SwitchedFlowCollector;
import app.instrument.detail.ScreenLambda;
import app.mvi.MviIntentHolder;
import app.share.ShareLauncher;
import app.transitions.MachineConfig;
import app.transitions.MachineFlow;
import app.transitions.StateHolder;
import app.ui2.TransitionKt;
import jb0.i_2;
import jb0.n1_2;
import kotlin.Pair;
import kotlin.reflect.KClass;
import permissions.PermissionManager;
import twofactor.ComposeLambdaDispatcher;

import java.util.LinkedHashMap;
import java.util.List;

public final class PinComponent extends ViewModel {
    public final AuthViewModel dependencies;
    public final PermissionManager services;
    public final ShareLauncher storage;
    public final PinIntents intents;

    /**
     * Stores the auth view model whose flows and UI sources feed the machine, and creates this
     * screen's PinIntents, which intentHolder returns.
     */
    public PinComponent(AuthViewModel authViewModel, PermissionManager permissionManager, ShareLauncher shareLauncher) {
        this.dependencies = authViewModel;
        this.services = permissionManager;
        this.storage = shareLauncher;
        this.intents = new PinIntents();
    }

    @Override
    public final MachineFlow createMachine() {
        // Region transition graph composition
        KClass target = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(LoginViewState.class);
        ScreenSpec screenSpec = new ScreenSpec(target);
        // Initial state: an empty string and three false flags, paired with null as spec.initial.
        screenSpec.initial = new Pair<>(new LoginViewState("", false, false, false), null);

        // Every holder below appends to the list under LoginViewState's class; get returns null
        // only until the first getOrCreateList call creates it, and the add order is the
        // registration order.
        LinkedHashMap transitionMap = (LinkedHashMap) screenSpec.handlers;

        // addDigit fills both slots, a state lambda built without the component and an effect
        // handler bound to this component; removeDigit and the session holder follow the same
        // two-slot pattern.
        n1_2 connectionState = PinComponent.this.intentFlow(AddDigitRef.INSTANCE);
        StateHolder transition = new StateHolder(connectionState);
        transition.activeState = new StateUpdateLambda(3, null, 18);
        transition.pendingState = new SuspendActionHandler(PinComponent.this, null, 24);
        Object modelListing = transitionMap.get(target);
        if (modelListing == null) {
            modelListing = MapUtils.getOrCreateList(transitionMap, target);
        }
        ((List) modelListing).add(transition);

        // ResetCoroutine 1 here and ResetCoroutine 0 for dismissMismatchError differ only in their
        // trailing int, as do the OnFlagCoroutine 0 and 1 effects of removeDigit and biometry.
        n1_2 connectionState_1 = PinComponent.this.intentFlow(RemoveDigitRef.INSTANCE);
        StateHolder transition_1 = new StateHolder(connectionState_1);
        transition_1.activeState = new ResetCoroutine(3, null, 1);
        transition_1.pendingState = new OnFlagCoroutine(PinComponent.this, null, 0);
        Object modelListing_1 = transitionMap.get(target);
        if (modelListing_1 == null) {
            modelListing_1 = MapUtils.getOrCreateList(transitionMap, target);
        }
        ((List) modelListing_1).add(transition_1);

        // Effect-only holder: no activeState handler is set for biometry intents.
        n1_2 connectionState_2 = PinComponent.this.intentFlow(LoginWithBiometryRef.INSTANCE);
        StateHolder transition_2 = new StateHolder(connectionState_2);
        transition_2.pendingState = new OnFlagCoroutine(PinComponent.this, null, 1);
        Object modelListing_2 = transitionMap.get(target);
        if (modelListing_2 == null) {
            modelListing_2 = MapUtils.getOrCreateList(transitionMap, target);
        }
        ((List) modelListing_2).add(transition_2);

        // navigateBack, resetPin and confirmLogout all use SessionCoroutine, told apart by the
        // trailing 0, 1 and 2.
        n1_2 connectionState_3 = PinComponent.this.intentFlow(NavigateBackRef.INSTANCE);
        StateHolder transition_3 = new StateHolder(connectionState_3);
        transition_3.pendingState = new SessionCoroutine(PinComponent.this, null, 0);
        Object modelListing_3 = transitionMap.get(target);
        if (modelListing_3 == null) {
            modelListing_3 = MapUtils.getOrCreateList(transitionMap, target);
        }
        ((List) modelListing_3).add(transition_3);

        // sessionState from AuthViewModel is wrapped in a SwitchedFlowCollector before it becomes
        // a holder with both slots filled.
        i_2 connectionState_4 = PinComponent.this.dependencies.sessionState;
        SwitchedFlowCollector connectionState_5 = new SwitchedFlowCollector(connectionState_4, 8);
        StateHolder transition_4 = new StateHolder(connectionState_5);
        transition_4.activeState = new ApplyFlagLambda(3, null, 15);
        transition_4.pendingState = new ToggleSuspendLambda(PinComponent.this, null, 6);
        Object modelListing_4 = transitionMap.get(target);
        if (modelListing_4 == null) {
            modelListing_4 = MapUtils.getOrCreateList(transitionMap, target);
        }
        ((List) modelListing_4).add(transition_4);

        // Only an activeState handler, so dismissMismatchError intents run no effect.
        n1_2 connectionState_6 = PinComponent.this.intentFlow(DismissMismatchErrorRef.INSTANCE);
        StateHolder transition_5 = new StateHolder(connectionState_6);
        transition_5.activeState = new ResetCoroutine(3, null, 0);
        Object modelListing_5 = transitionMap.get(target);
        if (modelListing_5 == null) {
            modelListing_5 = MapUtils.getOrCreateList(transitionMap, target);
        }
        ((List) modelListing_5).add(transition_5);

        n1_2 connectionState_7 = PinComponent.this.intentFlow(ResetPinRef.INSTANCE);
        StateHolder transition_6 = new StateHolder(connectionState_7);
        transition_6.pendingState = new SessionCoroutine(PinComponent.this, null, 1);
        Object modelListing_6 = transitionMap.get(target);
        if (modelListing_6 == null) {
            modelListing_6 = MapUtils.getOrCreateList(transitionMap, target);
        }
        ((List) modelListing_6).add(transition_6);

        n1_2 connectionState_8 = PinComponent.this.intentFlow(ConfirmLogoutRef.INSTANCE);
        StateHolder transition_7 = new StateHolder(connectionState_8);
        transition_7.pendingState = new SessionCoroutine(PinComponent.this, null, 2);
        Object modelListing_7 = transitionMap.get(target);
        if (modelListing_7 == null) {
            modelListing_7 = MapUtils.getOrCreateList(transitionMap, target);
        }
        ((List) modelListing_7).add(transition_7);
        // Hooks formUi into screenSpec with a ScreenLambda bound to this component,
        // ComposeLambdaDispatcher 28 and 29, and PinFlowAction 0; the other positions get null.
        IntentBinder.bind(screenSpec,
                PinComponent.this.dependencies.formUi,
                new ScreenLambda(12, PinComponent.this),
                new ComposeLambdaDispatcher(28),
                null,
                new ComposeLambdaDispatcher(29),
                new PinFlowAction(PinComponent.this, 0),
                null,
                72);
        // Same call shape for facebookSignIn, but with null where the form binding had a
        // ScreenLambda, DispatchFunction 0 and 1 in the dispatcher positions, PinFlowAction 1, and
        // 74 instead of 72 as the last argument.
        IntentBinder.bind(screenSpec,
                PinComponent.this.dependencies.facebookSignIn,
                null,
                new DispatchFunction(0),
                null,
                new DispatchFunction(1),
                new PinFlowAction(PinComponent.this, 1),
                null,
                74);
        // Both states are observed with false, then merged by a FlowCombiner using PairFactory;
        // the resulting holder has only an effect handler, bound to this component.
        SwitchedFlowCollector connectionState_9 = PinComponent.this.dependencies.verified.state.observe(false);
        SwitchedFlowCollector connectionState_10 = PinComponent.this.dependencies.notice.state.observe(false);
        PairFactory mergeSpec = PairFactory.INSTANCE;
        FlowCombiner connectionState_11 = new FlowCombiner(connectionState_9, connectionState_10, mergeSpec, 1);
        StateHolder transition_8 = new StateHolder(connectionState_11);
        transition_8.pendingState = new SuspendEffectLambda(PinComponent.this, null, 12);
        Object modelListing_8 = transitionMap.get(target);
        if (modelListing_8 == null) {
            modelListing_8 = MapUtils.getOrCreateList(transitionMap, target);
        }
        ((List) modelListing_8).add(transition_8);
        // Built only after all nine holders and both bindings are in screenSpec.
        MachineConfig machineConfig = TransitionKt.buildTransitionGraph(screenSpec);

        return new MachineFlow(machineConfig);

    }

    @Override
    public final MviIntentHolder intentHolder() {
        return this.intents;
    }
}
