/*
 * Builds the state machine for the copy-trader screen. The constructor stores the trader id and
 * collaborators. buildMachine creates a ScreenSpec keyed by RalvoVoViewState, seeds it with an
 * initial state and an ActionContinuation, and adds StateHolders in a fixed order. It also adds
 * one LoaderBinder and two IntentBinder bindings. Holders come from the intent flows and from
 * three flows built on repository.observeInvestment for the trader. Each holder carries a reducer
 * that returns the next state or an effect that acts on the view model. The finished spec becomes
 * a transition graph wrapped in a MachineFlow.
 */
package app.pelrario;

import app.account4.AccountViewModel;
import app.auth.remote.FlowCombiner;
import app.auth.screen.StateTransforms;
import app.binding.IntentBinder;
import app.cabinet.copying.CollectorFlow;
import app.common.ScreenSpec;
import app.copy.config.CopyingConfiguration;
import app.coroutine.MviViewModel;
import app.coroutine2.MapUtils;
import app.coroutines2.SuspendLambdaDispatch;
import app.dashboard.MultiStepSuspendLambda;
import app.dashboard.SuspendEffectLambda;
import app.environment2.ApiEndpointResolver;
import app.feature.SwitchedFlowCollector;
import app.flowutil.FlowUtilsKt;
import app.loader.ScreenLoader;
import app.loaderbinding.LoaderBinder;
import app.menu.InitialState;
import app.mvi.MviIntentHolder;
import app.pin.ParamMapper;
import app.screens.ScreenReducer;
import app.streams.StateStream;
import app.tradehistory.ViewModelCallback;
import app.trades.CollectingFlow;
import app.traders.TradersViewModel;
import app.trading.nav.TradingListener;
import app.transitions.MachineConfig;
import app.transitions.MachineFlow;
import app.transitions.StateHolder;
import app.ui.screen2.ActionContinuation;
import app.ui2.FlowConversions;
import app.ui2.TransitionKt;
import app.viewmodel2.MarketViewModel;

import chart.model.ChartConfig;
import chart.model.ChartTarget;
import chart.model.Id;

import com.google.android.gms.internal.measurement.e4_2;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import jb0.n1_2;

import kotlin.Pair;
import kotlin.reflect.KClass;

/**
 * MVI view model for copying one trader. Each intent in ZalmeVikIntents gets a handler in
 * buildMachine, and all handlers live under the single RalvoVoViewState class.
 */
public final class ZalmeVikViewModel extends MviViewModel {
    /**
     * In this class it is read only for resolveBaseUrl, whose result becomes the chart config's
     * base URL.
     */
    public final ApiEndpointResolver currency;
    /**
     * Created with the view model and returned by intents(); the property references passed to
     * intentFlow read their factory fields from this type.
     */
    public final ZalmeVikIntents intentFactory = new ZalmeVikIntents();
    /**
     * Supplies observeInvestment, the alertsState loader, retryTrigger and selectionState here,
     * and investmentLoader to CopySettingsSnackHandler.
     */
    public final TradersViewModel repository;
    /**
     * Passed to every observeInvestment call and to the loader relaunch in
     * CopySettingsSnackHandler, and written as decimal text into the chart Id.
     */
    public final long traderId;
    public final AccountViewModel tradeSettings;
    public final TradingListener statsProvider;

    public ZalmeVikViewModel(long j, TradersViewModel tradersViewModel, AccountViewModel accountViewModel, MarketViewModel marketViewModel, ApiEndpointResolver apiEndpointResolver) {
        this.traderId = j;
        this.repository = tradersViewModel;
        this.tradeSettings = accountViewModel;
        this.statsProvider = marketViewModel;
        this.currency = apiEndpointResolver;
    }

    @Override
    public final MachineFlow buildMachine() {
        KClass stateClass;
        // stateClass is kept because it is the key every handler list below is filed under.
        ScreenSpec spec = new ScreenSpec(stateClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(RalvoVoViewState.class));
        long traderId = this.traderId;
        String traderIdText = String.valueOf(traderId);
        // The chart Id is named "id" and holds the trader id as decimal text; for example, 42
        // becomes "42".
        Id id = new Id("id", traderIdText);
        String baseUrl = this.currency.resolveBaseUrl();
        ChartTarget target = ChartTarget.Trader;
        ChartConfig chartConfig = new ChartConfig(id, baseUrl, target, 1.5625F, null, 16);
        CopyingConfiguration configuration = new CopyingConfiguration();
        ZalmeVikTab tab = ZalmeVikTab.Change;
        s70.f0_2 extras = s70.f0_2.a;
        InitialState initial = InitialState.DEFAULT;
        // The starting state holds the default InitialState, the chart config above, an empty
        // CopyingConfiguration and the Change tab. The remaining fields start null or false.
        RalvoVoViewState ralvoVoViewState = new RalvoVoViewState(initial, null, chartConfig, configuration, null, false,
                null, null, null, false, false, tab, extras);
        ActionContinuation initialAction = new ActionContinuation(this, null, 2);
        // The machine starts from this state together with an ActionContinuation bound to this
        // view model.
        spec.initial = new Pair<>(ralvoVoViewState, initialAction);

        // Each handler is appended to the list registered for the state class
        n1_2 navigateBackFlow = intentFlow(NavigateBackProperty.INSTANCE);
        StateHolder navigateBackHolder = new StateHolder(navigateBackFlow);
        // navigateBack has an effect and no reducer, so it acts on the view model instead of
        // producing a state; topUp uses variant 1 of NavigationEffect.
        navigateBackHolder.effect = new NavigationEffect(this, null, 0);
        LinkedHashMap handlers = (LinkedHashMap) spec.handlers;
        // Lookup-or-create: when stateClass has no list, MapUtils.newListFor supplies one. Every
        // registration below repeats this step with the same key, adding handlers in the order
        // written.
        Object navigateBackList = handlers.get(stateClass);
        ((Collection) (List) (navigateBackList == null ? MapUtils.newListFor(handlers, stateClass) : navigateBackList)).add(navigateBackHolder);

        n1_2 switchTabFlow = intentFlow(SwitchTabProperty.INSTANCE);
        StateHolder switchTabHolder = new StateHolder(switchTabFlow);
        // ScreenReducer variants separate handlers: 17 for switchTab, 18 for selectCopyType and 16
        // for the investment flow.
        switchTabHolder.reducer = new ScreenReducer(3, null, 17);
        Object switchTabList = handlers.get(stateClass);
        ((Collection) (List) (switchTabList == null ? MapUtils.newListFor(handlers, stateClass) : switchTabList)).add(switchTabHolder);

        n1_2 selectCopyTypeFlow = intentFlow(SelectCopyTypeProperty.INSTANCE);
        StateHolder selectCopyTypeHolder = new StateHolder(selectCopyTypeFlow);
        selectCopyTypeHolder.reducer = new ScreenReducer(3, null, 18);
        Object selectCopyTypeList = handlers.get(stateClass);
        ((Collection) (List) (selectCopyTypeList == null ? MapUtils.newListFor(handlers, stateClass) : selectCopyTypeList)).add(selectCopyTypeHolder);

        n1_2 changeAmountFlow = intentFlow(ChangeAmountProperty.INSTANCE);
        StateHolder changeAmountHolder = new StateHolder(changeAmountFlow);
        // ValueChangeReducer variants separate the numeric inputs: 2 for amount, 0 for volume and
        // 1 for trade volume percent.
        changeAmountHolder.reducer = new ValueChangeReducer(3, null, 2);
        Object changeAmountList = handlers.get(stateClass);
        ((Collection) (List) (changeAmountList == null ? MapUtils.newListFor(handlers, stateClass) : changeAmountList)).add(changeAmountHolder);

        TradersViewModel repository = this.repository;
        // This is the first of three observeInvestment calls for the same trader; this one goes
        // straight to ScreenReducer variant 16.
        SwitchedFlowCollector investmentFlow = repository.observeInvestment(traderId);
        ScreenLoader alertsState = repository.alertsState;
        StateHolder investmentHolder = new StateHolder(investmentFlow);
        investmentHolder.reducer = new ScreenReducer(3, null, 16);
        Object investmentList = handlers.get(stateClass);
        ((Collection) (List) (investmentList == null ? MapUtils.newListFor(handlers, stateClass) : investmentList)).add(investmentHolder);
        // Binds the alertsState loader into the same spec, with a param mapper, a state transform
        // and a callback on this view model.
        LoaderBinder.bind(spec, repository.alertsState, new ParamMapper(17), new StateTransforms(16), new e4_2(new ViewModelCallback(16, this)), 32);

        SwitchedFlowCollector settingsSource = repository.observeInvestment(traderId);
        // A second observeInvestment flow, wrapped with variant 8, is combined with the
        // alertsState stream. PairConstructorRef turns each combined pair into Pair(Investment,
        // BigDecimal), the input CopySettingsSuspendLambda variant 0 expects.
        SwitchedFlowCollector switchedSettings = new SwitchedFlowCollector(settingsSource, 8);
        StateStream alertsStream = FlowConversions.asStream(alertsState.state, false);
        PairConstructorRef pairConstructor = PairConstructorRef.INSTANCE;
        FlowCombiner settingsFlow = new FlowCombiner(switchedSettings, alertsStream, pairConstructor, 1);
        StateHolder settingsHolder = new StateHolder(settingsFlow);
        settingsHolder.reducer = new CopySettingsSuspendLambda(3, null, 0);
        Object settingsList = handlers.get(stateClass);
        ((Collection) (List) (settingsList == null ? MapUtils.newListFor(handlers, stateClass) : settingsList)).add(settingsHolder);

        n1_2 toggleCopyOpenTradesFlow = intentFlow(ToggleCopyOpenTradesProperty.INSTANCE);
        StateHolder toggleCopyOpenTradesHolder = new StateHolder(toggleCopyOpenTradesFlow);
        toggleCopyOpenTradesHolder.reducer = new ToggleReducer(3, null, 0);
        Object toggleCopyOpenTradesList = handlers.get(stateClass);
        ((Collection) (List) (toggleCopyOpenTradesList == null ? MapUtils.newListFor(handlers, stateClass) : toggleCopyOpenTradesList)).add(toggleCopyOpenTradesHolder);

        n1_2 changeVolumeFlow = intentFlow(ChangeVolumeProperty.INSTANCE);
        StateHolder changeVolumeHolder = new StateHolder(changeVolumeFlow);
        changeVolumeHolder.reducer = new ValueChangeReducer(3, null, 0);
        Object changeVolumeList = handlers.get(stateClass);
        ((Collection) (List) (changeVolumeList == null ? MapUtils.newListFor(handlers, stateClass) : changeVolumeList)).add(changeVolumeHolder);

        n1_2 changeTradeVolumePercentFlow = intentFlow(ChangeTradeVolumePercentProperty.INSTANCE);
        StateHolder changeTradeVolumePercentHolder = new StateHolder(changeTradeVolumePercentFlow);
        changeTradeVolumePercentHolder.reducer = new ValueChangeReducer(3, null, 1);
        Object changeTradeVolumePercentList = handlers.get(stateClass);
        ((Collection) (List) (changeTradeVolumePercentList == null ? MapUtils.newListFor(handlers, stateClass) : changeTradeVolumePercentList)).add(changeTradeVolumePercentHolder);

        // A third observeInvestment flow, transformed by MultiStepSuspendLambda variant 24, is
        // paired with the alertsState stream by PairFactory. It then passes through jb0.u_2.J with
        // a SuspendLambdaDispatch bound to this view model. CopySettingsSuspendLambda variant 1
        // reads the resulting pairs as (part, total) BigDecimals.
        jb0.i_2 percentSource = FlowUtilsKt.transformFlow(repository.observeInvestment(traderId), new MultiStepSuspendLambda(2, null, 24));
        StateStream alertsStream2 = FlowConversions.asStream(alertsState.state, false);
        PairFactory pairFactory = PairFactory.INSTANCE;
        kb0.j_2 percentFlow = jb0.u_2.J(new FlowCombiner(percentSource, alertsStream2, pairFactory, 1), new SuspendLambdaDispatch(null, this, 21));
        StateHolder percentHolder = new StateHolder(percentFlow);
        percentHolder.reducer = new CopySettingsSuspendLambda(3, null, 1);
        Object percentList = handlers.get(stateClass);
        ((Collection) (List) (percentList == null ? MapUtils.newListFor(handlers, stateClass) : percentList)).add(percentHolder);

        n1_2 toggleCopyingPauseFlow = intentFlow(ToggleCopyingPauseProperty.INSTANCE);
        StateHolder toggleCopyingPauseHolder = new StateHolder(toggleCopyingPauseFlow);
        // ToggleReducer variants separate the flags: 0 for copying open trades, 1 for pause, 2 for
        // take profit and 3 for stop loss.
        toggleCopyingPauseHolder.reducer = new ToggleReducer(3, null, 1);
        Object toggleCopyingPauseList = handlers.get(stateClass);
        ((Collection) (List) (toggleCopyingPauseList == null ? MapUtils.newListFor(handlers, stateClass) : toggleCopyingPauseList)).add(toggleCopyingPauseHolder);

        n1_2 startCopyingFlow = intentFlow(StartCopyingProperty.INSTANCE);
        StateHolder startCopyingHolder = new StateHolder(startCopyingFlow);
        // startCopying has an effect only; its result reaches the binding below through
        // repository.retryTrigger.
        startCopyingHolder.effect = new SuspendEffectLambda(this, null, 25);
        Object startCopyingList = handlers.get(stateClass);
        ((Collection) (List) (startCopyingList == null ? MapUtils.newListFor(handlers, stateClass) : startCopyingList)).add(startCopyingHolder);
        // Failures on retryTrigger go to ErrorReporter variant 0 as a snackbar. Success goes to
        // CopySettingsSnackHandler variant 0, which shows a message and closes the screen.
        IntentBinder.bindAction(spec, repository.retryTrigger, new ErrorReporter(this, 0), null, null, new StateTransforms(17), new CopySettingsSnackHandler(this, 0), null, 76);

        n1_2 stopCopyingFlow = intentFlow(StopCopyingProperty.INSTANCE);
        // stopCopying intents pass through CollectingFlow variant 4, bound to this view model,
        // before effect variant 26 runs.
        CollectingFlow stopCopyingCollector = new CollectingFlow(stopCopyingFlow, this, 4);
        StateHolder stopCopyingHolder = new StateHolder(stopCopyingCollector);
        stopCopyingHolder.effect = new SuspendEffectLambda(this, null, 26);
        Object stopCopyingList = handlers.get(stateClass);
        ((Collection) (List) (stopCopyingList == null ? MapUtils.newListFor(handlers, stateClass) : stopCopyingList)).add(stopCopyingHolder);
        // Same binding shape on selectionState, with variant 1 of both callbacks. On success, the
        // investment loader is relaunched before the snackbar is shown.
        IntentBinder.bindAction(spec, repository.selectionState, new ErrorReporter(this, 1), null, null, new StateTransforms(18), new CopySettingsSnackHandler(this, 1), null, 76);

        n1_2 topUpFlow = intentFlow(TopUpProperty.INSTANCE);
        StateHolder topUpHolder = new StateHolder(topUpFlow);
        topUpHolder.effect = new NavigationEffect(this, null, 1);
        Object topUpList = handlers.get(stateClass);
        ((Collection) (List) (topUpList == null ? MapUtils.newListFor(handlers, stateClass) : topUpList)).add(topUpHolder);

        n1_2 toggleTakeProfitFlow = intentFlow(ToggleTakeProfitProperty.INSTANCE);
        StateHolder toggleTakeProfitHolder = new StateHolder(toggleTakeProfitFlow);
        toggleTakeProfitHolder.reducer = new ToggleReducer(3, null, 2);
        Object toggleTakeProfitList = handlers.get(stateClass);
        ((Collection) (List) (toggleTakeProfitList == null ? MapUtils.newListFor(handlers, stateClass) : toggleTakeProfitList)).add(toggleTakeProfitHolder);

        n1_2 toggleStopLossFlow = intentFlow(ToggleStopLossProperty.INSTANCE);
        StateHolder toggleStopLossHolder = new StateHolder(toggleStopLossFlow);
        toggleStopLossHolder.reducer = new ToggleReducer(3, null, 3);
        Object toggleStopLossList = handlers.get(stateClass);
        ((Collection) (List) (toggleStopLossList == null ? MapUtils.newListFor(handlers, stateClass) : toggleStopLossList)).add(toggleStopLossHolder);

        n1_2 changeTradeLimitFlow = intentFlow(ChangeTradeLimitProperty.INSTANCE);
        CollectorFlow changeTradeLimitCollector = new CollectorFlow(changeTradeLimitFlow, 11);
        StateHolder changeTradeLimitHolder = new StateHolder(changeTradeLimitCollector);
        changeTradeLimitHolder.reducer = new TradeLimitReducer(3, null, 1);
        Object changeTradeLimitList = handlers.get(stateClass);
        ((Collection) (List) (changeTradeLimitList == null ? MapUtils.newListFor(handlers, stateClass) : changeTradeLimitList)).add(changeTradeLimitHolder);

        n1_2 changeTradeLimitSecondFlow = intentFlow(ChangeTradeLimitSecondProperty.INSTANCE);
        // This reference reads the same changeOrderLimit factory as the previous handler. It
        // differs only by CollectorFlow variant 12 and TradeLimitReducer variant 0.
        CollectorFlow changeTradeLimitSecondCollector = new CollectorFlow(changeTradeLimitSecondFlow, 12);
        StateHolder changeTradeLimitSecondHolder = new StateHolder(changeTradeLimitSecondCollector);
        changeTradeLimitSecondHolder.reducer = new TradeLimitReducer(3, null, 0);
        Object changeTradeLimitSecondList = handlers.get(stateClass);
        ((Collection) (List) (changeTradeLimitSecondList == null ? MapUtils.newListFor(handlers, stateClass) : changeTradeLimitSecondList)).add(changeTradeLimitSecondHolder);

        // Runs after every registration, so spec holds all handlers when the transition graph is
        // built from it.
        MachineConfig machineConfig = TransitionKt.buildTransitionGraph(spec);
        return new MachineFlow(machineConfig);
    }

    @Override
    public final MviIntentHolder intents() {
        // Returns the same holder created at construction, never a new one per call.
        return this.intentFactory;
    }
}
