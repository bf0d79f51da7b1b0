/*
 * Builds the settings screen's state machine. b() creates a ScreenSpec for ViewState with a
 * default state and start action, then registers four handlers under the ViewState class:
 * navigateBack runs j(), checkCondition runs ActionHandlerContinuation, activate calls g1_2.c with
 * the purchase state, and a flow mapped from the filter state id feeds a reducer. It then binds
 * the filter and purchase states through HandlerRegistry and IntentBinder and turns the spec into
 * a transition graph. The ScreenAction and ScreenEffectSuspend classes call back into this class
 * for navigation and side effects.
 */
package app.dashboard.state;

import app.account.flow.MultiCaseFunction;
import app.account.ui2.ListenerRegistry;
import app.account4.AccountViewModel;
import app.account5.Account2;
import app.actions.ActionHandlerContinuation;
import app.actions.ActionSuspendLambda;
import app.actions.StateReducerContinuation;
import app.binding.IntentBinder;
import app.collections.MapDefaults;
import app.common.ScreenSpec;
import app.mapping.MappedFlow;
import app.menu.Currency2;
import app.screen.ComposableScreenLambda;
import app.trader2.TraderScreen;
import app.ui.compose2.FlowActionMapper;
import app.ui.content.ScreenContentLambda;
import app.ui2.MapperFactory;
import app.ui2.TransitionKt;

import com.google.android.gms.internal.measurement.e4_2;

import f80.j0_2;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import jb0.n1_2;

import kotlin.Pair;
import kotlin.reflect.KClass;

import lorlato.HandlerRegistry;

public final class SettingsViewModel extends jd0.e_2 {
    public final AccountViewModel dependencies;
    public final ListenerRegistry navigator;
    public final Account2 resources;
    /**
     * Its ordinal decides, in ScreenAction variant 2, whether to open QuateVel in settings or send
     * a navigator event.
     */
    public final TraderScreen traderState;
    /**
     * Built once per view model; f() returns this same instance, and the accessors cast their
     * argument to it.
     */
    public final SettingsIntents intents = new SettingsIntents();

    public SettingsViewModel(AccountViewModel frontendDashboardDependencies, ListenerRegistry listenerRegistry, Account2 settingsResources, TraderScreen traderState) {
        this.dependencies = frontendDashboardDependencies;
        this.navigator = listenerRegistry;
        this.resources = settingsResources;
        this.traderState = traderState;
    }

    @Override
    public final de.l f() {
        return intents;
    }

    @Override
    public final fd0.a_2 b() {
        KClass kClass;
        ScreenSpec spec = new ScreenSpec(kClass = j0_2.a.b(ViewState.class));
        // Initial state: null first value, Currency2.INITIAL and false, paired below with the
        // start action.
        ViewState defaultState = new ViewState(null, Currency2.INITIAL, false);
        ActionSuspendLambda defaultAction = new ActionSuspendLambda(this, null, 9);
        spec.statePair = new Pair(defaultState, defaultAction);
        // Each fd0.h_2 wraps one input source; intent handlers get their body in c, while the flow
        // handler further down uses b.
        fd0.h_2 astate = new fd0.h_2(i(NavigateBackAccessor.NAVIGATE_BACK_REF));
        astate.c = new ScreenEffectSuspend(this, null, 0);
        // All four handlers use the same kClass key, so only the first get-or-create call puts a
        // new list into the map and the later three append to it, leaving handlers in registration
        // order.
        LinkedHashMap handlersByClass = (LinkedHashMap) spec.handlersByClass;
        Object handlers = handlersByClass.get(kClass);
        ((Collection) (List) (handlers == null ? MapDefaults.putNewList(handlersByClass, kClass) : handlers)).add(astate);
        // checkCondition is a one-argument intent (UiIntentFactory1), unlike navigateBack and
        // activate.
        n1_2 action = i(CheckConditionAccessor.CHECK_CONDITION_REF);
        fd0.h_2 astate2 = new fd0.h_2(action);
        astate2.c = new ActionHandlerContinuation(this, null, 13);
        Object handlers2 = handlersByClass.get(kClass);
        ((Collection) (List) (handlers2 == null ? MapDefaults.putNewList(handlersByClass, kClass) : handlers2)).add(astate2);
        n1_2 action2 = i(ActivateAccessor.ACTIVATE_REF);
        fd0.h_2 astate3 = new fd0.h_2(action2);
        astate3.c = new ScreenEffectSuspend(this, null, 1);
        Object handlers3 = handlersByClass.get(kClass);
        ((Collection) (List) (handlers3 == null ? MapDefaults.putNewList(handlersByClass, kClass) : handlers3)).add(astate3);
        AccountViewModel accountViewModel = this.dependencies;
        // Builds a flow from the filter state id; its reducer is set in field b rather than c.
        MappedFlow shareFlow = MapperFactory.create(accountViewModel.filterState.id, false);
        fd0.h_2 astate4 = new fd0.h_2(shareFlow);
        astate4.b = new StateReducerContinuation(3, null, 25);
        Object handlers4 = handlersByClass.get(kClass);
        ((Collection) (List) (handlers4 == null ? MapDefaults.putNewList(handlersByClass, kClass) : handlers4)).add(astate4);
        // ScreenAction variant 0 is paired with MultiCaseFunction here, giving the filter state
        // its action on this screen.
        HandlerRegistry.addSecondaryHandler(spec, accountViewModel.filterState, new FlowActionMapper(14), new ComposableScreenLambda(14), new e4_2(new ScreenAction(this, 0), new MultiCaseFunction(18, this)), 48);
        // ScreenContentLambda variant 8 receives this view model to render content bound to the
        // purchase state.
        IntentBinder.bind(spec, accountViewModel.purchaseState, null, null, new FlowActionMapper(15), new ComposableScreenLambda(15), new ScreenContentLambda(8, this), null, 70);
        // Must run last, after every handler and binding has been added to spec.
        fd0.f_2 config = TransitionKt.buildTransitionGraph(spec);
        return new fd0.a_2(config);
    }
}
