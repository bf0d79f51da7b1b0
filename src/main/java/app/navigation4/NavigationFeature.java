/*
 * Feature built on BaseViewModel that starts from a FormStateHolder, registers one back-navigation
 * handler and then applies the shared screen setup. b() creates a builder keyed by the
 * FormStateHolder class and pairs the initial state with an ActionSuspendLambda. It appends the
 * navigateBack handler, then calls setupScreen on the same builder before turning it into the
 * config. resolveDependency ignores the state and form and always returns the AccountSettings
 * given to the constructor.
 */
package app.navigation4;

import app.ui2.ng_2;

import app.account4.AccountViewModel;
import app.account5.AccountSettings;
import app.actions.ActionSuspendLambda;
import app.cabinet.copying.ProcessingContinuation;
import app.coroutine.state.LambdaSwitch;
import app.details.BaseViewModel;
import app.form3.Form;
import app.list.filter.DispatchFunction1;
import app.menu.Currency2;

import f80.q0_2;

import app.transitions.f_2;
import app.transitions.h_2;

import jb0.n1_2;

import app.common.m_2;

import kotlin.Pair;
import kotlin.reflect.KClass;

import app.coroutine2.n0;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

public final class NavigationFeature extends BaseViewModel {
    public final AccountSettings store;
    public final AccountViewModel dependencies;
    public final NavigationIntents intents;

    public NavigationFeature(AccountSettings store, AccountViewModel accountViewModel) {
        super(accountViewModel.submitAction);
        this.store = store;
        this.dependencies = accountViewModel;
        this.intents = new NavigationIntents();
    }

    @Override
    public final fd0.a_2 b() {
        KClass stateClass;
        m_2 builder = new m_2(stateClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FormStateHolder.class));
        FormStateHolder initialState = new FormStateHolder(Currency2.a);
        ActionSuspendLambda initialAction = new ActionSuspendLambda(this, null, 29);
        builder.c = new Pair<>(initialState, initialAction);
        n1_2 rxflow = this.i(NavigateBackReference.INSTANCE);
        h_2 stateHolder1 = new h_2(rxflow);
        stateHolder1.c = new ProcessingContinuation(this, null, 15);
        LinkedHashMap transitions = (LinkedHashMap) builder.d;
        Object existing = transitions.get(stateClass);
        ((Collection) (List) (existing == null ? n0.s(transitions, stateClass) : existing)).add(stateHolder1);
        // The back handler is already registered when setupScreen receives the builder, and the
        // config is built only after both steps.
        BaseViewModel.setupScreen(this, builder, new LambdaSwitch(24), new DispatchFunction1(22), new q0_2(24, this), null, null, null, null, 248);
        f_2 config = ng_2.c(builder);
        return new fd0.a_2(config);
    }

    @Override
    public final de.l f() {
        return this.intents;
    }

    @Override
    public final Object resolveDependency(Object stateObject, Form form) {
        FormStateHolder state = (FormStateHolder) stateObject;
        return this.store;
    }
}
