/*
 * Drives the trader filter screen on top of a TradersViewModel for one account item. buildMachine
 * registers seven handlers for the TraderViewState screen, wiring intent flows and data flows, and
 * turns them into a transition graph. The navigate-back and apply handlers set filterOpen and then
 * call finish(). onFinish reads that flag: true commits the edited filters and queries traders by
 * category without the cache; false builds the account state from savedFilters and sends to the
 * list loader. Filter changes are written to the TradersViewModel's accountState through
 * compare-and-set loops.
 */
package app.traders.state;

import androidx.glance.appwidget.protobuf.g1_2;

import app.actions.ActionSuspendLambda;
import app.auth.remote.FlowCombiner;
import app.cabinet.ui2.BranchSuspendLambda;
import app.common.ScreenSpec;
import app.coroutine.ViewModel;
import app.coroutine2.MapUtils;
import app.ralvovo.model.AccountItem;
import app.filters.ui.StateUpdateCoroutine;
import app.traders.AccountState;
import app.traders.TradersViewModel;
import app.transitions.MachineConfig;
import app.transitions.MachineFlow;
import app.transitions.StateHolder;
import app.ui2.ActionSender;
import app.ui2.TransitionKt;
import cache.model.CacheMode;
import collections.DefaultDispatchers;
import flows.Flow;
import flows.Flow2;
import flows.FlowUtils;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Pair;
import kotlin.reflect.KClass;
import loaders.ListLoader;
import loaders.ScreenLoader;
import mvi.MviIntentHolder;
import kotlin.jvm.internal.Reflection;

import java.util.LinkedHashMap;
import java.util.List;

public final class FilterViewModel extends ViewModel {
    /**
     * This account item is the key for looking up the per-account loaders in listLoaders and
     * tradersByCategory.
     */
    public final AccountItem dispatcher;
    /**
     * Starts false. Navigate back sets it to false and apply sets it to true, so if neither has
     * run, onFinish takes the savedFilters path.
     */
    public final MutableStateFlow filterOpen;
    public final FilterIntents intents;
    public final TradersViewModel state;

    public FilterViewModel(AccountItem accountItem, TradersViewModel tradersViewModel) {
        this.dispatcher = accountItem;
        this.state = tradersViewModel;
        this.filterOpen = FlowUtils.mutableStateFlow(Boolean.FALSE);
        this.intents = new FilterIntents();
    }

    @Override
    public final MachineFlow buildMachine() {
        KClass kClass;
        // kClass is the key of the handler list to which every StateHolder below is added.
        ScreenSpec screenSpec = new ScreenSpec(kClass = Reflection.factory.getOrCreateKotlinClass(TraderViewState.class));
        TraderViewState traderViewState = new TraderViewState(null, false, false);
        ActionSuspendLambda actionSuspendLambda = new ActionSuspendLambda(this, null, 24);
        // The initial state pairs an empty TraderViewState with an ActionSuspendLambda bound to
        // this model.
        screenSpec.initialState = new Pair(traderViewState, actionSuspendLambda);
        // every handler is appended to the list kept for the view state class
        Flow2 navigateBackFlow = intentFlow(NavigateBackRef.INSTANCE);
        StateHolder stateHolder = new StateHolder(navigateBackFlow);
        // Back navigation runs FilterEffects case 1, which clears filterOpen and finishes the
        // screen.
        stateHolder.pendingState = new FilterEffects(this, null, 1);
        LinkedHashMap handlers = (LinkedHashMap) screenSpec.handlers;
        Object handlerList = handlers.get(kClass);
        ((List) (handlerList == null ? MapUtils.putNewList(handlers, kClass) : handlerList)).add(stateHolder);
        TradersViewModel tradersViewModel = this.state;
        Flow flow = tradersViewModel.primaryFlow;
        Flow flow2 = tradersViewModel.secondaryFlow;
        StateUpdateCoroutine stateUpdateCoroutine = new StateUpdateCoroutine(3, null, 15);
        // Combines the TradersViewModel's primary and secondary flows into the input of a single
        // handler, with StateUpdateCoroutine variant 15 as the combiner and variant 16 as the
        // handler.
        FlowCombiner flowCombiner = new FlowCombiner(flow, flow2, stateUpdateCoroutine, 1);
        StateHolder stateHolder2 = new StateHolder(flowCombiner);
        stateHolder2.activeState = new StateUpdateCoroutine(3, null, 16);
        Object handlerList2 = handlers.get(kClass);
        ((List) (handlerList2 == null ? MapUtils.putNewList(handlers, kClass) : handlerList2)).add(stateHolder2);
        Flow2 resetFiltersFlow = intentFlow(ResetFiltersRef.INSTANCE);
        StateHolder stateHolder3 = new StateHolder(resetFiltersFlow);
        // Reset runs case 2, which rewrites accountState from an empty map and sends to the list
        // loader without finishing.
        stateHolder3.pendingState = new FilterEffects(this, null, 2);
        Object handlerList3 = handlers.get(kClass);
        ((List) (handlerList3 == null ? MapUtils.putNewList(handlers, kClass) : handlerList3)).add(stateHolder3);
        Flow2 applyFiltersFlow = intentFlow(ApplyFiltersRef.INSTANCE);
        StateHolder stateHolder4 = new StateHolder(applyFiltersFlow);
        // Apply runs case 3, which only sets the flag and finishes; the commit itself is done in
        // onFinish.
        stateHolder4.pendingState = new FilterEffects(this, null, 3);
        Object handlerList4 = handlers.get(kClass);
        ((List) (handlerList4 == null ? MapUtils.putNewList(handlers, kClass) : handlerList4)).add(stateHolder4);
        Flow2 filterIntentFlow = intentFlow(FilterIntentRef.INSTANCE);
        StateHolder stateHolder5 = new StateHolder(filterIntentFlow);
        // The filter-change intent goes to a BranchSuspendLambda bound to this model.
        stateHolder5.pendingState = new BranchSuspendLambda(this, null, 2);
        Object handlerList5 = handlers.get(kClass);
        ((List) (handlerList5 == null ? MapUtils.putNewList(handlers, kClass) : handlerList5)).add(stateHolder5);
        // A 300 ms debounce means a burst of these intents triggers case 0 only once. For example,
        // three intents 100 ms apart produce a single run, 300 ms after the third.
        Flow f1 = FlowUtils.debounce(intentFlow(FromAccountLambda.INSTANCE), 300L);
        StateHolder stateHolder6 = new StateHolder(f1);
        stateHolder6.pendingState = new FilterEffects(this, null, 0);
        Object handlerList6 = handlers.get(kClass);
        ((List) (handlerList6 == null ? MapUtils.putNewList(handlers, kClass) : handlerList6)).add(stateHolder6);
        // Feeds the state flow of this account's ListLoader store into a handler, so loader
        // updates reach the screen machine.
        MutableStateFlow mutableStateFlow = (MutableStateFlow) ((ListLoader) DefaultDispatchers.getValue(tradersViewModel.listLoaders, this.dispatcher)).store.stateFlow;
        StateHolder stateHolder7 = new StateHolder(mutableStateFlow);
        stateHolder7.activeState = new StateUpdateCoroutine(3, null, 14);
        Object handlerList7 = handlers.get(kClass);
        ((List) (handlerList7 == null ? MapUtils.putNewList(handlers, kClass) : handlerList7)).add(stateHolder7);
        // Called only after all seven handlers are registered, so the graph is built from the
        // complete list.
        MachineConfig machineConfig = TransitionKt.buildTransitionGraph(screenSpec);
        return new MachineFlow(machineConfig);
    }

    @Override
    public final MviIntentHolder getIntents() {
        return this.intents;
    }

    @Override
    public final void onFinish() {
        // Holds whichever value apply or navigate back wrote last.
        boolean booleanValue = ((Boolean) this.filterOpen.getValue()).booleanValue();
        TradersViewModel tradersViewModel = this.state;
        AccountItem accountItem = this.dispatcher;
        // update the account state depending on the flag, then reload the matching data
        if (booleanValue) {
            MutableStateFlow mutableStateFlow = tradersViewModel.accountState;
            Object value;
            AccountState accountState;
            do {
                value = mutableStateFlow.getValue();
                accountState = (AccountState) value;
            } while (!mutableStateFlow.compareAndSet(value, AccountState.copy(accountState, DefaultDispatchers.emptyMap(), accountState.filters, false, 0, null, 28)));
            tradersViewModel.selectCategory(null);
            // The category selection is cleared first, then the tradersByCategory loader for this
            // account is passed with CacheMode.SkipCache, so cached results are not used.
            g1_2.c((ScreenLoader) DefaultDispatchers.getValue(tradersViewModel.tradersByCategory, accountItem), CacheMode.SkipCache, null, 6);
            return;
        }
        MutableStateFlow mutableStateFlow2 = tradersViewModel.accountState;
        Object value2;
        AccountState accountState2;
        do {
            value2 = mutableStateFlow2.getValue();
            accountState2 = (AccountState) value2;
        } while (!mutableStateFlow2.compareAndSet(value2, AccountState.copy(accountState2, accountState2.savedFilters, null, false, 0, null, 30)));
        ActionSender.send((ListLoader) DefaultDispatchers.getValue(tradersViewModel.listLoaders, accountItem), null, 3);
    }
}
