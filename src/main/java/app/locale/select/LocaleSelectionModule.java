/*
 * Wires the locale selection screen as a state machine. The constructor creates a fresh
 * LocaleState, whose intents getState exposes. buildFeature then builds a ScreenSpec keyed by the
 * ViewState class, seeds its initial state and attaches nine FilterEffectHandlers. Seven listen to
 * intent streams obtained through the property-reference singletons, with changeSearchQuery
 * reached through two of them, and two listen to flows from the app component. Each handler
 * carries either an action for side effects, such as navigation or showing an error, or a reducer
 * that returns a new ViewState. All of them go into the same per-class list before
 * buildTransitionGraph turns the spec into the returned MachineFlow.
 */
package app.locale.select;

import app.actions.ActionHandlerContinuation;

import app.auth.remote.FlowCombiner;

import background.AppComponent;

import app.coroutine.ViewModel;

import app.common.ScreenSpec;

import app.coroutine2.MapUtils;

import app.filters.ui.StateUpdateCoroutine;

import app.mvi.MviIntentHolder;

import app.search.ChangeSearchQueryHandler;

import app.transitions.FilterEffectHandler;
import app.transitions.MachineConfig;
import app.transitions.MachineFlow;

import app.ui2.TransitionKt;

import android.app.Activity;

import app.common.model.c0_2;

import java.util.LinkedHashMap;
import java.util.List;

import jb0.n1_2;

import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.reflect.KClass;

public final class LocaleSelectionModule extends ViewModel {
    public final Activity activity;
    /**
     * Shared with LoadLocaleEffect, which takes its scope for the system-locale change;
     * buildFeature also takes the combiner and flow sources from it.
     */
    public final AppComponent dependencies;
    /**
     * Built in the constructor rather than passed in, so each module owns its own set of intents.
     */
    public final LocaleState state;

    public LocaleSelectionModule(Activity activity2, AppComponent appComponent) {
        LocaleState localeState = new LocaleState();
        this.activity = activity2;
        this.dependencies = appComponent;
        this.state = localeState;
    }

    @Override
    public final MviIntentHolder getState() {
        return this.state;
    }

    @Override
    public final MachineFlow buildFeature() {
        KClass stateClass;
        ScreenSpec spec = new ScreenSpec(stateClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ViewState.class));
        EmptyList emptyList;
        // The five-argument ViewState starts with empty lists and its last flag false;
        // SearchLocalesEffect mode 0 later sets that flag true, and mode 1 sets it back to false.
        ViewState initialState = new ViewState(null, emptyList = EmptyList.INSTANCE, emptyList, new c0_2(7, 0L, null), false);
        spec.initial = new Pair<>(initialState, null);
        n1_2 navigateBack = intents(LocaleNavigateBackProperty.instance);
        FilterEffectHandler effectOn = new FilterEffectHandler(navigateBack);
        // Mode 0 navigates back when navigateBack fires.
        effectOn.action = new LoadLocaleEffect(this, null, 0);
        LinkedHashMap handlers = (LinkedHashMap) spec.handlers;
        // Handlers are grouped per state class; the list is created on first use.
        Object existing = handlers.get(stateClass);
        ((List) (existing == null ? MapUtils.putNewList(handlers, stateClass) : existing)).add(effectOn);
        n1_2 selectLocale = intents(SelectLocaleProperty.instance);
        FilterEffectHandler effectOn2 = new FilterEffectHandler(selectLocale);
        // Choosing a specific locale is handed to ActionHandlerContinuation with this module and
        // mode 26.
        effectOn2.action = new ActionHandlerContinuation(this, null, 26);
        Object existing2 = handlers.get(stateClass);
        ((List) (existing2 == null ? MapUtils.putNewList(handlers, stateClass) : existing2)).add(effectOn2);
        n1_2 selectSystemLocale = intents(SelectSystemLocaleProperty.instance);
        FilterEffectHandler effectOn3 = new FilterEffectHandler(selectSystemLocale);
        effectOn3.action = new LoadLocaleEffect(this, null, 1);
        Object existing3 = handlers.get(stateClass);
        ((List) (existing3 == null ? MapUtils.putNewList(handlers, stateClass) : existing3)).add(effectOn3);
        AppComponent appComponent = this.dependencies;
        FlowCombiner combiner = appComponent.combiner;
        FilterEffectHandler effectOn4 = new FilterEffectHandler(combiner);
        // The component's combiner drives a reducer rather than an action, so its emissions update
        // ViewState instead of causing side effects.
        effectOn4.reducer = new StateUpdateCoroutine(3, null, 2);
        Object existing4 = handlers.get(stateClass);
        ((List) (existing4 == null ? MapUtils.putNewList(handlers, stateClass) : existing4)).add(effectOn4);
        n1_2 flow = appComponent.flow;
        FilterEffectHandler effectOn5 = new FilterEffectHandler(flow);
        // Each emission of the component's flow runs mode 2, which shows the unknown_error
        // snackbar.
        effectOn5.action = new LoadLocaleEffect(this, null, 2);
        Object existing5 = handlers.get(stateClass);
        ((List) (existing5 == null ? MapUtils.putNewList(handlers, stateClass) : existing5)).add(effectOn5);
        n1_2 searchLocales = intents(SearchLocalesProperty.instance);
        FilterEffectHandler effectOn6 = new FilterEffectHandler(searchLocales);
        // Opening and closing search share SearchLocalesEffect; modes 0 and 1 differ only in the
        // flag value they write.
        effectOn6.reducer = new SearchLocalesEffect(3, null, 0);
        Object existing6 = handlers.get(stateClass);
        ((List) (existing6 == null ? MapUtils.putNewList(handlers, stateClass) : existing6)).add(effectOn6);
        n1_2 cancelLocalesSearch = intents(CancelLocalesSearchProperty.instance);
        FilterEffectHandler effectOn7 = new FilterEffectHandler(cancelLocalesSearch);
        effectOn7.reducer = new SearchLocalesEffect(3, null, 1);
        Object existing7 = handlers.get(stateClass);
        ((List) (existing7 == null ? MapUtils.putNewList(handlers, stateClass) : existing7)).add(effectOn7);
        n1_2 changeSearchQuery = intents(ChangeSearchQueryProperty.instance);
        FilterEffectHandler effectOn8 = new FilterEffectHandler(changeSearchQuery);
        effectOn8.reducer = new StateUpdateCoroutine(3, null, 3);
        Object existing8 = handlers.get(stateClass);
        ((List) (existing8 == null ? MapUtils.putNewList(handlers, stateClass) : existing8)).add(effectOn8);
        // Reads the same changeSearchQuery field as ChangeSearchQueryProperty, so this handler and
        // the one before it are both registered on that one intent.
        n1_2 searchQueryChange = intents(SearchQueryChangeProperty.instance);
        FilterEffectHandler effectOn9 = new FilterEffectHandler(searchQueryChange);
        effectOn9.reducer = new ChangeSearchQueryHandler(this, null, 7);
        Object existing9 = handlers.get(stateClass);
        ((List) (existing9 == null ? MapUtils.putNewList(handlers, stateClass) : existing9)).add(effectOn9);
        // The graph is built from the spec once all nine handlers are in its list.
        MachineConfig machine = TransitionKt.buildTransitionGraph(spec);
        return new MachineFlow(machine);
    }
}
