/*
 * View model for the navigation layer around registration, running in the registration view
 * model's scope. b() builds a state machine over ViewState that starts from a default ViewState
 * with an ActionCoroutine. It registers the navigate-back and confirm-cancel intents, each handled
 * by a RegistrationCancelFlow. It then wires EventHandler callbacks for the registration result
 * and for errors, and builds the machine. f() exposes the intents object that both property
 * references read from.
 */
package app.navigation6;

import app.cabinet.ui3.ContentLambda;

import app.coroutine2.MapUtils;

import app.ralvovo.ActionCoroutine;

import app.details.BaseViewModel;

import app.details.NoOpViewModel;

import app.mappers.DefaultMapper;

import app.menu.Currency2;

import app.registration.RegistrationViewModel;

import app.ui2.TransitionKt;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import jb0.n1_2;

import kotlin.Pair;
import kotlin.reflect.KClass;

public final class NavigationViewModel extends NoOpViewModel {
    public final NavigationIntents navigationState = new NavigationIntents();

    public NavigationViewModel(RegistrationViewModel registrationViewModel) {
        super(registrationViewModel.scope);
    }

    @Override
    public final fd0.a_2 b() {
        KClass kClass;
        k8.m_2 transitions = new k8.m_2(kClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ViewState.class));
        ViewState viewState = new ViewState(Currency2.DEFAULT);
        ActionCoroutine coroutine = new ActionCoroutine(this, null, 29);
        // Initial state paired with the coroutine started for it.
        transitions.c = new Pair<>(viewState, coroutine);
        n1_2 flow2 = i(NavigateBackReference.navigateBackReference);
        fd0.h_2 stateHolder = new fd0.h_2(flow2);
        stateHolder.c = new RegistrationCancelFlow(this, null, 0);
        // Holders are grouped by state class, and the list for ViewState is created on first use.
        // Both holders therefore end in one list, in the order they were added.
        LinkedHashMap v2 = (LinkedHashMap) transitions.d;
        Object result = v2.get(kClass);
        ((Collection) (List) (result == null ? MapUtils.putNewList(v2, kClass) : result)).add(stateHolder);
        n1_2 flow22 = i(ConfirmRegistrationCancelReference.confirmCancelReference);
        fd0.h_2 stateHolder2 = new fd0.h_2(flow22);
        // Mode 1 of RegistrationCancelFlow sends CancelAction; mode 0, used for navigate-back,
        // shows a confirmation first.
        stateHolder2.c = new RegistrationCancelFlow(this, null, 1);
        Object result2 = v2.get(kClass);
        ((Collection) (List) (result2 == null ? MapUtils.putNewList(v2, kClass) : result2)).add(stateHolder2);
        // EventHandler mode 0 turns the registration result into RegistrationFinished; mode 1
        // shows the country alert on EuCountriesNotAvailableError.
        BaseViewModel.setupMachine(this, transitions, new ContentLambda(29), new DefaultMapper(9), new EventHandler(this, 0), null, new EventHandler(this, 1), null, null, 232);
        fd0.f_2 b2 = TransitionKt.build(transitions);
        return new fd0.a_2(b2);
    }

    @Override
    public final de.l f() {
        return this.navigationState;
    }
}
