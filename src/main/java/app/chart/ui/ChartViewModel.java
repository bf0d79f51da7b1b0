/*
 * Defines the chart screen's state machine with a single state class, DormantOption, which starts
 * as DormantOption(DormantItem). Six handlers are attached to that state in order: navigate back,
 * repository updates, reset, apply filter, select period and select recommendation. Navigate back
 * and apply filter run coroutines through activeState, and the other four set reducer lambdas in
 * pendingState. The finished spec becomes a transition graph wrapped in a MachineFlow. The
 * ChartViewState returned by f() holds the intent factories that the property references in b()
 * point to.
 */
package app.chart.ui;

import app.chart.flow.ReducerLambda;

import app.chat4.ActionSuspendLambda;

import app.chat5.WidgetReducerLambda;

import app.common.ScreenSpec;

import app.coroutine2.MapUtils;

import app.form4.ScreenEffectCoroutine;

import app.sync.work.CountryCodeFormatter;
import app.sync.work.DormantItem;

import app.transitions.MachineConfig;
import app.transitions.MachineFlow;
import app.transitions.StateHolder;

import app.ui2.TransitionKt;

import f80.j0_2;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.reflect.KClass;

public final class ChartViewModel extends jd0.e_2 {
    /**
     * A single instance is created with the view model, and every f() call returns it.
     */
    public final ChartViewState state = new ChartViewState();
    public final CountryCodeFormatter repository;

    public ChartViewModel(CountryCodeFormatter countryCodeFormatter) {
        this.repository = countryCodeFormatter;
    }

    @Override
    public final MachineFlow b() {
        KClass stateClass = j0_2.a.b(DormantOption.class);
        ScreenSpec stateMachine = new ScreenSpec(stateClass);
        DormantOption initialState = new DormantOption(DormantItem.INSTANCE);
        stateMachine.initialState = new Pair<>(initialState, null);
        // Each handler follows the same pattern: take the list for stateClass, create it on first
        // use, and append the handler. All six end up in one list in registration order.
        StateHolder effect = new StateHolder(i(NavigateBackProperty.INSTANCE));
        effect.activeState = new ScreenEffectCoroutine(this, null, 1);
        // transitions are grouped per state class; the list is created on first use
        LinkedHashMap transitions = (LinkedHashMap) stateMachine.transitions;
        Object navigateBackList = transitions.get(stateClass);
        ((Collection) (List) (navigateBackList == null ? MapUtils.putNewList(transitions, stateClass) : navigateBackList)).add(effect);
        CountryCodeFormatter countryCodeFormatter = this.repository;
        // Unlike the other handlers, this one listens to the repository's updates stream rather
        // than a UI intent.
        StateHolder holder = new StateHolder(countryCodeFormatter.updates);
        holder.pendingState = new WidgetReducerLambda(3, null, 13);
        Object updatesList = transitions.get(stateClass);
        ((Collection) (List) (updatesList == null ? MapUtils.putNewList(transitions, stateClass) : updatesList)).add(holder);
        StateHolder effect2 = new StateHolder(i(ResetProperty.INSTANCE));
        effect2.pendingState = new ReducerLambda(3, null, 13);
        Object resetList = transitions.get(stateClass);
        ((Collection) (List) (resetList == null ? MapUtils.putNewList(transitions, stateClass) : resetList)).add(effect2);
        StateHolder effect3 = new StateHolder(i(ApplyFilterProperty.INSTANCE));
        // This action coroutine receives the view model, so the apply-filter handler can reach the
        // repository and state through it.
        effect3.activeState = new ActionSuspendLambda(this, null, 25);
        Object applyFilterList = transitions.get(stateClass);
        ((Collection) (List) (applyFilterList == null ? MapUtils.putNewList(transitions, stateClass) : applyFilterList)).add(effect3);
        StateHolder effect4 = new StateHolder(i(SelectPeriodProperty.INSTANCE));
        effect4.pendingState = new WidgetReducerLambda(3, null, 14);
        Object selectPeriodList = transitions.get(stateClass);
        ((Collection) (List) (selectPeriodList == null ? MapUtils.putNewList(transitions, stateClass) : selectPeriodList)).add(effect4);
        StateHolder effect5 = new StateHolder(i(SelectRecommendationProperty.INSTANCE));
        effect5.pendingState = new WidgetReducerLambda(3, null, 12);
        Object selectRecommendationList = transitions.get(stateClass);
        ((Collection) (List) (selectRecommendationList == null ? MapUtils.putNewList(transitions, stateClass) : selectRecommendationList)).add(effect5);
        // The graph is built only after all six handlers have been added to the spec.
        MachineConfig build = TransitionKt.buildTransitionGraph(stateMachine);
        return new MachineFlow(build);
    }

    @Override
    public final de.l f() {
        return state;
    }
}
