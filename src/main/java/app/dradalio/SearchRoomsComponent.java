/*
 * Builds the room-search state machine from an initial DradaLioViewState and six StateHolders,
 * each wrapping one source flow and given a handler in its activeState or pendingState slot. Five
 * sources come from intentFlow over the property-reference singletons, and the changeSearchQuery
 * factory is used twice: once raw, once debounced. The sixth is unreadCountFlow of the injected
 * ChatRoomViewModel. resetSearchState, gated by isLoaded and the loadingState flag, rewrites that
 * same view model's uiState.
 */
package app.dradalio;

import app.cabinet.copying.TradeStateReducer;
import chat.ChatListState;
import chat.ChatRoomViewModel;
import app.chat3.DeletedTradeNetworkModelCompanion;
import app.common.ScreenSpec;
import app.common.model.ChartData;
import app.coroutine.ViewModel;
import app.coroutine2.MapUtils;
import app.dashboard.StateUpdateLambda;
import app.dashboard.SuspendEffectLambda;
import app.form4.ScreenEffectCoroutine;
import app.mvi.MviIntentHolder;
import app.transitions.MachineConfig;
import app.transitions.MachineFlow;
import app.transitions.StateHolder;
import app.ui2.TransitionKt;
import jb0.i_2;
import jb0.n1_2;
import jb0.u_2;
import jb0.z1_2;
import kotlin.Pair;
import kotlin.reflect.KClass;
import s70.o0_2;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * View model for room search. All transitions are registered under DradaLioViewState in one
 * shared list.
 */
public final class SearchRoomsComponent extends ViewModel {
    public final ChatRoomViewModel dependencies;
    public final z1_2 loadingState;
    public final SearchRoomsIntents intents;

    public SearchRoomsComponent(ChatRoomViewModel dependencies) {
        this.dependencies = dependencies;
        // Starts false, so isLoaded reports not loaded unless ViewModel.alwaysLoaded is set, and
        // resetSearchState then acts.
        this.loadingState = u_2.c(Boolean.FALSE);
        this.intents = new SearchRoomsIntents();
    }

    @Override
    public final MachineFlow createMachine() {
        KClass stateClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DradaLioViewState.class);
        ScreenSpec spec = new ScreenSpec(stateClass);
        DradaLioViewState flow = new DradaLioViewState(new ChartData(7, 0L, null), null, o0_2.b(), false, null);
        spec.initial = new Pair<>(flow, null);
        n1_2 flowRoot = intentFlow(NavigateBackProperty.INSTANCE);
        StateHolder transition = new StateHolder(flowRoot);
        transition.pendingState = new ScreenEffectCoroutine(this, null, 20);
        // get returns null only until the first block creates the list through getOrCreateList;
        // later blocks reuse it, and each add appends, so handler order follows the order of the
        // blocks here.
        LinkedHashMap handlers = (LinkedHashMap) spec.handlers;
        Object target = handlers.get(stateClass);
        if (target == null) {
            target = MapUtils.getOrCreateList(handlers, stateClass);
        }
        ((List) target).add(transition);

        n1_2 flowRoot_1 = intentFlow(OpenRoomProperty.INSTANCE);
        StateHolder transition_1 = new StateHolder(flowRoot_1);
        transition_1.pendingState = new SuspendEffectLambda(this, null, 13);
        Object target_1 = handlers.get(stateClass);
        if (target_1 == null) {
            target_1 = MapUtils.getOrCreateList(handlers, stateClass);
        }
        ((List) target_1).add(transition_1);

        // Undebounced query stream handled in the activeState slot, so every change reaches it;
        // the debounced stream below is a separate flow built from the same factory.
        n1_2 flowRoot_2 = intentFlow(ChangeSearchQueryProperty.INSTANCE);
        StateHolder transition_2 = new StateHolder(flowRoot_2);
        transition_2.activeState = new StateUpdateLambda(3, null, 20);
        Object target_2 = handlers.get(stateClass);
        if (target_2 == null) {
            target_2 = MapUtils.getOrCreateList(handlers, stateClass);
        }
        ((List) target_2).add(transition_2);

        // Search requests only fire once the query has been stable for 500 ms
        i_2 connectionState = u_2.o(intentFlow(ChangeSearchQueryDebouncedProperty.INSTANCE), 500L);
        // Wraps the debounced i_2 rather than an n1_2, and its handler sits in pendingState with
        // this component attached.
        StateHolder transition_3 = new StateHolder(connectionState);
        transition_3.pendingState = new SuspendEffectLambda(this, null, 14);
        Object target_3 = handlers.get(stateClass);
        if (target_3 == null) {
            target_3 = MapUtils.getOrCreateList(handlers, stateClass);
        }
        ((List) target_3).add(transition_3);

        // The toggle factory is the one SelectRoomTypeAction dispatches ChatType values into.
        n1_2 flowRoot_3 = intentFlow(ToggleExpandSearchRoomBlockProperty.INSTANCE);
        StateHolder transition_4 = new StateHolder(flowRoot_3);
        transition_4.activeState = new StateUpdateLambda(3, null, 19);
        Object target_4 = handlers.get(stateClass);
        if (target_4 == null) {
            target_4 = MapUtils.getOrCreateList(handlers, stateClass);
        }
        ((List) target_4).add(transition_4);

        // The only source not driven by an intent: unreadCountFlow values from the shared
        // ChatRoomViewModel go to a TradeStateReducer in the activeState slot.
        i_2 connectionState_1 = this.dependencies.unreadCountFlow;
        StateHolder transition_5 = new StateHolder(connectionState_1);
        transition_5.activeState = new TradeStateReducer(this, null, 27);
        Object target_5 = handlers.get(stateClass);
        if (target_5 == null) {
            target_5 = MapUtils.getOrCreateList(handlers, stateClass);
        }
        ((List) target_5).add(transition_5);
        // Runs last so the graph is built from spec with all six holders already registered.
        MachineConfig switchedBackups = TransitionKt.buildTransitionGraph(spec);

        return new MachineFlow(switchedBackups);
    }

    @Override
    public final MviIntentHolder intentHolder() {
        return this.intents;
    }


    @Override
    public final boolean isLoaded() {
        return ViewModel.alwaysLoaded || (Boolean) this.loadingState.getValue();
    }

    @Override
    public final void resetSearchState() {
        Object chatListState;
        // Only acts while not loaded. In copy$default, mask 12 is binary 1100, so the third and
        // fourth fields keep their current values while the first is set to null and the second to
        // IDLE.
        if (!isLoaded()) {
            z1_2 mutableStateFlow = this.dependencies.uiState;
            // Retry until the state is swapped without a concurrent update in between
            do {
                // Read inside the loop so each retry copies the newest value, not the one seen
                // before a failed swap.
                chatListState = mutableStateFlow.getValue();
            } while (!mutableStateFlow.n(chatListState, ChatListState.copy$default((ChatListState) chatListState, null, DeletedTradeNetworkModelCompanion.IDLE, null, false, 12)));
        }
    }
}
