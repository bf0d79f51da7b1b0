/*
 * Packs thirty small suspend-lambda bodies into one class and picks one by caseIndex: cases 0
 * through 28, plus a default branch that serves as case 29. A caller invokes an instance with an
 * argument and a continuation. invoke calls create to build a fresh instance for the same case,
 * then runs invokeSuspend on that instance with Unit as the result. payload holds the value fixed
 * at construction. captured holds either a second fixed value or the argument passed to invoke,
 * depending on the case. The bodies cover preference writes, state updates retried in a loop,
 * loader calls, event dispatch, page-index lookups, clipboard copies and a protobuf message
 * rebuild, and any throwable a body raises leaves invokeSuspend unchanged.
 */
package app.coroutine.state;

import android.content.ClipData;
import android.content.ClipboardManager;

import account.AccountId;
import account.AccountSyncTrigger;
import account.GuestAccount;
import account.NextStep;
import account.TradingAccount;
import account.WizardStep;

import app.accounts.AccountPrefs;
import app.analytics2.PrivacyScreenViewModel;
import app.analytics2.ViewedArticlesState;
import app.auth.SessionCheck;
import app.calendar.CalendarHolder;
import app.calendar2.CalendarModel;
import app.calendar2.ViewState;
import app.camera.CameraSession;
import app.camera.ScanState2;
import app.chart.model.Instrument3;
import app.copiers.PreferenceKeys;
import app.ralvovo.model.AccountItem;
import app.ralvovo.model.CategoryKind;
import app.ralvovo.model.DisplayMode;
import app.coroutine.NamedMatcher;
import app.coroutine.ViewModel;
import app.coroutine.ViewModelEvent;
import app.di5.DebugModule;
import app.environment.EnvironmentKeys;
import app.environment2.EnvironmentConfig;
import app.events.CalendarViewState;
import app.events.EventListFeature;
import app.flow.Backstack;
import app.flow.FlowNode;
import app.flow.transform.CoroutineScopeHolder;
import app.flow.transform.TransformEvent;
import app.flow3.FunctionAdapter;
import app.flow3.ScreenModel;
import app.form3.FieldId2;
import app.form3.Form;
import app.helpers.LoaderCalls;
import app.helpers.RefreshCalls;
import app.helpers.TextResolver;
import app.loaders.DataLoaders;
import app.loading.ScreenLoader;
import app.loading.UiEventFlow;
import app.logging.Logger;
import app.mapping.RequestMapper;
import app.navigation.ResultListener;
import app.navigation.ResultListeners;
import app.profile.EditState;
import app.profile.FormViewModel;
import app.request.LoadRequest;
import app.screen.FunctionReferenceAdapter;
import app.screens2.CalendarPage;
import app.screens2.FavoritesPage;
import app.screens2.HomeComponent;
import app.screens2.OverviewItem;
import app.screens2.ProfilePage;
import app.screens2.SignalsPage;
import app.screens2.TradersPage;
import app.settings.AppSettings;
import app.share.ShareLauncher;
import app.state.ActionBase;
import app.steps.StepsState;
import app.steps.StepsViewModel;
import app.theme.Dimens;
import app.trading.model.SymbolInfo;
import app.trading.state.TradingViewModel;
import app.ui4.LauncherCallback;
import app.widget.quotes.QuotesSyncTask;
import app.widget.quotes.QuotesWidgetUpdater;

import app.task.q2_2;

import cache.model.CacheMode;

import com.garmetor.common.debug.DebugPanelActivity;
import com.garmetor.common.debug.navigation.DebugFlowResult;
import com.garmetor.core.domain.entity.DomainEntity;

import dispatch.EventDispatcher;

import events.Event;

import form.SettingsViewModel;

import kotlinx.coroutines.CoroutineScope;
import app.coroutine.state.e0_2;
import app.coroutine.state.g2_2;

import listeners.EventListener;

import kotlin.ResultKt;

import resource2.UiText;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.util3.aa_2;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Merged suspend-lambda bodies; caseIndex selects which one runs.
 */
public final class ContinuationBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the body that create, invoke and invokeSuspend run. create copies it into the new
     * instance, except that the default branch always writes 29.
     */
    public final int caseIndex;
    /**
     * Not final because create assigns it after construction in the cases that take their input
     * from invoke. In the other cases it is a second value fixed when the instance is made.
     */
    public Object captured;
    /**
     * The value fixed at construction in every case. invokeSuspend reads it into data and casts it
     * to the type its case expects.
     */
    public final Object payload;

    /**
     * Used by the cases that carry two fixed values (2, 4, 8, 14, 16, 19, 23 and 25 through 28),
     * with the first argument becoming captured. The arity 2 passed to super matches Function2.
     */
    public ContinuationBlock(Object captured, Object payload, Continuation completion, int caseIndex) {
        super(2, completion);
        this.caseIndex = caseIndex;
        this.captured = captured;
        this.payload = payload;
    }

    /**
     * Used by the cases that take captured from the argument passed to invoke. captured stays null
     * until create assigns it.
     */
    public ContinuationBlock(Object payload, Continuation completion, int caseIndex) {
        super(2, completion);
        this.caseIndex = caseIndex;
        this.payload = payload;
    }

    /**
     * Serves case 21 only. It fixes caseIndex at 21, keeps the function as payload and the state
     * as captured, and its argument order differs from the other constructors.
     */
    public ContinuationBlock(Function0 function0, c2.z0_2 state, Continuation completion) {
        super(2, completion);
        this.caseIndex = 21;
        this.payload = function0;
        this.captured = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.caseIndex) {
            case 0: {
                ContinuationBlock continuationBlock = new ContinuationBlock((Function0) this.payload, continuation, 0);
                continuationBlock.captured = obj;
                return continuationBlock;
            }
            case 1: {
                ContinuationBlock continuationBlock2 = new ContinuationBlock((TradingViewModel) this.payload, continuation, 1);
                continuationBlock2.captured = obj;
                return continuationBlock2;
            }
            case 2:
                // obj is not used here; the launcher and the list both come from this instance.
                return new ContinuationBlock((LauncherCallback) this.captured, (List) this.payload, continuation, 2);
            case 3: {
                ContinuationBlock continuationBlock3 = new ContinuationBlock((FlowNode) this.payload, continuation, 3);
                continuationBlock3.captured = obj;
                return continuationBlock3;
            }
            case 4:
                return new ContinuationBlock((ScanState2) this.captured, (CameraSession) this.payload, continuation, 4);
            case 5: {
                ContinuationBlock continuationBlock4 = new ContinuationBlock((SettingsViewModel) this.payload, continuation, 5);
                continuationBlock4.captured = obj;
                return continuationBlock4;
            }
            case 6: {
                ContinuationBlock continuationBlock5 = new ContinuationBlock((EventListFeature) this.payload, continuation, 6);
                continuationBlock5.captured = obj;
                return continuationBlock5;
            }
            case 7: {
                ContinuationBlock continuationBlock6 = new ContinuationBlock((QuotesWidgetUpdater) this.payload, continuation, 7);
                continuationBlock6.captured = obj;
                return continuationBlock6;
            }
            case 8:
                return new ContinuationBlock((ViewModel) this.captured, (NamedMatcher) this.payload, continuation, 8);
            case 9: {
                ContinuationBlock continuationBlock7 = new ContinuationBlock((CoroutineScopeHolder) this.payload, continuation, 9);
                continuationBlock7.captured = obj;
                return continuationBlock7;
            }
            case 10: {
                ContinuationBlock continuationBlock8 = new ContinuationBlock((PrivacyScreenViewModel) this.payload, continuation, 10);
                continuationBlock8.captured = obj;
                return continuationBlock8;
            }
            case 11: {
                ContinuationBlock continuationBlock9 = new ContinuationBlock((AccountItem) this.payload, continuation, 11);
                continuationBlock9.captured = obj;
                return continuationBlock9;
            }
            case 12: {
                ContinuationBlock continuationBlock10 = new ContinuationBlock((CategoryKind) this.payload, continuation, 12);
                continuationBlock10.captured = obj;
                return continuationBlock10;
            }
            case 13: {
                ContinuationBlock continuationBlock11 = new ContinuationBlock((DisplayMode) this.payload, continuation, 13);
                continuationBlock11.captured = obj;
                return continuationBlock11;
            }
            case 14:
                return new ContinuationBlock((EventDispatcher) this.captured, (Event) this.payload, continuation, 14);
            case 15: {
                ContinuationBlock continuationBlock12 = new ContinuationBlock((ScreenModel) this.payload, continuation, 15);
                continuationBlock12.captured = obj;
                return continuationBlock12;
            }
            case 16:
                return new ContinuationBlock((CalendarHolder) this.captured, (c2.z0_2) this.payload, continuation, 16);
            case 17: {
                ContinuationBlock continuationBlock13 = new ContinuationBlock((Set) this.payload, continuation, 17);
                continuationBlock13.captured = obj;
                return continuationBlock13;
            }
            case 18: {
                ContinuationBlock continuationBlock14 = new ContinuationBlock((m6.h1_2) this.payload, continuation, 18);
                continuationBlock14.captured = obj;
                return continuationBlock14;
            }
            case 19:
                return new ContinuationBlock((DebugPanelActivity) this.captured, (DebugModule) this.payload, continuation, 19);
            case 20: {
                ContinuationBlock continuationBlock15 = new ContinuationBlock((CalendarModel) this.payload, continuation, 20);
                continuationBlock15.captured = obj;
                return continuationBlock15;
            }
            case 21:
                // Follows the case-21 constructor's order: the function first, then the state.
                return new ContinuationBlock((Function0) this.payload, (c2.z0_2) this.captured, continuation);
            case 22: {
                ContinuationBlock continuationBlock16 = new ContinuationBlock((AccountSyncTrigger) this.payload, continuation, 22);
                continuationBlock16.captured = obj;
                return continuationBlock16;
            }
            case 23:
                return new ContinuationBlock((Map.Entry) this.captured, (StepsViewModel) this.payload, continuation, 23);
            case 24: {
                ContinuationBlock continuationBlock17 = new ContinuationBlock((EnvironmentConfig) this.payload, continuation, 24);
                continuationBlock17.captured = obj;
                return continuationBlock17;
            }
            case 25:
                return new ContinuationBlock((ActionBase) this.captured, (HomeComponent) this.payload, continuation, 25);
            case 26:
                return new ContinuationBlock((HomeComponent) this.captured, (OverviewItem) this.payload, continuation, 26);
            case 27:
                return new ContinuationBlock((ShareLauncher) this.captured, (String) this.payload, continuation, 27);
            case 28:
                return new ContinuationBlock((ShareLauncher) this.captured, (UiText) this.payload, continuation, 28);
            // Reached for 29 and for any index above 28 or below 0. The new instance is always
            // given 29.
            default: {
                ContinuationBlock continuationBlock18 = new ContinuationBlock((FormViewModel) this.payload, continuation, 29);
                continuationBlock18.captured = obj;
                return continuationBlock18;
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                return ((ContinuationBlock) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((ContinuationBlock) create((Pair) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((ContinuationBlock) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((ContinuationBlock) create((Backstack) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((ContinuationBlock) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((ContinuationBlock) create((Form) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((ContinuationBlock) create((CalendarViewState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((ContinuationBlock) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 8:
                return ((ContinuationBlock) create((ViewModelEvent) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 9:
                return ((ContinuationBlock) create((TransformEvent) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 10:
                return ((ContinuationBlock) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 11:
                return ((ContinuationBlock) create((c6.b_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 12:
                return ((ContinuationBlock) create((c6.b_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 13:
                return ((ContinuationBlock) create((c6.b_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 14:
                return ((ContinuationBlock) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 15:
                return ((ContinuationBlock) create((DomainEntity) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 16:
                return ((ContinuationBlock) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 17:
                return ((ContinuationBlock) create((c6.b_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 18:
                return ((ContinuationBlock) create((p6.e_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 19:
                return ((ContinuationBlock) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 20:
                return ((ContinuationBlock) create((ViewState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 21:
                return ((ContinuationBlock) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 22:
                return ((ContinuationBlock) create((c6.b_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 23:
                return ((ContinuationBlock) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 24:
                return ((ContinuationBlock) create((c6.b_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 25:
                return ((ContinuationBlock) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 26:
                return ((ContinuationBlock) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 27:
                return ((ContinuationBlock) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 28:
                return ((ContinuationBlock) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ContinuationBlock) create((WizardStep) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            // Starts at -1 so that a page lookup in cases 25 and 26 that matches nothing reports
            // -1.
            int index = -1;
            // Counts the pages passed over before a match in cases 25 and 26.
            int counter = 0;
            // Filled only by case 8; it stays null when the class name is unavailable.
            String simpleName = null;
            // payload under one local name, which every case casts to its own type.
            Object data = this.payload;
            switch (this.caseIndex) {
                case 0: {
                    CoroutineScope scope = (CoroutineScope) this.captured;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    CoroutineContext context = scope.getCoroutineContext();
                    Function0 block = (Function0) data;
                    try {
                        // keeps the interrupt handler legal in Java; the block itself may still throw it
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        // threadState is built from the scope's context, and its field f is
                        // assigned before the loop reads its state through the shared updater.
                        g2_2 threadState = new g2_2();
                        threadState.f = e0_2.r(e0_2.o(context), true, threadState);
                        AtomicIntegerFieldUpdater stateUpdater = g2_2.g;
                        // A state of 2 or 3 leads into the try below. So does a state of 0 once
                        // compareAndSet succeeds, while a failed compareAndSet rereads the state.
                        while (true) {
                            int state = stateUpdater.get(threadState);
                            if (state != 0) {
                                if (state != 2 && state != 3) {
                                    g2_2.m(state);
                                    throw null;
                                }
                            } else if (!stateUpdater.compareAndSet(threadState, state, 0)) {
                                continue;
                            }
                            try {
                                // The value block returns is this case's result. l on threadState
                                // runs in the finally whether block returns or throws.
                                return block.invoke();
                            } finally {
                                threadState.l();
                            }
                        }
                    } catch (InterruptedException e) {
                        // The interrupt is kept as the cause, so its stack trace stays visible
                        // under the cancellation.
                        throw new CancellationException("Blocking call was interrupted due to parent cancellation")
                                .initCause(e);
                    }
                }
                case 1: {
                    Pair pair = (Pair) this.captured;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    // The pair's first element is the string key and its second the SymbolInfo.
                    // Each pair received is put into the view model's symbolCache under that key.
                    String key = (String) pair.getFirst();
                    SymbolInfo info = (SymbolInfo) pair.getSecond();
                    ((TradingViewModel) data).symbolCache.put(key, info);
                    return Unit.INSTANCE;
                }
                case 2: {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    ((LauncherCallback) this.captured).launch(zc.q_2.c((List) data));
                    return Unit.INSTANCE;
                }
                case 3: {
                    Backstack backstack = (Backstack) this.captured;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    // The backstack comes from the invoke argument. The case returns what
                    // s70.d0_2.H yields for the node's baseEntries and the backstack's entries, in
                    // that order.
                    List entries = backstack.entries;
                    return s70.d0_2.H(((FlowNode) data).baseEntries, entries);
                }
                case 4: {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    // Reference comparison with the IDLE constant. The scanner restarts only when
                    // the state fixed at construction was IDLE; any other state does nothing.
                    if ((ScanState2) this.captured == ScanState2.IDLE) {
                        ((CameraSession) data).scanner.restart();
                    }
                    return Unit.INSTANCE;
                }
                case 5: {
                    Form form = (Form) this.captured;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    // Keeps only the form values whose field key starts with the current account
                    // id's value, in the form's original order, since LinkedHashMap keeps
                    // insertion order. For example, with id value "A1", keys "A1.name" and
                    // "B2.name" leave only "A1.name".
                    TradingAccount account = ((SettingsViewModel) data).account;
                    AccountId id = account.getId();
                    Map values = form.values;
                    AbstractMap filtered = new LinkedHashMap<>();
                    for (Map.Entry entry : (Set<Map.Entry>) values.entrySet()) {
                        if (((FieldId2) entry.getKey()).key.startsWith(id.value)) {
                            filtered.put(entry.getKey(), entry.getValue());
                        }
                    }
                    // A GuestAccount gets s70.f0_2.a as extras, while other accounts keep
                    // form.extras. The 19 is passed straight through to copyDefault.
                    return Form.copyDefault(form, filtered, account instanceof GuestAccount ? s70.f0_2.a : form.extras, 19);
                }
                case 6: {
                    CalendarViewState state = (CalendarViewState) this.captured;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    // Each calendar view state triggers a main-loader load for the request mapped
                    // from its filter. It uses CacheMode.TryUseCache and passes null and 12
                    // through to LoaderCalls.load.
                    LoaderCalls.load(((EventListFeature) data).loaders.mainLoader, RequestMapper.toRequest(state.filter),
                            CacheMode.TryUseCache, null, 12);
                    return Unit.INSTANCE;
                }
                case 7: {
                    CoroutineScope scope = (CoroutineScope) this.captured;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    QuotesWidgetUpdater updater;
                    // Builds two QuotesSyncTask objects for the same updater, one with 2 and one
                    // with 3. Each is handed to e0_2.u together with the scope, the first before
                    // the second.
                    e0_2.u(scope, null, null, new QuotesSyncTask(updater = (QuotesWidgetUpdater) data, null, 2), 3);
                    e0_2.u(scope, null, null, new QuotesSyncTask(updater, null, 3), 3);
                    return Unit.INSTANCE;
                }
                case 8: {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    // Derives a short class name for the log. For example,
                    // "app.profile.FormViewModel$Impl" becomes "FormViewModel$Impl" after the last
                    // '.', then "FormViewModel" after the cut at '$'.
                    Class viewModelClass = ((ViewModel) this.captured).getClass();
                    String name = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(viewModelClass).q();
                    // When q returns null, simpleName stays null and the log call gets an empty
                    // string in its place.
                    if (name != null) {
                        // keep the part after the last '.'
                        for (int pos = name.length() - 1; -1 < pos; pos--) {
                            if (name.charAt(pos) == '.') {
                                name = name.substring(pos + 1);
                                break;
                            }
                        }
                        // and drop everything from the first '$'
                        stripNested: {
                            if (name != null) {
                                int length = name.length();
                                // Scans forwards, so the first '$' counts. A name without any '$'
                                // becomes simpleName unchanged.
                                for (int pos = 0; pos < length; pos++) {
                                    if (name.charAt(pos) == '$') {
                                        simpleName = name.substring(0, pos);
                                        break stripNested;
                                    }
                                }
                                simpleName = name;
                            }
                        }
                    }
                    // The prefix, the short name, the intent label and the closing bracket are
                    // passed in that order to y.y_2.g, and its result goes to Logger.
                    Logger.INSTANCE.log(y.y_2.g("view_model_intent: [", simpleName == null ? "" : simpleName,
                            ", intent.name=", ((NamedMatcher) data).getName(), "]"));
                    return Unit.INSTANCE;
                }
                case 9: {
                    TransformEvent event = (TransformEvent) this.captured;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    ((CoroutineScopeHolder) data).dispatch(event);
                    return Unit.INSTANCE;
                }
                case 10: {
                    List items = (List) this.captured;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    // Recomputes whether any instrument in the incoming list is selected and
                    // writes that flag to state along with the current ids. The loop rereads the
                    // value on each pass and repeats until n returns true for the value read and
                    // the new state.
                    jb0.z1_2 state = ((PrivacyScreenViewModel) data).state;
                    Object current;
                    boolean anySelected;
                    Set ids;
                    do {
                        Object value;
                        current = value = state.getValue();
                        ViewedArticlesState articlesState = (ViewedArticlesState) value;
                        Iterable iterable = (Iterable) items;
                        scan: {
                            noneSelected: {
                                // An empty collection skips the scan and yields false, while an
                                // iterable that is not a Collection is always scanned. For
                                // example, flags false then true stop the scan at the second
                                // element with anySelected true; all false gives false.
                                if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                                    Iterator iterator = iterable.iterator();
                                    do {
                                        if (!iterator.hasNext()) {
                                            break noneSelected;
                                        }
                                    } while (!((Instrument3) iterator.next()).selected);
                                    anySelected = true;
                                    break scan;
                                }
                            }
                            anySelected = false;
                        }
                        // ids comes from the value read in this same pass, so a retry carries any
                        // ids that changed in between.
                        ids = articlesState.ids;
                    } while (!state.n(current, new ViewedArticlesState(ids, anySelected)));
                    return Unit.INSTANCE;
                }
                case 11: {
                    c6.b_2 preferences = (c6.b_2) this.captured;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    // Maps the item's ordinal to a stored label: 0 gives "Favorite", 1
                    // "InvestorsCount", 2 "TotalEquity", 3 "Profit", 4 "Date" and 5 "Risk". Any
                    // other ordinal throws NoWhenBranchMatchedException before anything is
                    // written.
                    int ordinal = ((AccountItem) data).ordinal();
                    String value;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    if (ordinal != 4) {
                                        if (ordinal != 5) {
                                            throw new NoWhenBranchMatchedException();
                                        }
                                        value = "Risk";
                                    } else {
                                        value = "Date";
                                    }
                                } else {
                                    value = "Profit";
                                }
                            } else {
                                value = "TotalEquity";
                            }
                        } else {
                            value = "InvestorsCount";
                        }
                    } else {
                        value = "Favorite";
                    }
                    // The label is passed with FILTER_KEY to c on the captured object.
                    preferences.c(PreferenceKeys.FILTER_KEY, value);
                    return Unit.INSTANCE;
                }
                case 12: {
                    c6.b_2 preferences = (c6.b_2) this.captured;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    // Same shape as case 11 but with lowercase labels in a different order: 0
                    // "default", 1 "total_equity", 2 "profit", 3 "investors_count", 4 "date" and 5
                    // "risk". Profit and investors count sit at other ordinals than in case 11, so
                    // the two tables are not interchangeable.
                    int ordinal = ((CategoryKind) data).ordinal();
                    String value;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    if (ordinal != 4) {
                                        if (ordinal != 5) {
                                            throw new NoWhenBranchMatchedException();
                                        }
                                        value = "risk";
                                    } else {
                                        value = "date";
                                    }
                                } else {
                                    value = "investors_count";
                                }
                            } else {
                                value = "profit";
                            }
                        } else {
                            value = "total_equity";
                        }
                    } else {
                        value = "default";
                    }
                    // Written under SORT_KEY rather than the FILTER_KEY used in case 11.
                    preferences.c(PreferenceKeys.SORT_KEY, value);
                    return Unit.INSTANCE;
                }
                case 13: {
                    c6.b_2 preferences = (c6.b_2) this.captured;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    String value;
                    // Ordinals 0 to 6 map to "1d", "7d", "1m", "3m", "6m", "1y" and "all"; for
                    // instance, ordinal 3 stores "3m". Any ordinal past 6 throws before the write.
                    switch (((DisplayMode) data).ordinal()) {
                        case 0:
                            value = "1d";
                            break;
                        case 1:
                            value = "7d";
                            break;
                        case 2:
                            value = "1m";
                            break;
                        case 3:
                            value = "3m";
                            break;
                        case 4:
                            value = "6m";
                            break;
                        case 5:
                            value = "1y";
                            break;
                        case 6:
                            value = "all";
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    // Written under PERIOD_KEY, a third key beside those of cases 11 and 12.
                    preferences.c(PreferenceKeys.PERIOD_KEY, value);
                    return Unit.INSTANCE;
                }
                case 14: {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    // Notifies listeners in iteration order with the same event. If one throws,
                    // the rest are skipped and the throwable leaves through the outer catch.
                    Iterable listeners = (Iterable) ((EventDispatcher) this.captured).listeners;
                    Event event = (Event) data;
                    for (EventListener listener : (Iterable<EventListener>) listeners) {
                        listener.onEvent(event);
                    }
                    return Unit.INSTANCE;
                }
                case 15: {
                    DomainEntity entity = (DomainEntity) this.captured;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    ScreenModel model = (ScreenModel) data;
                    // SessionCheck receives the entity from invoke, the model's settings and a
                    // FunctionAdapter bound to the model's logout method. The whole check is
                    // dispatched as one event to the model's eventSink.
                    CoroutineScopeHolder eventSink = model.eventSink;
                    AppSettings settings = model.settings;
                    FunctionAdapter logout = new FunctionAdapter(0, model, ScreenModel.class, "logout",
                            "logout()Lkotlinx/coroutines/Job;", 8, 0);
                    eventSink.dispatch(new SessionCheck(entity, settings, logout));
                    return Unit.INSTANCE;
                }
                case 16: {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    // Only ever turns the flag on. An active tracker sets TRUE, and an inactive
                    // tracker leaves the current value untouched rather than writing false.
                    if (((CalendarHolder) this.captured).tracker.isActive()) {
                        ((c2.z0_2) data).setValue(Boolean.TRUE);
                    }
                    return Unit.INSTANCE;
                }
                case 17: {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    c6.b_2 preferences = (c6.b_2) this.captured;
                    // Reads the stored set under m6.y0_2.g. A missing entry leaves the captured
                    // object as it is, and that object is returned.
                    c6.f_2 key = m6.y0_2.g;
                    Set stored = (Set) preferences.a.get(key);
                    if (stored != null) {
                        Iterable iterable = (Iterable) stored;
                        Set keep = (Set) data;
                        ArrayList stale = new ArrayList<>();
                        // Every stored name not found in keep goes to stale. For stored {"a", "b"}
                        // and keep {"a"}, stale is ["b"].
                        for (Object item : iterable) {
                            if (!keep.contains((String) item)) {
                                stale.add(item);
                            }
                        }
                        // Nothing changes when stale is empty. Otherwise a copy from d gets the
                        // value from s70.v0_2.e for the stored key, plus one b call per stale name
                        // with the key from m6.s0_2.a, and the result of e on that copy is
                        // returned.
                        if (!stale.isEmpty()) {
                            c6.b_2 mutable = preferences.d();
                            mutable.c(m6.y0_2.g, s70.v0_2.e(stored, stale));
                            for (String name : (ArrayList<String>) stale) {
                                mutable.b(m6.s0_2.a(m6.y0_2.d, name));
                            }
                            preferences = mutable.e();
                        }
                    }
                    // Returns either the captured object or the rebuilt one, so the caller
                    // receives a value on both paths.
                    return preferences;
                }
                case 18: {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    p6.e_2 message = (p6.e_2) this.captured;
                    // Gets a builder from the message with argument 5. If the builder's a differs
                    // from the message, c is called and then builder.b and the message are passed
                    // to v_2.d, before any edits.
                    androidx.glance.appwidget.protobuf.v_2 builder = (androidx.glance.appwidget.protobuf.v_2) message.b(5);
                    if (!builder.a.equals(message)) {
                        builder.c();
                        androidx.glance.appwidget.protobuf.v_2.d(builder.b, message);
                    }
                    m6.h1_2 config = (m6.h1_2) data;
                    androidx.glance.appwidget.protobuf.v_2 messageBuilder = (p6.d_2) builder;
                    // nextIndex is read from the message built so far and written back through m,
                    // and then l is applied. c is called on the builder before each of these
                    // static calls, and the entry builder below follows the same order.
                    int nextIndex = ((p6.e_2) messageBuilder.b).p();
                    messageBuilder.c();
                    p6.e_2.m((p6.e_2) messageBuilder.b, nextIndex);
                    messageBuilder.c();
                    p6.e_2.l((p6.e_2) messageBuilder.b);
                    // Appends only entries whose integer value appears in config.e. For example,
                    // with config.b mapping k1 to 1 and k2 to 2 and config.e holding just 2, one
                    // entry is added, for k2 with 2.
                    for (Map.Entry entry : (Set<Map.Entry>) config.b.entrySet()) {
                        p6.i_2 key = (p6.i_2) entry.getKey();
                        int intValue = ((Number) entry.getValue()).intValue();
                        if (config.e.contains(new Integer(intValue))) {
                            androidx.glance.appwidget.protobuf.v_2 entryBuilder = p6.g_2.o();
                            entryBuilder.c();
                            p6.g_2.k((p6.g_2) entryBuilder.b, key);
                            entryBuilder.c();
                            p6.g_2.l((p6.g_2) entryBuilder.b, intValue);
                            messageBuilder.c();
                            p6.e_2.k((p6.e_2) messageBuilder.b, (p6.g_2) entryBuilder.a());
                        }
                    }
                    // The result of a on the builder is this case's return value.
                    return messageBuilder.a();
                }
                case 19: {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    // Registers a single listener for DebugFlowResult results that calls the
                    // activity's onDebugFlowDismiss. The listener is added to the set before the
                    // set is passed to subscribe.
                    ResultListeners resultListeners = new ResultListeners();
                    FunctionReferenceAdapter onDismiss = new FunctionReferenceAdapter(2, (DebugPanelActivity) this.captured,
                            DebugPanelActivity.class, "onDebugFlowDismiss",
                            "onDebugFlowDismiss(Lcom/garmetor/common/debug/navigation/DebugFlowResult;)V", 4, 14);
                    ResultListener listener = new ResultListener(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DebugFlowResult.class), onDismiss, null);
                    resultListeners.entries.add(listener);
                    ((DebugModule) data).router.results().subscribe(resultListeners);
                    return Unit.INSTANCE;
                }
                case 20: {
                    ViewState state = (ViewState) this.captured;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    CalendarModel model = (CalendarModel) data;
                    DataLoaders loaders = model.loaders;
                    ScreenLoader mainLoader = loaders.mainLoader;
                    // Loads the main loader from the filter with TryUseCache. It then loads the
                    // loader stored under state.key in the repository with the same mode, and
                    // finally refreshes the secondary and extra loaders, in that order.
                    LoadRequest request = RequestMapper.toRequest(state.filter);
                    CacheMode mode = CacheMode.TryUseCache;
                    LoaderCalls.load(mainLoader, request, mode, null, 12);
                    androidx.glance.appwidget.protobuf.g1_2.c((UiEventFlow) s70.o0_2.c(model.repository.loadersByKey, state.key),
                            mode, null, 6);
                    RefreshCalls.refresh(loaders.secondaryLoader, null, 3);
                    RefreshCalls.refresh(loaders.extraLoader, null, 3);
                    return Unit.INSTANCE;
                }
                case 21: {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    q2_2 state = (c2.z0_2) this.captured;
                    float size = Dimens.DEFAULT_SIZE;
                    // The function runs only when the state's value is true; false does nothing.
                    if ((Boolean) state.getValue()) {
                        ((Function0) data).invoke();
                    }
                    return Unit.INSTANCE;
                }
                case 22: {
                    c6.b_2 preferences = (c6.b_2) this.captured;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    LinkedHashMap values = preferences.a;
                    c6.f_2 key = AccountPrefs.SYNCED_IDS;
                    Object previous = values.get(key);
                    String accountId = ((AccountSyncTrigger) data).accountId;
                    // When no value exists yet, the list starts empty. An id of 42 then gives
                    // "42,", while "7," already stored with id 42 gives "7,42,". An id that is
                    // already present is not appended again.
                    String existing = previous == null ? "" : previous.toString();
                    // Wrapping both sides in commas matches whole ids only. With "142," stored and
                    // id 42, ",142," does not contain ",42,", so "142,42," is written.
                    if (!("," + existing).contains("," + accountId + ",")) {
                        preferences.c(key, existing + accountId + ",");
                    }
                    return Unit.INSTANCE;
                }
                case 23: {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    // Only a null entry resets the steps state; a non-null entry leaves it
                    // unchanged.
                    if ((Map.Entry) this.captured == null) {
                        jb0.z1_2 state = ((StepsViewModel) data).state;
                        Object current;
                        Map emptyMap;
                        do {
                            current = state.getValue();
                            emptyMap = s70.o0_2.b();
                        } while (!state.n(current, new StepsState(emptyMap, false, true, true)));
                    }
                    return Unit.INSTANCE;
                }
                case 24: {
                    c6.b_2 preferences = (c6.b_2) this.captured;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    // The environment's value is passed with SELECTED to c on the captured object.
                    preferences.c(EnvironmentKeys.SELECTED, ((EnvironmentConfig) data).value);
                    return Unit.INSTANCE;
                }
                case 25: {
                    HomeComponent home = (HomeComponent) data;
                    ca.a_2 pages = home.pages;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    // Maps the action ordinal to a page type: 0 FavoritesPage, 1 CalendarPage, 2
                    // TradersPage, 3 SignalsPage and 4 ProfilePage; any other ordinal throws. The
                    // first page whose a() is an instance of that type gives the index. For
                    // example, pages Favorites, Traders and Profile with ordinal 4 pass over two
                    // pages, so index is 2.
                    int ordinal = ((ActionBase) this.captured).ordinal();
                    // find the position of the page that matches the action; -1 when absent
                    search: {
                        found: {
                            if (ordinal != 0) {
                                if (ordinal != 1) {
                                    if (ordinal != 2) {
                                        if (ordinal != 3) {
                                            if (ordinal != 4) {
                                                throw new NoWhenBranchMatchedException();
                                            }
                                            for (n9.c_2 child : (List<n9.c_2>) ((z9.a_2) pages.b()).a) {
                                                if (child.a() instanceof ProfilePage) {
                                                    break found;
                                                }
                                                counter++;
                                            }
                                            // Reaching the end of the pages without a match skips
                                            // the assignment below, so index keeps its starting
                                            // value.
                                            break search;
                                        }
                                        for (n9.c_2 child : (List<n9.c_2>) ((z9.a_2) pages.b()).a) {
                                            if (child.a() instanceof SignalsPage) {
                                                break found;
                                            }
                                            counter++;
                                        }
                                        break search;
                                    }
                                    for (n9.c_2 child : (List<n9.c_2>) ((z9.a_2) pages.b()).a) {
                                        if (child.a() instanceof TradersPage) {
                                            break found;
                                        }
                                        counter++;
                                    }
                                    break search;
                                }
                                Iterator iterator = ((z9.a_2) pages.b()).a.iterator();
                                while (true) {
                                    if (!iterator.hasNext()) {
                                        break search;
                                    }
                                    if (((n9.c_2) iterator.next()).a() instanceof CalendarPage) {
                                        break;
                                    }
                                    counter++;
                                }
                            } else {
                                Iterator iterator = ((z9.a_2) pages.b()).a.iterator();
                                while (true) {
                                    if (!iterator.hasNext()) {
                                        break search;
                                    }
                                    if (((n9.c_2) iterator.next()).a() instanceof FavoritesPage) {
                                        break;
                                    }
                                    counter++;
                                }
                            }
                        }
                        // Reached only by breaking out of found, so counter here is the position
                        // of the match.
                        index = counter;
                    }
                    ((Collection) home.history).add(new Integer(index));
                    aa_2.c(home.navigation, index, new yr.a_2(20));
                    return Unit.INSTANCE;
                }
                case 26: {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    HomeComponent home = (HomeComponent) this.captured;
                    ca.a_2 pages = home.pages;
                    OverviewItem page = (OverviewItem) data;
                    for (n9.c_2 child : (List<n9.c_2>) ((z9.a_2) pages.b()).a) {
                        // Compares exact runtime classes, so a subclass of the requested page does
                        // not match. With pages FavoritesPage then CalendarPage and a CalendarPage
                        // requested, index becomes 1.
                        if (child.a().getClass() == page.getClass()) {
                            index = counter;
                            break;
                        }
                        counter++;
                    }
                    ((Collection) home.history).add(new Integer(index));
                    aa_2.c(home.navigation, index, new yr.a_2(20));
                    return Unit.INSTANCE;
                }
                case 27: {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    // "clipboard" is the platform's CLIPBOARD_SERVICE name. A null service throws
                    // IllegalStateException and nothing is copied.
                    ClipboardManager systemService = (ClipboardManager) ((ShareLauncher) this.captured).context
                            .getSystemService("clipboard");
                    if (systemService == null) {
                        throw new IllegalStateException("failed to obtain CLIPBOARD_SERVICE");
                    }
                    // The string becomes the primary clip with the label "plain text".
                    systemService.setPrimaryClip(ClipData.newPlainText("plain text", (String) data));
                    return Unit.INSTANCE;
                }
                case 28: {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    ShareLauncher launcher = (ShareLauncher) this.captured;
                    ClipboardManager systemService = (ClipboardManager) launcher.context.getSystemService("clipboard");
                    if (systemService == null) {
                        throw new IllegalStateException("failed to obtain CLIPBOARD_SERVICE");
                    }
                    // The UiText is resolved against the same context before copying, so the clip
                    // holds the resolved string.
                    systemService.setPrimaryClip(ClipData.newPlainText("plain text",
                            TextResolver.resolve(launcher.context, (UiText) data)));
                    return Unit.INSTANCE;
                }
                default: {
                    WizardStep step = (WizardStep) this.captured;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    // Only a NextStep changes the form state; any other step returns Unit without
                    // touching it.
                    if (step instanceof NextStep) {
                        jb0.z1_2 state = ((FormViewModel) data).state;
                        Object value;
                        // retry until the state update wins
                        while (!state.n(value = state.getValue(),
                                EditState.copyDefault((EditState) value, null, ((NextStep) step).value, null, 5))) {
                        }
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable throwable) {
            // Every throwable, checked or not, leaves as it is; nothing is wrapped or logged here.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions from Kotlin code without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T makes the compiler accept any throwable without a throws clause.
        // The method never returns; its RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
