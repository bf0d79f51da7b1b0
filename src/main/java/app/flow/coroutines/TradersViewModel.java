/*
 * View model for the traders screen that turns repository flows and user intents into
 * TradersState. b() assembles a ScreenSpec keyed by TradersState's class. The spec holds an
 * initial state with one entry per tab and ten transitions, each built on a repository flow or on
 * an intent read through a property reference, and b() passes it to buildTransitionGraph. f()
 * returns the TradersIntents created once in the constructor, whose fields those property
 * references read.
 */
package app.flow.coroutines;

import app.cabinet.amount.ArrayFlow;

import app.calendar2.IndexedValueContinuation;

import app.chat4.ActionSuspendLambda;

import app.common.ScreenSpec;

import app.ralvovo.model.ProfileData;

import app.coroutine2.MapUtils;

import app.deposit.ProfitLossMapper;

import app.flows.ObservableFlow;

import app.form4.ScreenEffectCoroutine;

import app.state7.ValidationStateLambda;

import app.trading.MappedFlow;

import app.trading.nav.TradingListener;

import app.traders.TraderDetailsEntry;
import app.traders.TraderListEntry;
import app.traders.TradersRepository;

import app.ui2.TransitionKt;

import app.viewmodel2.MarketViewModel;

import f80.Reflection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jb0.FlowKt;

import kotlin.Pair;
import kotlin.reflect.KClass;

import s70.CollectionsKt;
import s70.MapsKt;
import s70.f0_2;

public final class TradersViewModel extends jd0.e_2 {
    /**
     * Tab selected in the initial state.
     */
    public final ProfileData tab;
    public final TradersRepository repository;
    public final TradingListener analytics;
    public final TradersIntents intents;

    public TradersViewModel(ProfileData tab, TradersRepository repository, MarketViewModel analytics) {
        this.tab = tab;
        this.repository = repository;
        // The MarketViewModel argument is kept under the TradingListener type.
        this.analytics = analytics;
        this.intents = new TradersIntents();
    }

    // Builds the screen state machine: the initial state and one transition per intent or data flow
    @Override
    public final fd0.a_2 b() {
        KClass kClass = Reflection.a.b(TradersState.class);
        ScreenSpec screen = new ScreenSpec(kClass);
        // Transitions are grouped per state class in this map; every one added below goes into the
        // list under TradersState's class.
        LinkedHashMap states = (LinkedHashMap) screen.transitions;

        Iterable tabs = (Iterable) TraderTabs.tabs;
        // Sizes the map for the tab list up front; the next line keeps the capacity at 16 or more.
        int tabCount = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(tabs, 10));
        if (tabCount < 16) tabCount = 16;

        // LinkedHashMap keeps tab order, Favorite then InvestorsCount, and every tab gets the same
        // starting value f0_2.a.
        Map traders = new LinkedHashMap(tabCount);
        for (Object tab : tabs) {
            traders.put((ProfileData) tab, f0_2.a);
        }

        // Starts on the tab passed to the constructor, with the remaining fields null or false.
        TradersState initialState = new TradersState(traders, this.tab, null, null, false, null);
        screen.initial = new Pair(initialState, null);

        fd0.h_2 navState = new fd0.h_2(this.i(NavigateBackProperty.instance));
        navState.c = new ScreenEffectCoroutine(this, null, 7);
        // Looks up the list for TradersState's class and creates it with MapUtils.putNewList on
        // first use. The same lookup repeats for each transition, so add order is list order.
        Object navStates = states.get(kClass);
        ((Collection) (List) (navStates == null ? MapUtils.putNewList(states, kClass) : navStates)).add(navState);

        TradersRepository repo = this.repository;
        LinkedHashMap tradersByCategory = repo.tradersByCategory;
        LinkedHashMap detailsByCategory = repo.detailsByCategory;
        ArrayFlow pagerFlows = repo.pagerFlows;

        // Builds one flow per entry of tradersByCategory, in map order. Each entry's view model is
        // observed with false, then wrapped in MappedFlow and ProfitLossMapper. With an empty map,
        // FlowKt.D receives an empty list.
        Iterable tradersEntries = (Iterable) tradersByCategory.entrySet();
        Iterator iterator = tradersEntries.iterator();
        int size = CollectionsKt.collectionSizeOrDefault(tradersEntries, 10);
        List traderFlows = new ArrayList(size);
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            ObservableFlow gated = ((TraderListEntry) entry.getValue()).viewModel.observe(false);
            MappedFlow to = new MappedFlow(gated, 11);
            ProfitLossMapper mapped = new ProfitLossMapper(21, to);
            traderFlows.add(mapped);
        }
        jb0.e_2 combinedFlow = FlowKt.D(traderFlows);
        fd0.h_2 flowState = new fd0.h_2(combinedFlow);
        // Values from the trader-list flows go through ErrorReducer variant 1, which puts a
        // UiMessage into the state.
        flowState.b = new ErrorReducer(3, null, 1);
        Object derivedStateStates = states.get(kClass);
        ((Collection) (List) (derivedStateStates == null ? MapUtils.putNewList(states, kClass) : derivedStateStates)).add(flowState);

        // The request-next-page intent drives StateActionCoroutine variant 1, set on c and given
        // this view model; no reducer is set on b.
        jb0.n1_2 intentFlow = this.i(RequestNextPageProperty.instance);
        fd0.h_2 errorState = new fd0.h_2(intentFlow);
        errorState.c = new StateActionCoroutine(this, null, 1);
        Object derivedStateStates2 = states.get(kClass);
        ((Collection) (List) (derivedStateStates2 == null ? MapUtils.putNewList(states, kClass) : derivedStateStates2)).add(errorState);

        // pagerFlows feeds two transitions: this one with TradersReducer variant 1 and a later one
        // with variant 0, both writing the emitted map into the state.
        fd0.h_2 linkRetryState = new fd0.h_2(pagerFlows);
        linkRetryState.b = new TradersReducer(3, null, 1);
        Object derivedStateStates3 = states.get(kClass);
        ((Collection) (List) (derivedStateStates3 == null ? MapUtils.putNewList(states, kClass) : derivedStateStates3)).add(linkRetryState);

        ObservableFlow topTradersFlow = repo.topTradersFlow;
        fd0.h_2 topTradersState = new fd0.h_2(topTradersFlow);
        // Emissions of the repository's top-traders flow are reduced by IndexedValueContinuation
        // variant 2.
        topTradersState.b = new IndexedValueContinuation(3, null, 2);
        Object derivedStateStates4 = states.get(kClass);
        ((Collection) (List) (derivedStateStates4 == null ? MapUtils.putNewList(states, kClass) : derivedStateStates4)).add(topTradersState);

        // Detail entries are walked twice in the same order: first for each view model's content
        // flow, cast to jb0.z1_2, then below for its observe(false) flow.
        Iterable detailsEntries = (Iterable) detailsByCategory.entrySet();
        Iterator detailsIterator = detailsEntries.iterator();
        int detailsSize = CollectionsKt.collectionSizeOrDefault(detailsEntries, 10);
        List contentFlows = new ArrayList(detailsSize);
        while (detailsIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) detailsIterator.next();
            jb0.z1_2 contentFlow = (jb0.z1_2) ((TraderDetailsEntry) entry.getValue()).viewModel.content;
            contentFlows.add(contentFlow);
        }
        jb0.e_2 combinedContentFlow = FlowKt.D(contentFlows);
        fd0.h_2 contentState = new fd0.h_2(combinedContentFlow);
        contentState.b = new ValidationStateLambda(3, null, 2);
        Object derivedStateStates5 = states.get(kClass);
        ((Collection) (List) (derivedStateStates5 == null ? MapUtils.putNewList(states, kClass) : derivedStateStates5)).add(contentState);

        Iterable detailsEntries2 = (Iterable) detailsByCategory.entrySet();
        Iterator detailsIterator2 = detailsEntries2.iterator();
        int detailsSize2 = CollectionsKt.collectionSizeOrDefault(detailsEntries2, 10);
        List detailErrorFlows = new ArrayList(detailsSize2);
        while (detailsIterator2.hasNext()) {
            Map.Entry entry = (Map.Entry) detailsIterator2.next();
            ObservableFlow gated = ((TraderDetailsEntry) entry.getValue()).viewModel.observe(false);
            MappedFlow to = new MappedFlow(gated, 11);
            ProfitLossMapper mapped = new ProfitLossMapper(21, to);
            detailErrorFlows.add(mapped);
        }
        jb0.e_2 combinedDetailErrorFlow = FlowKt.D(detailErrorFlows);
        fd0.h_2 detailErrorState = new fd0.h_2(combinedDetailErrorFlow);
        // Errors from the detail flows take ErrorReducer variant 0, which stores the title in the
        // state instead of a message.
        detailErrorState.b = new ErrorReducer(3, null, 0);
        Object derivedStateStates6 = states.get(kClass);
        ((Collection) (List) (derivedStateStates6 == null ? MapUtils.putNewList(states, kClass) : derivedStateStates6)).add(detailErrorState);

        jb0.n1_2 openTraderIntentFlow = this.i(OpenTraderProperty.instance);
        fd0.h_2 openTraderState = new fd0.h_2(openTraderIntentFlow);
        // Opening a trader runs ActionSuspendLambda variant 29 with this view model, with no
        // reducer.
        openTraderState.c = new ActionSuspendLambda(this, null, 29);
        Object derivedStateStates7 = states.get(kClass);
        ((Collection) (List) (derivedStateStates7 == null ? MapUtils.putNewList(states, kClass) : derivedStateStates7)).add(openTraderState);

        fd0.h_2 linkRetryState2 = new fd0.h_2(pagerFlows);
        linkRetryState2.b = new TradersReducer(3, null, 0);
        Object derivedStateStates8 = states.get(kClass);
        ((Collection) (List) (derivedStateStates8 == null ? MapUtils.putNewList(states, kClass) : derivedStateStates8)).add(linkRetryState2);

        jb0.n1_2 selectTradersIntentFlow = this.i(SelectTradersCategoryProperty.instance);
        fd0.h_2 selectTradersState = new fd0.h_2(selectTradersIntentFlow);
        // The only transition that sets both a reducer, ValidationStateLambda variant 3, and a
        // coroutine, StateActionCoroutine variant 0.
        selectTradersState.b = new ValidationStateLambda(3, null, 3);
        selectTradersState.c = new StateActionCoroutine(this, null, 0);
        Object derivedStateStates9 = states.get(kClass);
        ((Collection) (List) (derivedStateStates9 == null ? MapUtils.putNewList(states, kClass) : derivedStateStates9)).add(selectTradersState);

        // Runs last, after the initial state and all ten transitions are in screen.
        fd0.f_2 config = TransitionKt.buildTransitionGraph(screen);
        return new fd0.a_2(config);
    }

    @Override
    public final de.l f() {
        // Always the constructor's instance, never a new one.
        return this.intents;
    }
}
