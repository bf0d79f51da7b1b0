/*
 * Wires the method selection screen as a state machine. The module keeps the method list it was
 * created with and a fresh MethodState. buildFeature seeds ViewState with that list and registers
 * three FilterEffectHandlers on the MethodState intents, grouped under the ViewState class.
 * buildTransitionGraph then turns the spec into the returned MachineFlow.
 */
package app.method.select;

import app.actions.ActionHandlerContinuation;

import app.profile.settings.CoroutineLambda;

import app.chart.flow.ReducerLambda;

import app.common.ScreenSpec;

import app.coroutine.ViewModel;

import app.coroutine2.MapUtils;

import app.filters.ui.StateUpdateCoroutine;

import app.mvi.MviIntentHolder;

import app.payment3.TransferViewModel;

import app.transitions.FilterEffectHandler;
import app.transitions.MachineConfig;
import app.transitions.MachineFlow;

import app.ui2.TransitionKt;

import java.util.LinkedHashMap;
import java.util.List;

import jb0.n1_2;

import kotlin.Pair;
import kotlin.reflect.KClass;

public final class MethodFeatureModule extends ViewModel {
    public final TransferViewModel config;
    /**
     * Captured at construction; in this class it is read only as the first field of the initial
     * ViewState in buildFeature.
     */
    public final List methods;
    public final MethodState state;

    public MethodFeatureModule(TransferViewModel transferViewModel, List list) {
        this.config = transferViewModel;
        this.methods = list;
        this.state = new MethodState();
    }

    @Override
    public final MachineFlow buildFeature() {
        KClass stateClass;
        ScreenSpec spec = new ScreenSpec(stateClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ViewState.class));
        ViewState initialState = new ViewState(this.methods, null);
        spec.initial = new Pair<>(initialState, null);
        n1_2 navigateBack = intents(NavigateBackProperty.instance);
        FilterEffectHandler effectOn = new FilterEffectHandler(navigateBack);
        // Back navigation is the one handler here with both a reducer and an action, so the intent
        // updates ViewState and also runs a side effect.
        effectOn.reducer = new ReducerLambda(3, null, 3);
        effectOn.action = new ActionHandlerContinuation(this, null, 25);
        LinkedHashMap handlers = (LinkedHashMap) spec.handlers;
        // Handlers are grouped per state class; the list is created on first use.
        Object existing = handlers.get(stateClass);
        ((List) (existing == null ? MapUtils.putNewList(handlers, stateClass) : existing)).add(effectOn);
        n1_2 selectMethodType = intents(SelectMethodTypeProperty.instance);
        FilterEffectHandler effectOn2 = new FilterEffectHandler(selectMethodType);
        // Choosing a method type only reduces state through StateUpdateCoroutine mode 1; no action
        // is attached.
        effectOn2.reducer = new StateUpdateCoroutine(3, null, 1);
        Object existing2 = handlers.get(stateClass);
        ((List) (existing2 == null ? MapUtils.putNewList(handlers, stateClass) : existing2)).add(effectOn2);
        n1_2 selectMethod = intents(SelectMethodProperty.instance);
        FilterEffectHandler effectOn3 = new FilterEffectHandler(selectMethod);
        // Choosing a method runs CoroutineLambda with this module as its action, and no reducer is
        // attached.
        effectOn3.action = new CoroutineLambda(this, null, 3);
        Object existing3 = handlers.get(stateClass);
        ((List) (existing3 == null ? MapUtils.putNewList(handlers, stateClass) : existing3)).add(effectOn3);
        // Built from the spec once all three handlers are in its list.
        MachineConfig machine = TransitionKt.buildTransitionGraph(spec);
        return new MachineFlow(machine);
    }

    @Override
    public final MviIntentHolder getState() {
        return this.state;
    }
}
