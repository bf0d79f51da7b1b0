/*
 * Builds the state machine for the trade summary screen over a fixed list of opened trades. b()
 * starts a spec for TradeViewState with empty lists. It then registers four entries under that
 * state class in this order: the back intent, a trades flow, a summary flow and the close-all
 * intent. Finally it binds the UI content and turns the spec into a transition graph. The intents
 * object is created once in the constructor and returned by f().
 */
package app.ui.compose4;

import app.auth.remote.FlowCombiner;

import app.binding.IntentBinder;

import app.cabinet.copying.ProcessingContinuation;

import app.cabinet.copying.TradeStateReducer;

import app.cabinet.ui2.BranchSuspendLambda;

import app.chart.model.Opened;

import app.chart.model.TradeOrder;

import app.common.ScreenSpec;

import app.coroutine.state.LambdaSwitch;

import app.coroutine2.MapUtils;

import app.feature.ReducerCoroutine;

import app.menu.TradingSuspendLambda;

import app.sync.work.TradingContext;

import app.trading.ChatStore;

import app.trading.SwitchingSuspendLambda;

import app.ui.content.ScreenContentLambda;

import app.ui2.TransitionKt;

import de.l;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import jb0.n1_2;
import jb0.u_2;

import kotlin.Pair;
import kotlin.reflect.KClass;

import s70.f0_2;
import s70.w_2;

import trading.TradingRepository;

public final class TradeSummaryModel extends jd0.e_2 {
   public final TradeSummaryIntents intents;
   /**
    * Its repository must be a TradingRepository, and its flowSource feeds the binding at the end
    * of b().
    */
   public final TradingContext state;
   /**
    * Elements must be Opened, because b() casts each one and a different type fails with
    * ClassCastException.
    */
   public final List trades;

   public TradeSummaryModel(List trades, TradingContext state) {
      this.trades = trades;
      this.state = state;
      this.intents = new TradeSummaryIntents();
   }

   @Override
   public final fd0.a_2 b() {
      KClass stateClass;
      ScreenSpec spec = new ScreenSpec(stateClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TradeViewState.class));
      f0_2 emptyList;
      // The initial state holds two empty lists taken from f0_2.a, three nulls and false, and is
      // paired with null.
      TradeViewState initialState = new TradeViewState(emptyList = f0_2.a, emptyList, null, null, null, false);
      spec.initialState = new Pair<>(initialState, null);
      n1_2 navigateBackFlow = this.i(NavigateBackReference.INSTANCE);
      fd0.h_2 navigateBackHolder = new fd0.h_2(navigateBackFlow);
      navigateBackHolder.c = new ProcessingContinuation(this, null, 12);
      // each transition is registered under the state class
      LinkedHashMap transitions = (LinkedHashMap)spec.transitions;
      // Fetch or create the list for stateClass. The first registration creates it through
      // MapUtils.putNew, and later ones append to it, so entries keep their registration order.
      Object navigateBackList = transitions.get(stateClass);
      ((Collection)(List)(navigateBackList == null ? MapUtils.putNew(transitions, stateClass) : navigateBackList)).add(navigateBackHolder);
      Iterable trades = (Iterable)this.trades;
      // Each opened trade becomes a TradeOrder built from its order number. For example, trades
      // with orders 101 and 102 yield two TradeOrders in that order.
      ArrayList orders = new ArrayList<>(w_2.m(trades, 10));

      for (Opened trade : (Iterable<Opened>)trades) {
         long order = trade.order;
         orders.add(new TradeOrder(order));
      }

      TradingContext state = this.state;
      TradingRepository repository = (TradingRepository)state.repository;
      ChatStore store = repository.dataStore;
      jb0.i_2 roomMessages = store.roomMessages;
      jb0.i_2 investments = store.investments;
      TradingSuspendLambda tradesLambda = new TradingSuspendLambda(orders, repository, null, 4);
      // The trades flow joins room messages and investments from the data store with a lambda over
      // the orders and the repository. It then passes through further operators, with a
      // SwitchingSuspendLambda that holds this model.
      kb0.j_2 tradesFlow = u_2.J(u_2.p(new FlowCombiner(roomMessages, investments, tradesLambda, 1)), new SwitchingSuspendLambda(null, this, 17));
      fd0.h_2 tradesHolder = new fd0.h_2(tradesFlow);
      tradesHolder.b = new ReducerCoroutine(3, null, 1);
      Object tradesList = transitions.get(stateClass);
      ((Collection)(List)(tradesList == null ? MapUtils.putNew(transitions, stateClass) : tradesList)).add(tradesHolder);
      // The orders are rebuilt into a separate list, so the summary reducer gets its own list
      // instance rather than sharing orders.
      ArrayList summaryOrders = new ArrayList<>(w_2.m(trades, 10));

      for (Opened trade : (Iterable<Opened>)trades) {
         long order = trade.order;
         summaryOrders.add(new TradeOrder(order));
      }

      ChatStore summaryStore = ((TradingRepository)state.repository).dataStore;
      jb0.i_2 summaryMessages = summaryStore.roomMessages;
      jb0.i_2 summaryInvestments = summaryStore.investments;
      // The summary flow reads the same two stores through TradeStateReducer over summaryOrders,
      // without the extra operators tradesFlow has.
      TradeStateReducer summaryReducer = new TradeStateReducer(summaryOrders, null, 8);
      FlowCombiner summaryFlow = new FlowCombiner(summaryMessages, summaryInvestments, summaryReducer, 1);
      fd0.h_2 summaryHolder = new fd0.h_2(summaryFlow);
      summaryHolder.b = new ReducerCoroutine(3, null, 2);
      Object summaryList = transitions.get(stateClass);
      ((Collection)(List)(summaryList == null ? MapUtils.putNew(transitions, stateClass) : summaryList)).add(summaryHolder);
      // Close-all is registered last, with a BranchSuspendLambda that holds this model.
      n1_2 closeAllFlow = this.i(CloseAllReference.INSTANCE);
      fd0.h_2 closeAllHolder = new fd0.h_2(closeAllFlow);
      closeAllHolder.c = new BranchSuspendLambda(this, null, 11);
      Object closeAllList = transitions.get(stateClass);
      ((Collection)(List)(closeAllList == null ? MapUtils.putNew(transitions, stateClass) : closeAllList)).add(closeAllHolder);
      // Binding runs after all four registrations and before the graph is built, so the spec
      // handed on holds every entry.
      IntentBinder.bind(spec, state.flowSource, new ComposeLambda(0, this), null, null, new LambdaSwitch(19), new ScreenContentLambda(26, this), null, 76);
      fd0.f_2 graph = TransitionKt.buildTransitionGraph(spec);
      return new fd0.a_2(graph);
   }

   @Override
   public final l f() {
      // Returns the instance built in the constructor, so every caller shares one set of intent
      // factories.
      return this.intents;
   }
}
