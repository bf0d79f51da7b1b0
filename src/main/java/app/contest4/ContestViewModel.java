/*
 * View model for the contest screen. It owns a ContestStore and one ContestIntents and builds its
 * state machine when createMachine is called. The machine has a single ScreenState class that
 * starts at DEFAULT status with an empty list. Three holders are filed under that class (back
 * navigation intent, store updates, details intent), and a primary handler over the store's source
 * is added to the spec, which is then turned into a transition graph and wrapped in a MachineFlow.
 */
package app.contest4;

import analytics4.ContentLambda;
import app.collections.EmptyList;
import app.common.ScreenSpec;
import app.contest2.ContestIntentHandler;
import app.coroutine.ViewModel;
import app.coroutine2.MapUtils;
import app.crypto.FieldSelector;
import app.flow.coroutines.StateActionCoroutine;
import app.flows.Flow;
import app.flows.Flow2;
import app.form4.ScreenEffectCoroutine;
import app.mvi.MviIntentHolder;
import kotlin.jvm.internal.Reflection;
import app.state.ScreenStatus;
import app.tasks2.ContestStore;
import app.tradehistory.ScreenEventHandler;
import app.trading3.ReducerContinuation;
import app.transitions.MachineConfig;
import app.transitions.MachineFlow;
import app.transitions.StateHolder;
import app.ui2.TransitionKt;

import com.google.android.gms.internal.measurement.e4_2;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.reflect.KClass;

import lorlato.HandlerRegistry;

public final class ContestViewModel extends ViewModel {

    /**
     * Supplies both the updates flow read by the reducer holder and the source given to the
     * primary handler.
     */
    public final ContestStore store;
    public final ContestIntents intents;

    public ContestViewModel(ContestStore store) {
        this.store = store;
        intents = new ContestIntents();
    }

    @Override
    public final MachineFlow createMachine() {
        KClass key;
        // key is the ScreenState class object, and all three holders below are filed under this
        // one key.
        ScreenSpec spec = new ScreenSpec(key = Reflection.factory.getOrCreateKotlinClass(ScreenState.class));
        ScreenState initialState = new ScreenState(ScreenStatus.DEFAULT, EmptyList.INSTANCE);
        ContestIntentHandler intentHandler = new ContestIntentHandler(this, null, 15);
        // The initial state pairs the DEFAULT screen, with an empty list, with a
        // ContestIntentHandler bound to this view model.
        spec.initialState = new Pair<>(initialState, intentHandler);

        // intentFlow receives the property reference that reads navigateBack from the intents, so
        // this holder follows that intent, and its action is set as pendingState.
        Flow2 navigateBackFlow = intentFlow(NavigateBackRef.INSTANCE);
        StateHolder stateHolder = new StateHolder(navigateBackFlow);
        stateHolder.pendingState = new ScreenEffectCoroutine(this, null, 15);
        LinkedHashMap linkedHashMap = (LinkedHashMap) spec.handlers;
        // Handlers are grouped per state class; the list is created on first use.
        Object obj = linkedHashMap.get(key);
        ((Collection) (List) (obj == null ? MapUtils.putNewList(linkedHashMap, key) : obj)).add(stateHolder);

        // This local is the same object as the field, read once for both updates and source.
        ContestStore store = this.store;
        Flow updates = store.updates;
        StateHolder stateHolder2 = new StateHolder(updates);
        // The store-updates holder sets activeState, while the two intent holders set
        // pendingState.
        stateHolder2.activeState = new ReducerContinuation(3, null, 7);
        Object obj2 = linkedHashMap.get(key);
        ((Collection) (List) (obj2 == null ? MapUtils.putNewList(linkedHashMap, key) : obj2)).add(stateHolder2);

        Flow2 openDetailsFlow = intentFlow(OpenContestDetailsRef.INSTANCE);
        StateHolder stateHolder3 = new StateHolder(openDetailsFlow);
        stateHolder3.pendingState = new StateActionCoroutine(this, null, 24);
        Object obj3 = linkedHashMap.get(key);
        ((Collection) (List) (obj3 == null ? MapUtils.putNewList(linkedHashMap, key) : obj3)).add(stateHolder3);

        // All holders and this primary handler are registered on spec before buildTransitionGraph
        // is called on it.
        HandlerRegistry.addPrimaryHandler(
                spec,
                store.source,
                new FieldSelector(28),
                new ContentLambda(16, (byte) 0),
                new e4_2(new ScreenEventHandler(5, this)),
                48
        );
        MachineConfig config = TransitionKt.buildTransitionGraph(spec);
        return new MachineFlow(config);
    }

    @Override
    public final MviIntentHolder getIntents() {
        // Returns the ContestIntents created in the constructor, the same object on every call.
        return this.intents;
    }
}
