/*
 * View model for the PIN reset flow. It builds a state machine over CodeViewState by registering
 * one handler per intent and one for debounced events, in this order: navigate back, add digit,
 * events, delete digit, dismiss mismatch error, a binding of the auth model's pin request, reset
 * PIN and confirm logout. Each handler pairs an input flow with an optional state update
 * (activeState) and an optional side effect (pendingState). All handlers go into one list keyed by
 * the CodeViewState class, and that registry becomes the transition graph behind the returned
 * MachineFlow.
 */
package app.pinreset;

import account.repository.IndexedFlowCollector;
import app.auth4.AuthViewModel;
import app.common.ScreenSpec;
import app.compose.lambdas.SuspendActionHandler;
import app.coroutine.ViewModel;
import app.coroutine2.MapUtils;
import app.dashboard.StateUpdateLambda;
import app.dashboard.SuspendEffectLambda;
import app.instrument.detail.ScreenLambda;
import app.tradehistory.ComposeLambda;
import app.transitions.MachineConfig;
import app.transitions.MachineFlow;
import app.transitions.StateHolder;
import app.ui2.TransitionKt;
import binding.IntentBinder;
import flows.Flow;
import flows.Flow2;
import flows.FlowUtils;
import kotlin.Pair;
import kotlin.reflect.KClass;
import mvi.MviIntentHolder;
import kotlin.jvm.internal.Reflection;
import twofactor.ComposeLambdaDispatcher;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

public final class PinResetViewModel extends ViewModel {
    /**
     * Auth-level model that supplies the session clear used by effect kind 1 and the pin request
     * bound into the machine.
     */
    public final AuthViewModel deps;
    /**
     * Event flow created with arguments 0 and 7; its emissions reach the machine only after a 200
     * ms debounce.
     */
    public final Flow2 events;
    public final PinResetIntents pinIntents;

    public PinResetViewModel(AuthViewModel deps) {
        this.deps = deps;
        this.events = FlowUtils.mutableSharedFlow(0, 7, null);
        this.pinIntents = new PinResetIntents();
    }


    @Override
    public final MachineFlow buildStateMachine() {
        KClass targetClass;
        // The spec is keyed by the CodeViewState class, and targetClass is reused below as the key
        // of every handler list.
        ScreenSpec registry = new ScreenSpec(
                targetClass = Reflection.factory.getOrCreateKotlinClass(CodeViewState.class)
        );

        // Start state: an empty code with both flags false, and null as the second pair element.
        registry.initialState = new Pair<>(
                new CodeViewState("", false, false),
                null
        );

        PinResetViewModel model = this;

        // Navigate back changes no state; its only effect is PinEffectLambda kind 2, which calls
        // model.navigateBack.
        Flow2 dispatcher = this.intentFlow(
                NavigateBackProperty.instance
        );
        StateHolder stateHolder = new StateHolder(
                dispatcher
        );
        stateHolder.pendingState = new PinEffectLambda(
                model,
                null,
                2
        );
        // Handlers are appended to one list for the state class, created if absent, so the list
        // keeps the order in which they are registered.
        LinkedHashMap map = (LinkedHashMap) registry.map;
        Object stateObj = map.get(targetClass);
        if (stateObj == null) {
            stateObj = MapUtils.putList(map, targetClass);
        }
        ((Collection) (List) stateObj).add(stateHolder);

        dispatcher = this.intentFlow(
                AddDigitProperty.instance
        );
        stateHolder = new StateHolder(
                dispatcher
        );
        // Add digit first updates state through a StateUpdateLambda, then runs a
        // SuspendActionHandler bound to this model.
        stateHolder.activeState = new StateUpdateLambda(
                3,
                null,
                6
        );
        stateHolder.pendingState = new SuspendActionHandler(
                model,
                null,
                22
        );

        stateObj = map.get(targetClass);
        if (stateObj == null) {
            stateObj = MapUtils.putList(map, targetClass);
        }
        ((Collection) (List) stateObj).add(stateHolder);
        // The 200 ms debounce means a burst of events reaches the handler only as its last value.
        Flow mixedFlow = FlowUtils.debounce(
                events,
                200L
        );
        IndexedFlowCollector gate = new IndexedFlowCollector(
                mixedFlow,
                9
        );
        // The debounced events get their own handler with no state update, only a
        // SuspendEffectLambda bound to this model.
        StateHolder gateHolder = new StateHolder(
                gate
        );
        gateHolder.pendingState = new SuspendEffectLambda(
                model,
                null,
                9
        );
        Object archiveObj = map.get(targetClass);
        if (archiveObj == null) {
            archiveObj = MapUtils.putList(map, targetClass);
        }
        ((Collection) (List) archiveObj).add(gateHolder);
        dispatcher = this.intentFlow(
                DeleteDigitProperty.instance
        );
        stateHolder = new StateHolder(
                dispatcher
        );
        // Delete digit rewrites the code through UpdateStateLambda kind 1, then runs
        // PinEffectLambda kind 3, which launches FlagEmitter.
        stateHolder.activeState = new UpdateStateLambda(
                3,
                null,
                1
        );
        stateHolder.pendingState = new PinEffectLambda(
                model,
                null,
                3
        );
        archiveObj = map.get(targetClass);
        if (archiveObj == null) {
            archiveObj = MapUtils.putList(map, targetClass);
        }
        ((Collection) (List) archiveObj).add(stateHolder);
        dispatcher = this.intentFlow(
                DismissMismatchErrorProperty.instance
        );
        stateHolder = new StateHolder(
                dispatcher
        );
        // Dismissing the mismatch error passes an empty code to copy through UpdateStateLambda
        // kind 0 and has no side effect.
        stateHolder.activeState = new UpdateStateLambda(
                3,
                null,
                0
        );
        archiveObj = map.get(targetClass);
        if (archiveObj == null) {
            archiveObj = MapUtils.putList(map, targetClass);
        }
        ((Collection) (List) archiveObj).add(stateHolder);
        // Binds deps.pinRequest into the same registry, with the screen and dispatcher lambdas
        // built here.
        IntentBinder.bind(
                registry,
                deps.pinRequest,
                new ScreenLambda(
                        2,
                        model
                ),
                new ComposeLambdaDispatcher(
                        16
                ),
                null,
                new ComposeLambdaDispatcher(
                        17
                ),
                new ComposeLambda(
                        9,
                        model
                ),
                null,
                72
        );

        dispatcher = this.intentFlow(
                ResetPinProperty.instance
        );
        stateHolder = new StateHolder(
                dispatcher
        );
        // Reset PIN changes no state; PinEffectLambda kind 0 shows the dialog from
        // PinResetScreens.previewLambda.
        stateHolder.pendingState = new PinEffectLambda(
                model,
                null,
                0
        );
        archiveObj = map.get(targetClass);
        if (archiveObj == null) {
            archiveObj = MapUtils.putList(map, targetClass);
        }
        ((Collection) (List) archiveObj).add(stateHolder);
        dispatcher = this.intentFlow(
                ConfirmLogoutProperty.instance
        );
        stateHolder = new StateHolder(
                dispatcher
        );
        // Confirm logout runs PinEffectLambda kind 1, which clears the session and then delivers
        // ResetSession.
        stateHolder.pendingState = new PinEffectLambda(
                model,
                null,
                1
        );
        Object downloadObj = map.get(targetClass);
        if (downloadObj == null) {
            downloadObj = MapUtils.putList(map, targetClass);
        }
        ((Collection) (List) downloadObj).add(stateHolder);

        // Runs after every handler above has been added, so the graph is built from the full list.
        MachineConfig machineConfig = TransitionKt.buildTransitionGraph(registry);
        return new MachineFlow(machineConfig);
    }

    @Override
    public final MviIntentHolder intentHolder() {
        // Returns the same PinResetIntents instance whose factories the property references read.
        return pinIntents;
    }
}
