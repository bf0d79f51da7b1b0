/*
 * Screen model for the cabinet amount view, built as a state machine over ViewState. buildMachine
 * starts from an empty ViewState and registers four transition handlers under that state class, in
 * order: navigate-back intents, combined trader details for every route, investment-store updates,
 * and stop-all intents. It then binds the trader detail state through IntentBinder and turns the
 * configuration into a MachineFlow. CabinetState provides the intent factories that intentFlow
 * reads through the property references.
 */
package app.cabinet.amount;

import app.ui2.TransitionKt;

import app.data.InvestmentStore;

import app.trade.close.ComposeLambda;

import app.binding.IntentBinder;

import app.profile.settings.StateUpdateStep;

import app.reflect.ClassReflection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import app.flow.DataFlow;
import app.flow.HotDataFlow;
import app.flow.FlowOperators;

import kotlin.Pair;
import kotlin.reflect.KClass;

import app.coroutine2.MapUtils;

import app.collections.CollectionHelpers;
import app.collections.CollectionUtils;
import app.collections.EmptyItems;

import cache.model.UserId;

import app.coroutine.ViewModel;

import app.traders.TradersViewModel;

import app.transitions.MachineFlow;
import app.transitions.TransitionGraph;
import app.transitions.TransitionHandler;

import app.transitions.MachineConfig;

import app.cabinet.copying.ProcessingContinuation;
import app.cabinet.copying.TradeStateReducer;

import app.actions.ActionHandlerContinuation;

import app.auth.remote.FlowCombiner;

import app.navigation.SwitchFunction;

import app.ui.content.ScreenContentLambda;

import app.mvi.MviIntentHolder;

public final class CabinetModule extends ViewModel {
    public final List routes;
    public final TradersViewModel factory;
    public final CabinetState state;

    /**
     * The routes list is expected to hold UserId values. It is used both to fetch trader details
     * and to feed the trade reducer.
     */
    public CabinetModule(List list, TradersViewModel factory) {
        this.routes = list;
        this.factory = factory;
        this.state = new CabinetState();
    }

    @Override
    public final MviIntentHolder intentHolder() {
        return this.state;
    }

    /**
     * Each handler is appended to the list kept for the ViewState class. The order of registration
     * is the order in which the handlers are stored.
     */
    @Override
    public final MachineFlow buildMachine() {
        KClass stateClass = ClassReflection.instance.classOf(ViewState.class);
        MachineConfig config = new MachineConfig(stateClass);
        EmptyItems empty = EmptyItems.instance;
        // The first two fields start as the shared empty collection, the third is null and the
        // flag is false.
        ViewState initialState = new ViewState(empty, empty, null, false);
        config.initial = new Pair<>(initialState, null);
        HotDataFlow navigateBackIntents = intentFlow(NavigateBackProperty.instance);
        TransitionHandler navigateBackHandler = new TransitionHandler(navigateBackIntents);
        // Navigate-back intents are handled by ProcessingContinuation with this module as
        // receiver, rather than by a state reducer.
        navigateBackHandler.intentHandler = new ProcessingContinuation(this, null, 4);
        LinkedHashMap handlers = (LinkedHashMap) config.handlers;
        // handlers are grouped per state class; the list is created on first use
        Object l = handlers.get(stateClass);
        ((Collection) (List) (l == null ? MapUtils.putEmptyList(handlers, stateClass) : l)).add(navigateBackHandler);
        List list = this.routes;
        Iterable iterable = (Iterable) list;
        // The list is pre-sized through sizeOrDefault, with 10 passed as the fallback.
        ArrayList arrayList = new ArrayList<>(CollectionHelpers.sizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        TradersViewModel factory = this.factory;
        // Each route is cast to UserId and its value is used to request a details flow. An element
        // of any other type throws ClassCastException here.
        while (it.hasNext()) {
            arrayList.add(factory.getTraderDetails(((UserId) it.next()).value));
        }
        DataFlow[] flowArr = (DataFlow[]) ((Collection) CollectionUtils.copyToList(arrayList)).toArray(new DataFlow[0]);
        // Detail flows are merged through ArrayFlow variant 0 and passed through
        // FlowOperators.distinct before they reach the reducer.
        DataFlow flowP = FlowOperators.distinct(new ArrayFlow(flowArr, 0));
        TransitionHandler detailsHandler = new TransitionHandler(flowP);
        detailsHandler.stateReducer = new StateUpdateStep(3, null, 12);
        Object l2 = handlers.get(stateClass);
        ((Collection) (List) (l2 == null ? MapUtils.putEmptyList(handlers, stateClass) : l2)).add(detailsHandler);
        InvestmentStore store = factory.repository.store;
        DataFlow roomMessages = store.roomMessages;
        DataFlow investments = store.investments;
        // The same routes list goes to the reducer that combines room messages with investments
        // from the store.
        TradeStateReducer tradeStateReducer = new TradeStateReducer(list, null, 13);
        FlowCombiner flowCombiner = new FlowCombiner(roomMessages, investments, tradeStateReducer, 1);
        TransitionHandler combinedHandler = new TransitionHandler(flowCombiner);
        combinedHandler.stateReducer = new StateUpdateStep(3, null, 13);
        Object l3 = handlers.get(stateClass);
        ((Collection) (List) (l3 == null ? MapUtils.putEmptyList(handlers, stateClass) : l3)).add(combinedHandler);
        HotDataFlow stopAllIntents = intentFlow(StopAllProperty.instance);
        TransitionHandler stopAllHandler = new TransitionHandler(stopAllIntents);
        // Stop-all intents go to ActionHandlerContinuation with this module as receiver.
        stopAllHandler.intentHandler = new ActionHandlerContinuation(this, null, 17);
        Object l4 = handlers.get(stateClass);
        ((Collection) (List) (l4 == null ? MapUtils.putEmptyList(handlers, stateClass) : l4)).add(stopAllHandler);
        // Binds the factory's detailState into the same configuration. This must happen before the
        // graph is built, because buildTransitionGraph reads the finished config.
        IntentBinder.bind(config, factory.detailState, new ComposeLambda(2, this), null, null, new SwitchFunction(4), new ScreenContentLambda(12, this), null, 76);
        TransitionGraph graph = TransitionKt.buildTransitionGraph(config);
        return new MachineFlow(graph);
    }
}
