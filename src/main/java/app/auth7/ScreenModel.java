/*
 * ViewModel behind the auth screen that builds its state machine. buildMachine picks a ListLoader
 * from the AuthViewModel according to the AuthProvider ordinal and makes it the source of the
 * default state. It registers a retry handler and a navigate-back handler under the ViewState
 * class, binds the loader's results, and turns the finished spec into a MachineFlow.
 */
package app.auth7;

import app.auth4.AuthViewModel;

import app.auth5.AuthProvider;

import app.binding.IntentBinder;

import app.chart.flow.ReducerLambda;

import app.common.ScreenSpec;

import app.coroutine.ViewModel;

import app.coroutine2.MapUtils;

import app.form4.ScreenEffectCoroutine;

import app.instrument.detail.ScreenLambda;

import app.loader.ListLoader;

import app.mvi.MviIntentHolder;

import app.pin.ParamMapper;

import kotlin.jvm.internal.Reflection;

import app.tradehistory.ComposeLambda;

import app.transitions.MachineFlow;
import app.transitions.StateHolder;

import app.auth.screen.StateTransforms;

import app.ui.screen2.ActionContinuation;

import app.ui2.TransitionKt;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.reflect.KClass;

public final class ScreenModel extends ViewModel {
    /**
     * Ordinal 0 selects the loading loader and ordinal 1 selects lastError; buildMachine rejects
     * any other value.
     */
    public final AuthProvider mode;
    /**
     * Source of both ListLoader candidates used in buildMachine.
     */
    public final AuthViewModel palette;
    /**
     * One holder per model; getIntents returns this same instance every time.
     */
    public final ScreenIntents intents = new ScreenIntents();

    public ScreenModel(AuthProvider authProvider, AuthViewModel authViewModel) {
        this.mode = authProvider;
        this.palette = authViewModel;
    }

    @Override
    public final MviIntentHolder getIntents() {
        return this.intents;
    }

    @Override
    public final MachineFlow buildMachine() {
        KClass stateClass;
        // stateClass is used both as the spec's state type and as the key for the handler lists
        // below.
        ScreenSpec screenSpec = new ScreenSpec(stateClass = Reflection.factory.kotlinClass(ViewState.class));
        LinkedHashMap intentHandlers = (LinkedHashMap) screenSpec.intentHandlers;
        int ordinal = this.mode.ordinal();
        AuthViewModel authViewModel = this.palette;
        ListLoader listLoader;
        if (ordinal != 0) {
            if (ordinal != 1) {
                // Any provider with an ordinal beyond 1 makes machine building fail with
                // NoWhenBranchMatchedException.
                throw new NoWhenBranchMatchedException();
            }
            listLoader = authViewModel.lastError;
        } else {
            listLoader = authViewModel.loading;
        }
        // Starts from ViewState(null, false) paired with a continuation on the chosen loader.
        screenSpec.defaultState = new Pair<>(new ViewState(null, false), new ActionContinuation(listLoader, null, 3));
        StateHolder stateHolder = new StateHolder(intentFlow(RetryProperty.retryRef));
        // Retry handler: a reducer plus a pending effect that runs against the same listLoader.
        stateHolder.reducer = new ReducerLambda(3, null, 21);
        stateHolder.pendingState = new ScreenEffectCoroutine(listLoader, null, 24);
        Object retryHandlers = intentHandlers.get(stateClass);
        ((Collection) (List) (retryHandlers == null ? MapUtils.putNewList(intentHandlers, stateClass) : retryHandlers)).add(stateHolder);
        StateHolder stateHolder2 = new StateHolder(intentFlow(NavigateBackProperty.navigateBackRef));
        // The navigate-back effect receives the model itself rather than the loader.
        stateHolder2.pendingState = new ScreenEffectCoroutine(this, null, 25);
        Object navigateBackHandlers = intentHandlers.get(stateClass);
        ((Collection) (List) (navigateBackHandlers == null ? MapUtils.putNewList(intentHandlers, stateClass) : navigateBackHandlers)).add(stateHolder2);
        IntentBinder.bind(screenSpec, listLoader, new ScreenLambda(21, this), new StateTransforms(21), new ParamMapper(25), new StateTransforms(22), new ComposeLambda(23, this), null, 64);
        // Built from screenSpec as filled in above, so handlers and bindings must be added before
        // this call.
        return new MachineFlow(TransitionKt.buildTransitionGraph(screenSpec));
    }
}
