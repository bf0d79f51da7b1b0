/*
 * Sets up the state machine behind the copying screen for one Trader2 account. buildMachine starts
 * a MachineBuilder for ZalmeVikState and seeds it with a state built from the account plus a start
 * action. It then registers transitions in a fixed order, each a StateHolder around a source with
 * either a reducer, which turns the current state and an emitted value into a new state, or an
 * action. Toggle and limit sources come from property references into the ZalmeVikIntents held
 * here and feed ConfigToggleReducer and SettingUpdateReducer, while trader statistics and account
 * data come from TradersViewModel and AccountViewModel. getIntents hands out that same
 * ZalmeVikIntents instance.
 */
package app.zalmevik.ui;

import app.actions.ActionHandlerContinuation;
import app.actions.ActionSuspendLambda;

import app.auth.remote.FlowCombiner;

import app.binder.IntentBinder;

import app.cabinet.copying.CollectorFlow;
import app.cabinet.copying.LambdaDispatcher;

import app.copy.config.CopyingConfiguration;

import app.ralvovo.model.Trader2;

import app.account4.AccountViewModel;

import app.coroutine.ViewModel;

import app.coroutine2.MapUtils;

import app.environment2.ApiEndpointResolver;

import app.flow.FlowUtils;

import app.flowutil.FlowUtilsKt;

import app.machine.MachineBuilder;

import app.mvi.MviIntentHolder;

import app.profile.settings.StateUpdateStep;

import app.screen.ComposableScreenLambda;

import app.traders.TradersViewModel;

import app.trading.SwitchingSuspendLambda;
import app.trading.nav.TradingListener;

import app.transitions.MachineFlow;
import app.transitions.StateHolder;

import app.ui.content.ScreenContentLambda;

import app.viewmodel2.MarketViewModel;

import app.ui2.TransitionKt;

import chart.model.ChartConfig;
import chart.model.ChartTarget;
import chart.model.Id;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ZalmeVikFeature extends ViewModel {
    public final Trader2 account;
    public final AccountViewModel profileSource;
    public final TradersViewModel copyTradesSource;
    public final TradingListener analytics;
    public final ApiEndpointResolver deviceInfo;
    /**
     * Created once in the constructor and never replaced; getIntents returns it, and the property
     * references registered in buildMachine each read from a ZalmeVikIntents.
     */
    public final ZalmeVikIntents intents;

    /**
     * Argument order differs from field order: copyTradesSource comes before profileSource, and
     * analytics arrives as a MarketViewModel stored in a TradingListener field.
     */
    public ZalmeVikFeature(Trader2 account, TradersViewModel copyTradesSource, AccountViewModel profileSource, MarketViewModel analytics, ApiEndpointResolver deviceInfo) {
        this.account = account;
        this.copyTradesSource = copyTradesSource;
        this.profileSource = profileSource;
        this.analytics = analytics;
        this.deviceInfo = deviceInfo;
        this.intents = new ZalmeVikIntents();
    }

    @Override // app.coroutine.ViewModel
    public final MachineFlow buildMachine() {
        KClass stateClass = Reflection.getOrCreateKotlinClass(ZalmeVikState.class);
        MachineBuilder builder = new MachineBuilder(stateClass);
        Trader2 account = this.account;
        // The chart id is the account id as a string, so id 42 gives Id("id", "42"); the
        // configuration starts as a no-argument CopyingConfiguration and the profile is taken from
        // the account.
        ZalmeVikState initialState = new ZalmeVikState(new ChartConfig(new Id("id", String.valueOf(account.id)), this.deviceInfo.resolve(), ChartTarget.Trader, 1.5625F, null, 16), new CopyingConfiguration(), null, false, false, false, account.profile, null);
        // initial pairs that start state with an ActionSuspendLambda bound to this feature.
        builder.initial = new Pair<>(initialState, new ActionSuspendLambda(this, null, 10));

        // Each transition is appended to the list kept for the state class, creating the list on first use.
        StateHolder cacheEntryTransition = new StateHolder(stateOf(CacheEntry.INSTANCE));
        cacheEntryTransition.action = new AppContainer(this, null, 0);
        // The cast requires builder.transitions to be a LinkedHashMap. Every transition below is
        // keyed by stateClass, so they all share one list in registration order, and only the
        // first lookup can come back empty unless the builder already held a list.
        LinkedHashMap transitions = (LinkedHashMap) builder.transitions;
        Object cacheEntryList = transitions.get(stateClass);
        ((List) (cacheEntryList == null ? MapUtils.putNewList(transitions, stateClass) : cacheEntryList)).add(cacheEntryTransition);

        StateHolder dormantOptionTransition = new StateHolder(stateOf(DormantOption.INSTANCE));
        dormantOptionTransition.reducer = new StateUpdateStep(3, null, 5);
        Object dormantOptionList = transitions.get(stateClass);
        ((List) (dormantOptionList == null ? MapUtils.putNewList(transitions, stateClass) : dormantOptionList)).add(dormantOptionTransition);

        StateHolder applicationModuleTransition = new StateHolder(stateOf(ApplicationModule.INSTANCE));
        applicationModuleTransition.reducer = new BarCompanion(3, null, 2);
        Object applicationModuleList = transitions.get(stateClass);
        ((List) (applicationModuleList == null ? MapUtils.putNewList(transitions, stateClass) : applicationModuleList)).add(applicationModuleTransition);

        StateHolder toggleCopyOpenTradesTransition = new StateHolder(stateOf(Composer.INSTANCE));
        // Registered with a null continuation like the other reducers; ConfigToggleReducer.invoke
        // builds a per-call instance, and variant 0 negates copyOpenedTrades.
        toggleCopyOpenTradesTransition.reducer = new ConfigToggleReducer(3, null, 0);
        Object toggleCopyOpenTradesList = transitions.get(stateClass);
        ((List) (toggleCopyOpenTradesList == null ? MapUtils.putNewList(transitions, stateClass) : toggleCopyOpenTradesList)).add(toggleCopyOpenTradesTransition);

        StateHolder cardStatusTransition = new StateHolder(stateOf(CardStatus.INSTANCE));
        cardStatusTransition.reducer = new BarCompanion(3, null, 0);
        Object cardStatusList = transitions.get(stateClass);
        ((List) (cardStatusList == null ? MapUtils.putNewList(transitions, stateClass) : cardStatusList)).add(cardStatusTransition);

        StateHolder fromAccountTransition = new StateHolder(stateOf(FromAccountLambda.INSTANCE));
        fromAccountTransition.reducer = new BarCompanion(3, null, 1);
        Object fromAccountList = transitions.get(stateClass);
        ((List) (fromAccountList == null ? MapUtils.putNewList(transitions, stateClass) : fromAccountList)).add(fromAccountTransition);

        long accountId = account.id;
        TradersViewModel copyTradesSource = this.copyTradesSource;
        AccountViewModel profileSource = this.profileSource;
        // Trader statistics for this account id and accountsState passed through flatTransform are
        // joined by FlowCombiner with BaseOption.INSTANCE; unlike the intent-based transitions,
        // this source is not built with stateOf.
        StateHolder traderStatsTransition = new StateHolder(new FlowCombiner(copyTradesSource.getTraderStats(accountId), FlowUtilsKt.flatTransform(profileSource.accountsState, new MetaTraderOption(2, null, 0)), BaseOption.INSTANCE, 1));
        traderStatsTransition.reducer = new StateUpdateStep(3, null, 3);
        Object traderStatsList = transitions.get(stateClass);
        ((List) (traderStatsList == null ? MapUtils.putNewList(transitions, stateClass) : traderStatsList)).add(traderStatsTransition);

        // accountsState and selectedTab are joined first, then the joined flow goes through
        // FlowUtils.combine with a SwitchingSuspendLambda bound to this feature before it reaches
        // the StateUpdateStep reducer.
        StateHolder accountsTransition = new StateHolder(FlowUtils.combine(new FlowCombiner(profileSource.accountsState, profileSource.selectedTab, AmountLabelLambda.INSTANCE, 1), new SwitchingSuspendLambda(null, this, 6)));
        accountsTransition.reducer = new StateUpdateStep(3, null, 4);
        Object accountsList = transitions.get(stateClass);
        ((List) (accountsList == null ? MapUtils.putNewList(transitions, stateClass) : accountsList)).add(accountsTransition);

        StateHolder contentTransition = new StateHolder(stateOf(ContentLambdaTwo.INSTANCE));
        contentTransition.action = new ActionHandlerContinuation(this, null, 16);
        Object contentList = transitions.get(stateClass);
        ((List) (contentList == null ? MapUtils.putNewList(transitions, stateClass) : contentList)).add(contentTransition);

        // Binds copyTradesSource.refreshTrigger to the builder together with two lambdas bound to
        // this feature, in the middle of the registration sequence.
        IntentBinder.bind$default(builder, copyTradesSource.refreshTrigger, new LambdaDispatcher(27, this), null, null, new ComposableScreenLambda(20), new ScreenContentLambda(9, this), null, 76);

        StateHolder accountRowTransition = new StateHolder(stateOf(AccountRowLambda.INSTANCE));
        accountRowTransition.action = new AppContainer(this, null, 1);
        Object accountRowList = transitions.get(stateClass);
        ((List) (accountRowList == null ? MapUtils.putNewList(transitions, stateClass) : accountRowList)).add(accountRowTransition);

        StateHolder toggleTakeProfitTransition = new StateHolder(stateOf(TakeProfitToggleAccessor.INSTANCE));
        // Variant 1 negates config.takeProfit.isEnabled on each value from the take-profit toggle
        // source.
        toggleTakeProfitTransition.reducer = new ConfigToggleReducer(3, null, 1);
        Object toggleTakeProfitList = transitions.get(stateClass);
        ((List) (toggleTakeProfitList == null ? MapUtils.putNewList(transitions, stateClass) : toggleTakeProfitList)).add(toggleTakeProfitTransition);

        StateHolder toggleStopLossTransition = new StateHolder(stateOf(StopLossToggleAccessor.INSTANCE));
        // Variant 2 negates config.stopLoss.isEnabled.
        toggleStopLossTransition.reducer = new ConfigToggleReducer(3, null, 2);
        Object toggleStopLossList = transitions.get(stateClass);
        ((List) (toggleStopLossList == null ? MapUtils.putNewList(transitions, stateClass) : toggleStopLossList)).add(toggleStopLossTransition);

        // Both limit transitions read changeTradeLimitIntent through their accessors, wrapped in
        // CollectorFlow with 4 here and 5 below. SettingUpdateReducer casts each value to
        // CopyLimit, and variant 1 here writes it as takeProfit.
        StateHolder takeProfitLimitTransition = new StateHolder(new CollectorFlow(stateOf(ChangeTradeLimitIntentAccessor.INSTANCE), 4));
        takeProfitLimitTransition.reducer = new SettingUpdateReducer(3, null, 1);
        Object takeProfitLimitList = transitions.get(stateClass);
        ((List) (takeProfitLimitList == null ? MapUtils.putNewList(transitions, stateClass) : takeProfitLimitList)).add(takeProfitLimitTransition);

        StateHolder stopLossLimitTransition = new StateHolder(new CollectorFlow(stateOf(TradeLimitIntentAccessor.INSTANCE), 5));
        // Variant 0 writes the value as stopLoss.
        stopLossLimitTransition.reducer = new SettingUpdateReducer(3, null, 0);
        Object stopLossLimitList = transitions.get(stateClass);
        ((List) (stopLossLimitList == null ? MapUtils.putNewList(transitions, stateClass) : stopLossLimitList)).add(stopLossLimitTransition);

        // The builder is local and dropped after this call, so the returned MachineFlow is the
        // only product of the registrations above.
        return new MachineFlow(TransitionKt.buildTransitionGraph(builder));
    }

    @Override // app.coroutine.ViewModel
    public final MviIntentHolder getIntents() {
        return this.intents;
    }
}
