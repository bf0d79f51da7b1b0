/*
 * Sets up the copier screen as a state machine over ComponentHolder. createMachine builds a
 * ScreenSpec with an initial ComponentHolder. It then registers one IntentHandler per intent or
 * dependency stream, each pairing an optional reducer that yields new state with an optional
 * effect that does side work. Finally it binds the traders view model's state flows and builds the
 * MachineFlow. The intents field supplies the factories that the property references read, and
 * deps carries the repository and state flows that effects such as CopierEffects and ScreenEffects
 * act on.
 */
package app.copier;

import app.ui.compose2.EmptyAction;

import binding.IntentBinder;

import app.coroutine2.MapUtils;

import com.google.android.gms.internal.measurement.e4_2;

import app.ralvovo.model.TradesTab;

import lorlato.HandlerRegistry;

import app.ui2.TransitionKt;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import machine.IntentHandler;
import app.transitions.MachineConfig;
import app.transitions.MachineFlow;

import app.cardscan.MappingFunction;

import app.menu.Currency2;

import app.coroutine.ViewModel;

import mviintents.MviIntentHolder;

import app.common.ScreenSpec;

import app.profile.security.StateUpdateLambda;
import app.profile.security.WalletComposableLambda;

import tabs.TabKind;

import app.traders.TradersViewModel;

import app.flow3.ComposableLambda;

import app.ralvovo.UpdateStateLambda;

public final class CopierFeature extends ViewModel {
    /**
     * Returned by intentHolder; the property references passed to intentFlow cast their receiver
     * to CopierIntents, so this holder must stay of that type.
     */
    public final CopierIntents intents = new CopierIntents();
    /**
     * Shared dependencies: the repository used for selection, categoryState, and the request,
     * status, id, details and state flows wired below.
     */
    public final TradersViewModel deps;
    /**
     * Holds a TradesTab, used only as the tradesTab of the initial state.
     */
    public final TradesTab repository;

    public CopierFeature(TradersViewModel tradersViewModel, TradesTab tradesTab) {
        this.deps = tradersViewModel;
        this.repository = tradesTab;
    }

    @Override
    public MachineFlow createMachine() {
        KClass kc;
        // kc, the ComponentHolder class, is the key under which every handler below is stored.
        ScreenSpec screenspec = new ScreenSpec(kc = Reflection.getOrCreateKotlinClass(ComponentHolder.class));
        EmptyList emptyList = EmptyList.INSTANCE;
        TabKind tabKind = TabKind.Referrals;
        EmptyAction emptyAction = EmptyAction.INSTANCE;
        Currency2 currency = Currency2.INSTANCE;
        TradesTab tradesTab = this.repository;
        // The initial state starts with empty lists, the Referrals tab kind, EmptyAction, nulls
        // for the optional data, and the tradesTab given to the constructor.
        ComponentHolder initialState = new ComponentHolder(currency, currency, currency, false, null, null, null, emptyList, null, false, false, null, emptyList, null, tradesTab, tabKind, emptyAction);
        screenspec.initialState = new Pair<>(initialState, null);

        // Each handler is appended to the handler list registered for the state class.
        jb0.n1_2 navigateBackFlow = intentFlow(NavigateBackRef.INSTANCE);
        // Back navigation pairs StateReducer kind 0, which hides the details when they are
        // visible, with a CopierSuspendLambda effect.
        IntentHandler navigateBackHandler = new IntentHandler(navigateBackFlow);
        navigateBackHandler.reducer = new StateReducer(3, null, 0);
        navigateBackHandler.effect = new CopierSuspendLambda(this, null, 1);
        // handlers maps a state class to its list; when get misses, putNewList creates the list
        // once, and later registrations append to it, so the list order matches the order of
        // registration.
        LinkedHashMap handlers = (LinkedHashMap) screenspec.handlers;
        Object navigateBackList = handlers.get(kc);
        ((Collection) (List) (navigateBackList == null ? MapUtils.putNewList(handlers, kc) : navigateBackList)).add(navigateBackHandler);

        TradersViewModel deps = this.deps;
        // Dependency flows such as executeRequest are registered like intents, with a reducer and
        // no effect.
        jb0.i_2 executeRequest = deps.executeRequest;
        IntentHandler executeRequestHandler = new IntentHandler(executeRequest);
        executeRequestHandler.reducer = new StateUpdateLambda(3, null, 11);
        Object executeRequestList = handlers.get(kc);
        ((Collection) (List) (executeRequestList == null ? MapUtils.putNewList(handlers, kc) : executeRequestList)).add(executeRequestHandler);

        jb0.n1_2 changeTabFlow = intentFlow(ChangeTabRef.INSTANCE);
        IntentHandler changeTabHandler = new IntentHandler(changeTabFlow);
        changeTabHandler.reducer = new StateUpdateLambda(3, null, 12);
        Object changeTabList = handlers.get(kc);
        ((Collection) (List) (changeTabList == null ? MapUtils.putNewList(handlers, kc) : changeTabList)).add(changeTabHandler);

        jb0.i_2 trStatus = deps.trStatus;
        IntentHandler trStatusHandler = new IntentHandler(trStatus);
        trStatusHandler.reducer = new StateUpdateLambda(3, null, 13);
        Object trStatusList = handlers.get(kc);
        ((Collection) (List) (trStatusList == null ? MapUtils.putNewList(handlers, kc) : trStatusList)).add(trStatusHandler);

        jb0.i_2 trId = deps.trId;
        IntentHandler trIdHandler = new IntentHandler(trId);
        trIdHandler.reducer = new StateUpdateLambda(3, null, 14);
        Object trIdList = handlers.get(kc);
        ((Collection) (List) (trIdList == null ? MapUtils.putNewList(handlers, kc) : trIdList)).add(trIdHandler);

        // The reference name differs from the field it reads, requestNextPage; this handler has no
        // reducer, only ScreenEffects kind 1, which emits on followState.
        jb0.n1_2 requestNextPageFlow = intentFlow(RequestNextCopiersHistoryPageRef.INSTANCE);
        IntentHandler requestNextPageHandler = new IntentHandler(requestNextPageFlow);
        requestNextPageHandler.effect = new ScreenEffects(this, null, 1);
        Object requestNextPageList = handlers.get(kc);
        ((Collection) (List) (requestNextPageList == null ? MapUtils.putNewList(handlers, kc) : requestNextPageList)).add(requestNextPageHandler);

        jb0.i_2 sDetails = deps.sDetails;
        IntentHandler sDetailsHandler = new IntentHandler(sDetails);
        sDetailsHandler.reducer = new StateUpdateLambda(3, null, 10);
        Object sDetailsList = handlers.get(kc);
        ((Collection) (List) (sDetailsList == null ? MapUtils.putNewList(handlers, kc) : sDetailsList)).add(sDetailsHandler);

        jb0.n1_2 changeCopyingStatusFlow = intentFlow(ChangeCopyingStatusReference.INSTANCE);
        IntentHandler changeCopyingStatusHandler = new IntentHandler(changeCopyingStatusFlow);
        changeCopyingStatusHandler.effect = new CopierSuspendLambda(this, null, 0);
        Object changeCopyingStatusList = handlers.get(kc);
        ((Collection) (List) (changeCopyingStatusList == null ? MapUtils.putNewList(handlers, kc) : changeCopyingStatusList)).add(changeCopyingStatusHandler);

        jb0.n1_2 openCopierDetailsFlow = intentFlow(OpenCopierDetailsReference.INSTANCE);
        IntentHandler openCopierDetailsHandler = new IntentHandler(openCopierDetailsFlow);
        // Opening details updates state through UpdateStateLambda, and CopierEffects kind 0
        // selects the user and copies the matched record's status into categoryState.
        openCopierDetailsHandler.reducer = new UpdateStateLambda(3, null, 2);
        openCopierDetailsHandler.effect = new CopierEffects(this, null, 0);
        Object openCopierDetailsList = handlers.get(kc);
        ((Collection) (List) (openCopierDetailsList == null ? MapUtils.putNewList(handlers, kc) : openCopierDetailsList)).add(openCopierDetailsHandler);

        jb0.n1_2 openCopyingFromHistoryFlow = intentFlow(OpenCopyingFromHistoryRef.INSTANCE);
        IntentHandler openCopyingFromHistoryHandler = new IntentHandler(openCopyingFromHistoryFlow);
        // Opening from history and opening partner details share ItemLookupCoroutine, with kinds 0
        // and 1, and neither has a reducer.
        openCopyingFromHistoryHandler.effect = new ItemLookupCoroutine(this, null, 0);
        Object openCopyingFromHistoryList = handlers.get(kc);
        ((Collection) (List) (openCopyingFromHistoryList == null ? MapUtils.putNewList(handlers, kc) : openCopyingFromHistoryList)).add(openCopyingFromHistoryHandler);

        jb0.n1_2 openPartnerDetailsFlow = intentFlow(OpenPartnerDetailsRef.INSTANCE);
        IntentHandler openPartnerDetailsHandler = new IntentHandler(openPartnerDetailsFlow);
        openPartnerDetailsHandler.effect = new ItemLookupCoroutine(this, null, 1);
        Object openPartnerDetailsList = handlers.get(kc);
        ((Collection) (List) (openPartnerDetailsList == null ? MapUtils.putNewList(handlers, kc) : openPartnerDetailsList)).add(openPartnerDetailsHandler);

        jb0.n1_2 closeCopierDetailsFlow = intentFlow(CloseCopierDetailsRef.INSTANCE);
        IntentHandler closeCopierDetailsHandler = new IntentHandler(closeCopierDetailsFlow);
        // Closing resets the details fields with StateReducer kind 1 and clears the repository
        // selection with ScreenEffects kind 0.
        closeCopierDetailsHandler.reducer = new StateReducer(3, null, 1);
        closeCopierDetailsHandler.effect = new ScreenEffects(this, null, 0);
        Object closeCopierDetailsList = handlers.get(kc);
        ((Collection) (List) (closeCopierDetailsList == null ? MapUtils.putNewList(handlers, kc) : closeCopierDetailsList)).add(closeCopierDetailsHandler);

        // updatesState and subscriptionState go through the same binder, each with its own lambda
        // instances.
        IntentBinder.bind(screenspec, deps.updatesState, null, new ComposableLambda(26), null, new ComposableLambda(27), new WalletComposableLambda(28), null, 74);
        IntentBinder.bind(screenspec, deps.subscriptionState, null, new ComposableLambda(26), null, new ComposableLambda(28), new WalletComposableLambda(29), null, 74);
        // The page, error and loading flows each get a FromAccountLambda of this feature, with
        // kinds 0, 1 and 2 in that order.
        HandlerRegistry.addPrimaryHandler(screenspec, deps.pageState, new MappingFunction(28), new ComposableLambda(29), new e4_2(new FromAccountLambda(this, 0)), 48);
        HandlerRegistry.addSecondaryHandler(screenspec, deps.errorState, new MappingFunction(29), new ScreenContentLambda(0), new e4_2(new FromAccountLambda(this, 1)), 48);
        HandlerRegistry.addPrimaryHandler(screenspec, deps.loadingState, new StateAccessor(0), new ScreenContentLambda(1), new e4_2(new FromAccountLambda(this, 2)), 48);
        IntentBinder.bind(screenspec, deps.followState, null, new ScreenContentLambda(2), null, new ScreenContentLambda(3), new ContentLambda(0), new ScreenContentLambda(4), 10);
        // Turns the filled spec into the configuration that MachineFlow wraps.
        MachineConfig machineConfig = TransitionKt.build(screenspec);
        return new MachineFlow(machineConfig);
    }

    /**
     * Hands the framework the same CopierIntents instance that was created with this feature.
     */
    @Override
    public MviIntentHolder intentHolder() {
        return this.intents;
    }
}
