/*
 * Picks one of thirteen screen bodies by an index fixed at construction, and every body takes a
 * composer and an Integer. Each body builds or reuses a factory function, passes it with the
 * composer to the shared DelegatingStore's compose, casts the result and hands it to a
 * screen-rendering or observing function. A cached object is created only when O returns
 * Composer's empty sentinel, and is then passed to o0; otherwise the object O returned is used.
 * Each body calls d0 with its own constant first and q(false) last. Branch 1 alone goes further:
 * it derives a scope, a mapped state, a launched effect, a cleanup callback and a FlowScreen.
 * Every branch returns null.
 */
package app.screen;

import app.cardscan.MappingFunction;
import app.copier.StateAccessor;
import app.copy.ActionFunction;
import app.di2.OnboardingDiModule;
import app.di6.FinancesComponent;
import app.di6.ProfileComponent;
import app.di6.TradersComponent;
import app.effect.StateEffect;
import app.flow.FlowLocals;
import app.flow.transform.CoroutineScopeHolder;
import app.flow.transform.CoroutineScopeKey;
import app.flow.ui.ErrorSource;
import app.flow.ui.LoadingSource;
import app.flow3.FlowKt;
import app.flow3.ScreenSettings;
import app.flow7.FlowDefaults;
import app.flow7.FlowScreen;
import app.interop.ScopedProvider;
import app.mapping2.Services;
import app.pin.ParamMapper;
import app.registry.DefaultHolder;
import app.registry.ViewModelRegistry;
import app.retry.RetryPolicy;
import app.screen.content.CacheProvider;
import app.screen.content.MyQuateVel;
import app.screens2.ValueMapper;
import app.state2.DefaultStates;
import app.state2.DelegatingStore;
import app.state2.StateSource;
import app.state2.ViewModelState;
import app.ui.compose2.FlowActionMapper;
import app.ui.content2.SupportKey;
import app.ui2.NavFlowsKt;
import app.ui2.ScreenFlows;
import app.util3.NavigationFlowKt;
import app.util3.VerificationFlowKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Implements Function2 so one class can serve as the content lambda for every screen listed in
 * invoke, and which screen runs depends only on index.
 */
public final class ScreenEffectLambda implements Function2 {

    /**
     * Selects the branch in invoke: 0 to 11 pick their own case, and any other value, negative
     * included, falls to the default branch.
     */
    public final int index;

    /**
     * One store instance serves every branch, and each branch casts what compose returns to the
     * type it expects, so a result of another type throws ClassCastException.
     */
    public final DelegatingStore stateProvider;

    /**
     * Neither argument is checked, so a null store fails only when invoke reaches compose.
     */
    public ScreenEffectLambda(DelegatingStore delegatingStore, int index) {
        this.index = index;
        this.stateProvider = delegatingStore;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // index is final, so the same instance always takes the same branch.
        switch (this.index) {
            case 0: {
                // obj2 is only cast, so an argument that is not an Integer throws
                // ClassCastException before any composer call.
                c2.n_2 composer = (c2.n_2) obj;
                ((Integer) obj2).intValue();
                // The constant passed to d0 differs per branch and is matched by q(false) just
                // before return, so an early return added between them would skip that q(false).
                composer.d0(1000355146);
                Object cached = composer.O();
                // The factory is built only when O returns the androidx.compose.runtime.Composer.Companion.getEmpty() sentinel. Later calls
                // reuse the stored object, so the argument given to the mapper is fixed at first
                // construction.
                if (cached == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    cached = new FlowActionMapper(7);
                    composer.o0(cached);
                }
                Function1 factory = (Function1) cached;
                // The store result is cast to ScopedProvider, and cases 2, 8, 10 and the default
                // make this same call, so among them only the factory differs.
                NavigationFlowKt.ObserveScreenState((ScopedProvider) this.stateProvider.compose(factory, composer, 6), SupportKey.INSTANCE, composer, 48);
                composer.q(false);
                return null;
            }
            case 1: {
                c2.n_2 composer = (c2.n_2) obj;
                ((Integer) obj2).intValue();
                composer.d0(-387321718);
                Object cached = composer.O();
                Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                if (cached == empty) {
                    // RetryPolicy(3) is this branch's factory, and like every factory it is built
                    // only on the empty sentinel.
                    cached = new RetryPolicy(3);
                    composer.o0(cached);
                }
                Function1 factory = (Function1) cached;
                // The component drives every keyed value below: each one is rebuilt when g or i on
                // its inputs returns true or O returns the empty sentinel.
                OnboardingDiModule component = (OnboardingDiModule) this.stateProvider.compose(factory, composer, 6);
                // The registry read through k goes into the ViewModelContext and StateCleanup, and
                // the scope holder goes to FlowScreen.
                ViewModelRegistry registry = (ViewModelRegistry) composer.k(DefaultHolder.defaultCache);
                CoroutineScopeHolder scopeHolder = (CoroutineScopeHolder) composer.k(CoroutineScopeKey.INSTANCE);
                boolean componentChanged = composer.g(component);
                Object scopeValue = composer.O();
                // The scope is taken from the component again whenever g returns true for it, not
                // only on the first pass, so a new component yields a new scope.
                if (componentChanged || scopeValue == empty) {
                    scopeValue = component.getScope();
                    composer.o0(scopeValue);
                }
                gb0.b0_2 scope = (gb0.b0_2) scopeValue;
                StateSource stateSource = (StateSource) composer.k(DefaultStates.DEFAULT_STATE);
                boolean componentChangedForState = composer.g(component);
                Object stateValue = composer.O();
                FlowDefaults defaults = FlowDefaults.INSTANCE;
                if (componentChangedForState || stateValue == empty) {
                    // On the same trigger, the ViewModelContext is passed to gb0.e0_2.v before the
                    // component's mapper maps FlowDefaults.INSTANCE into the stored state.
                    gb0.e0_2.v(new ViewModelContext(registry, component, null, 15));
                    stateValue = component.getMapper().map(defaults);
                    composer.o0(stateValue);
                }
                ViewModelState state = (ViewModelState) stateValue;
                boolean stateChanged = composer.g(state);
                Object effectValue = composer.O();
                // The effect is rebuilt only when g returns true for the state, and LaunchedEffect
                // below runs it with FlowDefaults.INSTANCE as its key.
                if (stateChanged || effectValue == empty) {
                    effectValue = new StateEffect(state, null, 1);
                    composer.o0(effectValue);
                }
                androidx.compose.runtime.EffectsKt.LaunchedEffect(defaults, (Function2) effectValue, composer, 0);
                // The five checks are joined with the non-short-circuit | operator, so every g and
                // i call runs on each pass even after one returns true; using || would skip the
                // later calls.
                boolean anyChanged = composer.i(scope) | composer.g(stateSource) | composer.g(state) | composer.i(component) | composer.g(registry);
                Object cleanupValue = composer.O();
                if (anyChanged || cleanupValue == empty) {
                    // StateCleanup takes all five checked inputs, so it is replaced whenever any
                    // of them is reported changed.
                    cleanupValue = new StateCleanup(15, component, state, stateSource, scope, registry);
                    composer.o0(cleanupValue);
                }
                c2.b_2.c(state, stateSource, (Function1) cleanupValue, composer);
                // FlowScreen has no change check, only the sentinel test, so it keeps the first
                // component, state and scope holder even when later passes compute new ones.
                Object screenValue = composer.O();
                if (screenValue == empty) {
                    screenValue = new FlowScreen(component, state, scopeHolder);
                    composer.o0(screenValue);
                }
                FlowScreen screen = (FlowScreen) screenValue;
                // Provides the component to the screen content below
                c2.b_2.a(FlowLocals.LOCAL_COMPONENT.a(component), k2.c_2.e(1211473216, true, new AccountKind(state, screen, component, 48, 4), composer), composer, 56);
                composer.q(false);
                return null;
            }
            case 2: {
                c2.n_2 composer = (c2.n_2) obj;
                ((Integer) obj2).intValue();
                composer.d0(-858002000);
                Object cached = composer.O();
                if (cached == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    // MappingFunction(17) takes the place of FlowActionMapper(7) from case 0, and
                    // the rest of the branch matches case 0.
                    cached = new MappingFunction(17);
                    composer.o0(cached);
                }
                Function1 factory = (Function1) cached;
                NavigationFlowKt.ObserveScreenState((ScopedProvider) this.stateProvider.compose(factory, composer, 6), SupportKey.INSTANCE, composer, 48);
                composer.q(false);
                return null;
            }
            case 3: {
                c2.n_2 composer = (c2.n_2) obj;
                ((Integer) obj2).intValue();
                composer.d0(-359769093);
                Object cached = composer.O();
                if (cached == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    cached = new StateAccessor(17);
                    composer.o0(cached);
                }
                Function1 factory = (Function1) cached;
                // MyQuateVel is outside the O check, so a new one is constructed on every
                // invocation.
                NavFlowsKt.RenderScreen((TradersComponent) this.stateProvider.compose(factory, composer, 6), new MyQuateVel(), composer, 48);
                composer.q(false);
                return null;
            }
            case 4: {
                c2.n_2 composer = (c2.n_2) obj;
                ((Integer) obj2).intValue();
                composer.d0(365973566);
                Object cached = composer.O();
                if (cached == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    cached = new StateAccessor(16);
                    composer.o0(cached);
                }
                Function1 factory = (Function1) cached;
                // Cases 4 and 5 both call VerificationScreen with a ProfileComponent, and they
                // differ in the second argument (LoadingSource here, ErrorSource there) and in the
                // factory (StateAccessor(16) versus StateAccessor(18)).
                VerificationFlowKt.VerificationScreen((ProfileComponent) this.stateProvider.compose(factory, composer, 6), LoadingSource.INSTANCE, composer, 48);
                composer.q(false);
                return null;
            }
            case 5: {
                c2.n_2 composer = (c2.n_2) obj;
                ((Integer) obj2).intValue();
                composer.d0(1584253183);
                Object cached = composer.O();
                if (cached == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    cached = new StateAccessor(18);
                    composer.o0(cached);
                }
                Function1 factory = (Function1) cached;
                VerificationFlowKt.VerificationScreen((ProfileComponent) this.stateProvider.compose(factory, composer, 6), ErrorSource.INSTANCE, composer, 48);
                composer.q(false);
                return null;
            }
            case 6: {
                c2.n_2 composer = (c2.n_2) obj;
                ((Integer) obj2).intValue();
                composer.d0(-801394892);
                Object cached = composer.O();
                if (cached == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    cached = new StateAccessor(14);
                    composer.o0(cached);
                }
                Function1 factory = (Function1) cached;
                // Cases 6 and 9 both bind effects for a FinancesComponent with a fresh TopUp on
                // each call; only the factory differs, StateAccessor(14) here and ValueMapper(27)
                // there.
                ScreenFlows.bindScreenEffects((FinancesComponent) this.stateProvider.compose(factory, composer, 6), new TopUp(), composer);
                composer.q(false);
                return null;
            }
            case 7: {
                c2.n_2 composer = (c2.n_2) obj;
                ((Integer) obj2).intValue();
                composer.d0(-2032595195);
                Object cached = composer.O();
                if (cached == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    cached = new StateAccessor(15);
                    composer.o0(cached);
                }
                Function1 factory = (Function1) cached;
                // This branch uses the same component type as case 3, but passes
                // CacheProvider.INSTANCE instead of a new MyQuateVel.
                NavFlowsKt.RenderScreen((TradersComponent) this.stateProvider.compose(factory, composer, 6), CacheProvider.INSTANCE, composer, 48);
                composer.q(false);
                return null;
            }
            case 8: {
                c2.n_2 composer = (c2.n_2) obj;
                ((Integer) obj2).intValue();
                composer.d0(1033105711);
                Object cached = composer.O();
                if (cached == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    cached = new ActionFunction(9);
                    composer.o0(cached);
                }
                Function1 factory = (Function1) cached;
                // ActionFunction(9) is the factory, and the observe call matches case 0.
                NavigationFlowKt.ObserveScreenState((ScopedProvider) this.stateProvider.compose(factory, composer, 6), SupportKey.INSTANCE, composer, 48);
                composer.q(false);
                return null;
            }
            case 9: {
                c2.n_2 composer = (c2.n_2) obj;
                ((Integer) obj2).intValue();
                composer.d0(805160951);
                Object cached = composer.O();
                if (cached == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    cached = new ValueMapper(27);
                    composer.o0(cached);
                }
                Function1 factory = (Function1) cached;
                ScreenFlows.bindScreenEffects((FinancesComponent) this.stateProvider.compose(factory, composer, 6), new TopUp(), composer);
                composer.q(false);
                return null;
            }
            case 10: {
                c2.n_2 composer = (c2.n_2) obj;
                ((Integer) obj2).intValue();
                composer.d0(-471935742);
                Object cached = composer.O();
                if (cached == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    cached = new ParamMapper(13);
                    composer.o0(cached);
                }
                Function1 factory = (Function1) cached;
                // ParamMapper(13) feeds the same ScopedProvider observe call as case 0.
                NavigationFlowKt.ObserveScreenState((ScopedProvider) this.stateProvider.compose(factory, composer, 6), SupportKey.INSTANCE, composer, 48);
                composer.q(false);
                return null;
            }
            case 11: {
                c2.n_2 composer = (c2.n_2) obj;
                ((Integer) obj2).intValue();
                composer.d0(-1981218856);
                Object cached = composer.O();
                if (cached == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    cached = new ParamMapper(10);
                    composer.o0(cached);
                }
                Function1 factory = (Function1) cached;
                // This is the only branch that casts to Services and calls FlowKt.renderScreen,
                // passing ScreenSettings.INSTANCE.
                FlowKt.renderScreen((Services) this.stateProvider.compose(factory, composer, 6), ScreenSettings.INSTANCE, composer, 48);
                composer.q(false);
                return null;
            }
            // Reached for any index outside 0 to 11, for example 12 or -1, and it uses
            // ParamMapper(9) where cases 10 and 11 use ParamMapper(13) and ParamMapper(10).
            default: {
                c2.n_2 composer = (c2.n_2) obj;
                ((Integer) obj2).intValue();
                composer.d0(405753495);
                Object cached = composer.O();
                if (cached == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    cached = new ParamMapper(9);
                    composer.o0(cached);
                }
                Function1 factory = (Function1) cached;
                NavigationFlowKt.ObserveScreenState((ScopedProvider) this.stateProvider.compose(factory, composer, 6), SupportKey.INSTANCE, composer, 48);
                composer.q(false);
                // Every branch returns null, so the result cannot tell callers which screen ran.
                return null;
            }
        }
    }
}
