/*
 * Backs the settings screen with a state machine over a single ViewState class. The constructor
 * combines the view model's settings flow with the scope holder's job flow into Pairs and
 * transforms them into the store flow. b registers three transitions on that state class, in
 * order: navigate-back intents, store emissions and apply-settings intents. f exposes the intent
 * holder whose properties b reads through property references.
 */
package app.settings2;

import app.account3.ScopeHolder;
import app.auth.remote.FlowCombiner;
import app.chart.flow2.SuspendTaskLambda;
import app.chat4.ActionSuspendLambda;
import app.handlers.IntentHandlerLambda;
import app.state7.ValidationStateLambda;
import app.flowutil.FlowUtilsKt;
import app.viewmodel.TradeViewModel;

import app.ui2.ng_2;

import de.l;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import jb0.i_2;
import jb0.n1_2;

import app.common.m_2;

import kotlin.Pair;
import kotlin.reflect.KClass;

import app.coroutine2.n0;

import s70.o0_2;

public final class SettingsComponent extends jd0.e_2 {
    public final List items;
    public final i_2 store;
    /**
     * Intent holder returned by f; b hands property references to its two fields to i to get the
     * intent flows.
     */
    public final SettingsIntents settingsState = new SettingsIntents();
    public final TradeViewModel settingsConfig;

    public SettingsComponent(List list, TradeViewModel tradeViewModel, ScopeHolder scopeHolder) {
        this.items = list;
        this.settingsConfig = tradeViewModel;
        // Each combined emission is a Pair of the List from the settings flow and the EuAware
        // value from the job flow, built by PairConstructor, then passed through SuspendTaskLambda
        // bound to this component.
        this.store = FlowUtilsKt.transformFlow(new FlowCombiner(tradeViewModel.settings.flow, scopeHolder.job, PairConstructor.pairConstructor, 1), new SuspendTaskLambda(this, null, 2));
    }

    @Override
    public final l f() {
        return this.settingsState;
    }

    @Override
    public final fd0.a_2 b() {
        KClass stateClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ViewState.class);
        m_2 builder = new m_2(stateClass);
        ViewState initialState = new ViewState(o0_2.b(), null, false);
        // The machine starts from this ViewState, paired with null as its second element.
        builder.c = new Pair(initialState, null);
        // i turns the navigateBack property reference into the flow that drives this transition.
        n1_2 navigateBackFlow = i(NavigateBackProperty.navigateBackProperty);
        fd0.h_2 navigateBackTransition = new fd0.h_2(navigateBackFlow);
        navigateBackTransition.c = new IntentHandlerLambda(this, null, 6);
        // Transitions are grouped per state class
        LinkedHashMap transitions = (LinkedHashMap) builder.d;
        // Looks up the transition list for ViewState and falls back to n0.s only when none is
        // stored yet; the same lookup repeats before each add.
        Object existing = transitions.get(stateClass);
        ((Collection) (List) (existing == null ? n0.s(transitions, stateClass) : existing)).add(navigateBackTransition);
        fd0.h_2 storeTransition = new fd0.h_2(this.store);
        // Unlike the two intent transitions, which set field c, the store transition sets field b.
        storeTransition.b = new ValidationStateLambda(3, null, 1);
        Object existing2 = transitions.get(stateClass);
        ((Collection) (List) (existing2 == null ? n0.s(transitions, stateClass) : existing2)).add(storeTransition);
        n1_2 applySettingsFlow = i(ApplySettingsProperty.applySettingsProperty);
        fd0.h_2 applySettingsTransition = new fd0.h_2(applySettingsFlow);
        applySettingsTransition.c = new ActionSuspendLambda(this, null, 28);
        Object existing3 = transitions.get(stateClass);
        ((Collection) (List) (existing3 == null ? n0.s(transitions, stateClass) : existing3)).add(applySettingsTransition);
        // All three transitions are added to the builder before this call, so they are part of
        // what ng_2.c builds into the machine.
        fd0.f_2 machine = ng_2.c(builder);
        return new fd0.a_2(machine);
    }
}
