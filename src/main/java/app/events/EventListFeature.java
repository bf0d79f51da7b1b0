/*
 * Builds the state machine for the event list: an initial CalendarViewState paired with a start
 * action, then a series of handlers, each bound to one input flow. Intent flows (back, next page,
 * filter, open event, tab selection) come from i() applied to the intent references. Data flows
 * come from the ContestViewModel's events loader, page loader, source flow and status flow. Every
 * handler is appended, in the order written, to the one list stored under the CalendarViewState
 * class key in the builder's map. The finished builder becomes the returned config, and f()
 * exposes the intents created in the constructor.
 */
package app.events;

import app.ui2.ng_2;

import app.banking.BankDataSuspendLambda;
import app.cabinet.ui2.BranchSuspendLambda;
import app.calendar.filter.ContestViewModel;
import app.coroutine.state.ContinuationBlock;
import app.eventfilter.EventFilter;
import app.feature.ReducerCoroutine;
import app.flowutil.FlowUtilsKt;

import b8.u_2;

import jb0.n1_2;
import jb0.z1_2;

import kotlin.Pair;
import kotlin.reflect.KClass;

import s70.f0_2;
import s70.n0;
import s70.w_2;

import app.util3.n7_2;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class EventListFeature extends jd0.e_2 {
    public final ContestViewModel source;
    public final EventFilter filters;
    public final EventListIntents intents;

    public EventListFeature(ContestViewModel source, EventFilter filters) {
        this.source = source;
        this.filters = filters;
        this.intents = new EventListIntents();
    }

    @Override
    public final fd0.a_2 b() {
        KClass k1;
        k8.m_2 builder = new k8.m_2(k1 = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CalendarViewState.class));
        Map filterMap;
        // Kotlin default-argument mask of the initial state constructor
        if ((0x3e & 2) != 0) {
            // 0x3e & 2 equals 2, so this branch always runs and filterMap is never null here.
            y70.b_2 entries = EventFilter.ENTRIES;
            int expectedSize = n0.a(w_2.m(entries, 10));
            // The map gets a capacity floor of 16 whatever the entry count.
            int capacity = expectedSize < 16 ? 16 : expectedSize;
            filterMap = new LinkedHashMap<>(capacity);
            f80.b_2 iterator = u_2.g(entries, entries);
            // Every EventFilter entry is mapped to the same f0_2.a value, and LinkedHashMap keeps
            // the entries in iteration order.
            while (iterator.hasNext()) {
                Object next = iterator.next();
                filterMap.put(next, f0_2.a);
            }
        } else {
            filterMap = null;
        }
        // 0x3e & 0x20 is 0x20, so loading is always false in the initial state.
        boolean loading = (0x3e & 0x20) == 0;
        EventFilter filter = this.filters;
        CalendarViewState initialState = new CalendarViewState(filter, filterMap, null, false, null, loading);
        ContinuationBlock initialAction = new ContinuationBlock(this, null, 6);
        // builder.c holds the start pair: the initial state and the action created with this
        // feature.
        builder.c = new Pair<>(initialState, initialAction);
        n1_2 rxflow = this.i(NavigateBackReference.INSTANCE);
        fd0.h_2 l1 = new fd0.h_2(rxflow);
        l1.c = new LoadEventsCoroutine(this, null, 1);
        // Each handler is added the same way: look up the list under k1, create it through m6.n0.s
        // if absent, then append. Because every handler shares that key, the order of these blocks
        // is the order of the list.
        LinkedHashMap stateflows = (LinkedHashMap) builder.d;
        Object existing0 = stateflows.get(k1);
        ((Collection) (List) (existing0 == null ? m6.n0.s(stateflows, k1) : existing0)).add(l1);
        ContestViewModel source = this.source;
        ld0.j_2 eventsLoader = source.eventsLoader;
        ld0.i_2 pageLoader = source.pageLoader;
        an.l loadFlow = n7_2.a(eventsLoader.b);
        fd0.h_2 l3 = new fd0.h_2(loadFlow);
        // Handlers on data flows set b to a reducer taking the state and the emitted value; intent
        // handlers set c; the tab-selection handler sets both.
        l3.b = new ErrorHandlingCoroutine(3, null, 0);
        Object existing1 = stateflows.get(k1);
        ((Collection) (List) (existing1 == null ? m6.n0.s(stateflows, k1) : existing1)).add(l3);
        n1_2 rxflow5 = this.i(RequestNextPageReference.INSTANCE);
        fd0.h_2 l5 = new fd0.h_2(rxflow5);
        l5.c = new BranchSuspendLambda(this, null, 16);
        Object existing2 = stateflows.get(k1);
        ((Collection) (List) (existing2 == null ? m6.n0.s(stateflows, k1) : existing2)).add(l5);
        z1_2 mutablestateflow = (z1_2) pageLoader.a.f;
        fd0.h_2 l7 = new fd0.h_2(mutablestateflow);
        l7.b = new ReducerCoroutine(3, null, 8);
        Object existing3 = stateflows.get(k1);
        ((Collection) (List) (existing3 == null ? m6.n0.s(stateflows, k1) : existing3)).add(l7);
        an.l pageFlow = n7_2.a(pageLoader.a);
        fd0.h_2 l8 = new fd0.h_2(pageFlow);
        // Page-loader errors use mode 1, which stores only the error title, while events-loader
        // errors (mode 0) build a full UiMessage.
        l8.b = new ErrorHandlingCoroutine(3, null, 1);
        Object existing4 = stateflows.get(k1);
        ((Collection) (List) (existing4 == null ? m6.n0.s(stateflows, k1) : existing4)).add(l8);
        jb0.i_2 transformed = FlowUtilsKt.transformFlow(source.sourceFlow, new BankDataSuspendLambda(2, null, 26));
        fd0.h_2 l9 = new fd0.h_2(transformed);
        l9.b = new ReducerCoroutine(3, null, 9);
        Object existing5 = stateflows.get(k1);
        ((Collection) (List) (existing5 == null ? m6.n0.s(stateflows, k1) : existing5)).add(l9);
        n1_2 rxflow9 = this.i(OpenFilterReference.INSTANCE);
        fd0.h_2 l10 = new fd0.h_2(rxflow9);
        // Opening the filter uses LoadEventsCoroutine mode 0, which calls e(BarCompanion.a); the
        // back handler above uses mode 1, which calls j().
        l10.c = new LoadEventsCoroutine(this, null, 0);
        Object existing6 = stateflows.get(k1);
        ((Collection) (List) (existing6 == null ? m6.n0.s(stateflows, k1) : existing6)).add(l10);
        n1_2 rxflow10 = this.i(OpenEventReference.INSTANCE);
        fd0.h_2 l11 = new fd0.h_2(rxflow10);
        l11.c = new BranchSuspendLambda(this, null, 14);
        Object existing7 = stateflows.get(k1);
        ((Collection) (List) (existing7 == null ? m6.n0.s(stateflows, k1) : existing7)).add(l11);
        au.d_2 statusFlow = source.statusFlow;
        fd0.h_2 l12 = new fd0.h_2(statusFlow);
        l12.b = new ReducerCoroutine(3, null, 6);
        Object existing8 = stateflows.get(k1);
        ((Collection) (List) (existing8 == null ? m6.n0.s(stateflows, k1) : existing8)).add(l12);
        n1_2 rxflow11 = this.i(SelectCalendarEventsTabReference.INSTANCE);
        fd0.h_2 l13 = new fd0.h_2(rxflow11);
        l13.b = new ReducerCoroutine(3, null, 7);
        l13.c = new BranchSuspendLambda(this, null, 15);
        Object existing9 = stateflows.get(k1);
        ((Collection) (List) (existing9 == null ? m6.n0.s(stateflows, k1) : existing9)).add(l13);
        fd0.f_2 config = ng_2.c(builder);
        return new fd0.a_2(config);
    }

    @Override
    public final de.l f() {
        return this.intents;
    }

}
