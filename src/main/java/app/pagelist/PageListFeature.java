/*
 * Builds the state machine of a wallet list screen. createMachine starts a ScreenSpec keyed by
 * WalletViewState with an empty initial state and a startup coroutine, then attaches handlers.
 * User intents from PageIntents map to PageEffectAction or BranchSuspendLambda effects, while
 * transaction and sorted-wallet flows map to PageListUpdateLambda updates. Each handler goes into
 * the registry list for WalletViewState in call order, and the finished spec becomes the
 * transition graph behind the returned MachineFlow.
 */
package app.pagelist;

import app.ui2.TransitionKt;

import app.ui.compose2.EmptyAction;

import binding.IntentBinder;

import com.google.android.gms.internal.measurement.e4_2;

import app.wallet.intents.TransactionsFlowAdapter;

import kotlin.jvm.internal.Reflection;

import app.transitions.MachineFlow;
import app.transitions.StateHolder;

import app.ui.compose4.ComposeLambda;

import app.cardscan.MappingFunction;

import app.flow3.ComposableLambda;

import lorlato.HandlerRegistry;

import app.cabinet.application.ActionDispatcher;

import app.ralvovo.ActionCoroutine;

import app.common.ScreenSpec;

import app.cabinet.ui2.BranchSuspendLambda;

import app.filter.FilterComposables;

import app.coroutine.ViewModel;

import app.coroutine2.MapUtils;

import collections.EmptyList;

import currency.DefaultCurrency;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.reflect.KClass;

import trader.profile.TraderCabinetViewModel;

import app.actions3.AddWalletViewModel;

import visible.NavigationSource;

import uiintents.MviIntentHolder;

public final class PageListFeature extends ViewModel {
    public final TraderCabinetViewModel dependencies;
    public final AddWalletViewModel repository;
    public final NavigationSource tracker;
    /**
     * Created once in the constructor; intentHolder returns this same instance.
     */
    public final PageIntents intents;

    public PageListFeature(TraderCabinetViewModel traderCabinetViewModel,
                           AddWalletViewModel AddWalletViewModel, NavigationSource navigationSource) {
        this.dependencies = traderCabinetViewModel;
        this.repository = AddWalletViewModel;
        this.tracker = navigationSource;
        this.intents = new PageIntents();
    }

    @Override
    public final MviIntentHolder intentHolder() {
        return intents;
    }

    @Override
    public final MachineFlow createMachine() {
        KClass stateClass;
        // stateClass is the key for every handler list added below.
        ScreenSpec spec = new ScreenSpec(stateClass = Reflection.factory.kotlinClass(WalletViewState.class));
        EmptyList empty = EmptyList.INSTANCE;
        // Starts with the default currency, two empty lists, EmptyAction and false, paired with an
        // ActionCoroutine bound to this feature.
        spec.initial = new Pair<>(
                new WalletViewState(DefaultCurrency.INSTANCE, empty, empty, EmptyAction.INSTANCE, false),
                new ActionCoroutine(this, null, 6)
        );
        StateHolder handler;
        Object handlers;

        // Handlers are kept in one list per state class, created on first use.
        handler = new StateHolder(intentFlow(RefreshProperty.INSTANCE));
        // Refresh intents run effect 3, which dispatches on cabinetFlow with SkipCache.
        handler.pendingState = new PageEffectAction(this, null, 3);
        LinkedHashMap registry = (LinkedHashMap) spec.registry;
        handlers = registry.get(stateClass);
        ((Collection) (List) (handlers == null ? MapUtils.putNewList(registry, stateClass) : handlers)).add(handler);

        // Binds the cabinet flow into the spec between the refresh handler and the data-flow
        // handlers.
        IntentBinder.bind(
                spec,
                dependencies.cabinetFlow,
                new ComposeLambda(22, this),
                null,
                new MappingFunction(19),
                new ComposableLambda(11),
                null,
                null,
                100
        );

        HandlerRegistry.register(
                spec,
                dependencies.cabinetFlow,
                new MappingFunction(20),
                new ComposableLambda(12),
                new e4_2(new ActionDispatcher(10, this)),
                32
        );

        // Data-flow handlers set activeState, while the intent handlers below set pendingState.
        handler = new StateHolder(new TransactionsFlowAdapter(dependencies.session.transactions(), 1));
        // Transactions from the session feed update variant 0.
        handler.activeState = new PageListUpdateLambda(3, null, 0);
        handlers = registry.get(stateClass);
        ((Collection) (List) (handlers == null ? MapUtils.putNewList(registry, stateClass) : handlers)).add(handler);

        handler = new StateHolder(repository.sortedWallets);
        // Sorted wallets from the repository feed update variant 1.
        handler.activeState = new PageListUpdateLambda(3, null, 1);
        handlers = registry.get(stateClass);
        ((Collection) (List) (handlers == null ? MapUtils.putNewList(registry, stateClass) : handlers)).add(handler);

        handler = new StateHolder(intentFlow(RequestNextPageReference.REQUEST_NEXT_PAGE));
        // Next-page requests run effect 0 on the balance state.
        handler.pendingState = new PageEffectAction(this, null, 0);
        handlers = registry.get(stateClass);
        ((Collection) (List) (handlers == null ? MapUtils.putNewList(registry, stateClass) : handlers)).add(handler);

        handler = new StateHolder(intentFlow(NavigateBackProperty.INSTANCE));
        // Back intents run effect 1, which calls goBack.
        handler.pendingState = new PageEffectAction(this, null, 1);
        handlers = registry.get(stateClass);
        ((Collection) (List) (handlers == null ? MapUtils.putNewList(registry, stateClass) : handlers)).add(handler);

        handler = new StateHolder(intentFlow(NavigateToDetailsProperty.INSTANCE));
        // Details intents carry an argument and use BranchSuspendLambda instead of
        // PageEffectAction.
        handler.pendingState = new BranchSuspendLambda(this, null, 25);
        handlers = registry.get(stateClass);
        ((Collection) (List) (handlers == null ? MapUtils.putNewList(registry, stateClass) : handlers)).add(handler);

        handler = new StateHolder(intentFlow(NavigateToFilterProperty.INSTANCE));
        // Filter intents run effect 2, which sends FromAccountLambda as a command.
        handler.pendingState = new PageEffectAction(this, null, 2);
        handlers = registry.get(stateClass);
        ((Collection) (List) (handlers == null ? MapUtils.putNewList(registry, stateClass) : handlers)).add(handler);

        // Binds the balance state after all intent handlers are in the registry.
        IntentBinder.bind(
                spec,
                dependencies.balanceState,
                null,
                new ComposableLambda(13),
                null,
                new ComposableLambda(14),
                new FilterComposables(29),
                new ComposableLambda(15),
                10
        );

        // Runs last, once every handler and binding is in the spec.
        return new MachineFlow(TransitionKt.buildTransitionGraph(spec));
    }
}
