/*
 * Renders one of eight flow screens as a Compose function: classId, fixed at construction, picks
 * the branch, and the Composer and changed flags arrive through invoke. Each branch follows the
 * same path. It collects the model's state flow, opens a replaceable group and derives the initial
 * entries from the construction-time content, or uses an empty list. It then remembers a
 * subscriber set, a coroutine scope from the host, an effect factory, a BackstackNavigator and a
 * binding. Last, it hands section content to ComposeUtils.provideLocal with LocalFlowCache bound
 * to that navigator. Remembered slots are read back by call order alone, so each branch must make
 * the same calls in the same order on every pass.
 */
package app.navigation;

import actions.AccountRowAction;
import actions.AccountRowDetailsAction;
import actions.AccountRowEditAction;
import actions.AccountRowRemoveAction;
import actions.ActionDispatchLambda;

import app.agreement.EffectHandlerLambda;

import app.analytics2.PrivacyScreenViewModel;
import app.analytics2.ScreenEffectHandler;

import analytics5.AnalyticsList;

import app.animation3.FlowContinuation;

import app.di.GoogleAuthenticatorComponent;

import app.auth.keys.AuthKey;

import availability.FlowAvailability;

import app.cabinet3.ScreenFlowLambda;

import kotlinx.coroutines.flow.FlowCollector;
import app.calendar2.InstrumentDetailsRef;
import calendar.SignalsState;

import chat.ChatRoomViewModel;

import app.state.ChatsSection;

import collections.CollectionHelpers;
import collections.EmptyList;

import app.settings.StateCollectorLambda;

import app.di6.AppComponent2;
import app.di6.DashboardComponent;
import app.di6.MoreComponent;
import app.di6.ProfileComponent;

import content.ContentHolder;

import contentflow.ContentFilter;
import contentflow.ContentState;
import app.ui.content2.FinanceFlowTask;
import app.ui.content2.FlowStateHolder;
import app.ui.content2.SelectorFunction;

import contest.ContestModelCompanion;

import coroutine.FlowUtils;

import authenticator.GoogleAuthCredentials;

import app.di2.RegistrationComponent;

import app.flow.BackstackNavigator;
import app.flow.FlowAnimations;
import app.flow.FlowCache;
import app.flow.FlowListener;
import app.flow.FlowObserver;
import app.flow.FlowRegistry;
import app.flow.FlowSettings;

import host.FlowHostState;
import app.flow.host.LinearFlowHost;
import host.LinearFlowState;
import host.TransitionMapper;

import app.interop.ScopedProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import my.FlowStepImpl;
import my.MappingFunction;
import markers.UiAllMarket;
import markers.UiEventFilter;
import markers.UiIdle;
import my.UiMarker;

import markets.AnalyticsTab;

import app.ui2.MetadataReader;

import app.di4.OtpModule;

import app.pagelist.ResultDispatchContinuation;

import app.flow.ui.AuthAction;
import profileflow.CompletedSource;
import app.flow.ui.CredentialVerificationAction;
import app.flow.ui.DismissReason;
import app.flow.ui.ErrorSource;
import app.flow.ui.FlowTransitionLambda;
import profileflow.IdleSource;
import app.flow.ui.LinearFlowStep;
import app.flow.ui.LoadingSource;
import profileflow.NotificationsAction;
import profileflow.PinAction;
import profileflow.SettingsAction;
import app.flow.ui.VerificationAction;

import kotlin.jvm.internal.Reflection;

import registration.RegistrationHost;
import registration.RegistrationMarker;
import registration.RegistrationState;
import registration.RegistrationTransitionMapper;

import app.coroutine.ResultWrapper;

import app.task.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.task.CompositionLocal;
import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

import screen.ScreenBindingLambda;
import screen.ScreenContentLambda;
import app.screen.SectionContentLambda;
import app.screen.StepEffectFactory;

import app.profile.settings.CredentialsVerification;
import settings.ProfileDeleteAction;
import settings.ProfileNotificationsAction;
import settings.ProfileSecurityAction;
import settings.ProfileSettingsAction;
import app.profile.settings.VerificationState;

import signals.SignalTab;

import app.state2.ComposableStore;
import app.state2.DefaultStates;
import app.state2.FlowDismissFilter;
import app.state2.StateSource;
import app.state2.SubscriberSet;
import app.state2.ViewModelState;

import auth.events.FlowScreenProvider;
import auth.events.FlowStep;
import step.StepSelectors;

import app.trade.ui.TradeScreen;

import app.widget.configure.ConfigureMapper;
import widget.WidgetCloseEvent;
import app.widget.configure.WidgetConfigureMarker;
import app.widget.configure.WidgetConfigureSpec;
import app.widget.configure.WidgetFlowHost;
import widget.WidgetIdleEvent;
import widget.WidgetInitEvent;
import app.widget.configure.WidgetKindHolder;
import widget.WidgetResetEvent;
import widget.WidgetSaveEvent;

/**
 * Composable content of several flow screens; {@link #classId} selects which screen is rendered.
 */
public final class ContentRenderer implements Function2 {
    /**
     * Picks the branch of invoke. Values 0 to 6 each select one screen, and any other value,
     * negative ones included, falls to the default branch, which expects LinearFlowStep,
     * ProfileComponent and AuthAction objects. The value must agree with the runtime types of the
     * other fields, because each branch casts them without checks and a mismatch throws
     * ClassCastException on the first executed pass.
     */
    public final int classId;
    /**
     * Source of the screen state. Every branch wraps model.stateFlow with FlowUtils.asStateFlow
     * and collects it as Compose state, so stateFlow is read on each executed pass rather than
     * once at construction.
     */
    public final ViewModelState model;
    /**
     * Declared as ComposableStore but cast per branch to the host of the flow: LinearFlowAdapter
     * for 0, LinearFlowHost for 1, WidgetFlowHost for 2, FlowStateHolder for 3, FlowStep for 4,
     * FlowStepImpl for 5, RegistrationHost for 6 and LinearFlowStep otherwise. Its compose method
     * supplies the coroutine scope, and one of its state fields supplies the animation name.
     */
    public final ComposableStore transform;
    /**
     * Declared as TradeScreen yet cast per branch to DashboardComponent,
     * GoogleAuthenticatorComponent, MoreComponent, ScopedProvider, OtpModule, AppComponent2,
     * RegistrationComponent or ProfileComponent. The object passed in must therefore be an
     * instance of both the declared type and the branch's type for the cast to succeed.
     */
    public final TradeScreen viewState;
    /**
     * The value this screen was opened with, fixed for the renderer's life. Each branch casts it
     * to its own type. It then maps it to the initial entries, uses it as the key of a remembered
     * screen-content function, or both. Branches 0 and 5 read it only to build the entry list.
     */
    public final Object content;

    /**
     * Stores the arguments as final fields, with the last int becoming classId. Nothing is checked
     * here, so a wrong pairing of classId and argument types surfaces only when invoke first runs
     * that branch.
     */
    public ContentRenderer(ViewModelState viewModelState, ComposableStore composableStore, TradeScreen tradeScreen, int i, Object obj, int i2) {
        this.classId = i2;
        this.model = viewModelState;
        this.transform = composableStore;
        this.viewState = tradeScreen;
        this.content = obj;
    }

    /**
     * Compose entry point, called with the Composer as t and the changed-flags int boxed in flags;
     * flags must be a Number or the unboxing cast throws. It runs exactly one branch, which either
     * writes its group into the composer or skips it, and it returns Unit.INSTANCE unless a branch
     * throws.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object t, Object flags) {
        // Shared by the branches that derive initial entries (0, 2, 5 and default). Each of those
        // assigns it before use, while the other branches pass EmptyList.INSTANCE straight to the
        // navigator.
        List listOf;
        // Only one case runs per call, and every case ends in break, so no branch falls through
        // into the next one's slots.
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) t;
                int changedFlags = ((Number) flags).intValue();
                // The low two bits of the flags decide whether to run. With flags 2 or 6, (flags &
                // 3) is 2 and the first argument is false, which lets the composer skip if it can.
                // With 0, 1 or 3 it is true and the body runs. Bit 0 goes along as the second
                // argument.
                if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    // Reading the collected value through getValue inside composition ties this
                    // group to the flow, so a new emission schedules another pass of this branch.
                    MutableState collectAsState = ComposeUtils.collectAsState(FlowUtils.asStateFlow(this.model.stateFlow), null, composer, 1);
                    LinearFlowAdapter linearFlowAdapter = (LinearFlowAdapter) this.transform;
                    Object value = collectAsState.getValue();
                    DashboardComponent dashboardComponent = (DashboardComponent) this.viewState;
                    ChangeHandlerDefault currentState = (ChangeHandlerDefault) value;
                    // Opens the replaceable group that every remember, consume and nested call of
                    // this branch writes into. endReplaceableGroup near the bottom closes it, so
                    // any early exit added between the two would leave the composer's group stack
                    // unbalanced.
                    composer.startReplaceableGroup(-1668305912);
                    ChangeHandlerDefault changeHandlerDefault = (ChangeHandlerDefault) this.content;
                    // The initial entries come from the content fixed at construction, not from
                    // the state collected above, so they cannot change for this renderer instance.
                    // The checks run in order and the first matching type wins. ZalmeVikSettings
                    // yields no entries; the other three types yield exactly one. Any other
                    // subtype, or a null content, throws NoWhenBranchMatchedException, and there
                    // is no fallback list.
                    if (changeHandlerDefault instanceof ZalmeVikSettings) {
                        listOf = EmptyList.INSTANCE;
                    } else if (changeHandlerDefault instanceof AnimatedValueNode) {
                        listOf = Collections.singletonList(new FlowCollector(FlowAvailability.Soon));
                    } else if (changeHandlerDefault instanceof ActionEntry) {
                        listOf = Collections.singletonList(new SignalsState(SignalTab.DEFAULT));
                    } else {
                        if (!(changeHandlerDefault instanceof FilterMarker)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        listOf = Collections.singletonList(new InstrumentDetailsRef(((FilterMarker) changeHandlerDefault).symbol));
                    }
                    // Wraps each entry in a ResultWrapper, in list order, with the capacity hint
                    // taken from CollectionHelpers.collectionSizeOrDefault and 10 as the default
                    // argument. For a FilterMarker content the result is one ResultWrapper around
                    // an InstrumentDetailsRef built from the marker's symbol. For ZalmeVikSettings
                    // it is an empty ArrayList.
                    ArrayList arrayList2 = new ArrayList(CollectionHelpers.collectionSizeOrDefault(listOf, 10));
                    for (Object next : listOf) {
                        arrayList2.add(new ResultWrapper(next));
                    }
                    // rememberedValue takes no key, so each remembered slot in this group is told
                    // apart only by the order of the calls. Adding, removing or reordering a
                    // remember step shifts every later slot onto a value of another type, and the
                    // casts that follow then fail. androidx.compose.runtime.Composer.Companion.getEmpty() marks a slot that has never
                    // been written, which is the case on the first executed pass.
                    Object rememberedValue = composer.rememberedValue();
                    Object emptyMarker = androidx.compose.runtime.Composer.Companion.getEmpty();
                    if (rememberedValue == emptyMarker) {
                        // Created on the first executed pass and then returned from its slot on
                        // every later pass, because no key is checked. It becomes the
                        // screen-content function wrapped by ScreenContentLambda for the
                        // navigator.
                        rememberedValue = new CountryCodeFormatter(2, null, 0);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function2 function2 = (Function2) rememberedValue;
                    // LocalFlowCache is read here for the observer from the enclosing composition.
                    // The same local is later rebound to the navigator for the nested content, so
                    // this branch sees the outer value while its children see the new navigator.
                    CompositionLocal compositionLocal = FlowCache.LocalFlowCache;
                    FlowObserver flowObserver = (FlowObserver) composer.consume(compositionLocal);
                    // The default state source and the flow registry are read on every executed
                    // pass. Both feed change checks below, so a different instance provided from
                    // above rebuilds the effect factory or the screen binding.
                    StateSource stateSource = (StateSource) composer.consume(DefaultStates.DEFAULT_STATE);
                    FlowRegistry flowRegistry = (FlowRegistry) composer.consume(FlowSettings.codec);
                    // Computed on every pass from the adapter's state but used only when the
                    // subscriber set is first created. A later change in the name therefore does
                    // not reach the dismiss filter already in the set.
                    String animationName = FlowAnimations.animationName(linearFlowAdapter.state);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (rememberedValue2 == emptyMarker) {
                        // Built once, on the first pass of this group. When the observer from
                        // LocalFlowCache is already a FlowListener the set stays empty. Otherwise
                        // it gets one FlowDismissFilter, given the ComponentHolder class, an
                        // ActionDispatchLambda over the observer and the animation name. That
                        // choice then holds: a different observer on a later pass does not change
                        // the set.
                        SubscriberSet subscriberSet = new SubscriberSet();
                        rememberedValue2 = subscriberSet;
                        if (!(flowObserver instanceof FlowListener)) {
                            ActionDispatchLambda actionDispatchLambda = new ActionDispatchLambda(flowObserver, null, 17);
                            FlowDismissFilter flowDismissFilter = new FlowDismissFilter(Reflection.kotlinClass(ComponentHolder.class), actionDispatchLambda, animationName);
                            subscriberSet.subscribers.add(flowDismissFilter);
                        }
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    SubscriberSet subscriberSet2 = (SubscriberSet) rememberedValue2;
                    Object rememberedValue3 = composer.rememberedValue();
                    if (rememberedValue3 == emptyMarker) {
                        // A constant function kept in its own slot so that the slot layout is the
                        // same on every pass. It is the selector passed to the adapter's compose,
                        // whose result is used as this branch's coroutine scope.
                        rememberedValue3 = InternalTransferOption.DEFAULT;
                        composer.updateRememberedValue(rememberedValue3);
                    }
                    CoroutineScope coroutineScope = (CoroutineScope) linearFlowAdapter.compose((Function1) rememberedValue3, composer, 54);
                    // The bitwise | is needed instead of ||. Each changed call compares against
                    // and updates its own slot, so short-circuiting would skip the second call
                    // whenever the first returned true and shift every later slot. changed
                    // compares with equals, while changedInstance compares by identity.
                    boolean changedInstance = composer.changed(stateSource) | composer.changedInstance(subscriberSet2);
                    Object rememberedValue4 = composer.rememberedValue();
                    if (changedInstance || rememberedValue4 == emptyMarker) {
                        rememberedValue4 = new StepEffectFactory(stateSource, subscriberSet2, 1);
                        composer.updateRememberedValue(rememberedValue4);
                    }
                    // Registers the effect with the subscriber set and the state source as its
                    // subjects and the remembered factory as its body. The factory object stays
                    // the same between passes unless one of those two inputs changed.
                    ComposeUtils.subscribeEffect(subscriberSet2, stateSource, (Function1) rememberedValue4, composer);
                    // A new ArrayList is built on every pass, so whether this reports a change
                    // depends on ArrayList.equals, which compares elements in order and so relies
                    // on ResultWrapper.equals. If ResultWrapper compares its wrapped value, an
                    // unchanged content keeps the same navigator; otherwise a new navigator is
                    // built on every executed pass.
                    boolean changed = composer.changed(arrayList2);
                    Object rememberedValue5 = composer.rememberedValue();
                    if (changed || rememberedValue5 == emptyMarker) {
                        // The navigator combines the outer observer, the initial entries, the
                        // scope from the adapter and a ScreenContentLambda over the remembered
                        // content function and the adapter. Only the entry list is checked as a
                        // key, so a new observer or scope alone does not rebuild it.
                        rememberedValue5 = new BackstackNavigator(flowObserver, arrayList2, coroutineScope, new ScreenContentLambda(function2, linearFlowAdapter, null, 1));
                        composer.updateRememberedValue(rememberedValue5);
                    }
                    BackstackNavigator backstackNavigator = (BackstackNavigator) rememberedValue5;
                    // Chains on the navigator slot. A rebuilt navigator is a new object, changed
                    // reports it, and the binding of registry, adapter and navigator is recreated.
                    // A new flow registry from above has the same effect.
                    boolean changed2 = composer.changed(flowRegistry) | composer.changed(backstackNavigator);
                    Object rememberedValue6 = composer.rememberedValue();
                    if (changed2 || rememberedValue6 == emptyMarker) {
                        rememberedValue6 = new ScreenBindingLambda(1, flowRegistry, linearFlowAdapter, backstackNavigator);
                        composer.updateRememberedValue(rememberedValue6);
                    }
                    // Registers the binding as an effect with the registry and the navigator as
                    // its subjects, passed in that order.
                    ComposeUtils.subscribeEffect(flowRegistry, backstackNavigator, (Function1) rememberedValue6, composer);
                    ContentHolder rememberContent = MetadataReader.rememberContent(composer);
                    // Binds LocalFlowCache to the navigator for the section content. That content
                    // is remembered as a composable lambda under the same key in every branch and
                    // refreshed with a new SectionContentLambda on each executed pass.
                    ComposeUtils.provideLocal(compositionLocal.provides(backstackNavigator), ((androidx.compose.runtime.internal.ComposableLambdaImpl) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-71155998, true, new SectionContentLambda(rememberContent, backstackNavigator, 1), composer, 0)), composer, 56);
                    // Closes the group opened at the top of the branch. It must be reached on
                    // every executed pass for the composer's group stack to stay balanced.
                    composer.endReplaceableGroup(false);
                } else {
                    // Skip path: nothing in this branch runs, the slots and output of the last
                    // executed pass are kept, and no state is read on this pass.
                    composer.skipToGroupEnd();
                }
                break;
            // Google authenticator screen. The content is a GoogleAuthCredentials used only as the
            // key of the screen-content function, and the navigator always starts from an empty
            // entry list.
            case 1:
                Composer composer3 = (Composer) t;
                int changedFlags2 = ((Number) flags).intValue();
                GoogleAuthCredentials googleAuthCredentials = (GoogleAuthCredentials) this.content;
                if (composer3.shouldExecute((changedFlags2 & 3) != 2, changedFlags2 & 1)) {
                    MutableState collectAsState2 = ComposeUtils.collectAsState(FlowUtils.asStateFlow(this.model.stateFlow), null, composer3, 1);
                    LinearFlowHost linearFlowHost = (LinearFlowHost) this.transform;
                    Object value2 = collectAsState2.getValue();
                    GoogleAuthenticatorComponent googleAuthenticatorComponent = (GoogleAuthenticatorComponent) this.viewState;
                    LinearFlowState linearFlowState = (LinearFlowState) value2;
                    composer3.startReplaceableGroup(-1941039639);
                    // A first pass, or credentials not equal to the ones stored in this slot,
                    // creates a new ContestModelCompanion; otherwise the stored one is reused. A
                    // renderer with other credentials composed at this position therefore gets a
                    // fresh function.
                    boolean changed3 = composer3.changed(googleAuthCredentials);
                    Object rememberedValue7 = composer3.rememberedValue();
                    Object emptyMarker2 = androidx.compose.runtime.Composer.Companion.getEmpty();
                    if (changed3 || rememberedValue7 == emptyMarker2) {
                        rememberedValue7 = new ContestModelCompanion(googleAuthCredentials, null, 11);
                        composer3.updateRememberedValue(rememberedValue7);
                    }
                    Function2 function22 = (Function2) rememberedValue7;
                    EmptyList emptyList = EmptyList.INSTANCE;
                    CompositionLocal compositionLocal2 = FlowCache.LocalFlowCache;
                    FlowObserver flowObserver2 = (FlowObserver) composer3.consume(compositionLocal2);
                    StateSource stateSource2 = (StateSource) composer3.consume(DefaultStates.DEFAULT_STATE);
                    FlowRegistry flowRegistry2 = (FlowRegistry) composer3.consume(FlowSettings.codec);
                    // Taken from the host's stateHolder. Like every other value feeding the filter
                    // below, it matters only on the first pass.
                    String animationName2 = FlowAnimations.animationName(linearFlowHost.stateHolder);
                    Object rememberedValue8 = composer3.rememberedValue();
                    if (rememberedValue8 == emptyMarker2) {
                        SubscriberSet subscriberSet3 = new SubscriberSet();
                        rememberedValue8 = subscriberSet3;
                        if (!(flowObserver2 instanceof FlowListener)) {
                            // The filter is given the FlowHostState class and a
                            // StateCollectorLambda over the observer. It is added only when that
                            // observer is not a FlowListener.
                            StateCollectorLambda collectorLambda = new StateCollectorLambda(flowObserver2, null, 4);
                            FlowDismissFilter flowDismissFilter2 = new FlowDismissFilter(Reflection.kotlinClass(FlowHostState.class), collectorLambda, animationName2);
                            subscriberSet3.subscribers.add(flowDismissFilter2);
                        }
                        composer3.updateRememberedValue(rememberedValue8);
                    }
                    SubscriberSet subscriberSet4 = (SubscriberSet) rememberedValue8;
                    Object rememberedValue9 = composer3.rememberedValue();
                    if (rememberedValue9 == emptyMarker2) {
                        // TransitionMapper.stateAccessor is stored on the first pass and read back
                        // afterwards. The host composes with it to produce this branch's coroutine
                        // scope.
                        rememberedValue9 = TransitionMapper.stateAccessor;
                        composer3.updateRememberedValue(rememberedValue9);
                    }
                    CoroutineScope coroutineScope2 = (CoroutineScope) linearFlowHost.compose((Function1) rememberedValue9, composer3, 54);
                    boolean changedInstance2 = composer3.changed(stateSource2) | composer3.changedInstance(subscriberSet4);
                    Object rememberedValue10 = composer3.rememberedValue();
                    if (changedInstance2 || rememberedValue10 == emptyMarker2) {
                        rememberedValue10 = new StepEffectFactory(stateSource2, subscriberSet4, 4);
                        composer3.updateRememberedValue(rememberedValue10);
                    }
                    ComposeUtils.subscribeEffect(subscriberSet4, stateSource2, (Function1) rememberedValue10, composer3);
                    // The empty-list singleton compares equal to itself. This check therefore
                    // fires only when the group is first composed, and this branch's navigator is
                    // not rebuilt after that.
                    boolean changed4 = composer3.changed(emptyList);
                    Object rememberedValue11 = composer3.rememberedValue();
                    if (changed4 || rememberedValue11 == emptyMarker2) {
                        rememberedValue11 = new BackstackNavigator(flowObserver2, emptyList, coroutineScope2, new ScreenContentLambda(function22, linearFlowHost, null, 4));
                        composer3.updateRememberedValue(rememberedValue11);
                    }
                    BackstackNavigator backstackNavigator2 = (BackstackNavigator) rememberedValue11;
                    boolean changed5 = composer3.changed(flowRegistry2) | composer3.changed(backstackNavigator2);
                    Object rememberedValue12 = composer3.rememberedValue();
                    if (changed5 || rememberedValue12 == emptyMarker2) {
                        // Recreated when the registry or the navigator changes. With the navigator
                        // fixed after the first pass, only a new registry from above triggers it
                        // here.
                        rememberedValue12 = new ScreenBindingLambda(4, flowRegistry2, linearFlowHost, backstackNavigator2);
                        composer3.updateRememberedValue(rememberedValue12);
                    }
                    ComposeUtils.subscribeEffect(flowRegistry2, backstackNavigator2, (Function1) rememberedValue12, composer3);
                    ContentHolder rememberContent2 = MetadataReader.rememberContent(composer3);
                    ComposeUtils.provideLocal(compositionLocal2.provides(backstackNavigator2), ((androidx.compose.runtime.internal.ComposableLambdaImpl) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-71155998, true, new SectionContentLambda(rememberContent2, backstackNavigator2, 4), composer3, 0)), composer3, 56);
                    composer3.endReplaceableGroup(false);
                } else {
                    composer3.skipToGroupEnd();
                }
                break;
            // Widget configuration screen. The content is a WidgetConfigureMarker that both
            // selects the initial entry and keys the screen-content function.
            case 2:
                Composer composer4 = (Composer) t;
                int changedFlags3 = ((Number) flags).intValue();
                WidgetConfigureMarker widgetConfigureMarker = (WidgetConfigureMarker) this.content;
                if (composer4.shouldExecute((changedFlags3 & 3) != 2, changedFlags3 & 1)) {
                    MutableState collectAsState3 = ComposeUtils.collectAsState(FlowUtils.asStateFlow(this.model.stateFlow), null, composer4, 1);
                    WidgetFlowHost widgetFlowHost = (WidgetFlowHost) this.transform;
                    Object value3 = collectAsState3.getValue();
                    MoreComponent moreComponent = (MoreComponent) this.viewState;
                    WidgetConfigureMarker currentMarker = (WidgetConfigureMarker) value3;
                    composer4.startReplaceableGroup(1077581815);
                    // Runs inside the group ahead of every remember of this branch. Because it is
                    // made with this composer, its position is part of the group's call order,
                    // which must stay the same from pass to pass.
                    ChatsSection.ChatsContent(6, composer4, false);
                    // Maps the marker to initial entries, first match winning. WidgetInitEvent
                    // gives AccountRowAction, WidgetSaveEvent gives AccountRowDetailsAction,
                    // WidgetCloseEvent gives AccountRowEditAction and WidgetKindHolder gives
                    // AccountRowRemoveAction, one entry each. WidgetResetEvent and WidgetIdleEvent
                    // give none. Any other marker, or a null content, throws
                    // NoWhenBranchMatchedException.
                    if (widgetConfigureMarker instanceof WidgetInitEvent) {
                        listOf = Collections.singletonList(AccountRowAction.INSTANCE);
                    } else if (widgetConfigureMarker instanceof WidgetSaveEvent) {
                        listOf = Collections.singletonList(AccountRowDetailsAction.INSTANCE);
                    } else if (widgetConfigureMarker instanceof WidgetResetEvent) {
                        listOf = EmptyList.INSTANCE;
                    } else if (widgetConfigureMarker instanceof WidgetCloseEvent) {
                        listOf = Collections.singletonList(AccountRowEditAction.INSTANCE);
                    } else if (widgetConfigureMarker instanceof WidgetKindHolder) {
                        listOf = Collections.singletonList(AccountRowRemoveAction.INSTANCE);
                    } else {
                        if (!(widgetConfigureMarker instanceof WidgetIdleEvent)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        listOf = EmptyList.INSTANCE;
                    }
                    // For a WidgetSaveEvent this yields a one-element list holding
                    // ResultWrapper(AccountRowDetailsAction.INSTANCE). For a reset or idle marker
                    // it yields an empty ArrayList, which still goes through the changed check on
                    // the navigator key.
                    ArrayList arrayList3 = new ArrayList(CollectionHelpers.collectionSizeOrDefault(listOf, 10));
                    for (Object next2 : listOf) {
                        arrayList3.add(new ResultWrapper(next2));
                    }
                    // Keys the ContestModelCompanion on the marker itself. A marker not equal to
                    // the last one composed here gets a new screen-content function.
                    boolean changed6 = composer4.changed(widgetConfigureMarker);
                    Object rememberedValue13 = composer4.rememberedValue();
                    Object emptyMarker3 = androidx.compose.runtime.Composer.Companion.getEmpty();
                    if (changed6 || rememberedValue13 == emptyMarker3) {
                        rememberedValue13 = new ContestModelCompanion(widgetConfigureMarker, null, 12);
                        composer4.updateRememberedValue(rememberedValue13);
                    }
                    Function2 function23 = (Function2) rememberedValue13;
                    CompositionLocal compositionLocal3 = FlowCache.LocalFlowCache;
                    FlowObserver flowObserver3 = (FlowObserver) composer4.consume(compositionLocal3);
                    StateSource stateSource3 = (StateSource) composer4.consume(DefaultStates.DEFAULT_STATE);
                    FlowRegistry flowRegistry3 = (FlowRegistry) composer4.consume(FlowSettings.codec);
                    String animationName3 = FlowAnimations.animationName(widgetFlowHost.stateHolder);
                    Object rememberedValue14 = composer4.rememberedValue();
                    if (rememberedValue14 == emptyMarker3) {
                        SubscriberSet subscriberSet5 = new SubscriberSet();
                        rememberedValue14 = subscriberSet5;
                        if (!(flowObserver3 instanceof FlowListener)) {
                            StateCollectorLambda stateCollectorLambda = new StateCollectorLambda(flowObserver3, null, 5);
                            // The filter is given the WidgetConfigureSpec class and a
                            // StateCollectorLambda over the observer. It is created only on the
                            // first pass, and only when the observer is not a FlowListener.
                            FlowDismissFilter flowDismissFilter3 = new FlowDismissFilter(Reflection.kotlinClass(WidgetConfigureSpec.class), stateCollectorLambda, animationName3);
                            subscriberSet5.subscribers.add(flowDismissFilter3);
                        }
                        composer4.updateRememberedValue(rememberedValue14);
                    }
                    SubscriberSet subscriberSet6 = (SubscriberSet) rememberedValue14;
                    Object rememberedValue15 = composer4.rememberedValue();
                    if (rememberedValue15 == emptyMarker3) {
                        // ConfigureMapper.stateProvider is the selector for
                        // widgetFlowHost.compose. It is kept in a slot like the other branches'
                        // selectors, so the slot layout matches across passes.
                        rememberedValue15 = ConfigureMapper.stateProvider;
                        composer4.updateRememberedValue(rememberedValue15);
                    }
                    CoroutineScope coroutineScope3 = (CoroutineScope) widgetFlowHost.compose((Function1) rememberedValue15, composer4, 54);
                    boolean changedInstance3 = composer4.changed(stateSource3) | composer4.changedInstance(subscriberSet6);
                    Object rememberedValue16 = composer4.rememberedValue();
                    if (changedInstance3 || rememberedValue16 == emptyMarker3) {
                        rememberedValue16 = new StepEffectFactory(stateSource3, subscriberSet6, 5);
                        composer4.updateRememberedValue(rememberedValue16);
                    }
                    ComposeUtils.subscribeEffect(subscriberSet6, stateSource3, (Function1) rememberedValue16, composer4);
                    boolean changed7 = composer4.changed(arrayList3);
                    Object rememberedValue17 = composer4.rememberedValue();
                    if (changed7 || rememberedValue17 == emptyMarker3) {
                        rememberedValue17 = new BackstackNavigator(flowObserver3, arrayList3, coroutineScope3, new ScreenContentLambda(function23, widgetFlowHost, null, 5));
                        composer4.updateRememberedValue(rememberedValue17);
                    }
                    BackstackNavigator backstackNavigator3 = (BackstackNavigator) rememberedValue17;
                    boolean changed8 = composer4.changed(flowRegistry3) | composer4.changed(backstackNavigator3);
                    Object rememberedValue18 = composer4.rememberedValue();
                    if (changed8 || rememberedValue18 == emptyMarker3) {
                        rememberedValue18 = new ScreenBindingLambda(5, flowRegistry3, widgetFlowHost, backstackNavigator3);
                        composer4.updateRememberedValue(rememberedValue18);
                    }
                    ComposeUtils.subscribeEffect(flowRegistry3, backstackNavigator3, (Function1) rememberedValue18, composer4);
                    ContentHolder rememberContent3 = MetadataReader.rememberContent(composer4);
                    ComposeUtils.provideLocal(compositionLocal3.provides(backstackNavigator3), ((androidx.compose.runtime.internal.ComposableLambdaImpl) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-71155998, true, new SectionContentLambda(rememberContent3, backstackNavigator3, 5), composer4, 0)), composer4, 56);
                    composer4.endReplaceableGroup(false);
                } else {
                    composer4.skipToGroupEnd();
                }
                break;
            // Content flow screen. The content is a ContentState. The holder's compose runs twice
            // with different selectors, first yielding a ChatRoomViewModel and then the coroutine
            // scope, around the usual subscriber and navigator steps.
            case 3:
                Composer composer6 = (Composer) t;
                int changedFlags4 = ((Number) flags).intValue();
                ContentState contentState = (ContentState) this.content;
                if (composer6.shouldExecute((changedFlags4 & 3) != 2, changedFlags4 & 1)) {
                    MutableState collectAsState4 = ComposeUtils.collectAsState(FlowUtils.asStateFlow(this.model.stateFlow), null, composer6, 1);
                    FlowStateHolder flowStateHolder = (FlowStateHolder) this.transform;
                    Object value4 = collectAsState4.getValue();
                    ScopedProvider scopedProvider = (ScopedProvider) this.viewState;
                    ContentState currentContentState = (ContentState) value4;
                    composer6.startReplaceableGroup(-1441780445);
                    Object rememberedValue19 = composer6.rememberedValue();
                    Object emptyMarker4 = androidx.compose.runtime.Composer.Companion.getEmpty();
                    if (rememberedValue19 == emptyMarker4) {
                        // SelectorFunction.BOUNDS is the first selector. The holder's compose must
                        // return a ChatRoomViewModel for it, or the cast that follows fails.
                        rememberedValue19 = SelectorFunction.BOUNDS;
                        composer6.updateRememberedValue(rememberedValue19);
                    }
                    ChatRoomViewModel chatRoomViewModel = (ChatRoomViewModel) flowStateHolder.compose((Function1) rememberedValue19, composer6, 54);
                    // FinanceFlowTask is recreated when either the content state or the view model
                    // differs by equals from the values stored here. It combines both into the
                    // screen-content function for this branch.
                    boolean changed9 = composer6.changed(contentState) | composer6.changed(chatRoomViewModel);
                    Object rememberedValue20 = composer6.rememberedValue();
                    if (changed9 || rememberedValue20 == emptyMarker4) {
                        rememberedValue20 = new FinanceFlowTask(contentState, chatRoomViewModel, null, 0);
                        composer6.updateRememberedValue(rememberedValue20);
                    }
                    Function2 function24 = (Function2) rememberedValue20;
                    EmptyList emptyList2 = EmptyList.INSTANCE;
                    CompositionLocal compositionLocal4 = FlowCache.LocalFlowCache;
                    FlowObserver flowObserver4 = (FlowObserver) composer6.consume(compositionLocal4);
                    StateSource stateSource4 = (StateSource) composer6.consume(DefaultStates.DEFAULT_STATE);
                    FlowRegistry flowRegistry4 = (FlowRegistry) composer6.consume(FlowSettings.codec);
                    // This branch reads the holder's initialState for the animation name. The
                    // filter built below is given the ContentFilter class.
                    String animationName4 = FlowAnimations.animationName(flowStateHolder.initialState);
                    Object rememberedValue21 = composer6.rememberedValue();
                    if (rememberedValue21 == emptyMarker4) {
                        SubscriberSet subscriberSet7 = new SubscriberSet();
                        rememberedValue21 = subscriberSet7;
                        if (!(flowObserver4 instanceof FlowListener)) {
                            StateCollectorLambda stateCollectorLambda2 = new StateCollectorLambda(flowObserver4, null, 13);
                            FlowDismissFilter flowDismissFilter4 = new FlowDismissFilter(Reflection.kotlinClass(ContentFilter.class), stateCollectorLambda2, animationName4);
                            subscriberSet7.subscribers.add(flowDismissFilter4);
                        }
                        composer6.updateRememberedValue(rememberedValue21);
                    }
                    SubscriberSet subscriberSet8 = (SubscriberSet) rememberedValue21;
                    Object rememberedValue22 = composer6.rememberedValue();
                    if (rememberedValue22 == emptyMarker4) {
                        rememberedValue22 = SelectorFunction.SLIDE;
                        composer6.updateRememberedValue(rememberedValue22);
                    }
                    // The second compose call, with SelectorFunction.SLIDE. Its result is used as
                    // the coroutine scope that the navigator receives.
                    CoroutineScope coroutineScope4 = (CoroutineScope) flowStateHolder.compose((Function1) rememberedValue22, composer6, 54);
                    boolean changedInstance4 = composer6.changed(stateSource4) | composer6.changedInstance(subscriberSet8);
                    Object rememberedValue23 = composer6.rememberedValue();
                    if (changedInstance4 || rememberedValue23 == emptyMarker4) {
                        rememberedValue23 = new StepEffectFactory(stateSource4, subscriberSet8, 6);
                        composer6.updateRememberedValue(rememberedValue23);
                    }
                    ComposeUtils.subscribeEffect(subscriberSet8, stateSource4, (Function1) rememberedValue23, composer6);
                    boolean changed10 = composer6.changed(emptyList2);
                    Object rememberedValue24 = composer6.rememberedValue();
                    if (changed10 || rememberedValue24 == emptyMarker4) {
                        rememberedValue24 = new BackstackNavigator(flowObserver4, emptyList2, coroutineScope4, new ScreenContentLambda(function24, flowStateHolder, null, 6));
                        composer6.updateRememberedValue(rememberedValue24);
                    }
                    BackstackNavigator backstackNavigator5 = (BackstackNavigator) rememberedValue24;
                    boolean changed11 = composer6.changed(flowRegistry4) | composer6.changed(backstackNavigator5);
                    Object rememberedValue25 = composer6.rememberedValue();
                    if (changed11 || rememberedValue25 == emptyMarker4) {
                        rememberedValue25 = new ScreenBindingLambda(6, flowRegistry4, flowStateHolder, backstackNavigator5);
                        composer6.updateRememberedValue(rememberedValue25);
                    }
                    ComposeUtils.subscribeEffect(flowRegistry4, backstackNavigator5, (Function1) rememberedValue25, composer6);
                    ContentHolder rememberContent4 = MetadataReader.rememberContent(composer6);
                    ComposeUtils.provideLocal(compositionLocal4.provides(backstackNavigator5), ((androidx.compose.runtime.internal.ComposableLambdaImpl) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-71155998, true, new SectionContentLambda(rememberContent4, backstackNavigator5, 6), composer6, 0)), composer6, 56);
                    composer6.endReplaceableGroup(false);
                } else {
                    composer6.skipToGroupEnd();
                }
                break;
            // OTP step. The content is an AuthKey used only as the key of the screen-content
            // function, the initial entry list is always empty, and the host is a FlowStep.
            case 4:
                Composer composer7 = (Composer) t;
                int changedFlags5 = ((Number) flags).intValue();
                AuthKey authKey = (AuthKey) this.content;
                if (composer7.shouldExecute((changedFlags5 & 3) != 2, changedFlags5 & 1)) {
                    MutableState collectAsState5 = ComposeUtils.collectAsState(FlowUtils.asStateFlow(this.model.stateFlow), null, composer7, 1);
                    FlowStep flowStep = (FlowStep) this.transform;
                    Object value5 = collectAsState5.getValue();
                    OtpModule otpModule = (OtpModule) this.viewState;
                    AuthKey currentAuthKey = (AuthKey) value5;
                    composer7.startReplaceableGroup(1597849236);
                    // A new ContestModelCompanion is made on the first pass, or when the AuthKey
                    // differs by equals from the one last stored in this slot.
                    boolean changed12 = composer7.changed(authKey);
                    Object rememberedValue26 = composer7.rememberedValue();
                    Object emptyMarker5 = androidx.compose.runtime.Composer.Companion.getEmpty();
                    if (changed12 || rememberedValue26 == emptyMarker5) {
                        rememberedValue26 = new ContestModelCompanion(authKey, null, 19);
                        composer7.updateRememberedValue(rememberedValue26);
                    }
                    Function2 function25 = (Function2) rememberedValue26;
                    EmptyList emptyList3 = EmptyList.INSTANCE;
                    CompositionLocal compositionLocal5 = FlowCache.LocalFlowCache;
                    FlowObserver flowObserver5 = (FlowObserver) composer7.consume(compositionLocal5);
                    StateSource stateSource5 = (StateSource) composer7.consume(DefaultStates.DEFAULT_STATE);
                    FlowRegistry flowRegistry5 = (FlowRegistry) composer7.consume(FlowSettings.codec);
                    String animationName5 = FlowAnimations.animationName(flowStep.state);
                    Object rememberedValue27 = composer7.rememberedValue();
                    if (rememberedValue27 == emptyMarker5) {
                        SubscriberSet subscriberSet9 = new SubscriberSet();
                        rememberedValue27 = subscriberSet9;
                        if (!(flowObserver5 instanceof FlowListener)) {
                            StateCollectorLambda stateCollectorLambda3 = new StateCollectorLambda(flowObserver5, null, 16);
                            // The filter is given the FlowScreenProvider class and a
                            // StateCollectorLambda over the observer. It is built only when the
                            // observer read from LocalFlowCache is not a FlowListener.
                            FlowDismissFilter flowDismissFilter5 = new FlowDismissFilter(Reflection.kotlinClass(FlowScreenProvider.class), stateCollectorLambda3, animationName5);
                            subscriberSet9.subscribers.add(flowDismissFilter5);
                        }
                        composer7.updateRememberedValue(rememberedValue27);
                    }
                    SubscriberSet subscriberSet10 = (SubscriberSet) rememberedValue27;
                    Object rememberedValue28 = composer7.rememberedValue();
                    if (rememberedValue28 == emptyMarker5) {
                        // StepSelectors.STATE_SELECTOR goes to flowStep.compose to obtain the
                        // coroutine scope. Storing it in a slot keeps this branch's slot sequence
                        // the same on each pass.
                        rememberedValue28 = StepSelectors.STATE_SELECTOR;
                        composer7.updateRememberedValue(rememberedValue28);
                    }
                    CoroutineScope coroutineScope5 = (CoroutineScope) flowStep.compose((Function1) rememberedValue28, composer7, 54);
                    boolean changedInstance5 = composer7.changed(stateSource5) | composer7.changedInstance(subscriberSet10);
                    Object rememberedValue29 = composer7.rememberedValue();
                    if (changedInstance5 || rememberedValue29 == emptyMarker5) {
                        rememberedValue29 = new StepEffectFactory(stateSource5, subscriberSet10, 7);
                        composer7.updateRememberedValue(rememberedValue29);
                    }
                    ComposeUtils.subscribeEffect(subscriberSet10, stateSource5, (Function1) rememberedValue29, composer7);
                    boolean changed13 = composer7.changed(emptyList3);
                    Object rememberedValue30 = composer7.rememberedValue();
                    if (changed13 || rememberedValue30 == emptyMarker5) {
                        rememberedValue30 = new BackstackNavigator(flowObserver5, emptyList3, coroutineScope5, new ScreenContentLambda(function25, flowStep, null, 7));
                        composer7.updateRememberedValue(rememberedValue30);
                    }
                    BackstackNavigator backstackNavigator6 = (BackstackNavigator) rememberedValue30;
                    boolean changed14 = composer7.changed(flowRegistry5) | composer7.changed(backstackNavigator6);
                    Object rememberedValue31 = composer7.rememberedValue();
                    if (changed14 || rememberedValue31 == emptyMarker5) {
                        rememberedValue31 = new ScreenBindingLambda(7, flowRegistry5, flowStep, backstackNavigator6);
                        composer7.updateRememberedValue(rememberedValue31);
                    }
                    ComposeUtils.subscribeEffect(flowRegistry5, backstackNavigator6, (Function1) rememberedValue31, composer7);
                    ContentHolder rememberContent5 = MetadataReader.rememberContent(composer7);
                    ComposeUtils.provideLocal(compositionLocal5.provides(backstackNavigator6), ((androidx.compose.runtime.internal.ComposableLambdaImpl) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-71155998, true, new SectionContentLambda(rememberContent5, backstackNavigator6, 7), composer7, 0)), composer7, 56);
                    composer7.endReplaceableGroup(false);
                } else {
                    composer7.skipToGroupEnd();
                }
                break;
            // Analytics screen. The content is a UiMarker that decides the initial entry.
            // FlowStepImpl.compose runs twice: first with TARGET_PROJECTOR for a
            // PrivacyScreenViewModel, then with BACKWARD_MAPPER for the scope.
            case 5:
                Composer composer8 = (Composer) t;
                int changedFlags6 = ((Number) flags).intValue();
                if (composer8.shouldExecute((changedFlags6 & 3) != 2, changedFlags6 & 1)) {
                    MutableState collectAsState6 = ComposeUtils.collectAsState(FlowUtils.asStateFlow(this.model.stateFlow), null, composer8, 1);
                    FlowStepImpl flowStepImpl = (FlowStepImpl) this.transform;
                    Object value6 = collectAsState6.getValue();
                    AppComponent2 appComponent2 = (AppComponent2) this.viewState;
                    UiMarker currentMarker2 = (UiMarker) value6;
                    composer8.startReplaceableGroup(-1344657606);
                    Object rememberedValue32 = composer8.rememberedValue();
                    Object emptyMarker6 = androidx.compose.runtime.Composer.Companion.getEmpty();
                    if (rememberedValue32 == emptyMarker6) {
                        rememberedValue32 = MappingFunction.TARGET_PROJECTOR;
                        composer8.updateRememberedValue(rememberedValue32);
                    }
                    PrivacyScreenViewModel privacyScreenViewModel = (PrivacyScreenViewModel) flowStepImpl.compose((Function1) rememberedValue32, composer8, 54);
                    // Here the content is read only after the first compose call. Reading a field
                    // uses no slot, so this position does not affect the slot order.
                    UiMarker uiMarker = (UiMarker) this.content;
                    // UiIdle yields no entries, and UiAllMarket yields one AnalyticsList for the
                    // AllMarket tab. Any other marker, or null, throws
                    // NoWhenBranchMatchedException while the group is open.
                    if (uiMarker instanceof UiIdle) {
                        listOf = EmptyList.INSTANCE;
                    } else {
                        if (!(uiMarker instanceof UiAllMarket)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        listOf = Collections.singletonList(new AnalyticsList(AnalyticsTab.AllMarket));
                    }
                    ArrayList arrayList4 = new ArrayList(CollectionHelpers.collectionSizeOrDefault(listOf, 10));
                    for (Object next3 : listOf) {
                        arrayList4.add(new ResultWrapper(next3));
                    }
                    // Keyed by identity through changedInstance. The ScreenEffectHandler is
                    // rebuilt whenever compose returns a different view model object, even one
                    // equal to the last.
                    boolean changedInstance6 = composer8.changedInstance(privacyScreenViewModel);
                    Object rememberedValue33 = composer8.rememberedValue();
                    if (changedInstance6 || rememberedValue33 == emptyMarker6) {
                        rememberedValue33 = new ScreenEffectHandler(privacyScreenViewModel, null, 3);
                        composer8.updateRememberedValue(rememberedValue33);
                    }
                    Function2 function26 = (Function2) rememberedValue33;
                    CompositionLocal compositionLocal6 = FlowCache.LocalFlowCache;
                    FlowObserver flowObserver6 = (FlowObserver) composer8.consume(compositionLocal6);
                    StateSource stateSource6 = (StateSource) composer8.consume(DefaultStates.DEFAULT_STATE);
                    FlowRegistry flowRegistry6 = (FlowRegistry) composer8.consume(FlowSettings.codec);
                    // The animation name comes from the origin of FlowStepImpl. The filter below
                    // is given the UiEventFilter class and a ResultDispatchContinuation over the
                    // observer.
                    String animationName6 = FlowAnimations.animationName(flowStepImpl.origin);
                    Object rememberedValue34 = composer8.rememberedValue();
                    if (rememberedValue34 == emptyMarker6) {
                        SubscriberSet subscriberSet11 = new SubscriberSet();
                        rememberedValue34 = subscriberSet11;
                        if (!(flowObserver6 instanceof FlowListener)) {
                            ResultDispatchContinuation resultDispatchContinuation = new ResultDispatchContinuation(flowObserver6, null, 9);
                            FlowDismissFilter flowDismissFilter6 = new FlowDismissFilter(Reflection.kotlinClass(UiEventFilter.class), resultDispatchContinuation, animationName6);
                            subscriberSet11.subscribers.add(flowDismissFilter6);
                        }
                        composer8.updateRememberedValue(rememberedValue34);
                    }
                    SubscriberSet subscriberSet12 = (SubscriberSet) rememberedValue34;
                    Object rememberedValue35 = composer8.rememberedValue();
                    if (rememberedValue35 == emptyMarker6) {
                        rememberedValue35 = MappingFunction.BACKWARD_MAPPER;
                        composer8.updateRememberedValue(rememberedValue35);
                    }
                    CoroutineScope coroutineScope6 = (CoroutineScope) flowStepImpl.compose((Function1) rememberedValue35, composer8, 54);
                    boolean changedInstance7 = composer8.changed(stateSource6) | composer8.changedInstance(subscriberSet12);
                    Object rememberedValue36 = composer8.rememberedValue();
                    if (changedInstance7 || rememberedValue36 == emptyMarker6) {
                        rememberedValue36 = new StepEffectFactory(stateSource6, subscriberSet12, 9);
                        composer8.updateRememberedValue(rememberedValue36);
                    }
                    ComposeUtils.subscribeEffect(subscriberSet12, stateSource6, (Function1) rememberedValue36, composer8);
                    boolean changed15 = composer8.changed(arrayList4);
                    Object rememberedValue37 = composer8.rememberedValue();
                    if (changed15 || rememberedValue37 == emptyMarker6) {
                        rememberedValue37 = new BackstackNavigator(flowObserver6, arrayList4, coroutineScope6, new ScreenContentLambda(function26, flowStepImpl, null, 9));
                        composer8.updateRememberedValue(rememberedValue37);
                    }
                    BackstackNavigator backstackNavigator7 = (BackstackNavigator) rememberedValue37;
                    boolean changed16 = composer8.changed(flowRegistry6) | composer8.changed(backstackNavigator7);
                    Object rememberedValue38 = composer8.rememberedValue();
                    if (changed16 || rememberedValue38 == emptyMarker6) {
                        rememberedValue38 = new ScreenBindingLambda(9, flowRegistry6, flowStepImpl, backstackNavigator7);
                        composer8.updateRememberedValue(rememberedValue38);
                    }
                    ComposeUtils.subscribeEffect(flowRegistry6, backstackNavigator7, (Function1) rememberedValue38, composer8);
                    ContentHolder rememberContent6 = MetadataReader.rememberContent(composer8);
                    ComposeUtils.provideLocal(compositionLocal6.provides(backstackNavigator7), ((androidx.compose.runtime.internal.ComposableLambdaImpl) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-71155998, true, new SectionContentLambda(rememberContent6, backstackNavigator7, 9), composer8, 0)), composer8, 56);
                    composer8.endReplaceableGroup(false);
                } else {
                    composer8.skipToGroupEnd();
                }
                break;
            // Registration screen. The content is a RegistrationState that keys a ScreenFlowLambda
            // for the screen content, and the entry list is always empty. As in branch 2 and the
            // default branch, ChatsContent runs first in the group.
            case 6:
                Composer composer10 = (Composer) t;
                int changedFlags7 = ((Number) flags).intValue();
                RegistrationState registrationState = (RegistrationState) this.content;
                if (composer10.shouldExecute((changedFlags7 & 3) != 2, changedFlags7 & 1)) {
                    MutableState collectAsState7 = ComposeUtils.collectAsState(FlowUtils.asStateFlow(this.model.stateFlow), null, composer10, 1);
                    RegistrationHost registrationHost = (RegistrationHost) this.transform;
                    Object value7 = collectAsState7.getValue();
                    RegistrationComponent registrationComponent = (RegistrationComponent) this.viewState;
                    RegistrationState currentRegistrationState = (RegistrationState) value7;
                    composer10.startReplaceableGroup(-444339334);
                    ChatsSection.ChatsContent(6, composer10, false);
                    boolean changed17 = composer10.changed(registrationState);
                    Object rememberedValue39 = composer10.rememberedValue();
                    Object emptyMarker7 = androidx.compose.runtime.Composer.Companion.getEmpty();
                    if (changed17 || rememberedValue39 == emptyMarker7) {
                        // Rebuilt on the first pass, or when the registration state differs by
                        // equals from the one stored in this slot.
                        rememberedValue39 = new ScreenFlowLambda(registrationState, null, 19);
                        composer10.updateRememberedValue(rememberedValue39);
                    }
                    Function2 function27 = (Function2) rememberedValue39;
                    EmptyList emptyList4 = EmptyList.INSTANCE;
                    CompositionLocal compositionLocal7 = FlowCache.LocalFlowCache;
                    FlowObserver flowObserver7 = (FlowObserver) composer10.consume(compositionLocal7);
                    StateSource stateSource7 = (StateSource) composer10.consume(DefaultStates.DEFAULT_STATE);
                    FlowRegistry flowRegistry7 = (FlowRegistry) composer10.consume(FlowSettings.codec);
                    String animationName7 = FlowAnimations.animationName(registrationHost.state);
                    Object rememberedValue40 = composer10.rememberedValue();
                    if (rememberedValue40 == emptyMarker7) {
                        SubscriberSet subscriberSet13 = new SubscriberSet();
                        rememberedValue40 = subscriberSet13;
                        if (!(flowObserver7 instanceof FlowListener)) {
                            ResultDispatchContinuation resultDispatchContinuation2 = new ResultDispatchContinuation(flowObserver7, null, 19);
                            // The filter is given the RegistrationMarker class and a
                            // ResultDispatchContinuation over the observer, and it is added only
                            // when that observer is not a FlowListener.
                            FlowDismissFilter flowDismissFilter7 = new FlowDismissFilter(Reflection.kotlinClass(RegistrationMarker.class), resultDispatchContinuation2, animationName7);
                            subscriberSet13.subscribers.add(flowDismissFilter7);
                        }
                        composer10.updateRememberedValue(rememberedValue40);
                    }
                    SubscriberSet subscriberSet14 = (SubscriberSet) rememberedValue40;
                    Object rememberedValue41 = composer10.rememberedValue();
                    if (rememberedValue41 == emptyMarker7) {
                        // RegistrationTransitionMapper.DEFAULT is the selector from which the
                        // registration host produces this branch's coroutine scope.
                        rememberedValue41 = RegistrationTransitionMapper.DEFAULT;
                        composer10.updateRememberedValue(rememberedValue41);
                    }
                    CoroutineScope coroutineScope8 = (CoroutineScope) registrationHost.compose((Function1) rememberedValue41, composer10, 54);
                    boolean changedInstance8 = composer10.changed(stateSource7) | composer10.changedInstance(subscriberSet14);
                    Object rememberedValue42 = composer10.rememberedValue();
                    if (changedInstance8 || rememberedValue42 == emptyMarker7) {
                        rememberedValue42 = new StepEffectFactory(stateSource7, subscriberSet14, 12);
                        composer10.updateRememberedValue(rememberedValue42);
                    }
                    ComposeUtils.subscribeEffect(subscriberSet14, stateSource7, (Function1) rememberedValue42, composer10);
                    boolean changed18 = composer10.changed(emptyList4);
                    Object rememberedValue43 = composer10.rememberedValue();
                    if (changed18 || rememberedValue43 == emptyMarker7) {
                        rememberedValue43 = new BackstackNavigator(flowObserver7, emptyList4, coroutineScope8, new ScreenContentLambda(function27, registrationHost, null, 12));
                        composer10.updateRememberedValue(rememberedValue43);
                    }
                    BackstackNavigator backstackNavigator9 = (BackstackNavigator) rememberedValue43;
                    boolean changed19 = composer10.changed(flowRegistry7) | composer10.changed(backstackNavigator9);
                    Object rememberedValue44 = composer10.rememberedValue();
                    if (changed19 || rememberedValue44 == emptyMarker7) {
                        rememberedValue44 = new ScreenBindingLambda(12, flowRegistry7, registrationHost, backstackNavigator9);
                        composer10.updateRememberedValue(rememberedValue44);
                    }
                    ComposeUtils.subscribeEffect(flowRegistry7, backstackNavigator9, (Function1) rememberedValue44, composer10);
                    ContentHolder rememberContent7 = MetadataReader.rememberContent(composer10);
                    ComposeUtils.provideLocal(compositionLocal7.provides(backstackNavigator9), ((androidx.compose.runtime.internal.ComposableLambdaImpl) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-71155998, true, new SectionContentLambda(rememberContent7, backstackNavigator9, 12), composer10, 0)), composer10, 56);
                    composer10.endReplaceableGroup(false);
                } else {
                    composer10.skipToGroupEnd();
                }
                break;
            // Every classId other than 0 to 6 lands here. This is the profile flow, where the
            // content is an AuthAction that decides the initial entry and also keys a
            // FlowContinuation as the screen-content function.
            default:
                Composer composer11 = (Composer) t;
                int changedFlags8 = ((Number) flags).intValue();
                AuthAction authAction = (AuthAction) this.content;
                if (composer11.shouldExecute((changedFlags8 & 3) != 2, changedFlags8 & 1)) {
                    MutableState collectAsState8 = ComposeUtils.collectAsState(FlowUtils.asStateFlow(this.model.stateFlow), null, composer11, 1);
                    LinearFlowStep linearFlowStep = (LinearFlowStep) this.transform;
                    Object value8 = collectAsState8.getValue();
                    ProfileComponent profileComponent = (ProfileComponent) this.viewState;
                    AuthAction currentAction = (AuthAction) value8;
                    composer11.startReplaceableGroup(-2011014499);
                    ChatsSection.ChatsContent(6, composer11, false);
                    // The first matching check wins. LoadingSource, IdleSource and CompletedSource
                    // yield no entries. SettingsAction, NotificationsAction, PinAction and
                    // ErrorSource each yield one singleton action: profile settings,
                    // notifications, security and delete, in that order.
                    if ((authAction instanceof LoadingSource) || (authAction instanceof IdleSource) || (authAction instanceof CompletedSource)) {
                        listOf = EmptyList.INSTANCE;
                    } else if (authAction instanceof SettingsAction) {
                        listOf = Collections.singletonList(ProfileSettingsAction.INSTANCE);
                    } else if (authAction instanceof CredentialVerificationAction) {
                        // Carries the action's credentialType into a CredentialsVerification with
                        // true as its second argument. A CredentialVerificationAction thus gives
                        // the single entry ResultWrapper(CredentialsVerification(credentialType,
                        // true)).
                        listOf = Collections.singletonList(new CredentialsVerification(((CredentialVerificationAction) authAction).credentialType, true));
                    } else if (authAction instanceof NotificationsAction) {
                        listOf = Collections.singletonList(ProfileNotificationsAction.INSTANCE);
                    } else if (authAction instanceof PinAction) {
                        listOf = Collections.singletonList(ProfileSecurityAction.INSTANCE);
                    } else if (authAction instanceof ErrorSource) {
                        listOf = Collections.singletonList(ProfileDeleteAction.INSTANCE);
                    } else {
                        // Anything not matched above, null included, throws
                        // NoWhenBranchMatchedException after the group has been opened.
                        if (!(authAction instanceof VerificationAction)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        // Same shape as the credential case, but for a VerificationAction: its
                        // verificationType goes into a VerificationState, again with true.
                        listOf = Collections.singletonList(new VerificationState(((VerificationAction) authAction).verificationType, true));
                    }
                    ArrayList arrayList5 = new ArrayList(CollectionHelpers.collectionSizeOrDefault(listOf, 10));
                    for (Object next4 : listOf) {
                        arrayList5.add(new ResultWrapper(next4));
                    }
                    // The FlowContinuation is keyed on the AuthAction by equals, so the content
                    // function and the entry list both follow the same value.
                    boolean changed20 = composer11.changed(authAction);
                    Object rememberedValue45 = composer11.rememberedValue();
                    Object emptyMarker8 = androidx.compose.runtime.Composer.Companion.getEmpty();
                    if (changed20 || rememberedValue45 == emptyMarker8) {
                        rememberedValue45 = new FlowContinuation(authAction, null, 5);
                        composer11.updateRememberedValue(rememberedValue45);
                    }
                    Function2 function28 = (Function2) rememberedValue45;
                    CompositionLocal compositionLocal8 = FlowCache.LocalFlowCache;
                    FlowObserver flowObserver8 = (FlowObserver) composer11.consume(compositionLocal8);
                    StateSource stateSource8 = (StateSource) composer11.consume(DefaultStates.DEFAULT_STATE);
                    FlowRegistry flowRegistry8 = (FlowRegistry) composer11.consume(FlowSettings.codec);
                    String animationName8 = FlowAnimations.animationName(linearFlowStep.step);
                    Object rememberedValue46 = composer11.rememberedValue();
                    if (rememberedValue46 == emptyMarker8) {
                        SubscriberSet subscriberSet15 = new SubscriberSet();
                        rememberedValue46 = subscriberSet15;
                        if (!(flowObserver8 instanceof FlowListener)) {
                            EffectHandlerLambda effectHandlerLambda = new EffectHandlerLambda(flowObserver8, null, 10);
                            // The filter is given the DismissReason class and an
                            // EffectHandlerLambda over the observer, and it is created only on the
                            // first pass when the observer is not a FlowListener.
                            FlowDismissFilter flowDismissFilter8 = new FlowDismissFilter(Reflection.kotlinClass(DismissReason.class), effectHandlerLambda, animationName8);
                            subscriberSet15.subscribers.add(flowDismissFilter8);
                        }
                        composer11.updateRememberedValue(rememberedValue46);
                    }
                    SubscriberSet subscriberSet16 = (SubscriberSet) rememberedValue46;
                    Object rememberedValue47 = composer11.rememberedValue();
                    if (rememberedValue47 == emptyMarker8) {
                        rememberedValue47 = FlowTransitionLambda.ACTION_MAPPER;
                        composer11.updateRememberedValue(rememberedValue47);
                    }
                    // FlowTransitionLambda.ACTION_MAPPER, remembered just above, is the selector
                    // the step composes with to give the coroutine scope.
                    CoroutineScope coroutineScope9 = (CoroutineScope) linearFlowStep.compose((Function1) rememberedValue47, composer11, 54);
                    boolean changedInstance9 = composer11.changed(stateSource8) | composer11.changedInstance(subscriberSet16);
                    Object rememberedValue48 = composer11.rememberedValue();
                    if (changedInstance9 || rememberedValue48 == emptyMarker8) {
                        rememberedValue48 = new StepEffectFactory(stateSource8, subscriberSet16, 20);
                        composer11.updateRememberedValue(rememberedValue48);
                    }
                    ComposeUtils.subscribeEffect(subscriberSet16, stateSource8, (Function1) rememberedValue48, composer11);
                    // As in the other branches with derived entries, a navigator is rebuilt only
                    // when the freshly built list is not equal to the stored one. A new navigator
                    // then also renews the screen binding through its own changed check.
                    boolean changed21 = composer11.changed(arrayList5);
                    Object rememberedValue49 = composer11.rememberedValue();
                    if (changed21 || rememberedValue49 == emptyMarker8) {
                        rememberedValue49 = new BackstackNavigator(flowObserver8, arrayList5, coroutineScope9, new ScreenContentLambda(function28, linearFlowStep, null, 20));
                        composer11.updateRememberedValue(rememberedValue49);
                    }
                    BackstackNavigator backstackNavigator10 = (BackstackNavigator) rememberedValue49;
                    boolean changed22 = composer11.changed(flowRegistry8) | composer11.changed(backstackNavigator10);
                    Object rememberedValue50 = composer11.rememberedValue();
                    if (changed22 || rememberedValue50 == emptyMarker8) {
                        rememberedValue50 = new ScreenBindingLambda(20, flowRegistry8, linearFlowStep, backstackNavigator10);
                        composer11.updateRememberedValue(rememberedValue50);
                    }
                    ComposeUtils.subscribeEffect(flowRegistry8, backstackNavigator10, (Function1) rememberedValue50, composer11);
                    ContentHolder rememberContent8 = MetadataReader.rememberContent(composer11);
                    ComposeUtils.provideLocal(compositionLocal8.provides(backstackNavigator10), ((androidx.compose.runtime.internal.ComposableLambdaImpl) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-71155998, true, new SectionContentLambda(rememberContent8, backstackNavigator10, 20), composer11, 0)), composer11, 56);
                    composer11.endReplaceableGroup(false);
                } else {
                    composer11.skipToGroupEnd();
                }
                break;
        }
        // Each branch, executed or skipped, ends here. Function2 requires a return value, and
        // Unit.INSTANCE stands for none.
        return Unit.INSTANCE;
    }
}
