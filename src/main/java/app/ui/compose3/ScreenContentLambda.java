/*
 * Renders one of six screen bodies chosen by caseIndex, reading its inputs from owner, state and
 * dependency with casts that depend on the case. Cases 0, 1, 3 and the default share one pipeline:
 * remember a Function2 event helper, read the observer, state source and registry locals, keep a
 * SubscriberSet that gets a FlowDismissFilter only when the observer is not a FlowListener, map
 * the step into a coroutine scope, create a BackstackNavigator, then pass the navigator with a
 * SectionContentLambda body to c2.b_2.a. Case 2 assembles the authorized trading screen and case 4
 * draws an amount chip.
 */
package app.ui.compose3;

import app.animation.d0_2;

import app.account4.AccountViewModel;

import app.account.ui2.AccountComposables;
import app.account.ui2.ListenerRegistry;
import app.account.ui2.LocalDefaults;

import app.ui2.a1_2;
import app.ui2.sf_2;

import authorized.AuthorizedContentLambda;

import app.tasks.BannerComponents;

import androidx.compose.runtime.Composer;
import app.task.p1_2;
import app.task.q2_2;
import app.task.z_2;

import app.cabinet.CabinetViewModel;

import cards.CardScreen;

import app.chart2.ChartViewModel;

import app.chart3.ChartWebViewKt;

import app.state.ChatsSection;

import componentevents.ComponentEventLambda;

import app.copy.config.CopyingConfiguration;

import app.copy.ui.CopyingConfigurationCallbacks;

import app.di7.AppComponent2;
import app.di7.ProviderFactory;

import app.ui.compose5.ComposeLambdaDispatcher;

import feedback.FeedbackComposables;

import app.flow.BackstackNavigator;
import app.flow.FlowAnimations;
import app.flow.FlowCache;
import app.flow.FlowListener;
import app.flow.FlowObserver;
import app.flow.FlowRegistry;
import app.flow.FlowSettings;

import flowevents.ObserverEventLambda;

import app.state2.ComposableStore;
import app.state2.DefaultStates;
import app.state2.FlowDismissFilter;
import app.state2.StateSource;
import app.state2.SubscriberSet;
import app.state2.ViewModelState;

import numberformat.NumberFormatter;

import formatting.CountryCodeFormatter;

import app.coroutine.state.b0_2;

import holders.ComponentHolder;

import java.math.BigDecimal;

import jb0.u_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import linearevents.LinearEventLambda;

import linearflow.LinearFlowEvent;
import linearflow.LinearFlowState;
import app.flow8.LinearFlowStep;
import app.flow8.TransitionSelector;

import linearscreens.LinearStepScreen;

import app.trading.nav.ConstantsHolder;
import app.trading.nav.TradingListener;

import app.common.util.NumericFieldKt;

import app.flow8.ChatEvent;
import app.onboarding3.FlowTransitionMapper;
import app.onboarding3.RegistrationStatus;

import s70.f0_2;

import screen.NavigatorEventLambda;
import screen.RegistryDisposeEffect;
import app.screen.SectionContentLambda;
import app.screen.StepEffectFactory;

import app.session.ExitAction;

import app.flow6.DrawableResources;
import app.flow6.FlowStepHandler;
import steps.StepFlowState;
import app.flow6.StepStateMapper;

import stepscreens.StepScreen;

import app.ui.theme.FontFamilies;
import app.ui.theme.ThemeColors;
import app.ui.theme.ThemeTextStyles;
import app.ui.theme.ThemeTypography;

import app.trade.ui.TradeScreen;

import app.flow5.AuthorizedFlowState;
import app.flow5.CallbackListener;
import app.flow5.DispatchLambda;
import app.flow5.ServiceMapper;
import app.flow5.TradingNavigator;

import app.core.VisibilityHolder;

import app.screen3.a6_2;

/**
 * A Compose body in lambda form: invoke takes a Composer and a Number holding change flags, and
 * every branch returns Unit.a.
 */
public final class ScreenContentLambda implements Function2 {
    /**
     * Values 0 to 4 select the numbered branches of invoke; every other value, negative ones
     * included, runs the linear-flow default branch.
     */
    public final int caseIndex;
    /**
     * Its type depends on the case: a ViewModelState whose stateFlow is collected in cases 0, 2, 3
     * and the default, a ComposableStore in case 1, and the displayed BigDecimal amount in case 4.
     */
    public final Object owner;
    /**
     * Per case: CardStatus (0), RegistrationStatus (1), TradingNavigator (2), FlowStepHandler (3),
     * CopyingConfiguration (4) and LinearFlowStep (default).
     */
    public final Object state;
    /**
     * Per case: a TradeScreen in cases 0, 3 and the default, a ComposeLambdaDispatcher in case 1,
     * an AppComponent2 in case 2 and CopyingConfigurationCallbacks in case 4.
     */
    public final Object dependency;

    /**
     * Stores the inputs without checks; if their types do not fit caseIndex, the
     * ClassCastException comes only when invoke runs that branch.
     */
    public ScreenContentLambda(int i, Object ownerValue, Object stateValue, Object dependencyValue) {
        caseIndex = i;
        owner = ownerValue;
        state = stateValue;
        dependency = dependencyValue;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int i = caseIndex;
        // Compose's sentinel for a slot never written. Every remember block compares
        // rememberedValue against it, so each value is built on first composition and rebuilt
        // later only when one of its listed keys changed.
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        switch (i) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int flags = ((Number) flagsArg).intValue();
                // For flags 2 the low two bits equal 2, so parametersChanged is false and the
                // composer may skip. For flags 0 the argument is true and the body runs. Bit 0 is
                // passed on as the second argument.
                if (!composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // Leaves this group as last composed; none of the remember slots below is read
                    // or written on this path.
                    composer.skipToGroupEnd();
                } else {
                    // The view model's stateFlow goes through u_2.g and c2.b_2.l. The resulting
                    // q2_2 yields the current CardFlowState through getValue just below.
                    q2_2 stateValue = c2.b_2.l(u_2.g(((ViewModelState) this.owner).stateFlow), null, composer, 1);
                    CardStatus cardStatus = (CardStatus) this.state;
                    Object value = stateValue.getValue();
                    CardScreen cardScreen = (CardScreen) (TradeScreen) this.dependency;
                    CardFlowState flowState = (CardFlowState) value;
                    // Opens the group that endReplaceGroup at the end of this branch closes. Only
                    // the executed path opens it, so the two calls must stay paired.
                    composer.startReplaceGroup(594132612);
                    // Remember slots are read by position within the group. The blocks below must
                    // keep their order, and none may become conditional, or a later block would
                    // receive another block's value.
                    Object remembered = composer.rememberedValue();
                    if (remembered == empty) {
                        // Built once and reused as the Function2 that the NavigatorEventLambda
                        // below wraps together with the card status.
                        remembered = new CountryCodeFormatter(2, null, 1);
                        composer.updateRememberedValue(remembered);
                    }
                    Function2 function2 = (Function2) remembered;
                    f0_2 defaults = f0_2.a;
                    // The observer, state source and registry are read from composition locals on
                    // each run. Only the state source and the registry are keys below, so a new
                    // observer alone rebuilds nothing that is already remembered.
                    z_2 compositionLocal = FlowCache.LocalObserver;
                    FlowObserver flowObserver = (FlowObserver) composer.consume(compositionLocal);
                    StateSource stateSource = (StateSource) composer.consume(DefaultStates.LocalStateSource);
                    FlowRegistry flowRegistry = (FlowRegistry) composer.consume(FlowSettings.LocalRegistry);
                    // The name is derived from the card status key; it tags the dismiss filter
                    // built below.
                    String rememberFlowAnimator = FlowAnimations.animationName(cardStatus.key);
                    Object rememberedSubscribers = composer.rememberedValue();
                    // This block runs only on first composition. Later runs reuse the same set, so
                    // at most one filter is ever added, and an observer that is a FlowListener
                    // leaves the set empty.
                    if (rememberedSubscribers == empty) {
                        SubscriberSet subscriberSet = new SubscriberSet();
                        rememberedSubscribers = subscriberSet;
                        if (!(flowObserver instanceof FlowListener)) {
                            ObserverEventLambda eventHandler = new ObserverEventLambda(flowObserver, null, 21);
                            // The filter is built from the DismissReason Kotlin class, the
                            // observer-backed handler and the animation name.
                            FlowDismissFilter flowDismissFilter = new FlowDismissFilter(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DismissReason.class), eventHandler, rememberFlowAnimator);
                            subscriberSet.subscribers.add(flowDismissFilter);
                        }
                        composer.updateRememberedValue(rememberedSubscribers);
                    }
                    SubscriberSet subscriberSet = (SubscriberSet) rememberedSubscribers;
                    Object rememberedMapper = composer.rememberedValue();
                    if (rememberedMapper == empty) {
                        // Unwrap maps a TradeScreen to its settings. Storing it hands mapState the
                        // same Function1 instance on every recomposition.
                        rememberedMapper = AnimationStateMapper.Unwrap;
                        composer.updateRememberedValue(rememberedMapper);
                    }
                    // The mapped result is cast to b0_2 and handed to the BackstackNavigator as
                    // its coroutine scope.
                    b0_2 coroutineScope = (b0_2) cardStatus.mapState((Function1) rememberedMapper, composer, 54);
                    // Bitwise | makes both calls run. Each call records its argument in its own
                    // slot, and a short-circuit || would skip one record and misalign the later
                    // slots.
                    boolean changed = composer.changed(stateSource) | composer.changedInstance(subscriberSet);
                    Object rememberedEffect = composer.rememberedValue();
                    // A new StepEffectFactory is made whenever the state source or subscriber set
                    // differs from the last run, so c2.b_2.c receives one built from the current
                    // pair.
                    if (changed || rememberedEffect == empty) {
                        rememberedEffect = new StepEffectFactory(stateSource, subscriberSet, 2);
                        composer.updateRememberedValue(rememberedEffect);
                    }
                    // The subscriber set and state source go first, followed by the remembered
                    // factory; the registry step below uses the same call shape.
                    c2.b_2.c(subscriberSet, stateSource, (Function1) rememberedEffect, composer);
                    boolean defaultsChanged = composer.changed(defaults);
                    Object rememberedNavigator = composer.rememberedValue();
                    // Only a change of the shared f0_2.a defaults rebuilds the navigator. A new
                    // observer or coroutine scope on a later run keeps the first
                    // BackstackNavigator.
                    if (defaultsChanged || rememberedNavigator == empty) {
                        rememberedNavigator = new BackstackNavigator(flowObserver, defaults, coroutineScope, new NavigatorEventLambda(function2, cardStatus, null, 2));
                        composer.updateRememberedValue(rememberedNavigator);
                    }
                    BackstackNavigator backstackNavigator = (BackstackNavigator) rememberedNavigator;
                    // Each navigation case passes one index to StepEffectFactory,
                    // NavigatorEventLambda, RegistryDisposeEffect and SectionContentLambda: 2
                    // here, 3 in case 1, 13 in case 3 and 19 in the default.
                    boolean registryChanged = composer.changed(flowRegistry) | composer.changed(backstackNavigator);
                    Object rememberedDispose = composer.rememberedValue();
                    if (registryChanged || rememberedDispose == empty) {
                        rememberedDispose = new RegistryDisposeEffect(2, flowRegistry, cardStatus, backstackNavigator);
                        composer.updateRememberedValue(rememberedDispose);
                    }
                    c2.b_2.c(flowRegistry, backstackNavigator, (Function1) rememberedDispose, composer);
                    // a1_2.b supplies the state holder that the SectionContentLambda body receives
                    // along with the navigator.
                    l2.g_2 stateHolder = a1_2.b(composer);
                    // compositionLocal.a pairs FlowCache.LocalObserver with the new navigator.
                    // c2.b_2.a receives that pair and the body built by k2.c_2.e, whose first
                    // argument -71155998 is the same in all four navigation cases.
                    c2.b_2.a(compositionLocal.a(backstackNavigator), k2.c_2.e(-71155998, true, new SectionContentLambda(stateHolder, backstackNavigator, 2), composer), composer, 56);
                    // Closes the group opened after the state was read; the skip branch makes
                    // neither call.
                    composer.endReplaceGroup();
                }
                return Unit.a;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int flags = ((Number) flagsArg).intValue();
                // This branch casts dependency and state before the skip check, so those casts run
                // on every call, even when the body is skipped.
                ComposeLambdaDispatcher composeLambdaDispatcher = (ComposeLambdaDispatcher) this.dependency;
                RegistrationStatus registrationStatus = (RegistrationStatus) this.state;
                if (!composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    // The store serves as owner here. Its key names the dismiss filter, its
                    // mapState yields the scope, and the store itself is a key of the dispose
                    // effect.
                    ComposableStore composableStore = (ComposableStore) this.owner;
                    // The keys are the status ordinal and the dispatcher. When either changes, a
                    // new d0_2 is built, and it takes the formatter's place as the Function2 given
                    // to NavigatorEventLambda.
                    boolean statusChanged = composer.changed(registrationStatus.ordinal()) | composer.changed(composeLambdaDispatcher);
                    // This branch opens no replace group, so its remember slots sit directly in
                    // the caller's group.
                    Object remembered = composer.rememberedValue();
                    if (statusChanged || remembered == empty) {
                        remembered = new d0_2(registrationStatus, composeLambdaDispatcher, null, 27);
                        composer.updateRememberedValue(remembered);
                    }
                    Function2 function2 = (Function2) remembered;
                    f0_2 defaults = f0_2.a;
                    z_2 compositionLocal = FlowCache.LocalObserver;
                    FlowObserver flowObserver = (FlowObserver) composer.consume(compositionLocal);
                    StateSource stateSource = (StateSource) composer.consume(DefaultStates.LocalStateSource);
                    FlowRegistry flowRegistry = (FlowRegistry) composer.consume(FlowSettings.LocalRegistry);
                    String rememberFlowAnimator = FlowAnimations.animationName(composableStore.getKey());
                    Object rememberedSubscribers = composer.rememberedValue();
                    if (rememberedSubscribers == empty) {
                        SubscriberSet subscriberSet = new SubscriberSet();
                        rememberedSubscribers = subscriberSet;
                        if (!(flowObserver instanceof FlowListener)) {
                            ObserverEventLambda eventHandler = new ObserverEventLambda(flowObserver, null, 24);
                            // Here the filter is built from the ChatEvent class instead of
                            // DismissReason.
                            FlowDismissFilter flowDismissFilter = new FlowDismissFilter(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ChatEvent.class), eventHandler, rememberFlowAnimator);
                            subscriberSet.subscribers.add(flowDismissFilter);
                        }
                        composer.updateRememberedValue(rememberedSubscribers);
                    }
                    SubscriberSet subscriberSet = (SubscriberSet) rememberedSubscribers;
                    Object rememberedMapper = composer.rememberedValue();
                    if (rememberedMapper == empty) {
                        // FlowTransitionMapper.stateMapper is this case's mapper; mapState below
                        // receives 6 where the other navigation cases pass 54.
                        rememberedMapper = FlowTransitionMapper.stateMapper;
                        composer.updateRememberedValue(rememberedMapper);
                    }
                    b0_2 coroutineScope = (b0_2) composableStore.mapState((Function1) rememberedMapper, composer, 6);
                    boolean changed = composer.changed(stateSource) | composer.changedInstance(subscriberSet);
                    Object rememberedEffect = composer.rememberedValue();
                    if (changed || rememberedEffect == empty) {
                        rememberedEffect = new StepEffectFactory(stateSource, subscriberSet, 3);
                        composer.updateRememberedValue(rememberedEffect);
                    }
                    c2.b_2.c(subscriberSet, stateSource, (Function1) rememberedEffect, composer);
                    boolean defaultsChanged = composer.changed(defaults);
                    Object rememberedNavigator = composer.rememberedValue();
                    if (defaultsChanged || rememberedNavigator == empty) {
                        rememberedNavigator = new BackstackNavigator(flowObserver, defaults, coroutineScope, new NavigatorEventLambda(function2, composableStore, null, 3));
                        composer.updateRememberedValue(rememberedNavigator);
                    }
                    BackstackNavigator backstackNavigator = (BackstackNavigator) rememberedNavigator;
                    // Unlike cases 0, 3 and the default, the store is also a key. Replacing the
                    // ComposableStore rebuilds the dispose effect even with the same registry and
                    // navigator.
                    boolean registryChanged = composer.changed(flowRegistry) | composer.changed(composableStore) | composer.changed(backstackNavigator);
                    Object rememberedDispose = composer.rememberedValue();
                    if (registryChanged || rememberedDispose == empty) {
                        rememberedDispose = new RegistryDisposeEffect(3, flowRegistry, composableStore, backstackNavigator);
                        composer.updateRememberedValue(rememberedDispose);
                    }
                    c2.b_2.c(flowRegistry, backstackNavigator, (Function1) rememberedDispose, composer);
                    l2.g_2 stateHolder = a1_2.b(composer);
                    // The branch ends with no endReplaceGroup, because it never started a group.
                    c2.b_2.a(compositionLocal.a(backstackNavigator), k2.c_2.e(-71155998, true, new SectionContentLambda(stateHolder, backstackNavigator, 3), composer), composer, 56);
                }
                return Unit.a;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                int flags = ((Number) flagsArg).intValue();
                if (!composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    // Uses the same state collection as case 0, here yielding an
                    // AuthorizedFlowState that is handed to AuthorizedContentLambda.
                    q2_2 stateValue = c2.b_2.l(u_2.g(((ViewModelState) this.owner).stateFlow), null, composer, 1);
                    TradingNavigator tradingNavigator = (TradingNavigator) this.state;
                    Object value = stateValue.getValue();
                    AppComponent2 appComponent2 = (AppComponent2) this.dependency;
                    AuthorizedFlowState authorizedFlowState = (AuthorizedFlowState) value;
                    composer.startReplaceGroup(-843465292);
                    // ChatsContent gets true here; case 3 and the default pass false.
                    ChatsSection.ChatsContent(6, composer, true);
                    Object remembered = composer.rememberedValue();
                    if (remembered == empty) {
                        // Created once from the component and kept for this slot. The block has no
                        // keys, so a different appComponent2 on a later run does not replace it.
                        remembered = appComponent2.createAccountViewModel();
                        composer.updateRememberedValue(remembered);
                    }
                    AccountViewModel accountViewModel = (AccountViewModel) remembered;
                    // c2.b_2.A turns the component's registry flow into q2_2 state. Its current
                    // value is provided to LocalDefaults.registryLocal below.
                    q2_2 registryState = c2.b_2.A(appComponent2.listenerRegistryFlow(), composer);
                    Object rememberedChart = composer.rememberedValue();
                    if (rememberedChart == empty) {
                        // Requested from appComponent2.cache.getOrCreate with a string key and a
                        // ProviderFactory, once per slot. Like the account view model, it ignores
                        // later component changes.
                        rememberedChart = (ChartViewModel) appComponent2.cache.getOrCreate("com.garmetor.jaldalia.feature.chart.domain.ChartModel", new ProviderFactory(appComponent2, 10));
                        composer.updateRememberedValue(rememberedChart);
                    }
                    ChartViewModel chartViewModel = (ChartViewModel) rememberedChart;
                    TradingListener tradingListener = (TradingListener) composer.consume(ConstantsHolder.LocalTradingListener);
                    StateSource stateSource = (StateSource) composer.consume(DefaultStates.LocalStateSource);
                    z_2 compositionLocal = FlowCache.LocalObserver;
                    FlowObserver flowObserver = (FlowObserver) composer.consume(compositionLocal);
                    boolean listenerChanged = composer.changed(tradingListener);
                    Object rememberedListener = composer.rememberedValue();
                    // Wraps the consumed TradingListener; a different listener builds a new
                    // CallbackListener.
                    if (listenerChanged || rememberedListener == empty) {
                        rememberedListener = new CallbackListener(tradingListener);
                        composer.updateRememberedValue(rememberedListener);
                    }
                    CallbackListener callbackListener = (CallbackListener) rememberedListener;
                    AppComponent2 component = tradingNavigator.component;
                    z_2 animationLocal = FlowAnimations.LocalAnimation;
                    // The dismiss filter here is named with the AppComponent2 class's simple name
                    // rather than a flow animation name.
                    String simpleName = AppComponent2.class.getSimpleName();
                    Object rememberedSubscribers = composer.rememberedValue();
                    if (rememberedSubscribers == empty) {
                        SubscriberSet subscriberSet = new SubscriberSet();
                        rememberedSubscribers = subscriberSet;
                        if (!(flowObserver instanceof FlowListener)) {
                            ComponentEventLambda eventHandler = new ComponentEventLambda(flowObserver, null, 15);
                            // Built from the ExitAction class and a ComponentEventLambda handler.
                            FlowDismissFilter flowDismissFilter = new FlowDismissFilter(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ExitAction.class), eventHandler, simpleName);
                            subscriberSet.subscribers.add(flowDismissFilter);
                        }
                        composer.updateRememberedValue(rememberedSubscribers);
                    }
                    SubscriberSet subscriberSet = (SubscriberSet) rememberedSubscribers;
                    boolean changed = composer.changed(stateSource) | composer.changedInstance(subscriberSet);
                    Object rememberedEffect = composer.rememberedValue();
                    if (changed || rememberedEffect == empty) {
                        // A DispatchLambda over the state source and set takes the place of the
                        // StepEffectFactory used by the navigation cases.
                        rememberedEffect = new DispatchLambda(0, stateSource, subscriberSet);
                        composer.updateRememberedValue(rememberedEffect);
                    }
                    c2.b_2.c(subscriberSet, stateSource, (Function1) rememberedEffect, composer);
                    // Four provided values go in as one array: the account view model, the chart
                    // view model, the registry's current value, and the callback listener paired
                    // with LocalObserver. The AuthorizedContentLambda body then gets the flow
                    // state and the navigator.
                    c2.b_2.b(new p1_2[]{AccountComposables.defaultLocal.a(accountViewModel), ChartWebViewKt.chartLocals.a(chartViewModel), LocalDefaults.registryLocal.a((ListenerRegistry) registryState.getValue()), compositionLocal.a(callbackListener)}, k2.c_2.e(1895173270, true, new AuthorizedContentLambda(1, authorizedFlowState, tradingNavigator), composer), composer, 56);
                    Object rememberedBannerMapper = composer.rememberedValue();
                    if (rememberedBannerMapper == empty) {
                        // The banner and the sheet each keep their own remembered ServiceMapper,
                        // read in this order after the authorized content.
                        rememberedBannerMapper = ServiceMapper.mapperEleven;
                        composer.updateRememberedValue(rememberedBannerMapper);
                    }
                    // The banner's VisibilityHolder comes from tradingNavigator.mapState with
                    // mapperEleven.
                    BannerComponents.BannerContent((VisibilityHolder) tradingNavigator.mapState((Function1) rememberedBannerMapper, composer, 54), composer, 0);
                    Object rememberedSheetMapper = composer.rememberedValue();
                    if (rememberedSheetMapper == empty) {
                        rememberedSheetMapper = ServiceMapper.mapperTwelve;
                        composer.updateRememberedValue(rememberedSheetMapper);
                    }
                    // The sheet receives the CabinetViewModel that mapState returns for
                    // mapperTwelve.
                    FeedbackComposables.DismissableSheet((CabinetViewModel) tradingNavigator.mapState((Function1) rememberedSheetMapper, composer, 54), composer, 8);
                    composer.endReplaceGroup();
                }
                return Unit.a;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                int flags = ((Number) flagsArg).intValue();
                if (!composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    // Follows case 0 step for step with a FlowStepHandler and a StepFlowState. The
                    // differences are the group key, the ChatsContent call, the DrawableResources
                    // filter class, StepStateMapper.Default and index 13.
                    q2_2 stateValue = c2.b_2.l(u_2.g(((ViewModelState) this.owner).stateFlow), null, composer, 1);
                    FlowStepHandler flowStepHandler = (FlowStepHandler) this.state;
                    Object value = stateValue.getValue();
                    StepScreen stepScreen = (StepScreen) (TradeScreen) this.dependency;
                    StepFlowState flowState = (StepFlowState) value;
                    composer.startReplaceGroup(-163595599);
                    // Drawn inside this branch's replace group, before the remembered formatter is
                    // read.
                    ChatsSection.ChatsContent(6, composer, false);
                    Object remembered = composer.rememberedValue();
                    if (remembered == empty) {
                        remembered = new CountryCodeFormatter(2, null, 6);
                        composer.updateRememberedValue(remembered);
                    }
                    Function2 function2 = (Function2) remembered;
                    f0_2 defaults = f0_2.a;
                    z_2 compositionLocal = FlowCache.LocalObserver;
                    FlowObserver flowObserver = (FlowObserver) composer.consume(compositionLocal);
                    StateSource stateSource = (StateSource) composer.consume(DefaultStates.LocalStateSource);
                    FlowRegistry flowRegistry = (FlowRegistry) composer.consume(FlowSettings.LocalRegistry);
                    // The handler's key names the dismiss filter.
                    String rememberFlowAnimator = FlowAnimations.animationName(flowStepHandler.key);
                    Object rememberedSubscribers = composer.rememberedValue();
                    if (rememberedSubscribers == empty) {
                        SubscriberSet subscriberSet = new SubscriberSet();
                        rememberedSubscribers = subscriberSet;
                        if (!(flowObserver instanceof FlowListener)) {
                            ComponentEventLambda eventHandler = new ComponentEventLambda(flowObserver, null, 24);
                            FlowDismissFilter flowDismissFilter = new FlowDismissFilter(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DrawableResources.class), eventHandler, rememberFlowAnimator);
                            subscriberSet.subscribers.add(flowDismissFilter);
                        }
                        composer.updateRememberedValue(rememberedSubscribers);
                    }
                    SubscriberSet subscriberSet = (SubscriberSet) rememberedSubscribers;
                    Object rememberedMapper = composer.rememberedValue();
                    if (rememberedMapper == empty) {
                        rememberedMapper = StepStateMapper.Default;
                        composer.updateRememberedValue(rememberedMapper);
                    }
                    b0_2 coroutineScope = (b0_2) flowStepHandler.mapState((Function1) rememberedMapper, composer, 54);
                    boolean changed = composer.changed(stateSource) | composer.changedInstance(subscriberSet);
                    Object rememberedEffect = composer.rememberedValue();
                    if (changed || rememberedEffect == empty) {
                        rememberedEffect = new StepEffectFactory(stateSource, subscriberSet, 13);
                        composer.updateRememberedValue(rememberedEffect);
                    }
                    c2.b_2.c(subscriberSet, stateSource, (Function1) rememberedEffect, composer);
                    boolean defaultsChanged = composer.changed(defaults);
                    Object rememberedNavigator = composer.rememberedValue();
                    if (defaultsChanged || rememberedNavigator == empty) {
                        // As in case 0, only the defaults key rebuilds this navigator.
                        rememberedNavigator = new BackstackNavigator(flowObserver, defaults, coroutineScope, new NavigatorEventLambda(function2, flowStepHandler, null, 13));
                        composer.updateRememberedValue(rememberedNavigator);
                    }
                    BackstackNavigator backstackNavigator = (BackstackNavigator) rememberedNavigator;
                    boolean registryChanged = composer.changed(flowRegistry) | composer.changed(backstackNavigator);
                    Object rememberedDispose = composer.rememberedValue();
                    if (registryChanged || rememberedDispose == empty) {
                        rememberedDispose = new RegistryDisposeEffect(13, flowRegistry, flowStepHandler, backstackNavigator);
                        composer.updateRememberedValue(rememberedDispose);
                    }
                    c2.b_2.c(flowRegistry, backstackNavigator, (Function1) rememberedDispose, composer);
                    l2.g_2 stateHolder = a1_2.b(composer);
                    c2.b_2.a(compositionLocal.a(backstackNavigator), k2.c_2.e(-71155998, true, new SectionContentLambda(stateHolder, backstackNavigator, 13), composer), composer, 56);
                    composer.endReplaceGroup();
                }
                return Unit.a;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) flagsArg).intValue();
                // The inputs here are the amount (owner), the copying configuration (state) and
                // its callbacks (dependency); all are cast before the skip check.
                CopyingConfigurationCallbacks copyingConfigurationCallbacks = (CopyingConfigurationCallbacks) this.dependency;
                CopyingConfiguration copyingConfiguration = (CopyingConfiguration) this.state;
                BigDecimal bigDecimal = (BigDecimal) this.owner;
                if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    // The enabled flag is recomputed only when the amount or the configuration
                    // changes.
                    boolean valuesChanged = composer.changed(bigDecimal) | composer.changed(copyingConfiguration);
                    Object rememberedEnabled = composer.rememberedValue();
                    if (valuesChanged || rememberedEnabled == empty) {
                        // Enabled when either the configured amount or the given value is positive
                        BigDecimal configured = NumericFieldKt.toDecimal(copyingConfiguration.value);
                        BigDecimal zero = BigDecimal.ZERO;
                        // Uses compareTo rather than equals, so 0.00 counts as zero. Example: a
                        // configured value converting to 0 with an amount of 5.00 gives 0 > 0
                        // false, then 1 > 0 true, so the chip is enabled. Both values zero gives
                        // false.
                        rememberedEnabled = configured.compareTo(zero) > 0 || bigDecimal.compareTo(zero) > 0;
                        composer.updateRememberedValue(rememberedEnabled);
                    }
                    boolean enabled = (Boolean) rememberedEnabled;
                    long color;
                    // Each branch reads the colour inside its own replace group with a distinct
                    // key, so switching between enabled and disabled swaps groups instead of
                    // reusing one.
                    if (enabled) {
                        composer.startReplaceGroup(-148176966);
                        color = ((ThemeColors) composer.consume(ThemeTextStyles.LocalColors)).activeBackground;
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-148098226);
                        color = ((ThemeColors) composer.consume(ThemeTextStyles.LocalColors)).inactiveBackground;
                        composer.endReplaceGroup();
                    }
                    // The value 12 is passed to q1.e_2.a to make the shape, and again to the
                    // layout a_2.n call together with 8.
                    float size = 12;
                    q1.d_2 shape = q1.e_2.a(size);
                    // The click handler is rebuilt when the configuration, the amount or the
                    // callbacks change, so it holds the current three.
                    boolean changed = composer.changed(copyingConfiguration) | composer.changed(bigDecimal) | composer.changed(copyingConfigurationCallbacks);
                    Object rememberedClick = composer.rememberedValue();
                    if (changed || rememberedClick == empty) {
                        rememberedClick = new ComponentHolder(7, copyingConfiguration, bigDecimal, copyingConfigurationCallbacks);
                        composer.updateRememberedValue(rememberedClick);
                    }
                    Function0 function0 = (Function0) rememberedClick;
                    // A disabled chip gets a null onClick. The handler stays remembered, so
                    // re-enabling the chip reuses it.
                    Function0 onClick = enabled ? function0 : null;
                    // sf_2.c applies the background colour, shape and click to the Modifier before
                    // a_2.n wraps the result.
                    androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.a_2.n(sf_2.c(androidx.compose.ui.Modifier.Companion, color, shape, false, onClick, 12), size, 8);
                    // Shows the amount as formatted by NumberFormatter, in the theme's text colour
                    // and body style.
                    a6_2.b(NumberFormatter.format(bigDecimal), modifier, ((ThemeColors) composer.consume(ThemeTextStyles.LocalColors)).text, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, ((ThemeTypography) composer.consume(FontFamilies.LocalTypography)).bodyStyle, composer, 0, 0, 65528);
                }
                return Unit.a;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int flags = ((Number) flagsArg).intValue();
                if (!composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    // Uses the same pipeline as case 3, for a LinearFlowStep and a
                    // LinearFlowState.
                    q2_2 stateValue = c2.b_2.l(u_2.g(((ViewModelState) this.owner).stateFlow), null, composer, 1);
                    LinearFlowStep linearFlowStep = (LinearFlowStep) this.state;
                    Object value = stateValue.getValue();
                    LinearStepScreen stepScreen = (LinearStepScreen) (TradeScreen) this.dependency;
                    LinearFlowState flowState = (LinearFlowState) value;
                    composer.startReplaceGroup(515445503);
                    // As in case 3, ChatsContent receives false inside this branch's group.
                    ChatsSection.ChatsContent(6, composer, false);
                    Object remembered = composer.rememberedValue();
                    if (remembered == empty) {
                        remembered = new CountryCodeFormatter(2, null, 10);
                        composer.updateRememberedValue(remembered);
                    }
                    Function2 function2 = (Function2) remembered;
                    f0_2 defaults = f0_2.a;
                    z_2 compositionLocal = FlowCache.LocalObserver;
                    FlowObserver flowObserver = (FlowObserver) composer.consume(compositionLocal);
                    StateSource stateSource = (StateSource) composer.consume(DefaultStates.LocalStateSource);
                    FlowRegistry flowRegistry = (FlowRegistry) composer.consume(FlowSettings.LocalRegistry);
                    String rememberFlowAnimator = FlowAnimations.animationName(linearFlowStep.key);
                    Object rememberedSubscribers = composer.rememberedValue();
                    if (rememberedSubscribers == empty) {
                        SubscriberSet subscriberSet = new SubscriberSet();
                        rememberedSubscribers = subscriberSet;
                        if (!(flowObserver instanceof FlowListener)) {
                            LinearEventLambda eventHandler = new LinearEventLambda(flowObserver, null, 8);
                            // Built from the LinearFlowEvent class with a LinearEventLambda
                            // handler.
                            FlowDismissFilter flowDismissFilter = new FlowDismissFilter(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(LinearFlowEvent.class), eventHandler, rememberFlowAnimator);
                            subscriberSet.subscribers.add(flowDismissFilter);
                        }
                        composer.updateRememberedValue(rememberedSubscribers);
                    }
                    SubscriberSet subscriberSet = (SubscriberSet) rememberedSubscribers;
                    Object rememberedMapper = composer.rememberedValue();
                    if (rememberedMapper == empty) {
                        // TransitionSelector.Default is the mapper for the linear step.
                        rememberedMapper = TransitionSelector.Default;
                        composer.updateRememberedValue(rememberedMapper);
                    }
                    b0_2 coroutineScope = (b0_2) linearFlowStep.mapState((Function1) rememberedMapper, composer, 54);
                    boolean changed = composer.changed(stateSource) | composer.changedInstance(subscriberSet);
                    Object rememberedEffect = composer.rememberedValue();
                    if (changed || rememberedEffect == empty) {
                        // Index 19 is shared by this branch's effect factory, navigator event
                        // lambda, dispose effect and section body.
                        rememberedEffect = new StepEffectFactory(stateSource, subscriberSet, 19);
                        composer.updateRememberedValue(rememberedEffect);
                    }
                    c2.b_2.c(subscriberSet, stateSource, (Function1) rememberedEffect, composer);
                    boolean defaultsChanged = composer.changed(defaults);
                    Object rememberedNavigator = composer.rememberedValue();
                    if (defaultsChanged || rememberedNavigator == empty) {
                        rememberedNavigator = new BackstackNavigator(flowObserver, defaults, coroutineScope, new NavigatorEventLambda(function2, linearFlowStep, null, 19));
                        composer.updateRememberedValue(rememberedNavigator);
                    }
                    BackstackNavigator backstackNavigator = (BackstackNavigator) rememberedNavigator;
                    boolean registryChanged = composer.changed(flowRegistry) | composer.changed(backstackNavigator);
                    Object rememberedDispose = composer.rememberedValue();
                    if (registryChanged || rememberedDispose == empty) {
                        rememberedDispose = new RegistryDisposeEffect(19, flowRegistry, linearFlowStep, backstackNavigator);
                        composer.updateRememberedValue(rememberedDispose);
                    }
                    c2.b_2.c(flowRegistry, backstackNavigator, (Function1) rememberedDispose, composer);
                    l2.g_2 stateHolder = a1_2.b(composer);
                    // Provides the navigator under LocalObserver around the SectionContentLambda
                    // body, then the group is closed below.
                    c2.b_2.a(compositionLocal.a(backstackNavigator), k2.c_2.e(-71155998, true, new SectionContentLambda(stateHolder, backstackNavigator, 19), composer), composer, 56);
                    composer.endReplaceGroup();
                }
                return Unit.a;
            }
        }
    }

    /**
     * Typed constructor: index becomes caseIndex, and the view model state, store and screen fill
     * owner, state and dependency in that order.
     */
    public ScreenContentLambda(ViewModelState viewModelState, ComposableStore composableStore, TradeScreen tradeScreen, int mask, int index) {
        caseIndex = index;
        owner = viewModelState;
        state = composableStore;
        dependency = tradeScreen;
    }
}
