/*
 * Renders one of five flow screens in a Jetpack Compose composition, picked by classId: four fixed
 * branches plus a default branch for every other value. Each branch reads the current state from
 * host.stateFlow and casts item and source to its own types. It then builds a chain of remembered
 * objects in a fixed order: a continuation function, a SubscriberSet that may hold a
 * FlowDismissFilter, a mapper, a scope from compose, an effect, a BackstackNavigator and a change
 * lambda. The navigator is then handed to the section content. Each object sits in a composer slot
 * and is rebuilt only when a value it captures is reported changed, so the order of remembered
 * reads must stay the same from one pass to the next. The classId 0 branch also turns its state
 * into an option list and draws a chats section and a bottom-sheet state.
 */
package app.screen;

import app.ui2.MetadataReader;
import app.ui2.ScreenFlows;

import visible.NavigationSource;

import app.state2.ComposableStore;
import app.state2.DefaultStates;
import app.state2.FlowDismissFilter;
import app.state2.StateSource;
import app.state2.SubscriberSet;
import app.state2.ViewModelState;

import app.trade.ui.TradeScreen;

import app.flow.BackstackNavigator;
import app.flow.FlowAnimations;
import app.flow.FlowCache;
import app.flow.FlowListener;
import app.flow.FlowObserver;
import app.flow.FlowRegistry;
import app.flow.FlowSettings;

import app.coroutine.BranchingSuspendLambda;
import app.coroutine.ResultWrapper;

import app.di6.CabinetComponent;
import app.di6.FinancesComponent;
import app.di6.TradersComponent;

import app.di2.OnboardingDiModule;

import app.auth.AuthComponent;

import app.state.ChatsSection;

import account.model.AppServices;
import account.model.EuAware;
import account.model.RegistrationStatus;

import app.deposit3.BankTransferOption;
import app.deposit3.CardOption;
import app.deposit3.CryptoOption;
import app.deposit3.DemoTopUpOption;
import app.deposit3.RepeatOption;
import app.deposit3.ReviewOption;
import app.deposit3.SettingsOption;
import app.deposit3.TopUpOption;

import app.actions.ResultHandlerLambda;
import app.feedback.ActionContinuation;

import app.flow3.ActionHandler;
import app.flow3.AuthResultType;
import app.flow3.AuthState;
import app.flow3.TransitionMapper;

import app.flow7.FlowDefaults;
import app.flow7.FlowDestination;
import app.flow7.FlowScreen;
import app.flow7.FlowScreenState;

import app.finance.model.Wallet;
import app.wallet.intents.Verify;

import app.navigation.NavigationFlow;
import app.cabinet3.ScreenFlowLambda;
import app.events2.EventHandlingCoroutine;
import app.pagelist.ResultDispatchContinuation;
import app.settings.StateCollectorLambda;
import app.nav.lazy.SwitchFunction;
import analytics4.AnalyticsHandler;
import profitability.LinearFlowAdapter;
import profitability.ProfitabilityEvent;
import profitability.ProfitabilityState;
import profitability.FlowTransitionFunction;

import app.screen.content.CacheProvider;
import app.screen.content.LinearFlowHandler;
import app.screen.content.MyQuateVel;
import app.screen.content.TraderIdentity;
import app.screen.content.QuateVelId;
import app.screen.content.TraderSummary;
import app.screen.content.TradersFlowResultObject;
import app.screen.content.TransitionFactory;

import app.util.MapHashing;
import app.lambdas.TimeoutToken;

import app.task.b_2;
import androidx.compose.runtime.Composer;
import app.task.q2_2;
import app.task.z_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * A Function2 called with a Composer and an Int flag word. The five constructor values fix which
 * branch runs and what it draws, so this one class serves several unrelated screens.
 */
public final class ScreenContentLambda implements Function2 {
    // Selects which screen this lambda renders.
    public final int classId;
    /**
     * Source of screen state. Every branch reads host.stateFlow through a holder on each pass and
     * casts the value to its own state type, so a value of the wrong type throws
     * ClassCastException.
     */
    public final ViewModelState host;
    /**
     * Flow object whose compose call gives the navigator scope and whose state names the filter.
     * It is cast to ProfileVerificationStep, ActionHandler, LinearFlowAdapter, LinearFlowHandler
     * or FlowScreen for classId 0, 1, 2, 3 and any other value.
     */
    public final ComposableStore item;
    /**
     * Declared as TradeScreen but cast to FinancesComponent, AuthComponent, CabinetComponent,
     * TradersComponent or OnboardingDiModule in the same branch order. The object passed in must
     * also implement the type its branch expects, or the cast throws.
     */
    public final TradeScreen source;
    /**
     * Flag word from the caller. Only its 8 and 64 bits reach the dirty mask that each branch
     * computes; all other bits are dropped.
     */
    public final int token;

    /**
     * The fourth argument becomes token and the fifth becomes classId, the reverse of the field
     * order. Swapping them would pick a different branch and a different dirty mask.
     */
    public ScreenContentLambda(ViewModelState viewModelState, ComposableStore composableStore, TradeScreen tradeScreen, int i, int i2) {
        this.classId = i2;
        this.host = viewModelState;
        this.item = composableStore;
        this.source = tradeScreen;
        this.token = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int classId = this.classId;
        int changed = this.token;
        TradeScreen screen = this.source;
        ComposableStore store = this.item;
        ViewModelState viewModel = this.host;
        // Marker compared with each m.rememberedValue() result. An object is built and stored with m.o0 only
        // when the read returns this marker or the branch's change check is true; otherwise the
        // instance that was read is reused.
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        // Values 0 to 3 pick fixed screens. Every other value, negative ones included, runs the
        // default onboarding branch.
        switch (classId) {
            case 0: {
                Composer m = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // The body runs only when m.T returns true; otherwise m.skipToGroupEnd() runs instead. The
                // second argument is false only when the low two bits of intValue are exactly 2,
                // e.g. intValue 2 or 6.
                if (m.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The state value is read again on every pass that executes. Whatever changes
                    // here is what the change checks below compare against their stored slots.
                    q2_2 stateHolder = b_2.l(jb0.u_2.g(viewModel.stateFlow), null, m, 1);
                    ProfileVerificationStep step = (ProfileVerificationStep) store;
                    Object value = stateHolder.getValue();
                    // Trace: token 8 gives 0 | 6 | 512 = 518, and token 64 gives 64 | 6 | 0 = 70.
                    // Token 72 gives 582, while token 0 or 1 gives 6, because only two bits of
                    // token are kept.
                    int dirty = (changed >> 3 & 8) << 3 | 6 | (changed & 8) << 6;
                    FinancesComponent owner = (FinancesComponent) screen;
                    DepositState state = (DepositState) value;
                    // This m.d0 is matched by the single m.endReplaceGroup() at the end of the branch. Any
                    // early return added in between would leave it unmatched.
                    m.startReplaceGroup(-1225442719);
                    // Remembered once with no change check, so the SwitchFunction keeps the owner
                    // from the first pass. The holder's value is cast to Boolean for
                    // ChatsSection.ChatsContent, so any other value type throws.
                    Object showChats = m.rememberedValue();
                    if (showChats == empty) {
                        showChats = b_2.p(new SwitchFunction(1, owner));
                        m.updateRememberedValue(showChats);
                    }
                    ChatsSection.ChatsContent(0, m, (Boolean) ((q2_2) showChats).getValue());
                    // Read from the AppServices.client local on every pass, but used only when the
                    // state is TopUpDemoOrRealAccount.
                    EuAware client = (EuAware) m.consume(AppServices.client);
                    List options;
                    // Each deposit state subtype maps to a fixed option list. The tests run in
                    // this order, so a state that matches more than one type takes the first
                    // match.
                    if (state instanceof NoneState) {
                        options = s70.f0_2.a;
                    } else if (state instanceof BankTransferState) {
                        options = Collections.singletonList(BankTransferOption.INSTANCE);
                    } else if (state instanceof CardState) {
                        options = Collections.singletonList(CardOption.INSTANCE);
                    } else if (state instanceof CryptoState) {
                        options = Collections.singletonList(CryptoOption.INSTANCE);
                    } else if (state instanceof DemoTopUp) {
                        options = Collections.singletonList(DemoTopUpOption.INSTANCE);
                    } else if (state instanceof TopUp) {
                        options = Collections.singletonList(TopUpOption.INSTANCE);
                    } else if (state instanceof TopUpDemoOrRealAccount) {
                        // Real top-up is chosen only when client is a RegistrationStatus with
                        // isInRealTradingMode set. Any other client, including one that is not a
                        // RegistrationStatus at all, gets the demo top-up option.
                        options = client instanceof RegistrationStatus && ((RegistrationStatus) client).isInRealTradingMode
                                ? Collections.singletonList(TopUpOption.INSTANCE)
                                : Collections.singletonList(DemoTopUpOption.INSTANCE);
                    } else if (state instanceof RepeatTopUp) {
                        options = Collections.singletonList(RepeatOption.INSTANCE);
                    } else if (state instanceof SettingsRepository) {
                        options = Collections.singletonList(SettingsOption.INSTANCE);
                    } else if (state instanceof ReviewState) {
                        options = Collections.singletonList(ReviewOption.INSTANCE);
                    } else {
                        // A state outside every listed subtype throws NoWhenBranchMatchedException
                        // after the replace group has started, so nothing below runs for it.
                        if (!(state instanceof VerifyWallet)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        Wallet wallet = ((VerifyWallet) state).wallet;
                        // The only case with more than one entry: in order, the settings option,
                        // the wallet itself and a Verify built from wallet.walletId.
                        options = Arrays.asList(new Object[]{SettingsOption.INSTANCE, wallet, new Verify(wallet.walletId)});
                    }
                    Iterable iterable = (Iterable) options;
                    // Every option is wrapped in a ResultWrapper in list order. The list is
                    // rebuilt on every pass, but it reaches a navigator only when the navigator is
                    // built again below.
                    ArrayList actualOptions = new ArrayList<>(s70.w_2.m(iterable, 10));
                    for (Object option : iterable) {
                        actualOptions.add(new ResultWrapper(option));
                    }
                    // With the dirty values above, dirty & 0x380 is 0 or 512, so the left test is
                    // 384 > 256 or 896 > 256 and always passes. Only m.changed(owner) decides whether
                    // the continuation is rebuilt.
                    int ownerChanged = (dirty & 0x380 ^ 0x180) > 256 && m.changed(owner) ? 1 : 0;
                    // The ActionContinuation captures owner and is rebuilt when owner changes. The
                    // navigator holds whichever instance existed when the navigator itself was
                    // last built.
                    Object schedule = m.rememberedValue();
                    if (ownerChanged != 0 || schedule == empty) {
                        schedule = new ActionContinuation(owner, null, 20);
                        m.updateRememberedValue(schedule);
                    }
                    Function2 function = (Function2) schedule;
                    z_2 flowCache = FlowCache.INSTANCE;
                    // Three composition locals are read on every pass. stateSource and registry
                    // feed the change checks for the effect and change lambdas. observer is used
                    // only when the subscriber set or the navigator is built.
                    FlowObserver observer = (FlowObserver) m.consume(flowCache);
                    StateSource stateSource = (StateSource) m.consume(DefaultStates.DEFAULT_STATE);
                    FlowRegistry registry = (FlowRegistry) m.consume(FlowSettings.codec);
                    // Worked out on every pass, but used only when the subscriber set is first
                    // built, so later step changes do not rename the filter.
                    String name = FlowAnimations.animationName(step.currentStep);
                    // Built only on the first pass, so the FlowListener test sees the observer of
                    // that pass. If the observer is a FlowListener, the set stays without any
                    // filter.
                    Object subscribers = m.rememberedValue();
                    if (subscribers == empty) {
                        SubscriberSet set = new SubscriberSet();
                        subscribers = set;
                        if (!(observer instanceof FlowListener)) {
                            ResultHandlerLambda handler = new ResultHandlerLambda(observer, null, 9);
                            // The filter is keyed to the ProfileFlowResult class and sends
                            // matching results to the handler, which holds the current observer.
                            FlowDismissFilter filter = new FlowDismissFilter(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ProfileFlowResult.class), handler, name);
                            set.filters.add(filter);
                        }
                        m.updateRememberedValue(subscribers);
                    }
                    SubscriberSet router = (SubscriberSet) subscribers;
                    // A constant mapper stored once so that compose gets the same function object
                    // on every pass.
                    Object mapper = m.rememberedValue();
                    if (mapper == empty) {
                        mapper = RouteMapper.ROUTE_OF;
                        m.updateRememberedValue(mapper);
                    }
                    // The scope is recomputed on every pass, but the navigator captures it only
                    // when the navigator is rebuilt.
                    gb0.b0_2 scope = (gb0.b0_2) step.compose((Function1) mapper, m, 54);
                    // A single | rather than || makes both checks run on every pass. Each change
                    // check reads the next composer slot, so skipping one would misalign every
                    // slot read after it.
                    boolean routerChanged = m.changed(stateSource) | m.changedInstance(router);
                    Object effect = m.rememberedValue();
                    if (routerChanged || effect == empty) {
                        // Rebuilt when stateSource or the router instance changes, then handed to
                        // b_2.c along with the same two values it captures.
                        effect = new StepEffectFactory(stateSource, router, 0);
                        m.updateRememberedValue(effect);
                    }
                    b_2.c(router, stateSource, (Function1) effect, m);
                    // Unlike the other branches, the navigator here is tied to the state. A
                    // changed state brings a new option list into a new navigator.
                    boolean stateChanged = m.changed(state);
                    Object navigator = m.rememberedValue();
                    if (stateChanged || navigator == empty) {
                        // Captures observer, the wrapped options, scope and a ScreenContinuation
                        // over function and step at build time. Between rebuilds, newer values of
                        // these are not seen by the navigator.
                        navigator = new BackstackNavigator(observer, actualOptions, scope, new ScreenContinuation(function, step, null, 0));
                        m.updateRememberedValue(navigator);
                    }
                    BackstackNavigator backstack = (BackstackNavigator) navigator;
                    // Both checks run for the slot-alignment reason above. When the navigator has
                    // just been rebuilt, the new object is what m.changed(backstack) compares with
                    // the old one.
                    boolean backstackChanged = m.changed(registry) | m.changed(backstack);
                    Object change = m.rememberedValue();
                    if (backstackChanged || change == empty) {
                        // Holds registry, step and backstack, so it always works with the
                        // navigator stored in the slot just above.
                        change = new ScreenChangeLambda(0, registry, step, backstack);
                        m.updateRememberedValue(change);
                    }
                    // Called after the change lambda is stored, with the same registry and
                    // backstack the lambda captured.
                    b_2.c(registry, backstack, (Function1) change, m);
                    l2.g_2 metadata = MetadataReader.rememberContent(m);
                    // The section content gets the same backstack as the change lambda, so both
                    // work on one navigator instance.
                    b_2.a(flowCache.a(backstack), k2.c_2.e(-71155998, true, new SectionContentLambda(metadata, backstack, 0), m), m, 56);
                    // bottomSheetMediator is called once and its result reused. A different owner
                    // on a later pass is not asked again.
                    Object sheet = m.rememberedValue();
                    if (sheet == empty) {
                        sheet = owner.bottomSheetMediator();
                        m.updateRememberedValue(sheet);
                    }
                    // Drawn after the navigator content and inside the outer replace group, so it
                    // stays part of this branch's slots.
                    ScreenFlows.renderScreenState((NavigationSource) sheet, m, 6);
                    // Matches m.startReplaceGroup(-1225442719) above.
                    m.endReplaceGroup();
                } else {
                    // On a skipped pass, none of the remembered objects are read or rebuilt, and
                    // earlier content stays as it was.
                    m.skipToGroupEnd();
                }
                return Unit.a;
            }
            case 1: {
                Composer m = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if (m.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Same state read as the deposit branch; the value must be an AuthState.
                    q2_2 stateHolder = b_2.l(jb0.u_2.g(viewModel.stateFlow), null, m, 1);
                    ActionHandler handler = (ActionHandler) store;
                    Object value = stateHolder.getValue();
                    // component is not used after this cast, but the cast still throws if source
                    // is not an AuthComponent.
                    AuthComponent component = (AuthComponent) screen;
                    AuthState state = (AuthState) value;
                    m.startReplaceGroup(695407413);
                    int dirty = (changed >> 3 & 8) << 3 | 6 | (changed & 8) << 6;
                    // As in the deposit branch, the left test is always true for this dirty mask:
                    // dirty & 0x70 is 0 or 64, giving 48 or 112. So m.changed(state) alone decides.
                    int stateChanged = (dirty & 0x70 ^ 0x30) > 32 && m.changed(state) ? 1 : 0;
                    Object schedule = m.rememberedValue();
                    if (stateChanged != 0 || schedule == empty) {
                        // The BranchingSuspendLambda captures the current AuthState and is
                        // replaced whenever m.changed(state) reports a change.
                        schedule = new BranchingSuspendLambda(state, null, 16);
                        m.updateRememberedValue(schedule);
                    }
                    Function2 function = (Function2) schedule;
                    // A fixed option list, unlike the state-derived one in the deposit branch. So
                    // the navigator below rebuilds only when m.changed(options) reports a change,
                    // not when the state changes.
                    s70.f0_2 options = s70.f0_2.a;
                    z_2 flowCache = FlowCache.INSTANCE;
                    FlowObserver observer = (FlowObserver) m.consume(flowCache);
                    StateSource stateSource = (StateSource) m.consume(DefaultStates.DEFAULT_STATE);
                    FlowRegistry registry = (FlowRegistry) m.consume(FlowSettings.codec);
                    // The filter name comes from handler.state on the first pass only, because the
                    // set below is built once.
                    String name = FlowAnimations.animationName(handler.state);
                    Object subscribers = m.rememberedValue();
                    if (subscribers == empty) {
                        SubscriberSet set = new SubscriberSet();
                        subscribers = set;
                        if (!(observer instanceof FlowListener)) {
                            StateCollectorLambda collector = new StateCollectorLambda(observer, null, 29);
                            // Matches results of the AuthResultType class and passes them to a
                            // StateCollectorLambda that holds the observer.
                            FlowDismissFilter filter = new FlowDismissFilter(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AuthResultType.class), collector, name);
                            set.filters.add(filter);
                        }
                        m.updateRememberedValue(subscribers);
                    }
                    SubscriberSet router = (SubscriberSet) subscribers;
                    Object mapper = m.rememberedValue();
                    if (mapper == empty) {
                        // TransitionMapper.FIRST is stored once and given to handler.compose on
                        // every pass.
                        mapper = TransitionMapper.FIRST;
                        m.updateRememberedValue(mapper);
                    }
                    gb0.b0_2 scope = (gb0.b0_2) handler.compose((Function1) mapper, m, 54);
                    boolean routerChanged = m.changed(stateSource) | m.changedInstance(router);
                    Object effect = m.rememberedValue();
                    if (routerChanged || effect == empty) {
                        effect = new StepEffectFactory(stateSource, router, 8);
                        m.updateRememberedValue(effect);
                    }
                    b_2.c(router, stateSource, (Function1) effect, m);
                    boolean optionsChanged = m.changed(options);
                    Object navigator = m.rememberedValue();
                    if (optionsChanged || navigator == empty) {
                        // The navigator keeps the function current at its build. A function
                        // rebuilt after a state change reaches a navigator only when the navigator
                        // is built again.
                        navigator = new BackstackNavigator(observer, options, scope, new ScreenContinuation(function, handler, null, 8));
                        m.updateRememberedValue(navigator);
                    }
                    BackstackNavigator backstack = (BackstackNavigator) navigator;
                    boolean backstackChanged = m.changed(registry) | m.changed(backstack);
                    Object change = m.rememberedValue();
                    if (backstackChanged || change == empty) {
                        // Built with the ActionHandler rather than a step, so the change handling
                        // follows handler's flow.
                        change = new ScreenChangeLambda(8, registry, handler, backstack);
                        m.updateRememberedValue(change);
                    }
                    b_2.c(registry, backstack, (Function1) change, m);
                    l2.g_2 metadata = MetadataReader.rememberContent(m);
                    b_2.a(flowCache.a(backstack), k2.c_2.e(-71155998, true, new SectionContentLambda(metadata, backstack, 8), m), m, 56);
                    // Closes the group opened with key 695407413. It runs only on the executing
                    // path, since skipped passes never open it.
                    m.endReplaceGroup();
                } else {
                    m.skipToGroupEnd();
                }
                return Unit.a;
            }
            case 2: {
                Composer m = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if (m.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    q2_2 stateHolder = b_2.l(jb0.u_2.g(viewModel.stateFlow), null, m, 1);
                    LinearFlowAdapter adapter = (LinearFlowAdapter) store;
                    // The value must be a ProfitabilityState, or the cast below throws.
                    Object value = stateHolder.getValue();
                    // owner is not used after this cast, but it still requires source to be a
                    // CabinetComponent.
                    CabinetComponent owner = (CabinetComponent) screen;
                    ProfitabilityState state = (ProfitabilityState) value;
                    m.startReplaceGroup(681946842);
                    int dirty = (changed >> 3 & 8) << 3 | 6 | (changed & 8) << 6;
                    // Same always-true left test as in the auth branch; only m.changed(state) decides.
                    int stateChanged = (dirty & 0x70 ^ 0x30) > 32 && m.changed(state) ? 1 : 0;
                    Object schedule = m.rememberedValue();
                    if (stateChanged != 0 || schedule == empty) {
                        // Captures the ProfitabilityState. It is rebuilt on a state change, but
                        // the navigator keeps the instance from its own last build.
                        schedule = new BranchingSuspendLambda(state, null, 25);
                        m.updateRememberedValue(schedule);
                    }
                    Function2 function = (Function2) schedule;
                    // The same fixed option list as the auth branch, so navigator rebuilds depend
                    // on options only.
                    s70.f0_2 options = s70.f0_2.a;
                    z_2 flowCache = FlowCache.INSTANCE;
                    FlowObserver observer = (FlowObserver) m.consume(flowCache);
                    StateSource stateSource = (StateSource) m.consume(DefaultStates.DEFAULT_STATE);
                    FlowRegistry registry = (FlowRegistry) m.consume(FlowSettings.codec);
                    // The filter name comes from adapter.state, read only while the set is first
                    // built.
                    String name = FlowAnimations.animationName(adapter.state);
                    Object subscribers = m.rememberedValue();
                    if (subscribers == empty) {
                        SubscriberSet set = new SubscriberSet();
                        subscribers = set;
                        if (!(observer instanceof FlowListener)) {
                            ResultDispatchContinuation collector = new ResultDispatchContinuation(observer, null, 11);
                            // Matches ProfitabilityEvent results and routes them to a
                            // ResultDispatchContinuation holding the observer.
                            FlowDismissFilter filter = new FlowDismissFilter(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ProfitabilityEvent.class), collector, name);
                            set.filters.add(filter);
                        }
                        m.updateRememberedValue(subscribers);
                    }
                    SubscriberSet router = (SubscriberSet) subscribers;
                    Object mapper = m.rememberedValue();
                    if (mapper == empty) {
                        // FlowTransitionFunction.INSTANCE_BACKGROUND is the mapper for this flow,
                        // stored on the first pass.
                        mapper = FlowTransitionFunction.INSTANCE_BACKGROUND;
                        m.updateRememberedValue(mapper);
                    }
                    // The adapter's compose result becomes the scope handed to a new navigator.
                    gb0.b0_2 scope = (gb0.b0_2) adapter.compose((Function1) mapper, m, 54);
                    boolean routerChanged = m.changed(stateSource) | m.changedInstance(router);
                    Object effect = m.rememberedValue();
                    if (routerChanged || effect == empty) {
                        effect = new StepEffectFactory(stateSource, router, 10);
                        m.updateRememberedValue(effect);
                    }
                    b_2.c(router, stateSource, (Function1) effect, m);
                    boolean optionsChanged = m.changed(options);
                    Object navigator = m.rememberedValue();
                    if (optionsChanged || navigator == empty) {
                        // Wraps the adapter and the function current at this moment in a
                        // ScreenContinuation.
                        navigator = new BackstackNavigator(observer, options, scope, new ScreenContinuation(function, adapter, null, 10));
                        m.updateRememberedValue(navigator);
                    }
                    BackstackNavigator backstack = (BackstackNavigator) navigator;
                    boolean backstackChanged = m.changed(registry) | m.changed(backstack);
                    Object change = m.rememberedValue();
                    if (backstackChanged || change == empty) {
                        // Rebuilt only with a new registry or navigator, so it tracks the
                        // navigator stored just above.
                        change = new ScreenChangeLambda(10, registry, adapter, backstack);
                        m.updateRememberedValue(change);
                    }
                    b_2.c(registry, backstack, (Function1) change, m);
                    l2.g_2 metadata = MetadataReader.rememberContent(m);
                    // The content lambda and the change lambda share one backstack object.
                    b_2.a(flowCache.a(backstack), k2.c_2.e(-71155998, true, new SectionContentLambda(metadata, backstack, 10), m), m, 56);
                    // Closes group 681946842 before returning.
                    m.endReplaceGroup();
                } else {
                    m.skipToGroupEnd();
                }
                return Unit.a;
            }
            case 3: {
                Composer m = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if (m.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    q2_2 stateHolder = b_2.l(jb0.u_2.g(viewModel.stateFlow), null, m, 1);
                    LinearFlowHandler flowHandler = (LinearFlowHandler) store;
                    Object value = stateHolder.getValue();
                    int dirty = (changed >> 3 & 8) << 3 | 6 | (changed & 8) << 6;
                    // traders is not used after this cast, but source must still be a
                    // TradersComponent.
                    TradersComponent traders = (TradersComponent) screen;
                    TraderIdentity state = (TraderIdentity) value;
                    // The outer group wraps all four subtype groups. Their distinct keys make a
                    // change of subtype drop the old subtype's slots instead of reading them as
                    // its own.
                    m.startReplaceGroup(-1312232729);
                    // One m.d0 group per TraderIdentity subtype, each closed by its own
                    // m.endReplaceGroup(). The outer m.d0 above is closed once after the if-chain.
                    if (state instanceof TraderSummary) {
                        m.startReplaceGroup(96218456);
                        Object schedule = m.rememberedValue();
                        if (schedule == empty) {
                            // Remembered with no change check, so this continuation stays fixed
                            // for as long as the TraderSummary group lives, whatever the state
                            // holds.
                            schedule = new NavigationFlow(2, null, 7);
                            m.updateRememberedValue(schedule);
                        }
                        Function2 function = (Function2) schedule;
                        // A fixed option list here too. The navigator follows options, not the
                        // TraderSummary content.
                        s70.f0_2 options = s70.f0_2.a;
                        z_2 flowCache = FlowCache.INSTANCE;
                        FlowObserver observer = (FlowObserver) m.consume(flowCache);
                        StateSource stateSource = (StateSource) m.consume(DefaultStates.DEFAULT_STATE);
                        FlowRegistry registry = (FlowRegistry) m.consume(FlowSettings.codec);
                        String name = FlowAnimations.animationName(flowHandler.state);
                        Object subscribers = m.rememberedValue();
                        if (subscribers == empty) {
                            SubscriberSet set = new SubscriberSet();
                            subscribers = set;
                            if (!(observer instanceof FlowListener)) {
                                EventHandlingCoroutine event = new EventHandlingCoroutine(observer, null, 8);
                                // Each traders subtype uses the TradersFlowResultObject class for
                                // its filter but a different EventHandlingCoroutine instance.
                                FlowDismissFilter filter = new FlowDismissFilter(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TradersFlowResultObject.class), event, name);
                                set.filters.add(filter);
                            }
                            m.updateRememberedValue(subscribers);
                        }
                        SubscriberSet router = (SubscriberSet) subscribers;
                        Object mapper = m.rememberedValue();
                        if (mapper == empty) {
                            // TRANSITION_5 is the mapper for the summary view, stored once.
                            mapper = TransitionFactory.TRANSITION_5;
                            m.updateRememberedValue(mapper);
                        }
                        gb0.b0_2 scope = (gb0.b0_2) flowHandler.compose((Function1) mapper, m, 54);
                        boolean routerChanged = m.changed(stateSource) | m.changedInstance(router);
                        Object effect = m.rememberedValue();
                        if (routerChanged || effect == empty) {
                            effect = new StepEffectFactory(stateSource, router, 16);
                            m.updateRememberedValue(effect);
                        }
                        b_2.c(router, stateSource, (Function1) effect, m);
                        boolean optionsChanged = m.changed(options);
                        Object navigator = m.rememberedValue();
                        if (optionsChanged || navigator == empty) {
                            // Captures flowHandler and the remembered NavigationFlow when built.
                            navigator = new BackstackNavigator(observer, options, scope, new ScreenContinuation(function, flowHandler, null, 17));
                            m.updateRememberedValue(navigator);
                        }
                        BackstackNavigator backstack = (BackstackNavigator) navigator;
                        boolean backstackChanged = m.changed(registry) | m.changed(backstack);
                        Object change = m.rememberedValue();
                        if (backstackChanged || change == empty) {
                            change = new ScreenChangeLambda(17, registry, flowHandler, backstack);
                            m.updateRememberedValue(change);
                        }
                        b_2.c(registry, backstack, (Function1) change, m);
                        l2.g_2 metadata = MetadataReader.rememberContent(m);
                        // The content is built from the backstack stored in this subtype's own
                        // group.
                        b_2.a(flowCache.a(backstack), k2.c_2.e(-71155998, true, new SectionContentLambda(metadata, backstack, 17), m), m, 56);
                        m.endReplaceGroup();
                    } else if (state instanceof QuateVelId) {
                        // Entered when the state is a QuateVelId and not a TraderSummary, since
                        // the tests run in order.
                        m.startReplaceGroup(96221310);
                        // The left test is always true here as well. A new QuateVelId
                        // instance that m.g reports as changed rebuilds the continuation.
                        int stateChanged = (dirty & 0x70 ^ 0x30) > 32 && m.changed(state) ? 1 : 0;
                        Object schedule = m.rememberedValue();
                        if (stateChanged != 0 || schedule == empty) {
                            // ScreenFlowLambda captures the QuateVelId itself, so a new id value
                            // that counts as changed gives a new continuation.
                            schedule = new ScreenFlowLambda((QuateVelId) state, null, 25);
                            m.updateRememberedValue(schedule);
                        }
                        Function2 function = (Function2) schedule;
                        s70.f0_2 options = s70.f0_2.a;
                        z_2 flowCache = FlowCache.INSTANCE;
                        FlowObserver observer = (FlowObserver) m.consume(flowCache);
                        StateSource stateSource = (StateSource) m.consume(DefaultStates.DEFAULT_STATE);
                        FlowRegistry registry = (FlowRegistry) m.consume(FlowSettings.codec);
                        // All traders subtypes take the filter name from flowHandler.state, not
                        // from the subtype instance.
                        String name = FlowAnimations.animationName(flowHandler.state);
                        Object subscribers = m.rememberedValue();
                        if (subscribers == empty) {
                            SubscriberSet set = new SubscriberSet();
                            subscribers = set;
                            if (!(observer instanceof FlowListener)) {
                                EventHandlingCoroutine event = new EventHandlingCoroutine(observer, null, 9);
                                FlowDismissFilter filter = new FlowDismissFilter(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TradersFlowResultObject.class), event, name);
                                set.filters.add(filter);
                            }
                            m.updateRememberedValue(subscribers);
                        }
                        SubscriberSet router = (SubscriberSet) subscribers;
                        Object mapper = m.rememberedValue();
                        if (mapper == empty) {
                            // TRANSITION_7 is the mapper used only for QuateVelId states.
                            mapper = TransitionFactory.TRANSITION_7;
                            m.updateRememberedValue(mapper);
                        }
                        gb0.b0_2 scope = (gb0.b0_2) flowHandler.compose((Function1) mapper, m, 54);
                        boolean routerChanged = m.changed(stateSource) | m.changedInstance(router);
                        Object effect = m.rememberedValue();
                        if (routerChanged || effect == empty) {
                            effect = new StepEffectFactory(stateSource, router, 17);
                            m.updateRememberedValue(effect);
                        }
                        b_2.c(router, stateSource, (Function1) effect, m);
                        boolean optionsChanged = m.changed(options);
                        Object navigator = m.rememberedValue();
                        if (optionsChanged || navigator == empty) {
                            // Built from the function current at this moment. A later id change
                            // reaches the navigator only if options also change.
                            navigator = new BackstackNavigator(observer, options, scope, new ScreenContinuation(function, flowHandler, null, 14));
                            m.updateRememberedValue(navigator);
                        }
                        BackstackNavigator backstack = (BackstackNavigator) navigator;
                        boolean backstackChanged = m.changed(registry) | m.changed(backstack);
                        Object change = m.rememberedValue();
                        if (backstackChanged || change == empty) {
                            change = new ScreenChangeLambda(14, registry, flowHandler, backstack);
                            m.updateRememberedValue(change);
                        }
                        b_2.c(registry, backstack, (Function1) change, m);
                        l2.g_2 metadata = MetadataReader.rememberContent(m);
                        b_2.a(flowCache.a(backstack), k2.c_2.e(-71155998, true, new SectionContentLambda(metadata, backstack, 14), m), m, 56);
                        // Closes group 96221310, leaving only the outer traders group open.
                        m.endReplaceGroup();
                    } else if (state instanceof MyQuateVel) {
                        // Reached for a MyQuateVel state that matched neither earlier type.
                        m.startReplaceGroup(96226339);
                        // Same rule as the QuateVelId branch, applied to MyQuateVel.
                        int stateChanged = (dirty & 0x70 ^ 0x30) > 32 && m.changed(state) ? 1 : 0;
                        Object schedule = m.rememberedValue();
                        if (stateChanged != 0 || schedule == empty) {
                            // Captures the MyQuateVel instance and follows the same rebuild rule
                            // as the QuateVelId branch.
                            schedule = new ScreenFlowLambda((MyQuateVel) state, null, 26);
                            m.updateRememberedValue(schedule);
                        }
                        Function2 function = (Function2) schedule;
                        s70.f0_2 options = s70.f0_2.a;
                        z_2 flowCache = FlowCache.INSTANCE;
                        FlowObserver observer = (FlowObserver) m.consume(flowCache);
                        StateSource stateSource = (StateSource) m.consume(DefaultStates.DEFAULT_STATE);
                        FlowRegistry registry = (FlowRegistry) m.consume(FlowSettings.codec);
                        String name = FlowAnimations.animationName(flowHandler.state);
                        Object subscribers = m.rememberedValue();
                        if (subscribers == empty) {
                            SubscriberSet set = new SubscriberSet();
                            subscribers = set;
                            if (!(observer instanceof FlowListener)) {
                                EventHandlingCoroutine event = new EventHandlingCoroutine(observer, null, 6);
                                FlowDismissFilter filter = new FlowDismissFilter(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TradersFlowResultObject.class), event, name);
                                set.filters.add(filter);
                            }
                            m.updateRememberedValue(subscribers);
                        }
                        SubscriberSet router = (SubscriberSet) subscribers;
                        Object mapper = m.rememberedValue();
                        if (mapper == empty) {
                            // TRANSITION_1 is the mapper for MyQuateVel states.
                            mapper = TransitionFactory.TRANSITION_1;
                            m.updateRememberedValue(mapper);
                        }
                        gb0.b0_2 scope = (gb0.b0_2) flowHandler.compose((Function1) mapper, m, 54);
                        boolean routerChanged = m.changed(stateSource) | m.changedInstance(router);
                        Object effect = m.rememberedValue();
                        if (routerChanged || effect == empty) {
                            effect = new StepEffectFactory(stateSource, router, 14);
                            m.updateRememberedValue(effect);
                        }
                        b_2.c(router, stateSource, (Function1) effect, m);
                        boolean optionsChanged = m.changed(options);
                        Object navigator = m.rememberedValue();
                        if (optionsChanged || navigator == empty) {
                            // Pairs the MyQuateVel continuation with flowHandler inside the
                            // navigator.
                            navigator = new BackstackNavigator(observer, options, scope, new ScreenContinuation(function, flowHandler, null, 15));
                            m.updateRememberedValue(navigator);
                        }
                        BackstackNavigator backstack = (BackstackNavigator) navigator;
                        boolean backstackChanged = m.changed(registry) | m.changed(backstack);
                        Object change = m.rememberedValue();
                        if (backstackChanged || change == empty) {
                            change = new ScreenChangeLambda(15, registry, flowHandler, backstack);
                            m.updateRememberedValue(change);
                        }
                        b_2.c(registry, backstack, (Function1) change, m);
                        l2.g_2 metadata = MetadataReader.rememberContent(m);
                        b_2.a(flowCache.a(backstack), k2.c_2.e(-71155998, true, new SectionContentLambda(metadata, backstack, 15), m), m, 56);
                        // Closes group 96226339.
                        m.endReplaceGroup();
                    } else {
                        // Any other TraderIdentity throws before its own m.d0. Neither that group
                        // nor the outer one is closed with m.endReplaceGroup() on this path.
                        if (!(state instanceof CacheProvider)) {
                            // The value from MapHashing.invalidState is thrown, so the method
                            // exits with that exception for any state not matched above.
                            throw MapHashing.invalidState(96217244, m, false);
                        }
                        // CacheProvider follows the TraderSummary pattern: a NavigationFlow
                        // remembered once, with no change check.
                        m.startReplaceGroup(96229268);
                        Object schedule = m.rememberedValue();
                        if (schedule == empty) {
                            schedule = new NavigationFlow(2, null, 8);
                            m.updateRememberedValue(schedule);
                        }
                        Function2 function = (Function2) schedule;
                        s70.f0_2 options = s70.f0_2.a;
                        z_2 flowCache = FlowCache.INSTANCE;
                        FlowObserver observer = (FlowObserver) m.consume(flowCache);
                        StateSource stateSource = (StateSource) m.consume(DefaultStates.DEFAULT_STATE);
                        FlowRegistry registry = (FlowRegistry) m.consume(FlowSettings.codec);
                        String name = FlowAnimations.animationName(flowHandler.state);
                        Object subscribers = m.rememberedValue();
                        if (subscribers == empty) {
                            SubscriberSet set = new SubscriberSet();
                            subscribers = set;
                            if (!(observer instanceof FlowListener)) {
                                EventHandlingCoroutine event = new EventHandlingCoroutine(observer, null, 7);
                                FlowDismissFilter filter = new FlowDismissFilter(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TradersFlowResultObject.class), event, name);
                                set.filters.add(filter);
                            }
                            m.updateRememberedValue(subscribers);
                        }
                        SubscriberSet router = (SubscriberSet) subscribers;
                        Object mapper = m.rememberedValue();
                        if (mapper == empty) {
                            // TRANSITION_3 is the mapper for CacheProvider states.
                            mapper = TransitionFactory.TRANSITION_3;
                            m.updateRememberedValue(mapper);
                        }
                        gb0.b0_2 scope = (gb0.b0_2) flowHandler.compose((Function1) mapper, m, 54);
                        boolean routerChanged = m.changed(stateSource) | m.changedInstance(router);
                        Object effect = m.rememberedValue();
                        if (routerChanged || effect == empty) {
                            effect = new StepEffectFactory(stateSource, router, 15);
                            m.updateRememberedValue(effect);
                        }
                        b_2.c(router, stateSource, (Function1) effect, m);
                        boolean optionsChanged = m.changed(options);
                        Object navigator = m.rememberedValue();
                        if (optionsChanged || navigator == empty) {
                            // The navigator for this subtype is rebuilt only on an options change
                            // or on the first pass of this group.
                            navigator = new BackstackNavigator(observer, options, scope, new ScreenContinuation(function, flowHandler, null, 16));
                            m.updateRememberedValue(navigator);
                        }
                        BackstackNavigator backstack = (BackstackNavigator) navigator;
                        boolean backstackChanged = m.changed(registry) | m.changed(backstack);
                        Object change = m.rememberedValue();
                        if (backstackChanged || change == empty) {
                            change = new ScreenChangeLambda(16, registry, flowHandler, backstack);
                            m.updateRememberedValue(change);
                        }
                        b_2.c(registry, backstack, (Function1) change, m);
                        l2.g_2 metadata = MetadataReader.rememberContent(m);
                        b_2.a(flowCache.a(backstack), k2.c_2.e(-71155998, true, new SectionContentLambda(metadata, backstack, 16), m), m, 56);
                        // Closes group 96229268.
                        m.endReplaceGroup();
                    }
                    // Matches m.startReplaceGroup(-1312232729). It runs after whichever subtype branch completed.
                    m.endReplaceGroup();
                } else {
                    m.skipToGroupEnd();
                }
                return Unit.a;
            }
            default: {
                Composer m = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if (m.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    q2_2 stateHolder = b_2.l(jb0.u_2.g(viewModel.stateFlow), null, m, 1);
                    FlowScreen flowScreen = (FlowScreen) store;
                    Object value = stateHolder.getValue();
                    // The cast requires source to be an OnboardingDiModule. That module is also
                    // the only input checked for rebuilding the continuation.
                    OnboardingDiModule onboardingDiModule = (OnboardingDiModule) screen;
                    FlowScreenState state = (FlowScreenState) value;
                    m.startReplaceGroup(-806900045);
                    int dirty = (changed >> 3 & 8) << 3 | 6 | (changed & 8) << 6;
                    // As in the deposit branch, the left test always passes, so only
                    // m.changed(onboardingDiModule) decides whether the continuation is rebuilt.
                    int moduleChanged = (dirty & 0x380 ^ 0x180) > 256 && m.changed(onboardingDiModule) ? 1 : 0;
                    Object schedule = m.rememberedValue();
                    if (moduleChanged != 0 || schedule == empty) {
                        // The TimeoutToken captures the module, so a module reported as changed
                        // gives a new continuation. State changes do not replace it.
                        schedule = new TimeoutToken(onboardingDiModule, null, 28);
                        m.updateRememberedValue(schedule);
                    }
                    Function2 function = (Function2) schedule;
                    s70.f0_2 options = s70.f0_2.a;
                    z_2 flowCache = FlowCache.INSTANCE;
                    FlowObserver observer = (FlowObserver) m.consume(flowCache);
                    StateSource stateSource = (StateSource) m.consume(DefaultStates.DEFAULT_STATE);
                    FlowRegistry registry = (FlowRegistry) m.consume(FlowSettings.codec);
                    // Uses flowScreen.initialState rather than a current state, read only while
                    // the set is first built.
                    String name = FlowAnimations.animationName(flowScreen.initialState);
                    Object subscribers = m.rememberedValue();
                    if (subscribers == empty) {
                        SubscriberSet set = new SubscriberSet();
                        subscribers = set;
                        if (!(observer instanceof FlowListener)) {
                            AnalyticsHandler analyticsHandler = new AnalyticsHandler(observer, null, 28);
                            // Matches FlowDestination results and hands them to an
                            // AnalyticsHandler holding the observer.
                            FlowDismissFilter filter = new FlowDismissFilter(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FlowDestination.class), analyticsHandler, name);
                            set.filters.add(filter);
                        }
                        m.updateRememberedValue(subscribers);
                    }
                    SubscriberSet router = (SubscriberSet) subscribers;
                    Object mapper = m.rememberedValue();
                    if (mapper == empty) {
                        // FlowDefaults.stateMapper is stored once and reused by
                        // flowScreen.compose.
                        mapper = FlowDefaults.stateMapper;
                        m.updateRememberedValue(mapper);
                    }
                    gb0.b0_2 scope = (gb0.b0_2) flowScreen.compose((Function1) mapper, m, 54);
                    boolean routerChanged = m.changed(stateSource) | m.changedInstance(router);
                    Object effect = m.rememberedValue();
                    if (routerChanged || effect == empty) {
                        effect = new StepEffectFactory(stateSource, router, 18);
                        m.updateRememberedValue(effect);
                    }
                    b_2.c(router, stateSource, (Function1) effect, m);
                    boolean optionsChanged = m.changed(options);
                    Object navigator = m.rememberedValue();
                    if (optionsChanged || navigator == empty) {
                        // Captures the function current at build time. A module change reaches the
                        // navigator only if options also change.
                        navigator = new BackstackNavigator(observer, options, scope, new ScreenContinuation(function, flowScreen, null, 18));
                        m.updateRememberedValue(navigator);
                    }
                    BackstackNavigator backstack = (BackstackNavigator) navigator;
                    boolean backstackChanged = m.changed(registry) | m.changed(backstack);
                    Object change = m.rememberedValue();
                    if (backstackChanged || change == empty) {
                        // Tied to flowScreen and the current navigator, and rebuilt when either
                        // registry or the navigator changes.
                        change = new ScreenChangeLambda(18, registry, flowScreen, backstack);
                        m.updateRememberedValue(change);
                    }
                    b_2.c(registry, backstack, (Function1) change, m);
                    l2.g_2 metadata = MetadataReader.rememberContent(m);
                    b_2.a(flowCache.a(backstack), k2.c_2.e(-71155998, true, new SectionContentLambda(metadata, backstack, 18), m), m, 56);
                    // Closes group -806900045 on the executing path.
                    m.endReplaceGroup();
                } else {
                    m.skipToGroupEnd();
                }
                // The default branch returns the same Unit.a as the fixed branches.
                return Unit.a;
            }
        }
    }
}
