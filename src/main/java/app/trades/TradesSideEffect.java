/*
 * Suspend side effect for the three bulk trade intents. invoke copies this template with the
 * current PortfolioViewState and the caller's continuation, then invokeSuspend reads a list from
 * that state's portfolio. Kind 0 emits CloseAllPendingTrades for pending trades, kind 1 emits
 * CloseAllTrades for opened trades, and any other kind maps copying trades to UserId values and
 * emits StopCopyingAll. Nothing is emitted when the portfolio is null or the list is empty.
 */
package app.trades;

import app.collections.IterableSizes;
import app.coroutines.SuspendContinuation;
import app.coroutines.lambdas.ArityLambda;
import app.functions.QuadFunction;
import app.mvi.MviViewModel;
import app.portfolio.Copying;
import app.chart.model.Portfolio;
import app.results.ResultChecks;
import cache.model.UserId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;

public final class TradesSideEffect extends ArityLambda implements QuadFunction {
   public final int kind;
   public final TradesViewModel viewModel;
   /**
    * Must be set before invokeSuspend runs, since that method dereferences it. invoke sets it on
    * each copy, while the template registered by the view model leaves it unset.
    */
   public PortfolioViewState state;

   public TradesSideEffect(TradesViewModel viewModel, SuspendContinuation continuation, int kind) {
      super(4, continuation);
      this.kind = kind;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object state, Object previousState, Object value, Object continuation) {
      int kind = this.kind;
      // Only the first argument, the current state, is kept. previousState and value are not used.
      PortfolioViewState currentState = (PortfolioViewState)state;
      SuspendContinuation next = (SuspendContinuation)continuation;
      switch(kind) {
      case 0: {
         TradesSideEffect effect = new TradesSideEffect(this.viewModel, next, 0);
         effect.state = currentState;
         return effect.invokeSuspend(Unit.INSTANCE);
      }
      case 1: {
         TradesSideEffect effect = new TradesSideEffect(this.viewModel, next, 1);
         effect.state = currentState;
         return effect.invokeSuspend(Unit.INSTANCE);
      }
      default: {
         TradesSideEffect effect = new TradesSideEffect(this.viewModel, next, 2);
         effect.state = currentState;
         return effect.invokeSuspend(Unit.INSTANCE);
      }
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      int kind = this.kind;
      MviViewModel viewModel = this.viewModel;
      // list stays null unless a portfolio is present, so the emptiness checks below also cover
      // the no-portfolio case.
      List list = null;
      switch(kind) {
      case 0: {
         PortfolioViewState state = this.state;
         ResultChecks.throwOnFailure(result);
         Portfolio portfolio = state.portfolio;
         if(portfolio != null) {
            list = portfolio.pendingTrades;
         }

         // For example, the view model's initial state has no portfolio, so a cancel-all intent
         // sent before any data arrives emits nothing.
         if(list != null && !list.isEmpty()) {
            viewModel.emit(new CloseAllPendingTrades(list));
         }
         return Unit.INSTANCE;
      }
      case 1: {
         PortfolioViewState state = this.state;
         ResultChecks.throwOnFailure(result);
         Portfolio portfolio = state.portfolio;
         if(portfolio != null) {
            list = portfolio.openedTrades;
         }

         if(list != null && !list.isEmpty()) {
            viewModel.emit(new CloseAllTrades(list));
         }
         return Unit.INSTANCE;
      }
      default: {
         PortfolioViewState state = this.state;
         ResultChecks.throwOnFailure(result);
         Portfolio portfolio = state.portfolio;
         if(portfolio != null) {
            list = portfolio.copyingTrades;
         }

         // A null list and an empty list are treated alike, and both skip the emit.
         Collection collection = (Collection)list;
         if(collection != null && !collection.isEmpty()) {
            Iterable iterable = (Iterable)list;
            // The capacity comes from IterableSizes.sizeOrDefault, with 10 passed as the default.
            ArrayList ids = new ArrayList<>(IterableSizes.sizeOrDefault(iterable, 10));
            for(Copying copying : (Iterable<Copying>)iterable) {
               long userId = copying.userId;
               // Each Copying adds its userId wrapped in UserId, in list order and with duplicates
               // kept, so ids line up with copyingTrades.
               ids.add(new UserId(userId));
            }

            viewModel.emit(new StopCopyingAll(ids));
         }
         return Unit.INSTANCE;
      }
      }
   }
}
