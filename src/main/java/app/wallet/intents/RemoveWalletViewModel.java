/*
 * Builds the state machine for a wallet screen that offers removal, transactions and navigation.
 * The constructor keeps the wallet arguments and data sources and creates the intents.
 * buildMachine then declares the initial WalletViewState with its init handler, attaches intent
 * flows and data flows to handlers keyed by the state class, and binds request lifecycles for
 * wallets, removal, transactions and next page. The resulting MachineConfig drives a new
 * UiMachine. The lambdas in this package do the per-event work by calling back into this view
 * model.
 */
package app.wallet.intents;

import actions.ActionIntentLambda;

import com.google.android.gms.internal.measurement.e4_2;

import config.MachineConfigBuilder;

import dialogs.EmptyPersistentList;

import flows.DataFlow;
import flows.HotFlow;

import handlers.InitLambda;
import handlers.TransactionIntentLambda;

import intents.IntentHolder;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.reflect.KClass;

import lambdas.SwitchLambda;

import lists.EmptyItemList;

import loading.LoadingBindings;

import machine.FlowHandler;
import app.transitions.MachineConfig;
import machine.UiMachine;

import mappers.StateMapper;

import mvi.MviViewModel;

import visible.NavigationSource;

import paging.PagingState;

import reducers.WalletFlowReducer;

import reflection.ClassReflection;

import requests.RequestBindings;

import selectors.StateSelector;

import support.MachineBuilders;

import transactions.TransactionPagesFlow;

import transactionsdata.TransactionRepository;

import updaters.StateUpdater;

import app.coroutine2.MapUtils;

import valuelambdas.ValueReducerLambda;

import walletdata.WalletRepository;

import walletdetails.WalletDetailsStore;

import walletmodel.WalletArgs;

import walletstore.WalletStore;

public final class RemoveWalletViewModel extends MviViewModel {
    /**
     * These wallet arguments seed the initial state. They also supply the walletId and
     * transactions query used by removal, routing and the transaction requests.
     */
    public final WalletArgs wallet;
    public final WalletRepository walletRepository;
    public final WalletStore walletStore;
    public final TransactionRepository transactionRepository;
    public final WalletDetailsStore walletDetailsStore;
    public final NavigationSource navigationSource;
    /**
     * Created once in the constructor and returned by getIntents; the property references passed
     * to intentFlow read their factories from this instance.
     */
    public final RemoveWalletIntents intents;

    public RemoveWalletViewModel(WalletArgs wallet, WalletRepository walletRepository, WalletStore walletStore,
            TransactionRepository transactionRepository, WalletDetailsStore walletDetailsStore,
            NavigationSource navigationSource) {
        this.wallet = wallet;
        this.walletRepository = walletRepository;
        this.walletStore = walletStore;
        this.transactionRepository = transactionRepository;
        this.walletDetailsStore = walletDetailsStore;
        this.navigationSource = navigationSource;
        intents = new RemoveWalletIntents();
    }

    @Override
    public final UiMachine buildMachine() {
        KClass stateClass;
        // The state's KClass is kept because it is the key of the handler list that every
        // registration below appends to.
        MachineConfigBuilder builder = new MachineConfigBuilder(
                stateClass = ClassReflection.factory.classOf(WalletViewState.class));
        EmptyItemList emptyList = EmptyItemList.INSTANCE;
        EmptyPersistentList emptyPersistentList = EmptyPersistentList.INSTANCE;
        WalletArgs walletArgs = wallet;
        PagingState idle = PagingState.IDLE;
        // The wallet arguments seed the state, the lists start empty, and both paging arguments
        // start as PagingState.IDLE.
        WalletViewState initialState = new WalletViewState(walletArgs, false, emptyList, idle, emptyPersistentList,
                emptyList, false, null, idle);
        InitLambda onInit = new InitLambda(this, null, 15);
        builder.initial = new Pair<>(initialState, onInit);
        // Every handler is appended to the list kept for the state class, created on first use.
        HotFlow navigateBackFlow = intentFlow(NavigateBackProperty.INSTANCE);
        FlowHandler navigateBackHandler = new FlowHandler(navigateBackFlow);
        // Intent flows set onIntent, while data flows set onValue. This handler closes the screen
        // through suspend lambda index 0.
        navigateBackHandler.onIntent = new RemoveWalletSuspendLambda(this, null, 0);
        LinkedHashMap handlers = (LinkedHashMap) builder.handlersByState;
        Object navigateBackHandlers = handlers.get(stateClass);
        ((Collection) (List) (navigateBackHandlers == null ? MapUtils.putNewList(handlers, stateClass)
                : navigateBackHandlers)).add(navigateBackHandler);
        WalletRepository walletRepository = this.walletRepository;
        DataFlow walletFlow = walletRepository.walletFlow;
        FlowHandler walletHandler = new FlowHandler(walletFlow);
        // Each value from the repository's walletFlow is folded into the state by
        // WalletFlowReducer.
        walletHandler.onValue = new WalletFlowReducer(this, null, 6);
        Object walletHandlers = handlers.get(stateClass);
        ((Collection) (List) (walletHandlers == null ? MapUtils.putNewList(handlers, stateClass) : walletHandlers))
                .add(walletHandler);
        WalletStore walletStore = this.walletStore;
        // The loading of walletsRequest is bound with a selector and an updater. Its action is
        // NavigationActionLambda index 1, which sends walletsRequest again with SkipCache.
        LoadingBindings.bindLoading(builder, walletStore.walletsRequest, new StateSelector(10), new StateUpdater(18),
                new e4_2(new NavigationActionLambda(this, 1)), 48);
        HotFlow walletDialogFlow = intentFlow(WalletDialogIntentProperty.INSTANCE);
        FlowHandler walletDialogHandler = new FlowHandler(walletDialogFlow);
        // The two dialog intents map to suspend lambda index 4, which presents WalletDialogLambda,
        // and index 5, which presents removeWalletAction.
        walletDialogHandler.onIntent = new RemoveWalletSuspendLambda(this, null, 4);
        Object walletDialogHandlers = handlers.get(stateClass);
        ((Collection) (List) (walletDialogHandlers == null ? MapUtils.putNewList(handlers, stateClass)
                : walletDialogHandlers)).add(walletDialogHandler);
        HotFlow infoDialogFlow = intentFlow(InfoDialogIntentProperty.INSTANCE);
        FlowHandler infoDialogHandler = new FlowHandler(infoDialogFlow);
        infoDialogHandler.onIntent = new RemoveWalletSuspendLambda(this, null, 5);
        Object infoDialogHandlers = handlers.get(stateClass);
        ((Collection) (List) (infoDialogHandlers == null ? MapUtils.putNewList(handlers, stateClass)
                : infoDialogHandlers)).add(infoDialogHandler);
        HotFlow removalFlow = intentFlow(RemovalIntentProperty.INSTANCE);
        FlowHandler removalHandler = new FlowHandler(removalFlow);
        // The removal intent only sends removeRequest; the bindRequest call further down handles
        // what comes back.
        removalHandler.onIntent = new RemoveWalletSuspendLambda(this, null, 6);
        Object removalHandlers = handlers.get(stateClass);
        ((Collection) (List) (removalHandlers == null ? MapUtils.putNewList(handlers, stateClass) : removalHandlers))
                .add(removalHandler);
        HotFlow walletRouteFlow = intentFlow(WalletRouteIntentProperty.INSTANCE);
        FlowHandler walletRouteHandler = new FlowHandler(walletRouteFlow);
        walletRouteHandler.onIntent = new RemoveWalletSuspendLambda(this, null, 3);
        Object walletRouteHandlers = handlers.get(stateClass);
        ((Collection) (List) (walletRouteHandlers == null ? MapUtils.putNewList(handlers, stateClass)
                : walletRouteHandlers)).add(walletRouteHandler);
        DataFlow walletsFlow = walletStore.walletsFlow;
        FlowHandler walletsHandler = new FlowHandler(walletsFlow);
        // Values from walletsFlow go to a ValueReducerLambda.
        walletsHandler.onValue = new ValueReducerLambda(3, null, 16);
        Object walletsHandlers = handlers.get(stateClass);
        ((Collection) (List) (walletsHandlers == null ? MapUtils.putNewList(handlers, stateClass) : walletsHandlers))
                .add(walletsHandler);
        HotFlow actionFlow = intentFlow(ActionIntentProperty.INSTANCE);
        FlowHandler actionHandler = new FlowHandler(actionFlow);
        // The ActionIntentProperty flow goes to ActionIntentLambda.
        actionHandler.onIntent = new ActionIntentLambda(this, null, 2);
        Object actionHandlers = handlers.get(stateClass);
        ((Collection) (List) (actionHandlers == null ? MapUtils.putNewList(handlers, stateClass) : actionHandlers))
                .add(actionHandler);
        DataFlow accountsFlow = walletRepository.accountsFlow;
        FlowHandler accountsHandler = new FlowHandler(accountsFlow);
        // Each accounts list is written into the state by TransactionsUpdateLambda index 1, as the
        // sixth copy argument.
        accountsHandler.onValue = new TransactionsUpdateLambda(3, null, 1);
        Object accountsHandlers = handlers.get(stateClass);
        ((Collection) (List) (accountsHandlers == null ? MapUtils.putNewList(handlers, stateClass) : accountsHandlers))
                .add(accountsHandler);
        // Removal failures go to ErrorHandlerLambda index 0, which shows the fixed
        // unknownErrorSnack whatever the Throwable.
        RequestBindings.bindRequest(builder, walletRepository.removeRequest, new ErrorHandlerLambda(this, 0), null,
                null, new StateUpdater(19), new SwitchLambda(15, this), null, 76);
        HotFlow refreshFlow = intentFlow(RefreshProperty.INSTANCE);
        FlowHandler refreshHandler = new FlowHandler(refreshFlow);
        refreshHandler.onIntent = new RemoveWalletSuspendLambda(this, null, 1);
        Object refreshHandlers = handlers.get(stateClass);
        ((Collection) (List) (refreshHandlers == null ? MapUtils.putNewList(handlers, stateClass) : refreshHandlers))
                .add(refreshHandler);
        WalletDetailsStore detailsStore = walletDetailsStore;
        // Transactions failures go to ErrorHandlerLambda index 1, whose snackbar text comes from
        // the Throwable.
        RequestBindings.bindRequest(builder, detailsStore.transactionsRequest, new ErrorHandlerLambda(this, 1), null,
                new StateSelector(12), new StateUpdater(20), null, null, 100);
        // Cached transaction pages are observed through TransactionsFlowAdapter index 0, which
        // wraps each downstream collector in a TransformingCollector. TransactionsUpdateLambda
        // index 0 then writes each list as the third copy argument.
        TransactionPagesFlow transactionPages = detailsStore.transactionsCache.observe();
        TransactionsFlowAdapter transactionsFlow = new TransactionsFlowAdapter(transactionPages, 0);
        FlowHandler transactionsHandler = new FlowHandler(transactionsFlow);
        transactionsHandler.onValue = new TransactionsUpdateLambda(3, null, 0);
        Object transactionsHandlers = handlers.get(stateClass);
        ((Collection) (List) (transactionsHandlers == null ? MapUtils.putNewList(handlers, stateClass)
                : transactionsHandlers)).add(transactionsHandler);
        HotFlow nextPageFlow = intentFlow(NextPageIntentProperty.INSTANCE);
        FlowHandler nextPageHandler = new FlowHandler(nextPageFlow);
        // Next-page intents run suspend lambda index 2, which sends nextPageRequest.
        nextPageHandler.onIntent = new RemoveWalletSuspendLambda(this, null, 2);
        Object nextPageHandlers = handlers.get(stateClass);
        ((Collection) (List) (nextPageHandlers == null ? MapUtils.putNewList(handlers, stateClass) : nextPageHandlers))
                .add(nextPageHandler);
        HotFlow transactionDetailsFlow = intentFlow(OpenTransactionDetailsProperty.INSTANCE);
        FlowHandler transactionDetailsHandler = new FlowHandler(transactionDetailsFlow);
        transactionDetailsHandler.onIntent = new TransactionIntentLambda(this, null, 18);
        Object transactionDetailsHandlers = handlers.get(stateClass);
        ((Collection) (List) (transactionDetailsHandlers == null ? MapUtils.putNewList(handlers, stateClass)
                : transactionDetailsHandlers)).add(transactionDetailsHandler);
        // This binding passes null in the position where the other two bindRequest calls pass an
        // ErrorHandlerLambda; the remaining slots get updaters and a mapper.
        RequestBindings.bindRequest(builder, detailsStore.nextPageRequest, null, new StateUpdater(21), null,
                new StateUpdater(15), new StateMapper(8), new StateUpdater(16), 10);
        // transactionsRequest is bound a second time, now for loading. NavigationActionLambda
        // index 0 relaunches that same request with SkipCache.
        LoadingBindings.bindLoading(builder, detailsStore.transactionsRequest, new StateSelector(11),
                new StateUpdater(17), new e4_2(new NavigationActionLambda(this, 0)), 32);
        // MachineBuilders.build turns the collected initial state, handlers and bindings into the
        // config that the new UiMachine runs.
        MachineConfig config = MachineBuilders.build(builder);
        return new UiMachine(config);
    }

    @Override
    public final IntentHolder getIntents() {
        return intents;
    }
}
