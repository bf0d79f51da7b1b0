/*
 * Builds the state machine for the room screen. buildMachine registers four state holders in one
 * ScreenSpec registry under the ViewState class: the navigateBack intent, a switched flow of the
 * remember-me flag, the form state, and a flow of rooms transformed for the Support category. Each
 * holder gets its own continuation as pendingState. The spec then becomes a transition graph
 * wrapped in a MachineFlow. intentHolder returns the NavigateBackIntentFactory created once per
 * instance in the constructor.
 */
package app.chat4;

import app.auth4.AuthViewModel;

import app.chat3.ChatCategory;

import chat.ChatRoomViewModel;

import app.cabinet.copying.ProcessingContinuation;

import app.common.ScreenSpec;

import app.continuation.NetworkEventReducer;

import app.coroutine.ViewModel;

import app.coroutine2.MapUtils;

import app.flowops.FlowOperator;

import app.flowutil.FlowUtilsKt;

import app.trading.MappedFlow;

import app.trading.state.TradingViewModel;

import app.transitions.MachineConfig;

import app.transitions.MachineFlow;

import app.transitions.StateHolder;

import app.ui2.TransitionKt;

import mvi.MviIntentHolder;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.reflect.KClass;

public final class RoomViewModel extends ViewModel {
    public final AuthViewModel dependencies;
    public final ChatRoomViewModel config;
    public final TradingViewModel handler;
    public final NavigateBackIntentFactory navigateBackProp;

    public RoomViewModel(AuthViewModel dependencies, ChatRoomViewModel config, TradingViewModel handler) {
        this.dependencies = dependencies;
        this.config = config;
        this.handler = handler;
        this.navigateBackProp = new NavigateBackIntentFactory();
    }

    @Override
    public final MachineFlow buildMachine() {

        KClass kClass = f80.j0_2.a.b(ViewState.class);
        ScreenSpec spec = new ScreenSpec(kClass);
        // Default arguments pair a fresh ViewState with null.
        spec.defaultArgs = new Pair<>(new ViewState(), null);

        // Observes the intent that the shared navigateBackReference reads from a
        // NavigateBackIntentFactory.
        StateHolder holder = new StateHolder(observeIntent(NavigateBackProperty.navigateBackReference));

        holder.pendingState = new ProcessingContinuation(this, null, 22);
        // All four holders go into the list stored under kClass. The get-then-create step before
        // each add makes sure the list exists even if it was absent.
        LinkedHashMap registry = (LinkedHashMap) spec.registry;
        Object value = registry.get(kClass);
        if (value == null) {
            value = MapUtils.getOrCreateList(registry, kClass);
        }
        ((List) value).add(holder);


        var rememberMeFlag = this.dependencies.rememberMe.flag;

        StateHolder rememberHolder = new StateHolder(new FlowOperator(21, new MappedFlow(
                rememberMeFlag.toSwitchedFlow(false), 11
        )));
        // Each of the three later holders gets an ActionSuspendLambda with a distinct third
        // argument (0, 1, 2).
        rememberHolder.pendingState = new ActionSuspendLambda(this, null, 0);
        Object value2 = registry.get(kClass);
        if (value2 == null) {
            value2 = MapUtils.getOrCreateList(registry, kClass);
        }
        ((List) value2).add(rememberHolder);


        var formState = this.dependencies.formState;
        StateHolder formHolder = new StateHolder(formState);
        formHolder.pendingState = new ActionSuspendLambda(this, null, 1);
        Object value3 = registry.get(kClass);
        if (value3 == null) {
            value3 = MapUtils.getOrCreateList(registry, kClass);
        }
        ((List) value3).add(formHolder);


        var category = ChatCategory.Support;
        // The room list flow is transformed by a NetworkEventReducer built with the Support
        // category.
        var supportRooms = FlowUtilsKt.transformFlow(this.config.roomListFlow, new NetworkEventReducer(category, null, 22));
        StateHolder supportHolder = new StateHolder(supportRooms);
        supportHolder.pendingState = new ActionSuspendLambda(this, null, 2);
        Object value4 = registry.get(kClass);
        if (value4 == null) {
            value4 = MapUtils.getOrCreateList(registry, kClass);
        }
        ((List) value4).add(supportHolder);


        // Runs last, once the spec carries the default state and all four holders.
        MachineConfig graph = TransitionKt.buildTransitionGraph(spec);
        return new MachineFlow(graph);
    }

    @Override
    public final MviIntentHolder intentHolder() {
        return this.navigateBackProp;
    }
}
