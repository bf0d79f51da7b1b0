/*
 * View model for the copier screen. It builds a state machine over CopierState whose initial state
 * holds the host partner and the cached items. It registers one handler per intent flow.
 * navigateBack and changeCopyingStatus get coroutine effects, while openReferralDetails and
 * onCloseCopierDetails get reducers. createFlow then turns the collected handlers into a
 * transition graph.
 */
package app.copier2;

import app.flow.coroutines.StateActionCoroutine;

import app.ralvovo.model.Partner;

import app.form4.ScreenEffectCoroutine;

import intent.MviIntentHolder;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.internal.Reflection;

import kotlin.Pair;
import kotlin.reflect.KClass;

import app.transitions.MachineConfig;
import app.transitions.MachineFlow;
import app.transitions.StateHolder;

import app.coroutine2.MapUtils;

import app.coroutine.ViewModel;

import app.chart.flow.ReducerLambda;

import app.common.ScreenSpec;

import stream.Flow2;

import app.traders.TradersViewModel;

import app.ui2.TransitionKt;

import app.ralvovo.UpdateStateLambda;

public final class CopierViewModel extends ViewModel {
    public final TradersViewModel environment;
    public final Partner host;
    /**
     * Passed unchanged into the initial CopierState.
     */
    public final List cachedItems;
    /**
     * Created in the constructor and returned by getIntentHolder, so it is one instance for the
     * view model's lifetime.
     */
    public final CopierIntents intents;

    public CopierViewModel(TradersViewModel environment, Partner host, List cachedItems) {
        this.environment = environment;
        this.host = host;
        this.cachedItems = cachedItems;
        this.intents = new CopierIntents();
    }

    @Override
    public final MachineFlow createFlow() {
        KClass stateClass;
        // stateClass is kept because the handlers map in screenSpec is keyed by it.
        ScreenSpec screenSpec = new ScreenSpec(stateClass = Reflection.factory.getOrCreateKotlinClass(CopierState.class));
        List cachedItems = this.cachedItems;
        Partner host = this.host;
        // Starts with the flag false and the second field null, plus the host and cachedItems
        // given to the constructor.
        CopierState initial = new CopierState(false, null, host, cachedItems);
        // The pair's second element is left null.
        screenSpec.initial = new Pair<>(initial, null);
        Flow2 navigateBackFlow = intentFlow(NavigateBackProperty.navigateBackProperty);
        StateHolder stateHolder = new StateHolder(navigateBackFlow);
        stateHolder.effect = new ScreenEffectCoroutine(this, null, 12);
        // Handlers are collected per state class.
        LinkedHashMap handlers = (LinkedHashMap) screenSpec.handlers;
        // Each registration fetches the list for stateClass, or creates it when absent, and
        // appends to it. All four handlers end up in one list in registration order.
        Object handlerList = handlers.get(stateClass);
        ((List) (handlerList == null ? MapUtils.putNewList(handlers, stateClass) : handlerList)).add(stateHolder);
        Flow2 openReferralDetailsFlow = intentFlow(OpenReferralDetailsProperty.openReferralDetailsProperty);
        StateHolder stateHolder2 = new StateHolder(openReferralDetailsFlow);
        stateHolder2.reducer = new UpdateStateLambda(3, null, 4);
        // After the first registration the list exists, so this lookup and the later ones take the
        // non-null branch.
        Object handlerList2 = handlers.get(stateClass);
        ((List) (handlerList2 == null ? MapUtils.putNewList(handlers, stateClass) : handlerList2)).add(stateHolder2);
        Flow2 closeCopierDetailsFlow = intentFlow(CloseCopierDetailsProperty.closeCopierDetailsProperty);
        StateHolder stateHolder3 = new StateHolder(closeCopierDetailsFlow);
        stateHolder3.reducer = new ReducerLambda(3, null, 16);
        Object handlerList3 = handlers.get(stateClass);
        ((List) (handlerList3 == null ? MapUtils.putNewList(handlers, stateClass) : handlerList3)).add(stateHolder3);
        Flow2 changeCopyingStatusFlow = intentFlow(ChangeCopyingStatusProperty.changeCopyingStatusProperty);
        StateHolder stateHolder4 = new StateHolder(changeCopyingStatusFlow);
        stateHolder4.effect = new StateActionCoroutine(this, null, 8);
        Object handlerList4 = handlers.get(stateClass);
        ((List) (handlerList4 == null ? MapUtils.putNewList(handlers, stateClass) : handlerList4)).add(stateHolder4);
        // The graph is built only after all four handlers are in the map.
        MachineConfig machineConfig = TransitionKt.buildTransitionGraph(screenSpec);
        return new MachineFlow(machineConfig);
    }

    @Override
    public final MviIntentHolder getIntentHolder() {
        // Always the instance created in the constructor.
        return this.intents;
    }
}
