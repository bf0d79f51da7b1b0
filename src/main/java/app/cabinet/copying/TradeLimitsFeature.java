/*
 * View model that assembles the trade-limits screen as a state machine over CopyingViewState.
 * createFeature starts from a default CopyingConfiguration with the given stop-order type and
 * registers one handler per source in spec.handlers under the state class. It then binds the
 * trader view model's event flow and screen content, and builds the spec into a MachineFlow. The
 * sources are intents from the shared TradeLimitsIntents, selected by property references, plus
 * live updates for the trader. Intents that change data go to reducers, and intents that trigger
 * work go to side effects.
 */
package app.cabinet.copying;

import app.actions.DashboardFunction2;
import app.binding.IntentBinder;
import app.common.ScreenSpec;
import app.copy.config.CopyingConfiguration;
import app.ralvovo.model.StopOrderType;
import app.ralvovo.model.Trader2;
import app.coroutine.ViewModel;
import app.coroutine2.MapUtils;
import app.feature.SwitchedFlowCollector;
import app.mvi.MviIntentHolder;
import app.traders.TradersViewModel;
import app.transitions.MachineConfig;
import app.transitions.MachineFlow;
import app.transitions.StateHolder;
import app.ui.content.ScreenContentLambda;
import app.ui2.TransitionKt;
import java.util.Collection;
import java.util.LinkedHashMap;
import jb0.n1_2;
import kotlin.Pair;
import kotlin.reflect.KClass;

public final class TradeLimitsFeature extends ViewModel {
   public final Trader2 trader;
   public final StopOrderType stopOrderType;
   public final TradersViewModel tradersViewModel;
   /**
    * Created once per feature and returned by getIntents, so the UI and the flows built in
    * createFeature share the same intent factories.
    */
   public final TradeLimitsIntents intents;

   public TradeLimitsFeature(Trader2 trader, StopOrderType stopOrderType, TradersViewModel tradersViewModel) {
      this.trader = trader;
      this.stopOrderType = stopOrderType;
      this.tradersViewModel = tradersViewModel;
      this.intents = new TradeLimitsIntents();
   }

   @Override
   public final MachineFlow createFeature() {
      KClass stateClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CopyingViewState.class);
      ScreenSpec spec = new ScreenSpec(stateClass);
      CopyingViewState initialState = new CopyingViewState(new CopyingConfiguration(), false, this.stopOrderType);
      spec.initial = new Pair<>(initialState, null);
      n1_2 intentFlow = this.intentFlow(NavigateBackRef.INSTANCE);
      StateHolder holder = new StateHolder(intentFlow);
      holder.sideEffect = new ProcessingContinuation(this, null, 0);
      // Handlers are grouped per state class.
      LinkedHashMap handlers = (LinkedHashMap)spec.handlers;
      // Get-or-create step repeated for every registration: the list for the state class is
      // created on first use, and each later holder is appended to that same list.
      Object existing = handlers.get(stateClass);
      Object list = existing;
      if(existing == null) {
         list = MapUtils.putNewValue(handlers, stateClass);
      }

      ((Collection)list).add(holder);
      long traderId = this.trader.id;
      TradersViewModel viewModel = this.tradersViewModel;
      // Trader updates come from tradersViewModel for this trader's id, so the state follows
      // changes to that trader as well as user intents.
      SwitchedFlowCollector traderFlow = viewModel.traderFlow(traderId);
      SwitchedFlowCollector traderUpdates = new SwitchedFlowCollector(traderFlow, 8);
      holder = new StateHolder(traderUpdates);
      holder.reducer = new TradeStateReducer(this, null, 0);
      existing = handlers.get(stateClass);
      list = existing;
      if(existing == null) {
         list = MapUtils.putNewValue(handlers, stateClass);
      }

      ((Collection)list).add(holder);
      intentFlow = this.intentFlow(ApplyLimitsGetter.INSTANCE);
      holder = new StateHolder(intentFlow);
      holder.sideEffect = new LimitsUpdateContinuation(this, null, 0);
      existing = handlers.get(stateClass);
      list = existing;
      if(existing == null) {
         list = MapUtils.putNewValue(handlers, stateClass);
      }

      ((Collection)list).add(holder);
      intentFlow = this.intentFlow(ClearLimitsGetter.INSTANCE);
      holder = new StateHolder(intentFlow);
      holder.sideEffect = new LimitsUpdateContinuation(this, null, 1);
      existing = handlers.get(stateClass);
      list = existing;
      if(existing == null) {
         list = MapUtils.putNewValue(handlers, stateClass);
      }

      ((Collection)list).add(holder);
      // Connects the trader view model's event flow to this spec, along with a dispatcher and
      // screen content that both capture this feature.
      IntentBinder.bind(spec, viewModel.eventFlow, new LambdaDispatcher(1, this), null, null, new DashboardFunction2(4), new ScreenContentLambda(1, this), null, 76);
      intentFlow = this.intentFlow(ToggleTakeProfitProperty.INSTANCE);
      holder = new StateHolder(intentFlow);
      holder.reducer = new ToggleFlagReducer(3, null, 0);
      existing = handlers.get(stateClass);
      list = existing;
      if(existing == null) {
         list = MapUtils.putNewValue(handlers, stateClass);
      }

      ((Collection)list).add(holder);
      intentFlow = this.intentFlow(ToggleStopLossProperty.INSTANCE);
      holder = new StateHolder(intentFlow);
      holder.reducer = new ToggleFlagReducer(3, null, 1);
      existing = handlers.get(stateClass);
      list = existing;
      if(existing == null) {
         list = MapUtils.putNewValue(handlers, stateClass);
      }

      ((Collection)list).add(holder);
      intentFlow = this.intentFlow(ChangeTradeLimitProperty.INSTANCE);
      // The change-limit intent goes through CollectorFlow mode 0 and feeds LimitReducer mode 1,
      // which sets takeProfit.
      CollectorFlow limitFlow = new CollectorFlow(intentFlow, 0);
      holder = new StateHolder(limitFlow);
      holder.reducer = new LimitReducer(3, null, 1);
      existing = handlers.get(stateClass);
      list = existing;
      if(existing == null) {
         list = MapUtils.putNewValue(handlers, stateClass);
      }

      ((Collection)list).add(holder);
      intentFlow = this.intentFlow(ChangeTradeLimitRefProperty.INSTANCE);
      // The same intent field is read through the second reference, here via CollectorFlow mode 1
      // into LimitReducer mode 0, which sets stopLoss. The two CollectorFlow modes use
      // CollectorSwitch wrappers built with different arguments.
      limitFlow = new CollectorFlow(intentFlow, 1);
      holder = new StateHolder(limitFlow);
      holder.reducer = new LimitReducer(3, null, 0);
      existing = handlers.get(stateClass);
      list = existing;
      if(existing == null) {
         list = MapUtils.putNewValue(handlers, stateClass);
      }

      ((Collection)list).add(holder);
      // Converts the filled spec into the machine configuration that MachineFlow runs.
      MachineConfig config = TransitionKt.build(spec);
      return new MachineFlow(config);
   }

   @Override
   public final MviIntentHolder getIntents() {
      return this.intents;
   }
}
