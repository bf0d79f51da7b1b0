/*
 * View model for a list of pending orders. Its state machine starts from an empty CacheEntry and
 * is driven by three handlers registered, in order, under the CacheEntry class: the navigate-back
 * intent, a flow combining dataStore.roomMessages and dataStore.investments for the orders' ids,
 * and the close-all intent. Repository events are bound through IntentBinder, and the assembled
 * ScreenSpec is turned into a MachineConfig wrapped in a MachineFlow.
 */
package app.screen2;

import app.auth.remote.FlowCombiner;
import app.cabinet.copying.ProcessingContinuation;
import app.cabinet.ui2.BranchSuspendLambda;
import app.chart.model.PendingOrder;
import app.chart.model.TradeOrder;
import app.common.ScreenSpec;
import app.coroutine.state.LambdaSwitch;
import app.feature.HomeState;
import app.intents.MviIntentHolder;
import app.coroutine2.MapUtils;
import app.menu.TradingSuspendLambda;
import app.coroutine.ViewModel;
import app.sync.SyncGateway;
import app.trading.ChatStore;
import app.trading.SwitchingSuspendLambda;
import app.transitions.MachineConfig;
import app.transitions.MachineFlow;
import app.transitions.StateHolder;
import app.ui.compose4.ComposeLambda;
import app.ui.content.ScreenEffectLambda;
import app.ui2.PaddingModifier;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import jb0.n1_2;
import jb0.u_2;

import kb0.j_2;

import kotlin.Pair;
import kotlin.reflect.KClass;

import s70.f0_2;
import s70.w_2;

import support.IntentBinder;

import trading.TradingRepository;

public final class TradeViewModel extends ViewModel {

    public final List items;
    public final SyncGateway repository;
    public final NavigationIntents stateHolder;

    public TradeViewModel(List items, SyncGateway repository) {
        this.items = items;
        this.repository = repository;
        // One NavigationIntents per view model, returned by intentHolder on every call.
        this.stateHolder = new NavigationIntents();
    }

    @Override
    public final MviIntentHolder intentHolder() {
        return this.stateHolder;
    }

    @Override
    public final MachineFlow buildMachine() {
        KClass stateClass;
        ScreenSpec feature = new ScreenSpec(stateClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CacheEntry.class));
        f0_2 empty;
        // Both list fields start as s70.f0_2.a, the same value PulseTopicMapper uses when a topic
        // has no hashtags, with the flag false and no second pair element.
        feature.initialState = new Pair(new CacheEntry(empty = f0_2.a, empty, false), null);
        n1_2 navigateBackFlow = intentFlow(NavigateBackProperty.INSTANCE);
        StateHolder stateHolder = new StateHolder(navigateBackFlow);
        stateHolder.pendingState = new ProcessingContinuation(this, null, 16);
        LinkedHashMap handlers = (LinkedHashMap) feature.handlers;
        Object existing = handlers.get(stateClass);
        ((Collection) (List) (existing == null ? MapUtils.putNewList(handlers, stateClass) : existing)).add(stateHolder);
        List list = this.items;
        ArrayList arrayList = new ArrayList(w_2.m(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            // Only each PendingOrder's orderId is kept; items must hold PendingOrder values, or
            // this cast throws ClassCastException.
            arrayList.add(new TradeOrder(((PendingOrder) it.next()).orderId));
        }
        SyncGateway syncGateway = this.repository;
        // The cast requires syncGateway.tradingRepository to be a TradingRepository at run time.
        TradingRepository tradingRepository = (TradingRepository) syncGateway.tradingRepository;
        ChatStore dataStore = tradingRepository.dataStore;
        // The combined flow passes through u_2.p and then u_2.J, with a SwitchingSuspendLambda
        // bound to this view model, before it feeds the second handler.
        j_2 statisticsFlow2 = u_2.J(u_2.p(new FlowCombiner(dataStore.roomMessages, dataStore.investments, new TradingSuspendLambda(arrayList, tradingRepository, null, 4), 1)), new SwitchingSuspendLambda(null, this, 19));
        StateHolder stateHolder2 = new StateHolder(statisticsFlow2);
        stateHolder2.activeState = new HomeState(3, null, 10);
        Object existing2 = handlers.get(stateClass);
        ((Collection) (List) (existing2 == null ? MapUtils.putNewList(handlers, stateClass) : existing2)).add(stateHolder2);
        n1_2 closeAllFlow = intentFlow(CloseAllProperty.INSTANCE);
        StateHolder stateHolder3 = new StateHolder(closeAllFlow);
        stateHolder3.pendingState = new BranchSuspendLambda(this, null, 17);
        Object existing3 = handlers.get(stateClass);
        ((Collection) (List) (existing3 == null ? MapUtils.putNewList(handlers, stateClass) : existing3)).add(stateHolder3);
        // Binding happens on the same ScreenSpec after all three handlers are registered, using
        // the repository's eventFlow.
        IntentBinder.bind(feature, syncGateway.eventFlow, new ComposeLambda(8, this), null, null, new LambdaSwitch(26), new ScreenEffectLambda(29, this), null, 76);
        MachineConfig config = PaddingModifier.build(feature);
        return new MachineFlow(config);
    }
}
