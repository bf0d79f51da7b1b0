/*
 * Builds a graph description for the view model. A builder keyed by one state class receives an
 * initial state and effect pair, a transition fed by the flow that i gives for the navigateBack
 * property, and further setup from ro.l.r. The graph ng_2.c produces is wrapped in an fd0.a_2. The
 * navigator field is created once per view model, and f returns that same instance.
 */
package app.form5;

import app.ui2.ng_2;

import app.transitions.f_2;

import app.menu.g_2;

import app.auth4.h_2;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import jb0.n1_2;

import kotlin.Pair;
import kotlin.reflect.KClass;

import app.coroutine2.n0;

import app.screens2.e0_2;

import app.details.m_2;

import app.contest2.l;

public final class NavigationViewModel extends m_2 {
    public final NavigateBackHandler navigator = new NavigateBackHandler();

    public NavigationViewModel(h_2 host) {
        super(host.t);
    }

    @Override
    public final fd0.a_2 b() {
        KClass stateClass;
        k8.m_2 builder = new k8.m_2(stateClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MetaTraderOption.class));
        MetaTraderOption initialState = new MetaTraderOption(g_2.a);
        l initialEffect = new l(this, null, 2);
        builder.c = new Pair<>(initialState, initialEffect);
        n1_2 navigateBackFlow = i(NavigateBackProperty.instance);
        fd0.h_2 transition = new fd0.h_2(navigateBackFlow);
        transition.c = new rj.c_2(this, null, 5);
        // transitions are grouped by the state class they start from
        LinkedHashMap transitions = (LinkedHashMap) builder.d;
        // The list for this state class is created through n0.s when missing, so a second
        // registration for the same class appends to it instead of replacing it.
        Object existing = transitions.get(stateClass);
        ((Collection) (List) (existing == null ? n0.s(transitions, stateClass) : existing)).add(transition);
        ro.l.r(this, builder, new rz.b_2(6, (byte) 0), new r8.d_2(24), new e0_2(21, this), null, null, null, null, 248);
        f_2 graph = ng_2.c(builder);
        return new fd0.a_2(graph);
    }

    @Override
    public final de.l f() {
        return navigator;
    }
}
