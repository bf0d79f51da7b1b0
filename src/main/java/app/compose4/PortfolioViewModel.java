/*
 * Builds the state machine for a portfolio screen tied to one instrument symbol. The constructor
 * stores the injected repositories, settings and resolvers, and creates its own ScreenIntents
 * store. createState builds an initial ViewState and then registers StateHolder entries in a
 * handlers map keyed by state class. Each entry pairs a source, either an intent stream from
 * intentsOf or a data flow from the repositories and settings, with a reducer, an effect or both.
 * Section and intent binders add further registrations straight onto the same ScreenSpec, and the
 * finished spec becomes a transition graph wrapped in a MachineFlow.
 */
package app.compose4;

import account.repository.IndexedFlowCollector;

import app.account4.AccountViewModel;
import app.attachment.ImageSaveViewModel;
import app.auth.remote.FlowCombiner;
import app.binding.IntentBinder;
import app.cabinet.application.ToggleSuspendLambda;
import app.chart.model.ChartKind;
import app.chart.model.ChartPeriod;
import app.chart.model.InstrumentAnalytics;
import app.chart.model.Unavailable;
import app.collections.EmptyItems;
import app.common.ScreenSpec;
import app.compose.lambdas.SuspendActionHandler;
import app.contest2.ContestIntentHandler;
import app.continuation2.FlagResolver;
import app.copier.CopierEffects;
import app.ralvovo.UpdateStateLambda;
import app.coroutine.ViewModel;
import app.coroutine2.MapUtils;
import app.coroutines.UserRepository;
import app.coroutines2.SuspendLambdaDispatch;
import app.di7.ComponentFactory;
import app.effects.CoroutineEffectLambda;
import app.environment2.ApiEndpointResolver;
import app.feature.SwitchedFlowCollector;
import app.flow.core.FlowUtils;
import app.flow.coroutines.StateActionCoroutine;
import app.flowutil.FlowUtilsKt;
import app.compose4.ValueMapper;
import app.menu.Currency2;
import app.menu.InstrumentTradesLambda;
import app.mvi.MviIntentHolder;
import kotlin.jvm.internal.Reflection;
import app.sections.FlowSectionBinder;
import app.crypto.FieldSelector;
import app.share.ShareLauncher;
import app.sync.work.PortfolioRepository;
import app.sync.work.SettingsSource;
import app.tradehistory.ComposeLambda;
import app.trading.ChatStore;
import trading.TradingRepository;
import app.trading3.ReducerContinuation;
import app.transform.TransformLambda;
import app.transitions.MachineFlow;
import app.transitions.StateHolder;
import app.ui.compose2.EmptyAction;
import app.ui2.ProfitLossFactory;
import app.ui2.TransitionKt;

import chart.model.ChartConfig;
import chart.model.ChartTarget;
import chart.model.Id;

import com.google.android.gms.internal.measurement.e4_2;

import featureflags.FeatureFlag;

import java.time.ZoneOffset;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.reflect.KClass;

/**
 * Extends the shared ViewModel and overrides only isReady, getStateStore and createState. The
 * remaining behaviour sits in the reducer and effect objects, and many of them receive this view
 * model as a constructor argument.
 */
public final class PortfolioViewModel extends ViewModel {
    public final PortfolioRepository repository;
    public final SettingsSource settings;
    public final AccountViewModel holdings;
    public final UserRepository marketData;
    /**
     * Instrument key for the whole screen. createState uses it for the chart Id, observeSymbol,
     * both observeTrades calls and the InstrumentTradesLambda, so every per-symbol flow follows
     * this one value.
     */
    public final String symbol;
    public final ShareLauncher tradeHistory;
    public final ComponentFactory userPrefs;
    public final ApiEndpointResolver symbolResolver;
    public final FlagResolver pulseSource;
    public final ImageSaveViewModel eventBus;
    /**
     * Built inside the constructor rather than injected, so each view model owns a separate store;
     * getStateStore hands out this same instance on every call.
     */
    public final ScreenIntents stateStore;
    /**
     * Assigned true in the constructor and final, so isReady can never report false for this
     * class.
     */
    public final boolean ready;

    /**
     * Every argument except symbol is stored unchanged. The stored dependencies are only read
     * later, inside createState and in the handler objects that receive this instance.
     */
    public PortfolioViewModel(String symbol, PortfolioRepository repository, SettingsSource settings, AccountViewModel holdings, UserRepository marketData, ShareLauncher tradeHistory, ComponentFactory userPrefs, ApiEndpointResolver symbolResolver, FlagResolver pulseSource, ImageSaveViewModel eventBus) {
        this.symbol = symbol;
        this.repository = repository;
        this.settings = settings;
        this.holdings = holdings;
        this.marketData = marketData;
        this.tradeHistory = tradeHistory;
        this.userPrefs = userPrefs;
        this.symbolResolver = symbolResolver;
        this.pulseSource = pulseSource;
        this.eventBus = eventBus;
        // Created after the injected fields are assigned; no constructor argument is passed into
        // it.
        this.stateStore = new ScreenIntents();
        this.ready = true;
    }

    /**
     * Returns the final ready flag, which the constructor fixes at true.
     */
    @Override
    public final boolean isReady() {
        return this.ready;
    }

    /**
     * Exposes the per-instance ScreenIntents under the MviIntentHolder type the base class
     * expects.
     */
    @Override
    public final MviIntentHolder getStateStore() {
        return this.stateStore;
    }

    /**
     * Assembles the whole screen spec in one pass. The sequence is: the initial state, manual
     * StateHolder registrations, and binder calls interleaved with them; it ends by building the
     * transition graph. Each StateHolder gets a source plus a reducer, an effect or both before it
     * is added to a list, and that list keeps registration order.
     */
    @Override
    public final MachineFlow createState() {
        KClass stateClass;
        // The assignment inside the constructor argument keeps the KClass of ViewState in
        // stateClass. The first group of registrations uses it as the map key, up to the
        // DetailsLoader holder near the end.
        ScreenSpec block = new ScreenSpec(stateClass = Reflection.factory.kotlinClass(ViewState.class));
        String sym = this.symbol;
        // The initial ViewState puts the symbol and the resolved base URL into the ChartConfig.
        // resolveBaseUrl is called once here, so this initial config does not follow later
        // endpoint changes. ZoneOffset.of("+2") is a fixed +02:00 offset with no daylight-saving
        // shifts. The defaults are ChartKind.M5, DetailTab.Portfolio and ChartPeriod.New, with
        // empty items and nulls for most other slots.
        ViewState viewState = new ViewState(Currency2.INSTANCE, new ChartConfig(new Id("symbol", sym), this.symbolResolver.resolveBaseUrl(), ChartTarget.Instrument, 1.3787F, null, 16), null, null, Currency2.INSTANCE, new InstrumentAnalytics(EmptyItems.INSTANCE, null), EmptyItems.INSTANCE, new Unavailable(null, false, 3), ZoneOffset.of("+2"), Currency2.INSTANCE, Currency2.INSTANCE, EmptyAction.INSTANCE, EmptyAction.INSTANCE, false, null, null, null, null, null, ChartKind.M5, DetailTab.Portfolio, null, false, EmptyItems.INSTANCE, null, null, false, false, null, null, null, null, ChartPeriod.New);
        // The initial value pairs the starting ViewState with a ContestIntentHandler bound to this
        // view model, and it is stored on the spec before any handler is registered.
        block.initial = new Pair<>(viewState, new ContestIntentHandler(this, null, 16));

        // First registration: an intent stream with an effect only and no reducer. Every later
        // block repeats the same steps, which are build the holder, attach the reducer and/or
        // effect, then append it to the list for the current key.
        StateHolder holder = new StateHolder(this.intentsOf(NavigateBackRef.INSTANCE));
        holder.effect = new QuickLimitLambda(this, null, 1);
        // Handlers are grouped per state class; the list for a class is created on first use
        LinkedHashMap handlers = (LinkedHashMap) block.handlers;
        // Example: on the first pass, get returns null, so putNewList stores a new list under
        // stateClass, and its return value receives the holder. On the second pass, get finds that
        // list and the holder is appended as its second element. The pattern depends on putNewList
        // returning the list it stored.
        Object existing = handlers.get(stateClass);
        ((List) (existing == null ? MapUtils.putNewList(handlers, stateClass) : existing)).add(holder);

        holder = new StateHolder(this.intentsOf(CancelAllDeferredTradesProperty.INSTANCE));
        holder.effect = new TradeSyncContinuation(this, null, 2);
        existing = handlers.get(stateClass);
        ((List) (existing == null ? MapUtils.putNewList(handlers, stateClass) : existing)).add(holder);

        // The source is the selectedTab field of the injected AccountViewModel. This ties the
        // screen to a value owned by another view model, and the field is read once here.
        holder = new StateHolder(this.holdings.selectedTab);
        holder.reducer = new ReducerContinuation(3, null, 16);
        existing = handlers.get(stateClass);
        ((List) (existing == null ? MapUtils.putNewList(handlers, stateClass) : existing)).add(holder);

        holder = new StateHolder(this.intentsOf(SwitchTabRef.INSTANCE));
        holder.effect = new TradeSyncContinuation(this, null, 3);
        existing = handlers.get(stateClass);
        ((List) (existing == null ? MapUtils.putNewList(handlers, stateClass) : existing)).add(holder);

        holder = new StateHolder(this.intentsOf(SelectPostsFilterRef.INSTANCE));
        holder.effect = new QuickLimitLambda(this, null, 0);
        existing = handlers.get(stateClass);
        ((List) (existing == null ? MapUtils.putNewList(handlers, stateClass) : existing)).add(holder);

        holder = new StateHolder(this.intentsOf(LoadPostsNextPageRef.INSTANCE));
        holder.effect = new TradeSyncContinuation(this, null, 0);
        existing = handlers.get(stateClass);
        ((List) (existing == null ? MapUtils.putNewList(handlers, stateClass) : existing)).add(holder);

        holder = new StateHolder(this.intentsOf(WalletSyncRef.INSTANCE));
        holder.effect = new TradeSyncContinuation(this, null, 1);
        existing = handlers.get(stateClass);
        ((List) (existing == null ? MapUtils.putNewList(handlers, stateClass) : existing)).add(holder);

        // The per-symbol stream from the portfolio repository, reduced with no effect attached.
        holder = new StateHolder(this.repository.observeSymbol(sym));
        holder.reducer = new ReducerContinuation(3, null, 8);
        existing = handlers.get(stateClass);
        ((List) (existing == null ? MapUtils.putNewList(handlers, stateClass) : existing)).add(holder);

        // userFlow is transformed here and again further down with a different TransformLambda
        // variant and a DetailsLoader reducer. The two calls give separate registrations.
        holder = new StateHolder(FlowUtilsKt.transformFlow(this.marketData.userFlow(), new TransformLambda(2, null, 26)));
        holder.reducer = new ReducerContinuation(3, null, 9);
        existing = handlers.get(stateClass);
        ((List) (existing == null ? MapUtils.putNewList(handlers, stateClass) : existing)).add(holder);

        // repository.quotes is passed in as it stands, with no mapping before the reducer.
        holder = new StateHolder(this.repository.quotes);
        holder.reducer = new ReducerContinuation(3, null, 10);
        existing = handlers.get(stateClass);
        ((List) (existing == null ? MapUtils.putNewList(handlers, stateClass) : existing)).add(holder);

        // Each alerts value is mapped by a SuspendLambdaDispatch that holds this view model, and
        // only then reaches the reducer.
        holder = new StateHolder(FlowUtils.mapFlow(this.repository.alerts, new SuspendLambdaDispatch(null, this, 14)));
        holder.reducer = new ReducerContinuation(3, null, 11);
        existing = handlers.get(stateClass);
        ((List) (existing == null ? MapUtils.putNewList(handlers, stateClass) : existing)).add(holder);

        // One of the holders that has both a reducer and an effect on the same intent stream.
        holder = new StateHolder(this.intentsOf(PriceSyncRef.INSTANCE));
        holder.reducer = new ReducerContinuation(3, null, 12);
        holder.effect = new StateActionCoroutine(this, null, 25);
        existing = handlers.get(stateClass);
        ((List) (existing == null ? MapUtils.putNewList(handlers, stateClass) : existing)).add(holder);

        // observeTrades is called here and again for the next holder, so the two registrations
        // each get the result of their own call. This one maps trades through a dispatcher holding
        // pulseSource.
        holder = new StateHolder(FlowUtils.mapFlow(this.repository.observeTrades(sym), new SuspendLambdaDispatch(null, this.pulseSource, 6)));
        holder.reducer = new DetailsLoader(3, null, 0);
        existing = handlers.get(stateClass);
        ((List) (existing == null ? MapUtils.putNewList(handlers, stateClass) : existing)).add(holder);

        // Joins the transformed trade stream with every source that pulseSource reports for
        // FeatureFlag.Pulse, merged by PulseMerger. A DetailsLoader reducer and a
        // StateActionCoroutine effect both use the combined output.
        holder = new StateHolder(new FlowCombiner(FlowUtilsKt.transformFlow(this.repository.observeTrades(sym), new TransformLambda(2, null, 28)), this.pulseSource.observeAllSources(FeatureFlag.Pulse), PulseMerger.INSTANCE, 1));
        holder.reducer = new DetailsLoader(3, null, 1);
        holder.effect = new StateActionCoroutine(this, null, 26);
        existing = handlers.get(stateClass);
        ((List) (existing == null ? MapUtils.putNewList(handlers, stateClass) : existing)).add(holder);

        // The binder receives the block itself rather than a holder, so it registers on the spec
        // directly. The mapper, selector and callback arguments set how headerFields reach the
        // state, and the trailing integer is passed through unchanged.
        FlowSectionBinder.bind(block, this.repository.headerFields, new ValueMapper(29), new FieldSelector(22, (byte) 0), new e4_2(new SectionCallback(this, 1)), 48);

        holder = new StateHolder(this.intentsOf(EmitPostRef.INSTANCE));
        holder.reducer = new ReducerContinuation(3, null, 13);
        holder.effect = new SuspendActionHandler(this, null, 20);
        existing = handlers.get(stateClass);
        ((List) (existing == null ? MapUtils.putNewList(handlers, stateClass) : existing)).add(holder);

        // accountFields is bound here as a section, and its flow is also used by the next holder
        // through ProfitLossFactory.
        FlowSectionBinder.bind(block, this.repository.accountFields, new SectionMapper(3), new FieldSelector(26, (byte) 0), new e4_2(new SectionCallback(this, 2)), 48);

        // Reads accountFields.flow, a property of the same object that the section binder above
        // received, and wraps it with ProfitLossFactory using false.
        holder = new StateHolder(ProfitLossFactory.create(this.repository.accountFields.flow, false));
        holder.reducer = new ReducerContinuation(3, null, 14);
        existing = handlers.get(stateClass);
        ((List) (existing == null ? MapUtils.putNewList(handlers, stateClass) : existing)).add(holder);

        // The repository's belvara value is the direct source for a ReducerLambda, the first of
        // several ReducerLambda variants registered in this method.
        holder = new StateHolder(this.repository.belvara);
        holder.reducer = new ReducerLambda(3, null, 0);
        existing = handlers.get(stateClass);
        ((List) (existing == null ? MapUtils.putNewList(handlers, stateClass) : existing)).add(holder);

        // A profile-update intent handled only by a reducer, so nothing runs beyond the reducer
        // registered here.
        holder = new StateHolder(this.intentsOf(UpdateUserProfileRef.INSTANCE));
        holder.reducer = new ReducerLambda(3, null, 1);
        existing = handlers.get(stateClass);
        ((List) (existing == null ? MapUtils.putNewList(handlers, stateClass) : existing)).add(holder);

        // settingsOperator from the repository feeds a reducer; no effect is attached.
        holder = new StateHolder(this.repository.settingsOperator);
        holder.reducer = new ReducerContinuation(3, null, 15);
        existing = handlers.get(stateClass);
        ((List) (existing == null ? MapUtils.putNewList(handlers, stateClass) : existing)).add(holder);

        // The next few intent holders carry effects only. This means their intents, as registered
        // here, change state only through whatever those effect objects do.
        holder = new StateHolder(this.intentsOf(NavigateToUserProfileRef.INSTANCE));
        holder.effect = new QuickLimitLambda(this, null, 3);
        existing = handlers.get(stateClass);
        ((List) (existing == null ? MapUtils.putNewList(handlers, stateClass) : existing)).add(holder);

        holder = new StateHolder(this.intentsOf(ToggleFavoriteRef.INSTANCE));
        holder.effect = new QuickLimitLambda(this, null, 4);
        existing = handlers.get(stateClass);
        ((List) (existing == null ? MapUtils.putNewList(handlers, stateClass) : existing)).add(holder);

        holder = new StateHolder(this.intentsOf(AddTradeCommentRef.INSTANCE));
        holder.effect = new StateActionCoroutine(this, null, 28);
        existing = handlers.get(stateClass);
        ((List) (existing == null ? MapUtils.putNewList(handlers, stateClass) : existing)).add(holder);

        holder = new StateHolder(this.intentsOf(RequestZalmeVikRef.INSTANCE));
        holder.effect = new StateActionCoroutine(this, null, 29);
        existing = handlers.get(stateClass);
        ((List) (existing == null ? MapUtils.putNewList(handlers, stateClass) : existing)).add(holder);

        holder = new StateHolder(this.intentsOf(CompleteTradeRef.INSTANCE));
        holder.effect = new QuickLimitLambda(this, null, 2);
        existing = handlers.get(stateClass);
        ((List) (existing == null ? MapUtils.putNewList(handlers, stateClass) : existing)).add(holder);

        // toolbarFields is registered as a plain holder, unlike the header, account and footer
        // fields, which go through FlowSectionBinder.
        holder = new StateHolder(this.repository.toolbarFields);
        holder.reducer = new ReducerContinuation(3, null, 19);
        existing = handlers.get(stateClass);
        ((List) (existing == null ? MapUtils.putNewList(handlers, stateClass) : existing)).add(holder);

        // footerFields goes through the same section binder as header and account fields, with its
        // own mapper, selector and callback variant.
        FlowSectionBinder.bind(block, this.repository.footerFields, new SectionMapper(0), new FieldSelector(19, (byte) 0), new e4_2(new SectionCallback(this, 0)), 32);
        // listFields uses IntentBinder with an IntentCallback bound to this view model. The null
        // positions leave those binder slots unset.
        IntentBinder.bind(block, this.repository.listFields, new IntentCallback(this, 0), null, new SectionMapper(1), new FieldSelector(20, (byte) 0), null, null, 100);
        // detailFields supplies selectors but no callback, the opposite of the listFields call
        // just above.
        IntentBinder.bind(block, this.repository.detailFields, null, new FieldSelector(21, (byte) 0), new SectionMapper(2), new FieldSelector(23, (byte) 0), null,
                new FieldSelector(24, (byte) 0), 34);

        // The repository's trading member must be a TradingRepository, or this cast throws while
        // the state is being built. Its dataStore provides the flows used next.
        TradingRepository tr = (TradingRepository) this.repository.trading;
        ChatStore ds = tr.dataStore;
        // Room messages, investments and the trading init flow are combined by an
        // InstrumentTradesLambda that holds the symbol and the repository. The result goes through
        // SwitchedFlowCollector and collectAsFlow before it reaches the reducer.
        holder = new StateHolder(FlowUtils.collectAsFlow(new SwitchedFlowCollector(FlowUtils.combine(ds.roomMessages, ds.investments, tr.initFlow, new InstrumentTradesLambda(sym, tr, null, 1)), 9)));
        holder.reducer = new ReducerContinuation(3, null, 20);
        existing = handlers.get(stateClass);
        ((List) (existing == null ? MapUtils.putNewList(handlers, stateClass) : existing)).add(holder);

        // The intent holders from here to the action binder attach either an effect, a reducer or
        // both. The kind of handler attached is the only thing that differs from one to the next.
        holder = new StateHolder(this.intentsOf(TradeAlertFeedProperty.INSTANCE));
        holder.effect = new ScreenEffectLambda(this, null, 1);
        existing = handlers.get(stateClass);
        ((List) (existing == null ? MapUtils.putNewList(handlers, stateClass) : existing)).add(holder);

        holder = new StateHolder(this.intentsOf(PullToRefreshProperty.INSTANCE));
        holder.effect = new ScreenEffectLambda(this, null, 2);
        existing = handlers.get(stateClass);
        ((List) (existing == null ? MapUtils.putNewList(handlers, stateClass) : existing)).add(holder);

        holder = new StateHolder(this.intentsOf(SetAlertProperty.INSTANCE));
        holder.effect = new TradeSyncContinuation(this, null, 7);
        existing = handlers.get(stateClass);
        ((List) (existing == null ? MapUtils.putNewList(handlers, stateClass) : existing)).add(holder);

        holder = new StateHolder(this.intentsOf(MarkAllAlertsReadProperty.INSTANCE));
        // This reducer variant, and the one for ClearAllAlertsProperty, take this view model,
        // unlike the stateless ReducerLambda variants.
        holder.reducer = new BoundReducerLambda(this, null, 1);
        existing = handlers.get(stateClass);
        ((List) (existing == null ? MapUtils.putNewList(handlers, stateClass) : existing)).add(holder);

        holder = new StateHolder(this.intentsOf(ClearAllAlertsProperty.INSTANCE));
        holder.reducer = new BoundReducerLambda(this, null, 0);
        existing = handlers.get(stateClass);
        ((List) (existing == null ? MapUtils.putNewList(handlers, stateClass) : existing)).add(holder);

        holder = new StateHolder(this.intentsOf(TradeAttentionPulseProperty.INSTANCE));
        holder.reducer = new ReducerLambda(3, null, 2);
        existing = handlers.get(stateClass);
        ((List) (existing == null ? MapUtils.putNewList(handlers, stateClass) : existing)).add(holder);

        // BookHotLoopRef and SubmitManualTradeFeedProperty each get a reducer and a
        // ResultEffectLambda, so both a state update and an effect object are attached to the same
        // intent.
        holder = new StateHolder(this.intentsOf(BookHotLoopRef.INSTANCE));
        holder.reducer = new ReducerLambda(3, null, 3);
        holder.effect = new ResultEffectLambda(this, null, 0);
        existing = handlers.get(stateClass);
        ((List) (existing == null ? MapUtils.putNewList(handlers, stateClass) : existing)).add(holder);

        holder = new StateHolder(this.intentsOf(SubmitManualTradeFeedProperty.INSTANCE));
        holder.reducer = new ReducerLambda(3, null, 4);
        holder.effect = new ResultEffectLambda(this, null, 1);
        existing = handlers.get(stateClass);
        ((List) (existing == null ? MapUtils.putNewList(handlers, stateClass) : existing)).add(holder);

        holder = new StateHolder(this.intentsOf(RefillFxRateProperty.INSTANCE));
        holder.effect = new ScreenEffectLambda(this, null, 0);
        existing = handlers.get(stateClass);
        ((List) (existing == null ? MapUtils.putNewList(handlers, stateClass) : existing)).add(holder);

        // actionFields is bound with an IntentCallback and a ComposeLambda, both holding this view
        // model. This is the last binder call keyed by the first state class.
        IntentBinder.bind(block, this.repository.actionFields, new IntentCallback(this, 1), null, null, new FieldSelector(25, (byte) 0), new ComposeLambda(5, this), null, 76);

        holder = new StateHolder(this.intentsOf(InvestmentToolsPricingProperty.INSTANCE));
        holder.reducer = new ReducerContinuation(3, null, 21);
        existing = handlers.get(stateClass);
        ((List) (existing == null ? MapUtils.putNewList(handlers, stateClass) : existing)).add(holder);

        holder = new StateHolder(this.intentsOf(StatsIconShortcutProperty.INSTANCE));
        holder.reducer = new ReducerLambda(3, null, 6);
        existing = handlers.get(stateClass);
        ((List) (existing == null ? MapUtils.putNewList(handlers, stateClass) : existing)).add(holder);

        holder = new StateHolder(this.intentsOf(CloseTradeTickerTapeProperty.INSTANCE));
        holder.reducer = new ReducerContinuation(3, null, 22);
        existing = handlers.get(stateClass);
        ((List) (existing == null ? MapUtils.putNewList(handlers, stateClass) : existing)).add(holder);

        holder = new StateHolder(this.intentsOf(EnterPipPipRequestedProperty.INSTANCE));
        holder.reducer = new ReducerLambda(3, null, 7);
        holder.effect = new TradeSyncContinuation(this, null, 9);
        existing = handlers.get(stateClass);
        ((List) (existing == null ? MapUtils.putNewList(handlers, stateClass) : existing)).add(holder);

        holder = new StateHolder(this.intentsOf(AdPipOverlayDismissedProperty.INSTANCE));
        holder.reducer = new ReducerLambda(3, null, 5);
        holder.effect = new TradeSyncContinuation(this, null, 8);
        existing = handlers.get(stateClass);
        ((List) (existing == null ? MapUtils.putNewList(handlers, stateClass) : existing)).add(holder);

        // From here on the key is block.stateClass, read once into stateKey and reused for every
        // later registration. These holders therefore go wherever that field points, which need
        // not be the earlier stateClass list.
        holder = new StateHolder(FlowUtilsKt.transformFlow(this.marketData.userFlow(), new TransformLambda(2, null, 29)));
        holder.reducer = new DetailsLoader(3, null, 2);
        KClass stateKey = (KClass) block.stateClass;
        existing = handlers.get(stateKey);
        ((List) (existing == null ? MapUtils.putNewList(handlers, stateKey) : existing)).add(holder);

        // settings.accountFlow is used here directly and again as the third input of the combine
        // below.
        holder = new StateHolder(this.settings.accountFlow);
        holder.reducer = new UpdateStateLambda(3, null, 5);
        existing = handlers.get(stateKey);
        ((List) (existing == null ? MapUtils.putNewList(handlers, stateKey) : existing)).add(holder);

        // Combines the settings tab flow, an IndexedFlowCollector over the repository tabs, and
        // the account flow through CopierEffects. The single combined stream then feeds one
        // reducer.
        holder = new StateHolder(FlowUtils.combine(this.settings.tabFlow, new IndexedFlowCollector(this.repository.tabsFlow, 1), this.settings.accountFlow, new CopierEffects(4, null)));
        holder.reducer = new ReducerContinuation(3, null, 18);
        existing = handlers.get(stateKey);
        ((List) (existing == null ? MapUtils.putNewList(handlers, stateKey) : existing)).add(holder);

        holder = new StateHolder(this.intentsOf(OpenMerchantsHubProperty.INSTANCE));
        // The navigation-style intents from here on carry effects only, all built on this view
        // model.
        holder.effect = new LoadTradeCoroutine(this, null, 1);
        existing = handlers.get(stateKey);
        ((List) (existing == null ? MapUtils.putNewList(handlers, stateKey) : existing)).add(holder);

        holder = new StateHolder(this.intentsOf(RouteToPaymentSuccessPrimeProperty.INSTANCE));
        holder.effect = new LogOutLambda(this, null, 0);
        existing = handlers.get(stateKey);
        ((List) (existing == null ? MapUtils.putNewList(handlers, stateKey) : existing)).add(holder);

        holder = new StateHolder(this.intentsOf(InvestmentHeroFlipProperty.INSTANCE));
        holder.effect = new LogOutLambda(this, null, 1);
        existing = handlers.get(stateKey);
        ((List) (existing == null ? MapUtils.putNewList(handlers, stateKey) : existing)).add(holder);

        holder = new StateHolder(this.intentsOf(ClearTrailingStopRef.INSTANCE));
        holder.effect = new SuspendActionHandler(this, null, 21);
        existing = handlers.get(stateKey);
        ((List) (existing == null ? MapUtils.putNewList(handlers, stateKey) : existing)).add(holder);

        holder = new StateHolder(this.intentsOf(RefreshPendingNotificationsProperty.INSTANCE));
        holder.effect = new TradeSyncContinuation(this, null, 4);
        existing = handlers.get(stateKey);
        ((List) (existing == null ? MapUtils.putNewList(handlers, stateKey) : existing)).add(holder);

        holder = new StateHolder(this.intentsOf(ConfirmPendingRemovalOnAppResumeProperty.INSTANCE));
        holder.effect = new TradeSyncContinuation(this, null, 5);
        existing = handlers.get(stateKey);
        ((List) (existing == null ? MapUtils.putNewList(handlers, stateKey) : existing)).add(holder);

        holder = new StateHolder(this.intentsOf(ViewProfileFromPendingListProperty.INSTANCE));
        holder.effect = new LogOutLambda(this, null, 2);
        existing = handlers.get(stateKey);
        ((List) (existing == null ? MapUtils.putNewList(handlers, stateKey) : existing)).add(holder);

        holder = new StateHolder(this.intentsOf(DismissQuickLimitSetProperty.INSTANCE));
        holder.effect = new LogOutLambda(this, null, 3);
        existing = handlers.get(stateKey);
        ((List) (existing == null ? MapUtils.putNewList(handlers, stateKey) : existing)).add(holder);

        holder = new StateHolder(this.intentsOf(RecoverFeedStateProperty.INSTANCE));
        holder.effect = new LogOutLambda(this, null, 4);
        existing = handlers.get(stateKey);
        ((List) (existing == null ? MapUtils.putNewList(handlers, stateKey) : existing)).add(holder);

        holder = new StateHolder(this.intentsOf(ReactToTradePersonKey.INSTANCE));
        holder.effect = new CoroutineEffectLambda(this, null, 3);
        existing = handlers.get(stateKey);
        ((List) (existing == null ? MapUtils.putNewList(handlers, stateKey) : existing)).add(holder);

        holder = new StateHolder(this.intentsOf(OpenQuickTradeWithLeadersProperty.INSTANCE));
        holder.effect = new LogOutLambda(this, null, 5);
        existing = handlers.get(stateKey);
        ((List) (existing == null ? MapUtils.putNewList(handlers, stateKey) : existing)).add(holder);

        // settingsEntry.value is read once when createState runs, and that read value is what
        // ProfitLossFactory wraps, not the settingsEntry holder itself.
        holder = new StateHolder(ProfitLossFactory.create(this.settings.settingsEntry.value, false));
        holder.effect = new ToggleSuspendLambda(this, null, 5);
        existing = handlers.get(stateKey);
        ((List) (existing == null ? MapUtils.putNewList(handlers, stateKey) : existing)).add(holder);

        // ShowDetailsRef and HideDetailsRef use different effect classes, so opening and closing
        // details are handled by separate objects.
        holder = new StateHolder(this.intentsOf(ShowDetailsRef.INSTANCE));
        holder.effect = new LoadTradeCoroutine(this, null, 0);
        existing = handlers.get(stateKey);
        ((List) (existing == null ? MapUtils.putNewList(handlers, stateKey) : existing)).add(holder);

        holder = new StateHolder(this.intentsOf(HideDetailsRef.INSTANCE));
        holder.effect = new StateActionCoroutine(this, null, 27);
        existing = handlers.get(stateKey);
        ((List) (existing == null ? MapUtils.putNewList(handlers, stateKey) : existing)).add(holder);

        holder = new StateHolder(this.intentsOf(OpenSettingsRef.INSTANCE));
        holder.effect = new TradeLevelUpdateLambda(this, null, 0);
        existing = handlers.get(stateKey);
        ((List) (existing == null ? MapUtils.putNewList(handlers, stateKey) : existing)).add(holder);

        holder = new StateHolder(this.intentsOf(CloseSettingsRef.INSTANCE));
        holder.effect = new TradeLevelUpdateLambda(this, null, 1);
        existing = handlers.get(stateKey);
        ((List) (existing == null ? MapUtils.putNewList(handlers, stateKey) : existing)).add(holder);

        holder = new StateHolder(this.intentsOf(ResetSettingsRef.INSTANCE));
        holder.effect = new TradeSyncContinuation(this, null, 6);
        existing = handlers.get(stateKey);
        ((List) (existing == null ? MapUtils.putNewList(handlers, stateKey) : existing)).add(holder);

        // optionsFields from settings is bound as a section, using the same binder pattern as the
        // repository header, account and footer fields.
        FlowSectionBinder.bind(block, this.settings.optionsFields, new SectionMapper(4), new FieldSelector(27, (byte) 0), new e4_2(new SectionCallback(this, 3)), 48);
        // limitsFields gets selectors only, with no callback or mapper, so the binder fills those
        // roles from its defaults or leaves them unset.
        IntentBinder.bind(block, this.settings.limitsFields, null, new FieldSelector(28, (byte) 0), null, new FieldSelector(17, (byte) 0), null,
                new FieldSelector(18, (byte) 0), 42);

        // The last manual registration adds a reducer for ApplySettingsRef.
        holder = new StateHolder(this.intentsOf(ApplySettingsRef.INSTANCE));
        holder.reducer = new ReducerContinuation(3, null, 17);
        existing = handlers.get(stateKey);
        ((List) (existing == null ? MapUtils.putNewList(handlers, stateKey) : existing)).add(holder);

        // The graph is built from the block only after every holder and binder call above, so a
        // registration has to be placed before this line to be passed to buildTransitionGraph.
        return new MachineFlow(TransitionKt.buildTransitionGraph(block));
    }
}
