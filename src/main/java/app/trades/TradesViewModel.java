/*
 * View model for the trades screen that builds a state machine over PortfolioViewState.
 * createMachine starts from a state with no portfolio and an empty availability map, then files
 * every binding under that one state class. Intent flows, obtained through the property
 * references, get effects, while the account flows get reducers. The repository's orders are bound
 * last through FlowBindings, and the built config is wrapped in a MachineFlow. intents exposes the
 * TradesIntents the UI sends into, and onStart and onStop add and remove the same observer on the
 * settings registry, so they must be called in pairs.
 */
package app.trades;

import app.accountdata.AccountRepository;
import app.actions.ActionLambda;
import app.callbacks.ViewModelCallback;
import app.collections.MapFactory;
import app.collectors.ForwardingFlow;
import app.dsl.MachineDsl;
import app.effects.ViewModelEffect;
import app.flow.DataFlow;
import app.flow.DataFlows;
import app.flow.HotDataFlow;
import app.flow.operators.OperatorFlow;
import app.flowmaps.MappedFlow;
import app.handlers.ViewModelHandler;
import app.intents.MviIntentHolder;
import app.trading.nav.TradingListener;
import app.machine.MachineBuilder;
import app.machinedsl.FlowBindings;
import app.coroutine2.MapUtils;
import app.viewmodel2.MarketViewModel;
import app.merge.MergeStrategy;
import app.mvi.MviViewModel;
import app.orders.OrderRepository;
import app.reducers.StateReducer;
import app.reflection.ClassRefs;
import app.account.ui2.ListenerRegistry;
import app.statemachine.Binding;
import app.transitions.MachineConfig;
import app.transitions.MachineFlow;
import app.traders.TradersViewModel;
import app.transforms.AccountTransform;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.reflect.KClass;

public final class TradesViewModel extends MviViewModel {
   public final AccountRepository accountRepository;
   public final OrderRepository orderRepository;
   public final ListenerRegistry settingsRepository;
   /**
    * Holds the MarketViewModel passed to the constructor. TradesEffect calls accept on it with
    * MarketScreen or TradersScreen.
    */
   public final TradingListener analytics;
   public final TradersViewModel traderRepository;
   /**
    * Created once with this view model as owner, so onStop removes the very instance that onStart
    * added.
    */
   public final ViewModelCallback lifecycleObserver;
   public final TradesIntents events;

   public TradesViewModel(AccountRepository accountRepository, OrderRepository orderRepository, ListenerRegistry settingsRepository,
         MarketViewModel analytics, TradersViewModel traderRepository) {
      this.accountRepository = accountRepository;
      this.orderRepository = orderRepository;
      this.settingsRepository = settingsRepository;
      this.analytics = analytics;
      this.traderRepository = traderRepository;
      this.lifecycleObserver = new ViewModelCallback(3, this);
      this.events = new TradesIntents();
   }

   @Override
   public final MachineFlow createMachine() {
      // stateClass is the only key used in builder.bindings, so every binding below lands in one
      // list.
      KClass stateClass = ClassRefs.factory.classOf(PortfolioViewState.class);
      MachineBuilder builder = new MachineBuilder(stateClass);
      // The portfolio starts as null, which is why TradesSideEffect checks it before reading any
      // list.
      PortfolioViewState initialState = new PortfolioViewState(null, MapFactory.emptyMap());
      builder.initial = new Pair<>(initialState, null);
      HotDataFlow navigateBack = this.intentFlow(NavigateBackProperty.INSTANCE);
      Binding navigateBackBinding = new Binding(navigateBack);
      // Back navigation runs TradesEffect kind 2, which calls finish.
      navigateBackBinding.effect = new TradesEffect(this, null, 2);
      // Each binding is appended to the list for stateClass, which MapUtils.newListFor creates on
      // first use. The order of the add calls below is the order of that list.
      LinkedHashMap bindings = (LinkedHashMap)builder.bindings;
      Object existing = bindings.get(stateClass);
      ((List)(existing == null ? MapUtils.newListFor(bindings, stateClass) : existing)).add(navigateBackBinding);
      AccountRepository accountRepository = this.accountRepository;
      DataFlow accounts = accountRepository.accounts;
      Binding accountsBinding = new Binding(accounts);
      // The raw accounts flow changes state through a reducer rather than an effect.
      accountsBinding.reducer = new StateReducer(3, null, 12);
      existing = bindings.get(stateClass);
      ((List)(existing == null ? MapUtils.newListFor(bindings, stateClass) : existing)).add(accountsBinding);
      HotDataFlow cancelAllDeferredTrades = this.intentFlow(CancelAllDeferredTradesProperty.INSTANCE);
      Binding cancelAllBinding = new Binding(cancelAllDeferredTrades);
      // Bulk intents map to TradesSideEffect kinds: 0 cancels pending trades, 1 closes opened
      // trades and 2 stops copying.
      cancelAllBinding.effect = new TradesSideEffect(this, null, 0);
      existing = bindings.get(stateClass);
      ((List)(existing == null ? MapUtils.newListFor(bindings, stateClass) : existing)).add(cancelAllBinding);
      HotDataFlow closeAllActiveTrades = this.intentFlow(CloseAllActiveTradesProperty.INSTANCE);
      Binding closeAllBinding = new Binding(closeAllActiveTrades);
      closeAllBinding.effect = new TradesSideEffect(this, null, 1);
      existing = bindings.get(stateClass);
      ((List)(existing == null ? MapUtils.newListFor(bindings, stateClass) : existing)).add(closeAllBinding);
      HotDataFlow stopAllCopyingTrades = this.intentFlow(StopAllCopyingTradesProperty.INSTANCE);
      Binding stopAllBinding = new Binding(stopAllCopyingTrades);
      stopAllBinding.effect = new TradesSideEffect(this, null, 2);
      existing = bindings.get(stateClass);
      ((List)(existing == null ? MapUtils.newListFor(bindings, stateClass) : existing)).add(stopAllBinding);
      HotDataFlow openMarket = this.intentFlow(OpenMarketProperty.INSTANCE);
      Binding openMarketBinding = new Binding(openMarket);
      // The market and traders intents only report a screen to analytics, through TradesEffect
      // kinds 0 and 1.
      openMarketBinding.effect = new TradesEffect(this, null, 0);
      existing = bindings.get(stateClass);
      ((List)(existing == null ? MapUtils.newListFor(bindings, stateClass) : existing)).add(openMarketBinding);
      HotDataFlow openTraders = this.intentFlow(OpenTradersProperty.INSTANCE);
      Binding openTradersBinding = new Binding(openTraders);
      openTradersBinding.effect = new TradesEffect(this, null, 1);
      existing = bindings.get(stateClass);
      ((List)(existing == null ? MapUtils.newListFor(bindings, stateClass) : existing)).add(openTradersBinding);
      // The accounts flow feeds a second binding here, through DataFlows.mapLatest with
      // AccountTransform, and StateReducer variant 13 reduces its output.
      OperatorFlow transformedAccounts = DataFlows.mapLatest(accountRepository.accounts, new AccountTransform(null, this, 12));
      Binding transformedBinding = new Binding(transformedAccounts);
      transformedBinding.reducer = new StateReducer(3, null, 13);
      existing = bindings.get(stateClass);
      ((List)(existing == null ? MapUtils.newListFor(bindings, stateClass) : existing)).add(transformedBinding);
      // The AccountKind, AccountMode and ComponentHolder intents pass through a MappedFlow before
      // their effects run. ComponentHolder is also wrapped in a ForwardingFlow that holds this
      // view model.
      HotDataFlow accountKind = this.intentFlow(AccountKind.INSTANCE);
      MappedFlow mappedKind = new MappedFlow(accountKind, 8);
      Binding accountKindBinding = new Binding(mappedKind);
      accountKindBinding.effect = new TradesIntentEffect(this, null, 1);
      existing = bindings.get(stateClass);
      ((List)(existing == null ? MapUtils.newListFor(bindings, stateClass) : existing)).add(accountKindBinding);
      HotDataFlow accountMode = this.intentFlow(AccountMode.INSTANCE);
      MappedFlow mappedMode = new MappedFlow(accountMode, 9);
      Binding accountModeBinding = new Binding(mappedMode);
      accountModeBinding.effect = new TradesActionEffect(this, null, 1);
      existing = bindings.get(stateClass);
      ((List)(existing == null ? MapUtils.newListFor(bindings, stateClass) : existing)).add(accountModeBinding);
      HotDataFlow componentHolder = this.intentFlow(ComponentHolder.INSTANCE);
      MappedFlow mappedHolder = new MappedFlow(componentHolder, 10);
      ForwardingFlow forwardingHolder = new ForwardingFlow(29, mappedHolder, this);
      Binding componentHolderBinding = new Binding(forwardingHolder);
      componentHolderBinding.effect = new ViewModelEffect(this, null, 7);
      existing = bindings.get(stateClass);
      ((List)(existing == null ? MapUtils.newListFor(bindings, stateClass) : existing)).add(componentHolderBinding);
      // The AnimatedValueNode, FlowStepResult and AuthRepository intents feed their effects
      // directly, without mapping.
      HotDataFlow animatedValue = this.intentFlow(AnimatedValueNode.INSTANCE);
      Binding animatedValueBinding = new Binding(animatedValue);
      animatedValueBinding.effect = new TradesActionEffect(this, null, 0);
      existing = bindings.get(stateClass);
      ((List)(existing == null ? MapUtils.newListFor(bindings, stateClass) : existing)).add(animatedValueBinding);
      HotDataFlow stepResult = this.intentFlow(FlowStepResult.INSTANCE);
      Binding stepResultBinding = new Binding(stepResult);
      stepResultBinding.effect = new TradesIntentEffect(this, null, 0);
      existing = bindings.get(stateClass);
      ((List)(existing == null ? MapUtils.newListFor(bindings, stateClass) : existing)).add(stepResultBinding);
      HotDataFlow auth = this.intentFlow(AuthRepository.INSTANCE);
      Binding authBinding = new Binding(auth);
      authBinding.effect = new ViewModelEffect(this, null, 6);
      existing = bindings.get(stateClass);
      ((List)(existing == null ? MapUtils.newListFor(bindings, stateClass) : existing)).add(authBinding);
      // Orders are bound through FlowBindings rather than a hand-built Binding, with an
      // ActionLambda and a ViewModelHandler that both hold this view model.
      FlowBindings.bind(builder, this.orderRepository.orders, new ActionLambda(13, this), null, null, new MergeStrategy(3, (byte) 0),
            new ViewModelHandler(2, this), null, 76);
      // Building reads the builder, so it must come after every binding has been registered.
      MachineConfig config = MachineDsl.build(builder);
      return new MachineFlow(config);
   }

   @Override
   public final MviIntentHolder intents() {
      // Returns the same TradesIntents on every call, the one created in the constructor.
      return this.events;
   }

   @Override
   public final void onStart() {
      // Pairs with onStop, which removes this same observer from the registry.
      this.settingsRepository.addListener(this.lifecycleObserver);
   }

   @Override
   public final void onStop() {
      // Removes the observer that onStart added, using the identical instance.
      this.settingsRepository.removeListener(this.lifecycleObserver);
   }
}
