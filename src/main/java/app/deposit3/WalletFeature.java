/*
 * Wallet screen state machine built over the payment, transfer, add-wallet, quote and
 * trader-cabinet view models. createStore loads the user synchronously, builds the initial
 * ViewState with the transfer sections that apply, and then registers bindings. Each binding maps
 * a loader state, data flow or intent to reducers that update state and handlers that run side
 * effects. Most intent handlers are ActionEffect and ActionCallback instances, which call back
 * into this class through its public fields and refreshData. The assembled ScreenSpec then becomes
 * a transition graph that backs the returned MachineFlow.
 */
package app.deposit3;

import account.model.User;

import app.actions.ActionSuspendLambda;
import app.actions3.AddWalletViewModel;
import app.auth.remote.FlowCombiner;
import app.cabinet.amount.ArrayFlow;
import app.cabinet.ui2.BranchSuspendLambda;
import app.chart.flow.ReducerLambda;
import app.common.ScreenSpec;
import app.continuation2.FlagResolver;
import app.coroutine.MviViewModel;
import app.coroutine.state.Coroutines;
import app.coroutine.state.LambdaSwitch;
import app.coroutine2.MapUtils;
import app.deposit.ProfitLossMapper;
import app.environment.AppEnvironment;
import app.filters.ui.StateUpdateCoroutine;
import app.flow.AtomicStateFlow;
import app.flow.DataFlow;
import app.flow.FlowUtils;
import app.flow.IntentStream;
import app.flow.MergedFlow;
import app.intents.MviIntentHolder;
import app.list.filter.DispatchFunction1;
import app.loader.ListLoader;
import app.loader.LoadMode;
import app.loader.ScreenLoader;
import app.loadstate.LoaderFlows;
import app.lookup.PaymentViewModel;
import app.menu.Currency2;
import app.belvara.IndexedTaggedFlow;
import app.payment3.TransferViewModel;
import app.profile.settings.CoroutineLambda;
import app.transitions.MachineConfig;
import app.transitions.MachineFlow;
import app.transitions.StateHolder;
import app.ui2.ActionSender;
import app.ui2.TransitionKt;
import app.util3.FlowAdapter;
import app.wallet2.WalletSection;

import androidx.glance.appwidget.protobuf.g1_2;

import cache.model.CacheMode;

import com.google.android.gms.internal.measurement.e4_2;

import dispatch.EventDispatcher;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import lorlato.HandlerRegistry;

import trader.profile.FilterState;
import trader.profile.TraderCabinetViewModel;
import trader.profile.QuateVelDefaults;
import trader.profile.QuateVelViewModel;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

public final class WalletFeature extends MviViewModel {

    /**
     * Public because ActionEffect and ActionCallback reach the loaders through these fields from
     * outside the class.
     */
    public final PaymentViewModel walletConfig;
    public final TransferViewModel depositConfig;
    public final AddWalletViewModel withdrawalConfig;
    public final QuateVelViewModel walletState;
    public final TraderCabinetViewModel actionState;
    /**
     * Set in the constructor, not passed in. It picks the branch that builds the section list,
     * becomes the first ViewState value and is attached to the VisitWithdrawal event.
     */
    public final AppEnvironment accountType;
    public final FlagResolver navigator;
    public final EventDispatcher eventSink;
    /**
     * One WalletIntents per feature, handed out by getIntents.
     */
    public final WalletIntents intents;

    public WalletFeature(PaymentViewModel paymentViewModel, TransferViewModel transferViewModel, AddWalletViewModel withdrawViewModel, QuateVelViewModel quateVelViewModel, TraderCabinetViewModel traderCabinetViewModel, FlagResolver flagResolver, EventDispatcher eventDispatcher) {
        // The environment is fixed to Cabinet here, whatever the arguments.
        AppEnvironment appEnvironment = AppEnvironment.Cabinet;
        this.walletConfig = paymentViewModel;
        this.depositConfig = transferViewModel;
        this.withdrawalConfig = withdrawViewModel;
        this.walletState = quateVelViewModel;
        this.actionState = traderCabinetViewModel;
        this.accountType = appEnvironment;
        this.navigator = flagResolver;
        this.eventSink = eventDispatcher;
        this.intents = new WalletIntents();
    }

    // Reloads every wallet source and resets the cabinet filter to its defaults.
    public static final void refreshData(WalletFeature walletFeature, CacheMode cacheMode) {
        // Each loader call here forwards the caller's cacheMode, so ActionEffect step 0 applies
        // SkipCache to every source, while another caller could pass a different mode.
        QuateVelViewModel walletState = walletFeature.walletState;
        ListLoader checkoutState = walletFeature.walletConfig.checkoutState;
        LoadMode skipNew = LoadMode.SkipNew;
        g1_2.c(checkoutState, cacheMode, null, 2);
        g1_2.c(walletFeature.depositConfig.balanceState, cacheMode, null, 2);
        g1_2.c(walletFeature.withdrawalConfig.formState, cacheMode, null, 2);
        TraderCabinetViewModel traderCabinetViewModel = walletFeature.actionState;
        AtomicStateFlow profileState = traderCabinetViewModel.profileState;
        FilterState value;
        // Compare-and-set loop: it rereads the current FilterState and retries until the swap to a
        // fresh default FilterState succeeds, so a concurrent write between the read and the swap
        // cannot cancel the reset.
        do {
            value = (FilterState) profileState.getValue();
        } while (!profileState.compareAndSet(value, new FilterState(QuateVelDefaults.emptyState)));
        // The history loader is triggered only after the filter swap has succeeded.
        ActionSender.send(traderCabinetViewModel.historyState, null, 3);
        ListLoader uiState = walletState.uiState;
        LoadMode skipNewForUi = LoadMode.SkipNew;
        g1_2.c(uiState, cacheMode, null, 2);
        // Affiliate environments also send on the pending-action loader, with 1 instead of the 3
        // used elsewhere.
        if (walletFeature.accountType == AppEnvironment.Affiliate) {
            ActionSender.send(walletState.pendingAction, null, 1);
        }
    }

    /**
     * Assembles the screen in a fixed order: user lookup, initial state, bindings, then the
     * transition graph. Both runBlocking calls block the calling thread until their loaders
     * finish.
     */
    @Override
    public final MachineFlow createStore() {
        KClass stateClass;
        ScreenSpec screenSpec = new ScreenSpec(stateClass = Reflection.getOrCreateKotlinClass(ViewState.class));
        // Every binding below is filed under the same ViewState class key, so they all share one
        // list in registration order.
        LinkedHashMap bindings = (LinkedHashMap) screenSpec.bindings;
        FiltersLoader userLoader = new FiltersLoader(this, null, 1);
        // The user must be known before any state exists, because the section list depends on its
        // fields.
        User user = (User) Coroutines.runBlocking(EmptyCoroutineContext.INSTANCE, userLoader);
        AppEnvironment properties = this.accountType;
        int ordinal = properties.ordinal();
        // Transfer sections are only listed when they are available for the account.
        List options;
        // Ordinal 0 reads accountMode, ordinal 1 runs a second blocking lookup for internal
        // transfer, and any other ordinal throws NoWhenBranchMatchedException.
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new NoWhenBranchMatchedException();
            }
            boolean booleanValue = ((Boolean) Coroutines.runBlocking(EmptyCoroutineContext.INSTANCE, new FiltersLoader(this, null, 0))).booleanValue();
            boolean affiliateTransferAvailable = user.affiliateTransferAvailable;
            // filterNotNull drops the skipped sections and keeps the order: internal false and
            // affiliate true gives AffiliateTransfer, MyWallets, TransactionsHistory. MyWallets
            // and TransactionsHistory are always present.
            options = ArraysKt.filterNotNull(new WalletSection[]{booleanValue ? WalletSection.InternalTransfer : null, affiliateTransferAvailable ? WalletSection.AffiliateTransfer : null, WalletSection.MyWallets, WalletSection.TransactionsHistory});
        } else {
            // Internal transfer counts as available only when accountMode is exactly 1.
            boolean internalTransferAvailable = user.accountMode == 1L;
            boolean affiliateTransferAvailable = user.affiliateTransferAvailable;
            options = ArraysKt.filterNotNull(new WalletSection[]{internalTransferAvailable ? WalletSection.InternalTransfer : null, affiliateTransferAvailable ? WalletSection.AffiliateTransfer : null, WalletSection.MyWallets, WalletSection.TransactionsHistory});
        }
        EmptyList txHistoryItems = EmptyList.INSTANCE;
        Currency2 preset = Currency2.INSTANCE;
        // After the environment and sections, the remaining slots start as EmptyList,
        // Currency2.INSTANCE, null or false until bindings fill them.
        ViewState initialState = new ViewState(properties, options, null, preset, null, txHistoryItems, preset, null, txHistoryItems, preset, false, preset, null, false);
        ActionSuspendLambda initAction = new ActionSuspendLambda(this, null, 25);
        // The spec's initial entry pairs that state with an ActionSuspendLambda bound to this
        // feature.
        screenSpec.initial = new Pair<>(initialState, initAction);

        QuateVelViewModel walletState = this.walletState;
        DataFlow derivedState = walletState.derivedState;
        ScreenLoader pendingAction = walletState.pendingAction;
        ListLoader uiState = walletState.uiState;

        // Bindings with a reducer fold a flow's values into ViewState, bindings with a handler run
        // side effects, and the refresh binding below has both.
        StateHolder derivedBinding = new StateHolder(derivedState);
        derivedBinding.reducer = new ReducerLambda(3, null, 19);
        // Get-or-create the list for stateClass: putEmptyList inserts a new list when the key is
        // absent, then the binding is appended. Each registration below repeats this.
        Object derivedList = bindings.get(stateClass);
        ((Collection) (List) (derivedList == null ? MapUtils.putEmptyList(bindings, stateClass) : derivedList)).add(derivedBinding);

        // Support intents run ActionEffect step 6, which emits AccountRowLambda.
        IntentStream supportIntents = intentFlow(OpenSupportProperty.INSTANCE);
        StateHolder supportBinding = new StateHolder(supportIntents);
        supportBinding.handler = new ActionEffect(this, null, 6);
        Object supportList = bindings.get(stateClass);
        ((Collection) (List) (supportList == null ? MapUtils.putEmptyList(bindings, stateClass) : supportList)).add(supportBinding);

        // Retry-amounts intents use ActionEffect step 8, which sends on the pending-action loader.
        IntentStream retryAmountsIntents = intentFlow(RetryAmountsProperty.INSTANCE);
        StateHolder retryAmountsBinding = new StateHolder(retryAmountsIntents);
        retryAmountsBinding.handler = new ActionEffect(this, null, 8);
        Object retryAmountsList = bindings.get(stateClass);
        ((Collection) (List) (retryAmountsList == null ? MapUtils.putEmptyList(bindings, stateClass) : retryAmountsList)).add(retryAmountsBinding);

        // handleAction carries an argument and goes to a BranchSuspendLambda rather than
        // ActionEffect.
        IntentStream handleActionIntents = intentFlow(HandleActionProperty.INSTANCE);
        StateHolder handleActionBinding = new StateHolder(handleActionIntents);
        handleActionBinding.handler = new BranchSuspendLambda(this, null, 5);
        Object handleActionList = bindings.get(stateClass);
        ((Collection) (List) (handleActionList == null ? MapUtils.putEmptyList(bindings, stateClass) : handleActionList)).add(handleActionBinding);

        // Refresh updates state through StateUpdateCoroutine and also runs ActionEffect step 0,
        // which calls refreshData with SkipCache.
        IntentStream refreshIntents = intentFlow(RefreshProperty.REFRESH_PROPERTY);
        StateHolder refreshBinding = new StateHolder(refreshIntents);
        refreshBinding.reducer = new StateUpdateCoroutine(3, null, 4);
        refreshBinding.handler = new ActionEffect(this, null, 0);
        Object refreshList = bindings.get(stateClass);
        ((Collection) (List) (refreshList == null ? MapUtils.putEmptyList(bindings, stateClass) : refreshList)).add(refreshBinding);

        PaymentViewModel walletConfig = this.walletConfig;
        // These casts assume each loader's state flow is an AtomicStateFlow; any other type fails
        // here with ClassCastException.
        AtomicStateFlow checkoutFlow = (AtomicStateFlow) walletConfig.checkoutState.state.flow;
        TransferViewModel depositConfig = this.depositConfig;
        AtomicStateFlow balanceFlow = (AtomicStateFlow) depositConfig.balanceState.state.flow;
        AddWalletViewModel withdrawalConfig = this.withdrawalConfig;
        ListLoader formState = withdrawalConfig.formState;
        DataFlow sortedWallets = withdrawalConfig.sortedWallets;
        // Loading state of all five loaders combined.
        DataFlow[] loaderFlows = (DataFlow[]) ((Collection) CollectionsKt.toList((Iterable) Arrays.asList(new DataFlow[]{checkoutFlow, balanceFlow,
                (AtomicStateFlow) formState.state.flow, (AtomicStateFlow) uiState.state.flow, (AtomicStateFlow) pendingAction.state.flow}))).toArray(new DataFlow[0]);
        // The array holds the checkout, balance, form, UI and pending-action flows in that order;
        // distinctUntilChanged drops repeated combined values, so ProfitLossMapper reruns only
        // when the combination changes.
        DataFlow loadingFlow = FlowUtils.distinctUntilChanged(new ArrayFlow(loaderFlows, 2));
        StateHolder loadingBinding = new StateHolder(loadingFlow);
        loadingBinding.reducer = new ProfitLossMapper(3, null, 3);
        Object loadingList = bindings.get(stateClass);
        ((Collection) (List) (loadingList == null ? MapUtils.putEmptyList(bindings, stateClass) : loadingList)).add(loadingBinding);

        // The same five loader states are merged again as separate streams, so a change in any one
        // reaches BranchSuspendLambda 3 by itself rather than as a combined value.
        MergedFlow loaderUpdates = FlowUtils.merge(LoaderFlows.asFlow(walletConfig.checkoutState.state), LoaderFlows.asFlow(depositConfig.balanceState.state), LoaderFlows.asFlow(withdrawalConfig.formState.state), LoaderFlows.asFlow(uiState.state), LoaderFlows.asFlow(pendingAction.state));
        FlowAdapter loaderUpdatesFlow = new FlowAdapter(16, loaderUpdates);
        StateHolder loaderUpdatesBinding = new StateHolder(loaderUpdatesFlow);
        loaderUpdatesBinding.handler = new BranchSuspendLambda(this, null, 3);
        Object loaderUpdatesList = bindings.get(stateClass);
        ((Collection) (List) (loaderUpdatesList == null ? MapUtils.putEmptyList(bindings, stateClass) : loaderUpdatesList)).add(loaderUpdatesBinding);

        // Each loader gets a handler set whose callback acts on that same loader: ActionCallback 2
        // for pending action, 3 for the withdrawal form, 0 for checkout and 1 for balance.
        // pendingAction is a ScreenLoader and so goes through bindScreenLoader; the other three
        // are ListLoaders.
        HandlerRegistry.bindScreenLoader(screenSpec, walletState.pendingAction, new DispatchFunction1(11), new LambdaSwitch(15), new e4_2(new ActionCallback(this, 2)), 48);
        HandlerRegistry.bindListLoader(screenSpec, withdrawalConfig.formState, new DispatchFunction1(13), new LambdaSwitch(16), new e4_2(new ActionCallback(this, 3)), 48);
        HandlerRegistry.bindListLoader(screenSpec, walletConfig.checkoutState, new DispatchFunction1(14), new LambdaSwitch(17), new e4_2(new ActionCallback(this, 0)), 48);
        HandlerRegistry.bindListLoader(screenSpec, depositConfig.balanceState, new DispatchFunction1(12), new LambdaSwitch(14), new e4_2(new ActionCallback(this, 1)), 48);

        // Quote resources go straight into state through ReducerLambda 18.
        AtomicStateFlow resources = walletState.resources;
        StateHolder resourcesBinding = new StateHolder(resources);
        resourcesBinding.reducer = new ReducerLambda(3, null, 18);
        Object resourcesList = bindings.get(stateClass);
        ((Collection) (List) (resourcesList == null ? MapUtils.putEmptyList(bindings, stateClass) : resourcesList)).add(resourcesBinding);

        DataFlow repositoryState = walletConfig.repositoryState;
        // sortedWallets feeds two combinations, wrapped with 28 here and 29 for the account flow
        // below; each is joined to its own source by a ReducerLambda before a WalletReducer writes
        // the result.
        IndexedTaggedFlow repositoryWallets = new IndexedTaggedFlow(sortedWallets, 28);
        ReducerLambda repositoryReducer = new ReducerLambda(3, null, 20);
        FlowCombiner repositoryCombined = new FlowCombiner(repositoryState, repositoryWallets, repositoryReducer, 1);
        StateHolder repositoryBinding = new StateHolder(repositoryCombined);
        repositoryBinding.reducer = new WalletReducer(3, null, 0);
        Object repositoryList = bindings.get(stateClass);
        ((Collection) (List) (repositoryList == null ? MapUtils.putEmptyList(bindings, stateClass) : repositoryList)).add(repositoryBinding);

        // The wallet list from the add-wallet model maps into state through ReducerLambda 21.
        DataFlow walletsState = withdrawalConfig.walletsState;
        StateHolder walletsBinding = new StateHolder(walletsState);
        walletsBinding.reducer = new ReducerLambda(3, null, 21);
        Object walletsList = bindings.get(stateClass);
        ((Collection) (List) (walletsList == null ? MapUtils.putEmptyList(bindings, stateClass) : walletsList)).add(walletsBinding);

        DataFlow accountFlow = depositConfig.accountFlow;
        IndexedTaggedFlow accountWallets = new IndexedTaggedFlow(sortedWallets, 29);
        ReducerLambda accountReducer = new ReducerLambda(3, null, 22);
        FlowCombiner accountCombined = new FlowCombiner(accountFlow, accountWallets, accountReducer, 1);
        StateHolder accountBinding = new StateHolder(accountCombined);
        accountBinding.reducer = new WalletReducer(3, null, 1);
        Object accountList = bindings.get(stateClass);
        ((Collection) (List) (accountList == null ? MapUtils.putEmptyList(bindings, stateClass) : accountList)).add(accountBinding);

        // Navigate back runs ActionEffect step 1.
        IntentStream navigateBackIntents = intentFlow(NavigateBackProperty.INSTANCE);
        StateHolder navigateBackBinding = new StateHolder(navigateBackIntents);
        navigateBackBinding.handler = new ActionEffect(this, null, 1);
        Object navigateBackList = bindings.get(stateClass);
        ((Collection) (List) (navigateBackList == null ? MapUtils.putEmptyList(bindings, stateClass) : navigateBackList)).add(navigateBackBinding);

        // The two argument-carrying open intents, deposit and withdrawal, use CoroutineLambda 4
        // and 5 instead of ActionEffect.
        IntentStream openDepositIntents = intentFlow(OpenDepositProperty.INSTANCE);
        StateHolder openDepositBinding = new StateHolder(openDepositIntents);
        openDepositBinding.handler = new CoroutineLambda(this, null, 4);
        Object openDepositList = bindings.get(stateClass);
        ((Collection) (List) (openDepositList == null ? MapUtils.putEmptyList(bindings, stateClass) : openDepositList)).add(openDepositBinding);

        // Hold informer uses ActionEffect step 2, which emits BaseOption.
        IntentStream holdInformerIntents = intentFlow(ShowHoldInformerProperty.INSTANCE);
        StateHolder holdInformerBinding = new StateHolder(holdInformerIntents);
        holdInformerBinding.handler = new ActionEffect(this, null, 2);
        Object holdInformerList = bindings.get(stateClass);
        ((Collection) (List) (holdInformerList == null ? MapUtils.putEmptyList(bindings, stateClass) : holdInformerList)).add(holdInformerBinding);

        // Deposit list logs VisitDeposit and then emits AmountLabelLambda (step 3); the withdrawal
        // list below does the same with VisitWithdrawal and ApplicationModule (step 5).
        IntentStream depositListIntents = intentFlow(OpenDepositListProperty.INSTANCE);
        StateHolder depositListBinding = new StateHolder(depositListIntents);
        depositListBinding.handler = new ActionEffect(this, null, 3);
        Object depositListList = bindings.get(stateClass);
        ((Collection) (List) (depositListList == null ? MapUtils.putEmptyList(bindings, stateClass) : depositListList)).add(depositListBinding);

        // Retry deposits and retry withdrawals (steps 4 and 7) each act on the withdrawal form
        // loader and then on checkout or balance respectively.
        IntentStream retryDepositsIntents = intentFlow(RetryDepositsProperty.INSTANCE);
        StateHolder retryDepositsBinding = new StateHolder(retryDepositsIntents);
        retryDepositsBinding.handler = new ActionEffect(this, null, 4);
        Object retryDepositsList = bindings.get(stateClass);
        ((Collection) (List) (retryDepositsList == null ? MapUtils.putEmptyList(bindings, stateClass) : retryDepositsList)).add(retryDepositsBinding);

        IntentStream withdrawalListIntents = intentFlow(OpenWithdrawalListProperty.INSTANCE);
        StateHolder withdrawalListBinding = new StateHolder(withdrawalListIntents);
        withdrawalListBinding.handler = new ActionEffect(this, null, 5);
        Object withdrawalListList = bindings.get(stateClass);
        ((Collection) (List) (withdrawalListList == null ? MapUtils.putEmptyList(bindings, stateClass) : withdrawalListList)).add(withdrawalListBinding);

        IntentStream openWithdrawalIntents = intentFlow(OpenWithdrawalProperty.INSTANCE);
        StateHolder openWithdrawalBinding = new StateHolder(openWithdrawalIntents);
        openWithdrawalBinding.handler = new CoroutineLambda(this, null, 5);
        Object openWithdrawalList = bindings.get(stateClass);
        ((Collection) (List) (openWithdrawalList == null ? MapUtils.putEmptyList(bindings, stateClass) : openWithdrawalList)).add(openWithdrawalBinding);

        IntentStream retryWithdrawalsIntents = intentFlow(RetryWithdrawalsProperty.INSTANCE);
        StateHolder retryWithdrawalsBinding = new StateHolder(retryWithdrawalsIntents);
        retryWithdrawalsBinding.handler = new ActionEffect(this, null, 7);
        Object retryWithdrawalsList = bindings.get(stateClass);
        ((Collection) (List) (retryWithdrawalsList == null ? MapUtils.putEmptyList(bindings, stateClass) : retryWithdrawalsList)).add(retryWithdrawalsBinding);

        // Demo deposit selection goes to BranchSuspendLambda 4.
        IntentStream demoDepositIntents = intentFlow(SelectDemoDepositProperty.INSTANCE);
        StateHolder demoDepositBinding = new StateHolder(demoDepositIntents);
        demoDepositBinding.handler = new BranchSuspendLambda(this, null, 4);
        Object demoDepositList = bindings.get(stateClass);
        ((Collection) (List) (demoDepositList == null ? MapUtils.putEmptyList(bindings, stateClass) : demoDepositList)).add(demoDepositBinding);

        // Called only after every binding is registered, so the graph is built from the complete
        // spec.
        MachineConfig config = TransitionKt.buildTransitionGraph(screenSpec);
        return new MachineFlow(config);
    }

    /**
     * Returns the single WalletIntents built in the constructor rather than a new one per call.
     */
    @Override
    public final MviIntentHolder getIntents() {
        return this.intents;
    }
}
