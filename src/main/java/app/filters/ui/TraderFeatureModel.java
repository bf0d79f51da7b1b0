/*
 * Sets up the trader feature as a state machine over TraderViewState. b builds the initial state
 * and action, then registers intent bindings, each pairing an input flow with a reducer, a handler
 * or both. The inputs are user intents drawn from the FilterViewModel store, data flows and
 * per-category loaders from TradersViewModel, and session events from TradeViewModel. f exposes
 * the store, g reports keepAlive, and k and p attach and detach one shared observer on the
 * ListenerRegistry.
 */
package app.filters.ui;

import app.account.ui2.ListenerRegistry;
import app.actions.ActionHandlerContinuation;
import app.actions.ActionSuspendLambda;
import app.actions.TransformedFlow;
import app.auth.remote.FlowCombiner;
import app.binders.LoaderBinder;
import app.binding.EntriesIterators;
import app.binding.IntentBinder;
import app.builders.Machines;
import app.chat.ApplyFlagLambda;
import app.collections.Maps;
import app.compose.lambdas.SuspendActionHandler;
import app.ralvovo.model.TraderCategory;
import app.coroutine2.MapUtils;
import app.feature.SwitchedFlowCollector;
import app.feed.FeedSource;
import app.form.ProviderFactory;
import app.loaders.ListLoader;
import app.loaders.PagedLoader;
import app.loaders.ScreenLoader;
import app.machine.IntentBinding;
import app.transitions.MachineConfig;
import app.transitions.MachineFlow;
import app.mvi.MviIntentHolder;
import app.profile.settings.StateUpdateStep;
import app.reducers.MappedFlow;
import app.reducers.StateReducer;
import app.retry.RetryPolicy;
import app.source.SourceFlow;
import app.state.EmptyState;
import app.trade.close.ComposeLambda;
import app.traders.TradersViewModel;
import app.transitions.MachineBuilder;
import app.ui.content.ScreenContentLambda;
import app.viewmodel.TradeViewModel;
import com.google.android.gms.internal.measurement.e4_2;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import jb0.i_2;
import jb0.n1_2;
import kotlin.Pair;
import kotlin.reflect.KClass;

public final class TraderFeatureModel extends jd0.e_2 {
    /**
     * Supplies every data input bound in b: feed, loaders, pagedLoaders, tradersLoader,
     * sourceFlow, accountFlow, settingsFlow, statusFlow and limitsFlow.
     */
    public final TradersViewModel dependencies;
    /**
     * Only its session.events is read, and it is bound with a reducer and no handler.
     */
    public final TradeViewModel navigator;
    public final ListenerRegistry lifecycleOwner;
    /**
     * Fixed to true in the constructor and only ever returned by g.
     */
    public final boolean keepAlive;
    public final ApplicationModule observer;
    /**
     * A new FilterViewModel per model instance. b reads intent flows through i with
     * FilterViewModel property references, and f returns this same instance.
     */
    public final FilterViewModel store;

    public TraderFeatureModel(TradersViewModel dependencies, TradeViewModel navigator, ListenerRegistry lifecycleOwner) {
        this.dependencies = dependencies;
        this.navigator = navigator;
        this.lifecycleOwner = lifecycleOwner;
        this.keepAlive = true;
        // observer holds this model. k attaches it to lifecycleOwner through addListener, and p
        // detaches it through removeListeners.
        this.observer = new ApplicationModule(0, this);
        this.store = new FilterViewModel();
    }

    /**
     * Builds the machine config. Statement order determines the order of the binding list, and
     * Machines.build runs only after every registration.
     */
    @Override
    public final MachineConfig b() {
        KClass stateClass;
        // stateClass is the only key used in builder.bindings, so every binding below is appended
        // to a single list for TraderViewState.
        MachineBuilder builder = new MachineBuilder(stateClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TraderViewState.class));
        LinkedHashMap items = TraderDefaults.items;
        TraderCategory favorite = TraderCategory.Favorite;
        EmptyState emptyState = EmptyState.INSTANCE;
        // Starts from EmptyState, the TraderDefaults.items map and Favorite as the selected
        // category, with the remaining fields null or false. initialAction is paired with this
        // state as the builder's initial value.
        TraderViewState initialState = new TraderViewState(emptyState, items, favorite, null, null, null, false, false, null, false, false);
        ActionSuspendLambda initialAction = new ActionSuspendLambda(this, null, 19);
        builder.initial = new Pair<>(initialState, initialAction);
        n1_2 refreshFlow = i(RefreshProperty.INSTANCE);
        IntentBinding refreshBinding = new IntentBinding(refreshFlow);
        refreshBinding.handler = new StateUpdateStep(this, null, 9);
        LinkedHashMap bindings = (LinkedHashMap) builder.bindings;
        Object current = bindings.get(stateClass);
        ((Collection) (List) (current == null ? MapUtils.createList(bindings, stateClass) : current)).add(refreshBinding);
        n1_2 toggleFlow = i(ToggleProperty.INSTANCE);
        IntentBinding toggleBinding = new IntentBinding(toggleFlow);
        // Toggle has both a reducer and ApplyFlagLambda kind 3. Refresh and open-filters have only
        // handlers; feed has only a reducer.
        toggleBinding.reducer = new StateReducer(3, null, 26);
        toggleBinding.handler = new ApplyFlagLambda(this, null, 3);
        Object current1 = bindings.get(stateClass);
        ((Collection) (List) (current1 == null ? MapUtils.createList(bindings, stateClass) : current1)).add(toggleBinding);
        n1_2 openFiltersFlow = i(OpenFiltersProperty.INSTANCE);
        IntentBinding openFiltersBinding = new IntentBinding(openFiltersFlow);
        openFiltersBinding.handler = new FilterIntentHandler(this, null, 0);
        Object current2 = bindings.get(stateClass);
        ((Collection) (List) (current2 == null ? MapUtils.createList(bindings, stateClass) : current2)).add(openFiltersBinding);
        TradersViewModel traders = dependencies;
        FeedSource feed = traders.feed;
        LinkedHashMap loaders = traders.loaders;
        IntentBinding feedBinding = new IntentBinding(feed);
        feedBinding.reducer = new StateReducer(3, null, 27);
        Object current3 = bindings.get(stateClass);
        ((Collection) (List) (current3 == null ? MapUtils.createList(bindings, stateClass) : current3)).add(feedBinding);
        // Favorite's loaders entry is cast to ScreenLoader here and cast again to ListLoader in
        // the loop. The same object must therefore satisfy both types, or a ClassCastException
        // follows.
        LoaderBinder.bindLoader(builder, (ScreenLoader) Maps.getValue(loaders, favorite), new RetryPolicy(19), new SwitchedFlowCollector(12, (byte) 0),
                new e4_2(new LoaderCallback(this, 0)), 48);
        y70.b_2 entries = TraderCategory.ENTRIES;
        f80.b_2 iterator = EntriesIterators.iterate(entries, entries);
        // For each TraderCategory entry, the loop binds the category's ListLoader and its
        // PagedLoader from pagedLoaders. It attaches CategoryCallback kinds 0 to 3 and
        // CategoryMapper kinds 0 and 1, each created with that category.
        while (iterator.hasNext()) {
            TraderCategory category = (TraderCategory) iterator.next();
            ListLoader loader = (ListLoader) Maps.getValue(loaders, category);
            LoaderBinder.bindLoader(builder, loader, new CategoryMapper(category, 1), new CategoryCallback(this, category, 3), new e4_2(new ComposeLambda(24, loader)), 48);
            IntentBinder.bindPaged(builder, (PagedLoader) Maps.getValue(traders.pagedLoaders, category), null, new CategoryCallback(this, category, 0), new CategoryMapper(category, 0),
                    new CategoryCallback(this, category, 1), null, new CategoryCallback(this, category, 2), 34);
        }
        SourceFlow sourceFlow = traders.sourceFlow;
        i_2 accountFlow = traders.accountFlow;
        CombineTransform transform = CombineTransform.INSTANCE;
        // sourceFlow and accountFlow reach a single binding through FlowCombiner with
        // CombineTransform. That binding carries a reducer and a handler.
        FlowCombiner combiner = new FlowCombiner(sourceFlow, accountFlow, transform, 1);
        IntentBinding combinedBinding = new IntentBinding(combiner);
        combinedBinding.reducer = new StateReducer(3, null, 24);
        combinedBinding.handler = new ActionHandlerContinuation(this, null, 22);
        Object current4 = bindings.get(stateClass);
        ((Collection) (List) (current4 == null ? MapUtils.createList(bindings, stateClass) : current4)).add(combinedBinding);
        // Each of the four intent channels, primary to quaternary, gets a TraderIntentHandler of
        // the matching kind 0 to 3 and no reducer. These are the channels IntentDispatcher sends
        // to.
        n1_2 primaryFlow = i(PrimaryIntentProperty.INSTANCE);
        IntentBinding primaryBinding = new IntentBinding(primaryFlow);
        primaryBinding.handler = new TraderIntentHandler(this, null, 0);
        Object current5 = bindings.get(stateClass);
        ((Collection) (List) (current5 == null ? MapUtils.createList(bindings, stateClass) : current5)).add(primaryBinding);
        n1_2 secondaryFlow = i(SecondaryIntentProperty.INSTANCE);
        IntentBinding secondaryBinding = new IntentBinding(secondaryFlow);
        secondaryBinding.handler = new TraderIntentHandler(this, null, 1);
        Object current6 = bindings.get(stateClass);
        ((Collection) (List) (current6 == null ? MapUtils.createList(bindings, stateClass) : current6)).add(secondaryBinding);
        n1_2 tertiaryFlow = i(TertiaryIntentProperty.INSTANCE);
        IntentBinding tertiaryBinding = new IntentBinding(tertiaryFlow);
        tertiaryBinding.handler = new TraderIntentHandler(this, null, 2);
        Object current7 = bindings.get(stateClass);
        ((Collection) (List) (current7 == null ? MapUtils.createList(bindings, stateClass) : current7)).add(tertiaryBinding);
        n1_2 quaternaryFlow = i(QuaternaryIntentProperty.INSTANCE);
        IntentBinding quaternaryBinding = new IntentBinding(quaternaryFlow);
        quaternaryBinding.handler = new TraderIntentHandler(this, null, 3);
        Object current8 = bindings.get(stateClass);
        ((Collection) (List) (current8 == null ? MapUtils.createList(bindings, stateClass) : current8)).add(quaternaryBinding);
        n1_2 searchFlow = i(SearchProperty.INSTANCE);
        // Search intents pass through MappedFlow, built with this model, before binding, so the
        // handler receives mapped values rather than raw intents.
        MappedFlow mappedSearch = new MappedFlow(2, searchFlow, this);
        IntentBinding searchBinding = new IntentBinding(mappedSearch);
        searchBinding.handler = new ActionHandlerContinuation(this, null, 23);
        Object current9 = bindings.get(stateClass);
        ((Collection) (List) (current9 == null ? MapUtils.createList(bindings, stateClass) : current9)).add(searchBinding);
        // tradersLoader is bound as one more paged source, with this model's ProviderFactory and
        // ScreenContentLambda, apart from the per-category paged loaders.
        IntentBinder.bindPaged(builder, traders.tradersLoader, new ProviderFactory(11, this), null, null, new SwitchedFlowCollector(11, (byte) 0), new ScreenContentLambda(19, this), null,
                76);
        TransformedFlow events = navigator.session.events;
        IntentBinding eventsBinding = new IntentBinding(events);
        eventsBinding.reducer = new StateReducer(3, null, 25);
        Object current10 = bindings.get(stateClass);
        ((Collection) (List) (current10 == null ? MapUtils.createList(bindings, stateClass) : current10)).add(eventsBinding);
        i_2 settingsFlow = traders.settingsFlow;
        IntentBinding settingsBinding = new IntentBinding(settingsFlow);
        settingsBinding.reducer = new StateReducer(3, null, 29);
        Object current11 = bindings.get(stateClass);
        ((Collection) (List) (current11 == null ? MapUtils.createList(bindings, stateClass) : current11)).add(settingsBinding);
        // Select-period and select-filter use FilterReducer kinds 3 and 4. The three show intents
        // below use kinds 0, 1 and 2.
        n1_2 selectPeriodFlow = i(SelectPeriodProperty.INSTANCE);
        IntentBinding selectPeriodBinding = new IntentBinding(selectPeriodFlow);
        selectPeriodBinding.reducer = new FilterReducer(3, null, 3);
        Object current12 = bindings.get(stateClass);
        ((Collection) (List) (current12 == null ? MapUtils.createList(bindings, stateClass) : current12)).add(selectPeriodBinding);
        n1_2 selectFilterFlow = i(SelectFilterProperty.INSTANCE);
        IntentBinding selectFilterBinding = new IntentBinding(selectFilterFlow);
        selectFilterBinding.reducer = new FilterReducer(3, null, 4);
        Object current13 = bindings.get(stateClass);
        ((Collection) (List) (current13 == null ? MapUtils.createList(bindings, stateClass) : current13)).add(selectFilterBinding);
        n1_2 selectSortFlow = i(SelectSortProperty.SELECT_SORT);
        IntentBinding selectSortBinding = new IntentBinding(selectSortFlow);
        // Sort selection is the only select intent that has a handler besides its reducer, and its
        // reducer is built with this model.
        selectSortBinding.reducer = new SortReducer(this, null);
        selectSortBinding.handler = new ActionHandlerContinuation(this, null, 24);
        Object current14 = bindings.get(stateClass);
        ((Collection) (List) (current14 == null ? MapUtils.createList(bindings, stateClass) : current14)).add(selectSortBinding);
        i_2 statusFlow = traders.statusFlow;
        IntentBinding statusBinding = new IntentBinding(statusFlow);
        statusBinding.reducer = new StateReducer(3, null, 28);
        Object current15 = bindings.get(stateClass);
        ((Collection) (List) (current15 == null ? MapUtils.createList(bindings, stateClass) : current15)).add(statusBinding);
        n1_2 showPeriodFlow = i(ShowPeriodProperty.INSTANCE);
        IntentBinding showPeriodBinding = new IntentBinding(showPeriodFlow);
        showPeriodBinding.reducer = new FilterReducer(3, null, 0);
        Object current16 = bindings.get(stateClass);
        ((Collection) (List) (current16 == null ? MapUtils.createList(bindings, stateClass) : current16)).add(showPeriodBinding);
        n1_2 showFilterFlow = i(ShowFilterProperty.INSTANCE);
        IntentBinding showFilterBinding = new IntentBinding(showFilterFlow);
        showFilterBinding.reducer = new FilterReducer(3, null, 1);
        Object current17 = bindings.get(stateClass);
        ((Collection) (List) (current17 == null ? MapUtils.createList(bindings, stateClass) : current17)).add(showFilterBinding);
        n1_2 showSortFlow = i(ShowSortProperty.INSTANCE);
        IntentBinding showSortBinding = new IntentBinding(showSortFlow);
        showSortBinding.reducer = new FilterReducer(3, null, 2);
        // Show-sort also has ApplyFlagLambda, with kind 4 where toggle uses kind 3.
        showSortBinding.handler = new ApplyFlagLambda(this, null, 4);
        Object current18 = bindings.get(stateClass);
        ((Collection) (List) (current18 == null ? MapUtils.createList(bindings, stateClass) : current18)).add(showSortBinding);
        i_2 limitsFlow = traders.limitsFlow;
        IntentBinding limitsBinding = new IntentBinding(limitsFlow);
        limitsBinding.reducer = new SuspendActionHandler(3, null, 2);
        Object current19 = bindings.get(stateClass);
        ((Collection) (List) (current19 == null ? MapUtils.createList(bindings, stateClass) : current19)).add(limitsBinding);
        n1_2 closeFiltersFlow = i(CloseFiltersProperty.INSTANCE);
        IntentBinding closeFiltersBinding = new IntentBinding(closeFiltersFlow);
        // Close-filters mirrors open-filters, using FilterIntentHandler kind 1 where open-filters
        // uses kind 0.
        closeFiltersBinding.handler = new FilterIntentHandler(this, null, 1);
        Object current20 = bindings.get(stateClass);
        ((Collection) (List) (current20 == null ? MapUtils.createList(bindings, stateClass) : current20)).add(closeFiltersBinding);
        // All registrations are complete at this point; the built flow is wrapped in MachineConfig
        // as b's result.
        MachineFlow machineFlow = Machines.build(builder);
        return new MachineConfig(machineFlow);
    }

    /**
     * Returns the store created in the constructor, the same instance on every call.
     */
    @Override
    public final MviIntentHolder f() {
        return this.store;
    }

    @Override
    public final boolean g() {
        // Always true, because keepAlive is final and is set only in the constructor.
        return this.keepAlive;
    }

    @Override
    public final void k() {
        // k adds the observer created in the constructor, and p removes that same instance, so
        // removal matches what was added.
        this.lifecycleOwner.addListener(this.observer);
    }

    @Override
    public final void p() {
        this.lifecycleOwner.removeListeners(this.observer);
    }
}
